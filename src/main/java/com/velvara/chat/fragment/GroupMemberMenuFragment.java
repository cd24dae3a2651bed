/*
 * Shows a side panel listing the members of either a one-to-one chat or a group chat, with a group
 * name row and a button that clears the chat or leaves the group. The routed type and beans choose
 * the mode in initDataView, which fills contactList before initRecyclerViewAdapter wraps that same
 * list, so later rebuilds only mutate it and call notifyDataSetChanged. Requests go out through
 * NativeCaller.sendEvent, and replies arrive in onEvent, which matches the group ID, closes the
 * progress or name dialogs and rebuilds the list. Item taps either open the member selection route
 * or post the tapped contact on EventBus.
 */
package com.velvara.chat.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velvara.chat.R;
import com.velvara.chat.R2;
import com.velvara.chat.adapter.LandGroupMemberAdapter;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.GroupAddDelBean;
import com.velvara.chat.bean.GroupInfoBean;
import com.velvara.chat.bean.GroupMemberTempBean;
import com.velvara.chat.bean.GroupNameBean;
import com.velvara.chat.bean.GroupUserIdBean;
import com.velvara.chat.bean.UserOnLineBean;
import com.velvara.common.base.BaseFragment;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.common.utils.DialogUtils;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.common.widget.MessageTipDialog;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;
import com.velvara.sqlite.entity.GroupInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/chat/landGroupInfoFragment", name = "横版聊天侧边栏群组信息")
public class GroupMemberMenuFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.ll_group_name)
    LinearLayout ll_group_name;
    @BindView(R2.id.tv_group_name)
    TextView tv_group_name;
    /**
     * Filled from the fragment arguments by ARouter injection; only used when type is not 1 or no
     * group bean was passed.
     */
    @Autowired(name = "contactInfoBean",desc = "单人聊天对象")
    ContactInfoBean mContactInfoBean;
    /**
     * Only the value 1 selects group mode; any other value, including 0 when the argument is
     * missing, gives single-chat mode.
     */
    @Autowired(name = "type",desc = "类型:0单人聊天群组信息;1多人聊天群组信息")
    int type;
    /**
     * Replaced by the local database copy in initDataView and again by later replies in onEvent,
     * so it always holds the latest known group state.
     */
    @Autowired(name = "groupInfoBean",desc = "群组信息")
    GroupInfoBean mGroupInfoBean;


    /**
     * Backing list of the adapter: action placeholders first (type 1, then type 2 for the group
     * creator), then real contacts. It is cleared and refilled in place, never reassigned, so the
     * adapter keeps seeing it.
     */
    private List<ContactInfoBean> contactList = new ArrayList<>();
    /**
     * Holds only real contacts, without placeholders; this is what the member selection screen
     * receives.
     */
    private List<ContactInfoBean> totalContactList = new ArrayList<>();
    private LandGroupMemberAdapter mGroupMemberAdapter;
    private MessageTipDialog mDialog;
    /**
     * Kept as a field because onEvent closes it once the server confirms a rename.
     */
    private AlertDialog mGroupNameDialog;

    @BindView(R2.id.tv_clear_exit)
    TextView tv_clear_exit;

    @BindView(R2.id.rvMember)
    RecyclerView rvMember;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_info_menu,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initDataView fills contactList first, so the adapter built next shows the entries
        // without needing a notify call.
        initDataView();
        initRecyclerViewAdapter();
    }

    private void initDataView() {
        if (type == 1 && mGroupInfoBean != null){
            // The row stored in the local database replaces the passed bean when such a row
            // exists.
            GroupInfoEntity mGroupInfoEntity = DataBaseTool.getGroupInfo(mGroupInfoBean.getSGroupID());
            if (mGroupInfoEntity != null){
                mGroupInfoBean = CopyPropertiesUtils.modelA2B(mGroupInfoEntity, GroupInfoBean.class);
            }
            LogUtils.v("群组信息:"+new Gson().toJson(mGroupInfoBean));
            createGroupChatList();
            // With no stored login time the current time is used, which makes any earlier group
            // timestamp count as stale.
            Long localLoginTime = (Long) SPUtils.get("loginTime",System.currentTimeMillis());
            //群组数据早于本次登录时才重新获取
            boolean isUpdate = true;
            // Example: login at 1000 and group saved at 1200 means the data came after login and
            // no request is sent; a group time of 900 sends CMD_S_1067 for this group ID.
            if (localLoginTime <= mGroupInfoBean.getTime()){
                isUpdate = false;
            }
            LogUtils.v("是否获取最新群组信息,群组数据是否是登录之前的数据:"+isUpdate);
            if (isUpdate){
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1067.CODE, mGroupInfoBean.getSGroupID());
            }
            tv_group_name.setText(mGroupInfoBean.getSGroupName());
            ll_group_name.setVisibility(View.VISIBLE);
            tv_clear_exit.setText(getString(R.string.group_exit_btn));
        }else {
            if (mContactInfoBean != null){
                createSingleChatList();
                ll_group_name.setVisibility(View.GONE);
                tv_clear_exit.setText(getString(R.string.group_clear_chat_msg));
            }
        }
    }

    /**
     * Builds the single-chat list as add placeholder, the current user (if found locally), then
     * the chat partner; only the partner goes into totalContactList.
     */
    private void createSingleChatList(){
        contactList.clear();
        totalContactList.clear();
        contactList.add(new ContactInfoBean(1));
        // The current user is looked up by the stored userId; if no local row converts, that entry
        // is just left out.
        ContactInfoEntity mContactInfoEntity = DataBaseTool.getContactInfoByUserId(String.valueOf(SPUtils.get("userId", "")));
        ContactInfoBean mSelfContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
        if (mSelfContactInfoBean != null){
            contactList.add(mSelfContactInfoBean);
        }
        contactList.add(mContactInfoBean);
        totalContactList.add(mContactInfoBean);
    }

    /**
     * Rebuilds both lists from the local database; clearing first keeps repeated calls from
     * onEvent from duplicating entries.
     */
    private void createGroupChatList(){
        contactList.clear();
        totalContactList.clear();

        contactList.add(new ContactInfoBean(1));
        //判断当前用户是否为群主
        if (mGroupInfoBean.getSCreateID().equals(String.valueOf(SPUtils.get("userId", "")))){
            // The type 2 placeholder appears only for the creator, so other members never see that
            // action.
            contactList.add(new ContactInfoBean(2));
        }
        // A null or empty result leaves only the placeholders in contactList and an empty
        // totalContactList.
        List<ContactInfoEntity> list = DataBaseTool.getGroupMemberContactInfo(mGroupInfoBean.getSGroupID());
        if (list!=null && list.size()>0){
            for (ContactInfoEntity mContactInfoEntity : list){
                ContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
                // Members whose conversion yields null are skipped in both lists, keeping them in
                // step.
                if (mContactInfoBean != null){
                    contactList.add(mContactInfoBean);
                    totalContactList.add(mContactInfoBean);
                }
            }
        }


    }

    private void initRecyclerViewAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvMember.setLayoutManager(linearLayoutManager);
        // The adapter holds the contactList reference itself, which is why rebuilds need only
        // notifyDataSetChanged.
        mGroupMemberAdapter = new LandGroupMemberAdapter(contactList);
        rvMember.setAdapter(mGroupMemberAdapter);
        mGroupMemberAdapter.setOnItemClickListener(this);
    }

    @OnClick({R2.id.ll_group_name, R2.id.tv_clear_exit, R2.id.tv_group_name})
    public void onClickView(View view) {
        if (view.getId() == R.id.tv_clear_exit) {
            // The action runs only after the right button of the confirmation dialog is pressed.
            showTipsDialog(()-> {
                DialogUtils.closeDialog(mDialog);
                if (type == 1 && mGroupInfoBean!=null){
                    // In group mode the progress dialog stays up until onEvent sees the matching
                    // group reply and closes it.
                    mRefreshDialog = DialogUtils.showRefreshDialog(getActivity(), null);
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1063.CODE, mGroupInfoBean.getSGroupID());
                }else {
                    if (mContactInfoBean!=null){
                        // In single mode the chat history is deleted locally at once and two
                        // EventBus codes announce it; nothing is sent to the native layer.
                        DataBaseTool.deleteChatInfo(mContactInfoBean.getSUserID());
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_CHAT_EMPTY_MESSAGE));
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
                    }
                }
            });
        }else if (view.getId() == R.id.tv_group_name){
            showEditGroupNameDialog();
        }
    }

    /**
     * The text and right button label follow type; the left button only closes. If no dialog is
     * returned, no listener is attached and nothing happens.
     */
    private void showTipsDialog(MessageTipDialog.OnButtonClickListener listener) {
        mDialog = DialogUtils.showMessageTipsDialog(getActivity());

        if (mDialog != null) {
            mDialog.getResourceBuilder()
                    .setContentTextRes((type == 1)?R.string.group_dialog_exit_tips:R.string.group_dialog_clear_tips)
                    .setRightButtonTextRes((type == 1)?R.string.group_dialog_exit_ok:R.string.dialog_clear_cache)
                    .setLeftBtnClickListener(() -> {
                        DialogUtils.closeDialog(mDialog);
                    })
                    .setRightBtnClickListener(listener);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 1 and 2 entries are the action placeholders; every other entry is a real contact.
        ContactInfoBean item = mGroupMemberAdapter.getItem(position);
        if (item != null){
            if (item.getType() == 1){
                ARouter.getInstance().build("/chat/landGroupSelMember")
                        .withSerializable("groupMemberTempBean",new GroupMemberTempBean(totalContactList))
                        .withString("groupId",(mGroupInfoBean!=null)?mGroupInfoBean.getSGroupID():null)
                        .navigation();
            } else if (item.getType() == 2){
                ARouter.getInstance().build("/chat/landGroupSelMember")
                        .withInt("type",1)
                        .withSerializable("groupMemberTempBean",new GroupMemberTempBean(totalContactList))
                        .withString("groupId",(mGroupInfoBean!=null)?mGroupInfoBean.getSGroupID():null)
                        .navigation();
            } else {
                // Real contacts are handed to other screens through EventBus rather than handled
                // here.
                MessageEvent mMessageEvent = new MessageEvent(AppConstants.EVENT_CHAT_CONTACT_INFO_OPEN_CONTACT);
                mMessageEvent.setData(item);
                EventBus.getDefault().post(mMessageEvent);
            }
        }
    }

    @Override
    public void onEvent(MessageEvent mMessageEvent) {
        super.onEvent(mMessageEvent);
        if (mMessageEvent.getCode() == CmdType.CMD_R_4082.CODE){//更新群组成员
            GroupAddDelBean mGroupAddDelBean = (GroupAddDelBean) mMessageEvent.getData();
            // Rebuilds when the event targets this group and is either an addition or a removal
            // that leaves out the current user. Example: a removal listing only u2 while the
            // current user is u1 rebuilds the list.
            if (mGroupInfoBean != null && mGroupAddDelBean.getSGroupID().equals(mGroupInfoBean.getSGroupID())
                    && (!mGroupAddDelBean.getBIsAddOrDel().equals("false") || !mGroupAddDelBean.getTUserList().contains(String.valueOf(SPUtils.get("userId",""))))){
                createGroupChatList();
                mGroupMemberAdapter.notifyDataSetChanged();
            }else if (mGroupInfoBean!=null && mGroupAddDelBean.getSGroupID().equals(mGroupInfoBean.getSGroupID())
                    && mGroupAddDelBean.getBIsAddOrDel().equals("false") && mGroupAddDelBean.getTUserList().contains(String.valueOf(SPUtils.get("userId","")))){
                DialogUtils.closeDialog(mRefreshDialog);
                DialogUtils.closeDialog(mGroupNameDialog);
            }
        }else if (mMessageEvent.getCode() == CmdType.CMD_R_4081.CODE){//更新群组名称
            GroupNameBean mGroupNameBean = (GroupNameBean) mMessageEvent.getData();
            // The rename is applied to the bean in place instead of reloading the group.
            if (mGroupInfoBean!=null && mGroupInfoBean.getSGroupID().equals(mGroupNameBean.getSGroupID())){
                DialogUtils.closeDialog(mRefreshDialog);
                DialogUtils.closeDialog(mGroupNameDialog);
                mGroupInfoBean.setSGroupName(mGroupNameBean.getSGroupName());
                tv_group_name.setText(mGroupInfoBean.getSGroupName());
            }
        }else if (mMessageEvent.getCode() == CmdType.CMD_R_4083.CODE || mMessageEvent.getCode() == CmdType.CMD_R_4084.CODE){
            GroupUserIdBean mGroupUserIdBean = (GroupUserIdBean) mMessageEvent.getData();
            // Covers both CMD_R_4083 and CMD_R_4084; the progress dialog closes for either once
            // the group ID matches.
            if (mGroupInfoBean!=null && mGroupUserIdBean.getSGroupID().equals(mGroupInfoBean.getSGroupID())){
                DialogUtils.closeDialog(mRefreshDialog);
                // When the event names the current user only the dialog closes; for anyone else
                // the group is reloaded and the list rebuilt.
                if (!mGroupUserIdBean.getSUserID().equals(String.valueOf(SPUtils.get("userId", "")))){
                    GroupInfoEntity mGroupInfoEntity = DataBaseTool.getGroupInfo(mGroupUserIdBean.getSGroupID());
                    if (mGroupInfoEntity != null){
                        mGroupInfoBean = CopyPropertiesUtils.modelA2B(mGroupInfoEntity, GroupInfoBean.class);
                        createGroupChatList();
                        mGroupMemberAdapter.notifyDataSetChanged();
                    }
                }

            }
        }else if (mMessageEvent.getCode() == CmdType.CMD_R_4090.CODE){//获取群组信息
            GroupInfoBean tempGroupInfo = (GroupInfoBean) mMessageEvent.getData();
            // The received bean replaces the stored one, but members still come from the local
            // database through createGroupChatList.
            if (tempGroupInfo != null && mGroupInfoBean!=null && mGroupInfoBean.getSGroupID().equals(tempGroupInfo.getSGroupID())){
                mGroupInfoBean = tempGroupInfo;
                createGroupChatList();
                tv_group_name.setText(mGroupInfoBean.getSGroupName());
                mGroupMemberAdapter.notifyDataSetChanged();
            }
        }else if (mMessageEvent.getCode() == CmdType.CMD_R_4020.CODE) {//用户在线通知
            UserOnLineBean mUserOnLineBean = (UserOnLineBean) mMessageEvent.getData();
            if (mUserOnLineBean != null){
                // Entries with an empty user ID are skipped, and the loop stops at the first
                // match, so a duplicated ID updates only its first entry.
                for (ContactInfoBean mContactInfoBean : contactList){
                    if (!TextUtils.isEmpty(mContactInfoBean.getSUserID())){
                        if (mUserOnLineBean.getSUserID().equals(mContactInfoBean.getSUserID())){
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
    }

    /**
     * Opens a rename dialog prefilled with the current name. OK trims the text; an empty result
     * shows a hint, otherwise a progress dialog appears and CMD_S_1061 is sent with the ID and
     * name as JSON. Any exception while building the dialog is printed and no dialog is shown.
     */
    private void showEditGroupNameDialog() {
        try {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_group_name_edit, null, false);

            mGroupNameDialog = new AlertDialog.Builder(getActivity(), R.style.dialog)
                    .setView(view)
                    .create();
            EditText editText = (EditText) view.findViewById(R.id.et_group_name);
            if (mGroupInfoBean != null) {
                editText.setText(mGroupInfoBean.getSGroupName());
                // Puts the cursor after the name, for example at position 4 for a four-character
                // name.
                editText.setSelection(mGroupInfoBean.getSGroupName().length());
            }
            view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
                DialogUtils.closeDialog(mGroupNameDialog);
            });
            // The dialog is not closed here; onEvent closes it when the matching rename reply
            // arrives.
            view.findViewById(R.id.tv_ok).setOnClickListener((v) -> {
                String groupName = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(groupName) && mGroupInfoBean != null) {
                    mRefreshDialog = DialogUtils.showRefreshDialog(getActivity(), getString(R.string.dialog_group_name_update_ing));
                    GroupNameBean mGroupNameBean = new GroupNameBean(mGroupInfoBean.getSGroupID(),groupName);
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1061.CODE, new Gson().toJson(mGroupNameBean));
                } else {
                    showToastMessage(R.string.group_update_name_hint);
                }
            });
            mGroupNameDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
