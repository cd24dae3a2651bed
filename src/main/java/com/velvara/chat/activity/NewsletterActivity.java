/*
 * Landscape messages and contacts screen (route "/chat/newsletter", optional extra "userId" to
 * open that contact's chat at once). The left pane shows the messages list
 * ("/chat/homeMessageFragment") or the contact book ("/chat/contactFragment") after the tab
 * (rb_message / rb_contact); the right pane hosts ChatFragment in landscape mode for the chosen
 * contact, or the empty layout. EventBus EVENT_CHAT_OPEN_CONTACT_INFO (ContactInfoBean) from the
 * contact book, EVENT_CHAT_DEPARTMENT_CONTACT_ITEM (ContactInfoBean) from a department pane and
 * EVENT_CHAT_CONTACT_INFO_OPEN_CONTACT (ContactInfoBean) from the group panel open a chat;
 * EVENT_CHAT_OPEN_DEPARTMENT_INFO (DepartmentBean) from the contact book or the organisation tree
 * shows that department's members (DepartmentFragment) on the right;
 * EVENT_CHAT_OPEN_STRUCTURE_CODE puts the organisation tree (OrganizeStructureFragment) over the
 * contact book, kept hidden so that a contact picked in the landscape search
 * (EVENT_CHAT_SEARCH_CONTACT) still reaches it, and EVENT_CHAT_CLOSE_STRUCTURE_CODE brings it
 * back. tv_badge shows the unread total on the same events as the main screen. instance lets the
 * floating call window open the landscape call screen from here; isFinish is false while this
 * screen is in front.
 */
package com.velvara.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.R;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.DepartmentBean;
import com.velvara.chat.bean.GroupInfoBean;
import com.velvara.chat.fragment.ChatFragment;
import com.velvara.chat.fragment.DepartmentFragment;
import com.velvara.chat.fragment.OrganizeStructureFragment;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.constants.AppConstants;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

@Route(path = "/chat/newsletter")
public class NewsletterActivity extends BaseActivity {

    public static Activity instance;
    public static boolean isFinish = true;

    @BindView(R.id.rb_message)
    RadioButton rb_message;
    @BindView(R.id.rb_contact)
    RadioButton rb_contact;
    @BindView(R.id.tv_badge)
    TextView tv_badge;
    @BindView(R.id.msg_line)
    TextView msg_line;
    @BindView(R.id.contact_line)
    TextView contact_line;
    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;
    @BindView(R.id.close)
    ImageView close;

    private ChatFragment mChatFragment;
    /** The left pane's page, and the organisation tree shown over it (null when not shown). */
    private Fragment mLeftFragment, mOrganizeFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isSetOrientation = false;
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_newsletter);
        close.setOnClickListener(v -> finish());
        showLeft(true);
        String userId = getIntent().getStringExtra("userId");
        if (!TextUtils.isEmpty(userId)) {
            ContactInfoEntity entity = DataBaseTool.getContactInfoByUserId(userId);
            if (entity != null) {
                openChat(CopyPropertiesUtils.modelA2B(entity, ContactInfoBean.class));
            }
        }
    }

    @OnCheckedChanged({R.id.rb_message, R.id.rb_contact})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) return;
        showLeft(button.getId() == R.id.rb_message);
    }

    private void showLeft(boolean messages) {
        msg_line.setVisibility(messages ? View.VISIBLE : View.INVISIBLE);
        contact_line.setVisibility(messages ? View.INVISIBLE : View.VISIBLE);
        Object fragment = null;
        try {
            fragment = ARouter.getInstance()
                    .build(messages ? "/chat/homeMessageFragment" : "/chat/contactFragment")
                    .withBoolean("isLandscape", true)
                    .navigation(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (fragment instanceof Fragment) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_newsletter_left, (Fragment) fragment).commitAllowingStateLoss();
            mLeftFragment = (Fragment) fragment;
            mOrganizeFragment = null;
        }
    }

    /** Shows the landscape chat with this contact (or GroupInfoBean) in the right pane. */
    private void openChat(java.io.Serializable contact) {
        if (contact == null) return;
        mChatFragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putSerializable(contact instanceof GroupInfoBean ? "groupInfoBean" : "contactInfoBean", contact);
        args.putBoolean("isLandscape", true);
        mChatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_newsletter_chat, mChatFragment).commitAllowingStateLoss();
        ll_empty_layout.setVisibility(View.GONE);
    }

    /** Shows the members of this department in the right pane. */
    private void openDepartment(DepartmentBean department) {
        mChatFragment = null;
        DepartmentFragment fragment = new DepartmentFragment();
        Bundle args = new Bundle();
        args.putSerializable("departmentInfoBean", department);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_newsletter_chat, fragment).commitAllowingStateLoss();
        ll_empty_layout.setVisibility(View.GONE);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int code = event.getCode();
        if ((code == AppConstants.EVENT_CHAT_OPEN_CONTACT_INFO || code == AppConstants.EVENT_CHAT_DEPARTMENT_CONTACT_ITEM || code == AppConstants.EVENT_CHAT_CONTACT_INFO_OPEN_CONTACT) && event.getData() instanceof ContactInfoBean) {
            openChat((ContactInfoBean) event.getData());
        } else if (code == AppConstants.EVENT_CHAT_OPEN_CONTACT_INFO && event.getData() instanceof GroupInfoBean) {
            openChat((GroupInfoBean) event.getData());
        } else if (code == AppConstants.EVENT_CHAT_OPEN_DEPARTMENT_INFO && event.getData() instanceof DepartmentBean) {
            openDepartment((DepartmentBean) event.getData());
        } else if (code == AppConstants.EVENT_CHAT_OPEN_STRUCTURE_CODE) {
            //组织架构
            mOrganizeFragment = new OrganizeStructureFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mLeftFragment != null) transaction.hide(mLeftFragment);
            transaction.add(R.id.fl_newsletter_left, mOrganizeFragment).commitAllowingStateLoss();
        } else if (code == AppConstants.EVENT_CHAT_CLOSE_STRUCTURE_CODE && mOrganizeFragment != null && mLeftFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mOrganizeFragment).show(mLeftFragment).commitAllowingStateLoss();
            mOrganizeFragment = null;
        } else if (code == AppConstants.EVENT_CHAT_CLOSE_STRUCTURE_CODE) {
            showLeft(false);
        } else if (code == AppConstants.EVENT_REFRESH_MESSAGE || code == AppConstants.EVENT_CHAT_GROUP_SYS_INFO_MESSAGE || code == AppConstants.EVENT_CHAT_CHECK_UN_READ_MESSAGE) {
            updateUnreadBadge();
        }
    }

    private void updateUnreadBadge() {
        int count = DataBaseTool.getUnreadMessageCount();
        tv_badge.setText(count > 99 ? "99+" : String.valueOf(count));
        tv_badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFinish = false;
        updateUnreadBadge();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFinish = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mChatFragment != null && mChatFragment.isAdded()) {
            mChatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
