/*
 * The voice call screen over landscape screens such as the 3D room (route "/chat/LandVoice"),
 * opened with startActivityForResult(…, 0) by VoiceUtils and the floating window. It behaves like
 * VoiceActivity but keeps the landscape orientation of the screen below instead of forcing
 * portrait; NativeCallBack keeps it alive when it closes the other screens for a live push.
 */
package com.velvara.chat.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/chat/LandVoice")
public class LandVoiceActivity extends VoiceActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isSetOrientation = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
