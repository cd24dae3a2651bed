/*
 * Portrait chat screen (route "/chat/with"): hosts ChatFragment for one contact
 * ("contactInfoBean") or one group ("groupInfoBean"). The beans are kept in public fields because
 * NativeCallBack checks whether an incoming message belongs to the open chat. ChatFragment starts
 * the camera, album, forward picker etc. through this activity, so their results are handed on
 * to it. isFinish is false while this screen is in front, which lets ChatFragment mark new
 * messages as read.
 */
package com.velvara.chat.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvara.chat.R;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.GroupInfoBean;
import com.velvara.chat.fragment.ChatFragment;
import com.velvara.common.base.BaseActivity;

@Route(path = "/chat/with")
public class ChatActivity extends BaseActivity {

    /** False while a ChatActivity is resumed; true once it is paused or finishing. */
    public static boolean isFinish = true;

    public ContactInfoBean mContactInfoBean;
    public GroupInfoBean mGroupInfoBean;

    private ChatFragment mChatFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContactInfoBean = (ContactInfoBean) getIntent().getSerializableExtra("contactInfoBean");
        mGroupInfoBean = (GroupInfoBean) getIntent().getSerializableExtra("groupInfoBean");
        setContentView(R.layout.activity_chat_host);
        if (mContactInfoBean == null && mGroupInfoBean == null) {
            finish();
            return;
        }
        mChatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.fl_chat_host);
        if (mChatFragment == null) {
            mChatFragment = new ChatFragment();
            Bundle args = new Bundle();
            args.putSerializable("contactInfoBean", mContactInfoBean);
            args.putSerializable("groupInfoBean", mGroupInfoBean);
            args.putBoolean("isLandscape", false);
            mChatFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_chat_host, mChatFragment).commitNow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFinish = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFinish = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChatFragment started these through getActivity(), so the fragment manager does not
        // route them back by itself.
        if (mChatFragment != null && mChatFragment.isAdded()) {
            mChatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (mChatFragment != null && mChatFragment.mEmojiKeyboard != null
                && mChatFragment.mEmojiKeyboard.interceptBackPress()) {
            return;
        }
        super.onBackPressed();
    }
}
