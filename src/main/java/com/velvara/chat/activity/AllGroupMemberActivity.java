/*
 * Every member of a group in a five-column grid (route "/chat/allGroupMember", extras
 * "groupMemberTempBean" with the members GroupInfoActivity already holds, and "groupInfoBean").
 * GroupInfoActivity opens it from "see all members" because its own grid stops at 20 cells. The
 * title carries the member count. A tap opens the member's details ("/chat/contactInfo").
 * Membership changes of this group (CMD_R_4082, 4083, 4084) reload the members from the local
 * database; online state (CMD_R_4020) is patched in place; a deleted group (CMD_R_4119) closes
 * the screen.
 */
package com.velvara.chat.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvara.chat.R;
import com.velvara.chat.R2;
import com.velvara.chat.adapter.GroupMemberAdapter;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.DelGroupChatBean;
import com.velvara.chat.bean.GroupAddDelBean;
import com.velvara.chat.bean.GroupInfoBean;
import com.velvara.chat.bean.GroupMemberTempBean;
import com.velvara.chat.bean.GroupUserIdBean;
import com.velvara.chat.bean.UserOnLineBean;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.constants.CmdType;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 全部群成员
 */
@Route(path = "/chat/allGroupMember", name = "全部群成员")
public class AllGroupMemberActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.rv_view)
    RecyclerView rvMember;

    @Autowired(name = "groupMemberTempBean", desc = "群组成员临时数组对象")
    GroupMemberTempBean mGroupMemberTempBean;

    @Autowired(name = "groupInfoBean", desc = "群组信息")
    GroupInfoBean mGroupInfoBean;

    private final List<ContactInfoBean> memberList = new ArrayList<>();
    private GroupMemberAdapter mGroupMemberAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mGroupMemberTempBean != null && mGroupMemberTempBean.getContactList() != null) {
            memberList.addAll(mGroupMemberTempBean.getContactList());
        }
        setContentView(R.layout.activity_all_group_member);
        rvMember.setLayoutManager(new GridLayoutManager(this, 5));
        mGroupMemberAdapter = new GroupMemberAdapter(memberList);
        rvMember.setAdapter(mGroupMemberAdapter);
        mGroupMemberAdapter.setOnItemClickListener(this);
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.group_all_member_title, String.valueOf(memberList.size()));
    }

    /**
     * 从数据库重新读取群成员
     */
    private void reloadMember() {
        if (mGroupInfoBean == null) return;
        memberList.clear();
        List<ContactInfoEntity> list = DataBaseTool.getGroupMemberContactInfo(mGroupInfoBean.getSGroupID());
        if (list != null) {
            for (ContactInfoEntity mContactInfoEntity : list) {
                ContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
                if (mContactInfoBean != null) {
                    memberList.add(mContactInfoBean);
                }
            }
        }
        mGroupMemberAdapter.notifyDataSetChanged();
        if (mTitleTextView != null) {
            mTitleTextView.setText(getTitleText());
        }
    }

    private boolean isThisGroup(String groupId) {
        return mGroupInfoBean != null && mGroupInfoBean.getSGroupID() != null && mGroupInfoBean.getSGroupID().equals(groupId);
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ContactInfoBean item = mGroupMemberAdapter.getItem(position);
        if (item != null) {
            ARouter.getInstance().build("/chat/contactInfo")
                    .withSerializable("contactInfoBean", item)
                    .navigation(this);
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int code = event.getCode();
        if (code == CmdType.CMD_R_4082.CODE) {//添加/删除群组成员
            GroupAddDelBean mGroupAddDelBean = (GroupAddDelBean) event.getData();
            if (mGroupAddDelBean != null && isThisGroup(mGroupAddDelBean.getSGroupID())) {
                reloadMember();
            }
        } else if (code == CmdType.CMD_R_4083.CODE || code == CmdType.CMD_R_4084.CODE) {//成员退出
            GroupUserIdBean mGroupUserIdBean = (GroupUserIdBean) event.getData();
            if (mGroupUserIdBean != null && isThisGroup(mGroupUserIdBean.getSGroupID())) {
                reloadMember();
            }
        } else if (code == CmdType.CMD_R_4119.CODE) {//删除群聊通知
            DelGroupChatBean mDelGroupChatBean = (DelGroupChatBean) event.getData();
            if (mGroupInfoBean != null && mDelGroupChatBean != null && mDelGroupChatBean.getTGroupList() != null
                    && mDelGroupChatBean.getTGroupList().contains(mGroupInfoBean.getSGroupID())) {
                finish();
            }
        } else if (code == CmdType.CMD_R_4020.CODE) {//用户在线通知
            UserOnLineBean mUserOnLineBean = (UserOnLineBean) event.getData();
            if (mUserOnLineBean == null) return;
            for (ContactInfoBean mContactInfoBean : memberList) {
                if (mUserOnLineBean.getSUserID().equals(mContactInfoBean.getSUserID())) {
                    mContactInfoBean.setBIsOnLine(mUserOnLineBean.isBIsOnLine());
                    mContactInfoBean.setBIsDeparture(mUserOnLineBean.isBIsDeparture());
                    mContactInfoBean.setSPlatform(mUserOnLineBean.getSPlatform());
                    mGroupMemberAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
