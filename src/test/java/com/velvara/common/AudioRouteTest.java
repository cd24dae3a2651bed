/*
 * Tests audio routing by driving the MyAudioManager singleton against Robolectric's AudioManager
 * and checking the mode, speakerphone and SCO flags it leaves behind. Before each test, the common
 * module and the router are set up for the current application. The wired-headset test only sends
 * ACTION_HEADSET_PLUG broadcasts and runs the main looper, so the routing comes from whatever
 * receiver handles them. The Bluetooth test marks the headset profile connected through the shadow
 * adapter and then calls the route methods directly. Between those calls it toggles the
 * "isEnter3DRoom" preference stored through SPUtils.
 */
package com.velvara.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.velvara.MyAudioManager;
import com.velvara.common.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MyAudioManager's routes: the wired headset through the app's HeadsetReceiver (plugged in →
 * earpiece route, pulled out → speaker); the Bluetooth routes as its receivers call them (headset
 * connected → SCO; a call ends → SCO stopped unless in the 3D room).
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRouteTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A singleton, so it outlives each test; setUp initialises it again against that test's
     * application.
     */
    private final MyAudioManager routes = MyAudioManager.getInstance();
    private AudioManager audio;

    @Before
    public void setUp() {
        CommonApplication.getInstance().init(app);
        // Re-initialised for each test because Robolectric creates a new application per test
        // while the singleton persists.
        routes.initAudioManager(app);
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    @Test
    public void wiredHeadsetPluggedInTakesTheEarpieceRouteAndPulledOutTheSpeaker() {
        // MyApplication registers HeadsetReceiver for this broadcast
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // The broadcast is only queued, and idling the main looper delivers it, so the route has
        // changed before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
        // The "state" extra set to 1 means plugged in, which gives the earpiece route:
        // communication mode with the speaker and SCO both off.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        assertFalse(audio.isBluetoothScoOn());

        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A "state" of 0 means unplugged, which returns to normal mode with the speaker on.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertTrue(audio.isSpeakerphoneOn());
    }

    @Test
    public void bluetoothHeadsetTakesScoAndKeepsItInThe3DRoomWhenACallEnds() {
        assertFalse(routes.isBluetoothHeadsetConnected());
        // Sets the HEADSET profile state on the shadow adapter, which flips
        // isBluetoothHeadsetConnected from false to true without a paired device.
        shadowOf(BluetoothAdapter.getDefaultAdapter())
                .setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        assertTrue(routes.isBluetoothHeadsetConnected());

        routes.changeToBluHeadset();
        assertTrue(audio.isBluetoothScoOn());
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());

        // With the flag true, stopBlueToothSco leaves SCO on; the flag is then set to false so the
        // second call can turn it off.
        SPUtils.put("isEnter3DRoom", true);
        routes.stopBlueToothSco();
        assertTrue(audio.isBluetoothScoOn());
        SPUtils.put("isEnter3DRoom", false);
        routes.stopBlueToothSco();
        assertFalse(audio.isBluetoothScoOn());

        // speaker while a Bluetooth headset is connected stays in communication mode
        routes.changeToSpeaker();
        // Checked after SCO has been stopped, with the profile still reported as connected.
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
    }
}
