/*
 * Switches call audio on Android between loudspeaker, earpiece and a Bluetooth SCO headset, all
 * through one shared AudioManager. initAudioManager must run before any switch. Until it does, the
 * change methods return without doing anything, but stopBlueToothSco reads audioManager with no
 * null check. Each switch sets the audio mode first, then stops or starts SCO, then turns
 * speakerphone on or off, so the route chosen last wins.
 */
package com.velvara;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.SPUtils;

public class MyAudioManager {

    /**
     * Created once when the class loads; the context and the audio manager are only filled in
     * later by initAudioManager.
     */
    private static final MyAudioManager ourInstance = new MyAudioManager();
    private Context mContext;
    public AudioManager audioManager;
    public boolean mIsHeadset;

    public static MyAudioManager getInstance() {
        return ourInstance;
    }

    private MyAudioManager() {
    }

    private void initContext(Context context) {
        mContext = context;
    }

    public void initAudioManager(Context context) {
        initContext(context);
        // Replaced on every call, so initialising again changes the manager used by every caller
        // of the singleton.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 切换到扬声器
     */
    public void changeToSpeaker() {
        LogUtils.e("蓝牙--->切换到外放");
        if (audioManager == null) {
            return;
        }

        // Communication mode is kept while a Bluetooth headset is connected, even when playing on
        // the speaker; without a headset, normal mode is used.
        if (isBluetoothHeadsetConnected()) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // SCO is torn down before speakerphone is turned on, so audio does not stay on the headset
        // link.
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * 切换到扬声器
     */
    public void changeToAmplification() {
        changeToSpeaker();
    }

    /**
     * 切换到听筒
     */
    public void changeToHeadsetRj() {
        LogUtils.e("蓝牙--->切换到耳机模式===");
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION); // 进入通话模式
            audioManager.stopBluetoothSco(); // 关闭蓝牙
            audioManager.setBluetoothScoOn(false);
            // With SCO off and speakerphone off in communication mode, output goes to the
            // earpiece.
            audioManager.setSpeakerphoneOn(false);
        }
    }


    // 开启蓝牙SCO通话
    public void changeToBluHeadset() {
        LogUtils.i("蓝牙-->初始开启蓝牙连接 " + (audioManager != null && audioManager.isBluetoothScoOn()));
        // Skipped when SCO is already on, so repeated calls do not restart the channel; it also
        // does nothing before initialisation.
        if (audioManager != null && !audioManager.isBluetoothScoOn()) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION); // 进入通话模式
            audioManager.startBluetoothSco();//开启Bluetooth SCO通道，如果连接上开启成功，那么会发送ACTION_SCO_AUDIO_STATE_CHANGED
            audioManager.setBluetoothScoOn(true);//强制使用蓝牙耳机
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * 通话结束，关闭蓝牙
     */
    public void stopBlueToothSco() {
        LogUtils.i("蓝牙-->通话结束关闭蓝牙连接 " + audioManager.isBluetoothScoOn());
        // While the stored "isEnter3DRoom" flag is true, the SCO link stays open; the flag
        // defaults to false when it was never saved.
        boolean in3D = (boolean) SPUtils.get("isEnter3DRoom", false);
        if (in3D) {
            LogUtils.i("蓝牙-->再3d 模块暂不关闭蓝牙");
            return;
        }
        // SCO is stopped only if it is currently on.
        if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
    }


    // 判断蓝牙是否已连接
    public boolean isBluetoothHeadsetConnected() {
        try {
            // Returns false when the device has no Bluetooth adapter or when the query throws, so
            // callers never see an exception.
            final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && BluetoothProfile.STATE_CONNECTED
                    == adapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
        } catch (Exception e) {
            return false;
        }
    }
}
