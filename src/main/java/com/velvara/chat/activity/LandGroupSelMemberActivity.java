/*
 * Landscape twin of GroupSelMemberActivity (route "/chat/landGroupSelMember", extras "groupId",
 * "groupMemberTempBean" and "type": 0 add, 1 remove), opened from the landscape chat side panel
 * (GroupMemberMenuFragment). The left list (rv_view) holds the candidates: the group members for
 * removal, otherwise every contact but the current user, with members already in the chat marked
 * and locked. A tap checks or unchecks a candidate; the right list (rv_sel_member) shows the
 * picks, each with a remove button, under the count (tv_sel_member_num), or a hint
 * (tv_sel_member_tips) while nothing is picked. btn_options sends the choice to the native layer:
 * CMD_S_1060 (new group, the temp contact first) when there is no groupId, else CMD_S_1062
 * {"sGroupID","bIsAddOrDel","tUserList"}. The progress dialog stays until CMD_R_4080 (group
 * created by this user) or CMD_R_4082 (change made by this user, or this user removed) arrives,
 * then the screen closes; CMD_R_4119 for this group closes it too.
 */
package com.velvara.chat.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.velvara.chat.R;
import com.velvara.chat.R2;
import com.velvara.chat.adapter.LandGroupContactAdapter;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.DelGroupChatBean;
import com.velvara.chat.bean.GroupAddDelBean;
import com.velvara.chat.bean.GroupInfoBean;
import com.velvara.chat.bean.GroupMemberTempBean;
import com.velvara.chat.bean.UserOnLineBean;
import com.velvara.chat.constants.LetterComparator;
import com.velvara.chat.decoration.DepartmentItemDecoration;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.common.utils.DialogUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 横屏创建/添加/删除群组成员
 */
@Route(path = "/chat/landGroupSelMember", name = "横屏创建/添加/删除群组成员")
public class LandGroupSelMemberActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.rv_view)
    RecyclerView rvContact;
    @BindView(R2.id.rv_sel_member)
    RecyclerView rvSelMember;
    @BindView(R2.id.tv_sel_member_num)
    TextView tv_sel_member_num;
    @BindView(R2.id.btn_options)
    Button btn_options;
    @BindView(R2.id.tv_sel_member_tips)
    TextView tv_sel_member_tips;

    @Autowired(name = "groupId", desc = "群组ID")
    String groupId;
    @Autowired(name = "groupMemberTempBean", desc = "群组成员临时数组对象")
    GroupMemberTempBean mGroupMemberTempBean;
    @Autowired(name = "type", desc = "类型:0添加;1删除")
    int type;

    /** Candidates, sorted by letter; shared with the adapter and the letter decoration. */
    private final List<ContactInfoBean> contactList = new ArrayList<>();
    /** The checked candidates, in the order they were picked (the same bean instances). */
    private final List<ContactInfoBean> selectList = new ArrayList<>();
    private LandGroupContactAdapter mContactAdapter;
    private LandGroupContactAdapter mSelectAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isSetOrientation = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_group_sel_member);
        setSwipeBackEnable(false);
        getContactList();
        initRecyclerViewAdapter();
        refreshSelectView();
    }

    @Override
    protected CharSequence getTitleText() {
        if (TextUtils.isEmpty(groupId)) {
            return getString(R.string.create_group);
        }
        return getString(type == 0 ? R.string.add_group : R.string.group_sel_member);
    }

    private void initRecyclerViewAdapter() {
        rvContact.setLayoutManager(new LinearLayoutManager(this));
        mContactAdapter = new LandGroupContactAdapter(contactList, false);
        rvContact.setAdapter(mContactAdapter);
        rvContact.addItemDecoration(new DepartmentItemDecoration(this, contactList));
        mContactAdapter.setOnItemClickListener(this);

        rvSelMember.setLayoutManager(new LinearLayoutManager(this));
        mSelectAdapter = new LandGroupContactAdapter(selectList, true);
        rvSelMember.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //移除已选成员
            if (view.getId() == R.id.iv_remove) {
                ContactInfoBean mContactInfoBean = mSelectAdapter.getItem(position);
                if (mContactInfoBean != null) {
                    mContactInfoBean.setChecked(false);
                    selectList.remove(mContactInfoBean);
                    refreshSelectView();
                }
            }
        });
    }

    /**
     * 获取候选联系人: 删除时为群成员,否则为除自己外的所有联系人
     */
    private void getContactList() {
        String userId = String.valueOf(SPUtils.get("userId", ""));
        List<ContactInfoBean> tempList = mGroupMemberTempBean != null && mGroupMemberTempBean.getContactList() != null
                ? mGroupMemberTempBean.getContactList() : new ArrayList<>();
        if (type == 1 && mGroupMemberTempBean != null) {//删除群聊成员
            for (ContactInfoBean mContactInfoBean : tempList) {
                if (!TextUtils.isEmpty(mContactInfoBean.getSUserID()) && !mContactInfoBean.getSUserID().equals(userId)) {
                    setLetters(mContactInfoBean);
                    contactList.add(mContactInfoBean);
                }
            }
        } else {
            List<ContactInfoEntity> list = DataBaseTool.getContactInfoList();
            if (list != null) {
                for (ContactInfoEntity mContactInfoEntity : list) {
                    ContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
                    if (mContactInfoBean != null && !userId.equals(mContactInfoBean.getSUserID())) {
                        setLetters(mContactInfoBean);
                        //已在群中的成员不可再选
                        mContactInfoBean.setSelected(checkContainsMember(mContactInfoBean.getSUserID(), tempList));
                        contactList.add(mContactInfoBean);
                    }
                }
            }
        }
        if (contactList.size() > 0) {
            Collections.sort(contactList, new LetterComparator());
        }
    }

    private void setLetters(ContactInfoBean mContactInfoBean) {
        String name = mContactInfoBean.getSName() == null ? "" : mContactInfoBean.getSName().trim();
        mContactInfoBean.setLetters(Pinyin.toPinyin(name, ""));
        if (!mContactInfoBean.getLetters().matches("[A-Z]")) {
            mContactInfoBean.setLetters("#");
        }
    }

    private boolean checkContainsMember(String userId, List<ContactInfoBean> tempList) {
        for (ContactInfoBean mContactInfoBean : tempList) {
            if (!TextUtils.isEmpty(mContactInfoBean.getSUserID()) && mContactInfoBean.getSUserID().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 刷新已选人数、提示和按钮状态
     */
    private void refreshSelectView() {
        tv_sel_member_num.setText(getString(R.string.group_sel_member_num, String.valueOf(selectList.size())));
        if (selectList.isEmpty()) {
            tv_sel_member_tips.setVisibility(View.VISIBLE);
            tv_sel_member_tips.setText(TextUtils.isEmpty(groupId) ? R.string.group_toast_create_member
                    : type == 1 ? R.string.group_toast_del_member : R.string.group_toast_add_member);
            btn_options.setBackgroundResource(R.drawable.chat_del_msg_bg);
            btn_options.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_sel_member_tips.setVisibility(View.GONE);
            btn_options.setBackgroundResource(R.drawable.red_btn_bg);
            btn_options.setTextColor(Color.parseColor("#FFFFFF"));
        }
        mContactAdapter.notifyDataSetChanged();
        mSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ContactInfoBean mContactInfoBean = mContactAdapter.getItem(position);
        if (mContactInfoBean != null && !mContactInfoBean.isSelected()) {
            mContactInfoBean.setChecked(!mContactInfoBean.isChecked());
            if (mContactInfoBean.isChecked()) {
                selectList.add(mContactInfoBean);
            } else {
                selectList.remove(mContactInfoBean);
            }
            refreshSelectView();
        } else {
            showToastMessage(R.string.group_toast_sel_member_contains);
        }
    }

    @SingleClick
    @OnClick(R2.id.btn_options)
    public void onClickView(View view) {
        List<String> userIdList = new ArrayList<>();
        for (ContactInfoBean mContactInfoBean : contactList) {
            if (mContactInfoBean.isChecked()) {
                userIdList.add(mContactInfoBean.getSUserID());
            }
        }
        if (TextUtils.isEmpty(groupId)) {
            //创建群聊
            if (userIdList.size() == 0) {
                showToastMessage(R.string.group_toast_create_member);
                return;
            }
            if (mGroupMemberTempBean != null && mGroupMemberTempBean.getContactList() != null
                    && mGroupMemberTempBean.getContactList().size() > 0) {
                //当前单聊对象放在首位
                userIdList.add(0, mGroupMemberTempBean.getContactList().get(0).getSUserID());
            }
            mRefreshDialog = DialogUtils.showRefreshDialog(this, null);
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1060.CODE, new Gson().toJson(userIdList));
        } else {
            //已存在群聊-添加/删除群聊成员
            if (userIdList.size() == 0) {
                showToastMessage(type == 1 ? R.string.group_toast_del_member : R.string.group_toast_add_member);
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("sGroupID", groupId);
            params.put("bIsAddOrDel", type == 1 ? "false" : "true");
            params.put("tUserList", userIdList);
            mRefreshDialog = DialogUtils.showRefreshDialog(this, null);
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1062.CODE, new Gson().toJson(params));
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        String userId = String.valueOf(SPUtils.get("userId", ""));
        if (event.getCode() == CmdType.CMD_R_4020.CODE) {//用户状态更改
            UserOnLineBean mUserOnLineBean = (UserOnLineBean) event.getData();
            if (mUserOnLineBean == null) return;
            for (ContactInfoBean mContactInfoBean : contactList) {
                if (mUserOnLineBean.getSUserID().equals(mContactInfoBean.getSUserID())) {
                    mContactInfoBean.setBIsOnLine(mUserOnLineBean.isBIsOnLine());
                    mContactInfoBean.setBIsDeparture(mUserOnLineBean.isBIsDeparture());
                    mContactInfoBean.setSPlatform(mUserOnLineBean.getSPlatform());
                    mContactAdapter.notifyDataSetChanged();
                    mSelectAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } else if (event.getCode() == CmdType.CMD_R_4080.CODE) {//主动创建群-返回
            GroupInfoBean mGroupInfoBean = (GroupInfoBean) event.getData();
            if (TextUtils.isEmpty(groupId) && mGroupInfoBean != null && userId.equals(mGroupInfoBean.getSCreateID())) {
                DialogUtils.closeDialog(mRefreshDialog);
                finish();
            }
        } else if (event.getCode() == CmdType.CMD_R_4082.CODE) {//添加/删除群组成员返回
            GroupAddDelBean mGroupAddDelBean = (GroupAddDelBean) event.getData();
            if (TextUtils.isEmpty(groupId) || mGroupAddDelBean == null || !groupId.equals(mGroupAddDelBean.getSGroupID())) {
                return;
            }
            //自己添加/删除,或者别人把自己删除时关闭
            if (userId.equals(mGroupAddDelBean.getSHandlersID())
                    || ("false".equals(mGroupAddDelBean.getBIsAddOrDel()) && mGroupAddDelBean.getTUserList() != null
                    && mGroupAddDelBean.getTUserList().contains(userId))) {
                DialogUtils.closeDialog(mRefreshDialog);
                finish();
            }
        } else if (event.getCode() == CmdType.CMD_R_4119.CODE) {//删除群聊通知
            DelGroupChatBean mDelGroupChatBean = (DelGroupChatBean) event.getData();
            if (!TextUtils.isEmpty(groupId) && mDelGroupChatBean != null && mDelGroupChatBean.getTGroupList() != null
                    && mDelGroupChatBean.getTGroupList().contains(groupId)) {
                finish();
            }
        }
    }
}
