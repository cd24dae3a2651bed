/*
 * Portrait chat screen (route "/chat/with"): hosts ChatFragment for one contact
 * ("contactInfoBean") or one group ("groupInfoBean"). The beans are kept in public fields because
 * NativeCallBack checks whether an incoming message belongs to the open chat. ChatFragment starts
 * the camera, album, forward picker etc. through this activity, so their results are handed on
 * to it. isFinish is false while this screen is in front, which lets ChatFragment mark new
 * messages as read. ChatFragment shows its own title bar only in landscape, so this screen's bar
 * carries the name, the call icon (one-to-one; it runs the fragment's call button), the details
 * icon (/chat/groupInfo, type 1 for a group) and, while ChatFragment is in multi-select
 * (EVENT_CHAT_SHOW_MORE_SEL until EVENT_CHAT_HIDE_MORE_SEL), a cancel text that posts
 * EVENT_CHAT_HIDE_MORE_SEL_BOTTOM to leave it.
 */
package com.velvara.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.R;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.GroupInfoBean;
import com.velvara.chat.bean.GroupNameBean;
import com.velvara.chat.fragment.ChatFragment;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;

import org.greenrobot.eventbus.EventBus;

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
        mTitleTextView.setText(mContactInfoBean != null ? mContactInfoBean.getSName() : mGroupInfoBean.getSGroupName());
        View voice = findViewById(R.id.iv_chat_voice);
        voice.setVisibility(mContactInfoBean != null ? View.VISIBLE : View.GONE);
        voice.setOnClickListener(v -> mChatFragment.getView().findViewById(R.id.iv_voice).performClick());
        findViewById(R.id.iv_chat_more).setOnClickListener(v -> ARouter.getInstance().build("/chat/groupInfo")
                .withInt("type", mGroupInfoBean != null ? 1 : 0)
                .withSerializable("contactInfoBean", mContactInfoBean)
                .withSerializable("groupInfoBean", mGroupInfoBean)
                .navigation(this));
        findViewById(R.id.tv_chat_cancel).setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_CHAT_HIDE_MORE_SEL_BOTTOM));
        });
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getCode() == AppConstants.EVENT_CHAT_SHOW_MORE_SEL || event.getCode() == AppConstants.EVENT_CHAT_HIDE_MORE_SEL) {
            findViewById(R.id.tv_chat_cancel).setVisibility(event.getCode() == AppConstants.EVENT_CHAT_SHOW_MORE_SEL ? View.VISIBLE : View.GONE);
        } else if (event.getCode() == CmdType.CMD_R_4081.CODE && mGroupInfoBean != null
                && mGroupInfoBean.getSGroupID().equals(((GroupNameBean) event.getData()).getSGroupID())) {
            mGroupInfoBean.setSGroupName(((GroupNameBean) event.getData()).getSGroupName());
            mTitleTextView.setText(mGroupInfoBean.getSGroupName());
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
