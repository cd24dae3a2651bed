/*
 * Shows the member grid and actions for either a one-to-one chat (a contact extra with type not 1)
 * or a group chat (type 1 with a group extra), both read from ARouter extras. onCreate builds the
 * grid adapter and its footer first, then initDataView fills contactList (the shown cells) and
 * totalContactList (all members) from the local database and sets the footer texts. Clicks open
 * other screens, clear local history or ask the native layer to leave the group. onEvent rebuilds
 * the lists and refreshes the adapter when notices about this group or contact arrive. The adapter
 * holds the same contactList instance, so the lists are always cleared and refilled in place,
 * never replaced.
 */
package com.velvara.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velvara.chat.R;
import com.velvara.chat.adapter.GroupMemberAdapter;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.DelGroupChatBean;
import com.velvara.chat.bean.GroupAddDelBean;
import com.velvara.chat.bean.GroupInfoBean;
import com.velvara.chat.bean.GroupMemberTempBean;
import com.velvara.chat.bean.GroupNameBean;
import com.velvara.chat.bean.GroupUserIdBean;
import com.velvara.chat.bean.UserOnLineBean;
import com.velvara.common.base.BaseActivity;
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

@Route(path = "/chat/groupInfo", name = "群组信息")
public class GroupInfoActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
	/**
	 * Caps the cells in contactList, action cells included, not the member count.
	 */
	private int TOTAL_SIZE = 20;
	/**
	 * Passed once to the adapter, so it must keep its identity; totalContactList holds every
	 * member without action cells and is what other screens and the member count receive.
	 */
	private List<ContactInfoBean> contactList = new ArrayList<>();
	private List<ContactInfoBean> totalContactList = new ArrayList<>();

	@BindView(R.id.rv_view)
	RecyclerView rvMember;
	private GroupMemberAdapter mGroupMemberAdapter;

	private TextView tv_group_name;
	private TextView tv_more_member;
	private RelativeLayout rl_more_member;
	private LinearLayout ll_group_name;

	/**
	 * Set by createGroupChatList when at least one member did not fit under TOTAL_SIZE; read by
	 * showMoreMember.
	 */
	private boolean isShowMoreMember;
	@Autowired(name = "contactInfoBean", desc = "单人聊天对象")
	ContactInfoBean mContactInfoBean;
	@Autowired(name = "groupInfoBean", desc = "群组信息")
	GroupInfoBean mGroupInfoBean;
	/**
	 * Only 1 selects the group branch; when the extra is absent the field keeps its default of 0.
	 */
	@Autowired(name = "type", desc = "类型:0单人聊天群组信息;1多人聊天群组信息")
	int type;
	@BindView(R.id.tv_clear_exit)
	TextView tv_clear_exit;
	/**
	 * Kept in a field so the dialog's own button listeners can close it.
	 */
	private MessageTipDialog mDialog;
	@BindView(R.id.complaint)
	TextView complaint;

	/**
	 * initRecyclerViewAdapter must run before initDataView, because it looks up the footer views
	 * that initDataView writes to.
	 */
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_info);
		initRecyclerViewAdapter();
		initDataView();
	}

	private void initDataView() {
		if (type == 1 && mGroupInfoBean != null) { //类型1为多人加入聊天信息
			complaint.setVisibility(View.GONE);
			// The passed-in bean is replaced by the stored row when such a row exists; later reads
			// see database values.
			GroupInfoEntity mGroupInfoEntity = DataBaseTool.getGroupInfo(mGroupInfoBean.getSGroupID());
			if (mGroupInfoEntity != null) {
				mGroupInfoBean = CopyPropertiesUtils.modelA2B(mGroupInfoEntity, GroupInfoBean.class);
			}
			LogUtils.v("群组信息:" + new Gson().toJson(mGroupInfoBean));
			createGroupChatList();
			// A stored login time later than the group record's time means the record predates
			// this login, so fresh data is requested via CMD_S_1067. Example: login at 1000 and
			// group time 900 gives true. With no stored login time the default is the current
			// time, which is normally later than the record.
			boolean isUpdate = (long) SPUtils.get("loginTime", System.currentTimeMillis()) > mGroupInfoBean.getTime();
			LogUtils.v("是否获取最新群组信息,群组数据是否是登录之前的数据:" + isUpdate);
			if (isUpdate) {
				NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1067.CODE, mGroupInfoBean.getSGroupID());
			}

			tv_group_name.setText(mGroupInfoBean.getSGroupName());
			ll_group_name.setVisibility(View.VISIBLE);
			// Must follow createGroupChatList, which sets isShowMoreMember.
			showMoreMember();
			tv_clear_exit.setText(getString(R.string.group_exit_btn));
		} else if (mContactInfoBean != null) {
			createSingleChatList();
			complaint.setVisibility(View.VISIBLE);
			ll_group_name.setVisibility(View.GONE);
			rl_more_member.setVisibility(View.GONE);
			tv_clear_exit.setText(getString(R.string.group_clear_chat_msg));
		}
	}

	private void showMoreMember() {
		if (isShowMoreMember) {
			rl_more_member.setVisibility(View.VISIBLE);
			// The count is totalContactList's size, meaning all members and not just the shown
			// cells.
			tv_more_member.setText(getString(R.string.group_look_all_member, String.valueOf(totalContactList.size())));
		} else {
			rl_more_member.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds an add cell (type 1), the current user if found locally, then the other contact;
	 * totalContactList holds only the other contact.
	 */
	private void createSingleChatList() {
		contactList.clear();
		totalContactList.clear();
		contactList.add(new ContactInfoBean(1));
		// The current user id comes from preferences, with an empty string when absent.
		ContactInfoEntity mContactInfoEntity = DataBaseTool.getContactInfoByUserId(String.valueOf(SPUtils.get("userId", "")));
		ContactInfoBean mSelfContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
		if(mSelfContactInfoBean!=null){
			contactList.add(mSelfContactInfoBean);
		}
		contactList.add(mContactInfoBean);
		totalContactList.add(mContactInfoBean);
	}

	/**
	 * The add cell (type 1) is always first and the type 2 cell is added only for the group's
	 * creator, then members fill the rest. Example: a creator with 25 members gets 2 action cells
	 * plus 18 members, 20 cells in all; the other 7 go only into totalContactList and
	 * isShowMoreMember becomes true.
	 */
	private void createGroupChatList() {
		contactList.clear();
		totalContactList.clear();
		isShowMoreMember = false;
		contactList.add(new ContactInfoBean(1));
		if (mGroupInfoBean.getSCreateID().equals(String.valueOf(SPUtils.get("userId", "")))) {
			contactList.add(new ContactInfoBean(2));
		}
		List<ContactInfoEntity> list = DataBaseTool.getGroupMemberContactInfo(mGroupInfoBean.getSGroupID());
		if (list.size() > 0) {
			for (ContactInfoEntity mContactInfoEntity : list) {
				ContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
				if (mContactInfoBean != null) {
					// Checked before adding, so contactList never grows past TOTAL_SIZE.
					if (contactList.size() < TOTAL_SIZE) {
						contactList.add(mContactInfoBean);
					} else {
						isShowMoreMember = true;
					}
					// Every converted member is counted regardless of the cap; entries that
					// convert to null are left out of both lists.
					totalContactList.add(mContactInfoBean);
				}
			}
		}
	}

	@Override
	protected CharSequence getTitleText() {
		return getString(R.string.group_info_title);
	}

	private void initRecyclerViewAdapter() {
		// The grid has five columns.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
		rvMember.setLayoutManager(layoutManager);
		mGroupMemberAdapter = new GroupMemberAdapter(contactList);
		rvMember.setAdapter(mGroupMemberAdapter);
		mGroupMemberAdapter.setOnItemClickListener(this);
		// Inflated with no parent and held in fields, because these views sit outside the layout
		// bound to the activity.
		View footerView = LayoutInflater.from(this).inflate(R.layout.footer_group_info, null);
		tv_group_name = footerView.findViewById(R.id.tv_group_name);
		tv_more_member = footerView.findViewById(R.id.tv_more_member);
		rl_more_member = footerView.findViewById(R.id.rl_more_member);
		ll_group_name = footerView.findViewById(R.id.ll_group_name);
		tv_more_member.setOnClickListener(this);
		ll_group_name.setOnClickListener(this);
		mGroupMemberAdapter.addFooterView(footerView);
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_more_member) {
			ARouter.getInstance().build("/chat/allGroupMember")
					.withSerializable("groupMemberTempBean", new GroupMemberTempBean(totalContactList))
					.withSerializable("groupInfoBean", mGroupInfoBean)
					.navigation();
		} else if (v.getId() == R.id.ll_group_name) {
			ARouter.getInstance().build("/chat/updateNameGroup")
					.withSerializable("groupInfoBean", mGroupInfoBean)
					.navigation();
		}
	}

	@OnClick({R.id.tv_clear_exit, R.id.complaint})
	public void onClickView(View view) {
		// Both actions go through a confirm dialog and run only from its right button.
		if (view.getId() == R.id.tv_clear_exit) {
			showTipsDialog(() -> {
				DialogUtils.closeDialog(mDialog);
				if (type == 1 && mGroupInfoBean != null) { //类型1为多人加入聊天信息
					// The progress dialog stays up until a CMD_R_4083 notice for this group closes
					// it.
					mRefreshDialog = DialogUtils.showRefreshDialog(this, null);
					NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1063.CODE, mGroupInfoBean.getSGroupID());
				} else if (mContactInfoBean != null) {
					// Deletes local history with this contact and posts events
					// EVENT_CHAT_EMPTY_MESSAGE and EVENT_REFRESH_MESSAGE on EventBus so other
					// listeners can react.
					DataBaseTool.deleteChatInfo(mContactInfoBean.getSUserID());
					EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_CHAT_EMPTY_MESSAGE));
					EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
				}
			});
		} else if (view.getId() == R.id.complaint) {
			// The complaint button is visible only in the single-chat branch.
			Intent intent = new Intent(this, ComplaintActivity.class);
			intent.putExtra("defendantID", mContactInfoBean.getSUserID());
			intent.putExtra("defendantName", mContactInfoBean.getSName());
			startActivity(intent);
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		ContactInfoBean item = mGroupMemberAdapter.getItem(position);
		// The null check skips positions with no data item behind them.
		if (item != null) {
			// The type 1 cell and the type 2 cell open the same picker, the second with an extra
			// type of 1; groupId is null in a single chat.
			if (item.getType() == 1) {
				ARouter.getInstance().build("/chat/groupSelMember")
						.withSerializable("groupMemberTempBean", new GroupMemberTempBean(totalContactList))
						.withString("groupId", mGroupInfoBean != null ? mGroupInfoBean.getSGroupID() : null)
						.navigation();
			} else if (item.getType() == 2) {
				ARouter.getInstance().build("/chat/groupSelMember")
						.withInt("type", 1)
						.withSerializable("groupMemberTempBean", new GroupMemberTempBean(totalContactList))
						.withString("groupId", mGroupInfoBean != null ? mGroupInfoBean.getSGroupID() : null)
						.navigation();
			} else {
				//跳转到联系人信息
				ARouter.getInstance().build("/chat/contactInfo")
						.withSerializable("contactInfoBean", item)
						.navigation();
			}
		}
	}

	/**
	 * Texts depend on type: exit wording for groups and clearing wording otherwise. The left
	 * button only closes the dialog.
	 */
	private void showTipsDialog(MessageTipDialog.OnButtonClickListener rightBtnClickListener) {
		mDialog = DialogUtils.showMessageTipsDialog(this);
		if (mDialog != null) {
			mDialog.getResourceBuilder().setContentTextRes(type == 1 ?
							R.string.group_dialog_exit_tips :
							R.string.group_dialog_clear_tips)
					.setRightButtonTextRes(type == 1 ?
							R.string.group_dialog_exit_ok :
							R.string.dialog_clear_cache
					)
					.setLeftBtnClickListener(() -> DialogUtils.closeDialog(mDialog))
					.setRightBtnClickListener(rightBtnClickListener);
		}
	}


	@Override
	public void onEvent(MessageEvent event) {
		super.onEvent(event);
		if (event.getCode() == CmdType.CMD_R_4082.CODE) { //群组人员变动
			GroupAddDelBean mGroupAddDelBean = (GroupAddDelBean) event.getData();
			if (mGroupInfoBean != null && mGroupAddDelBean.getSGroupID().equals(mGroupInfoBean.getSGroupID())) {
				createGroupChatList();
				showMoreMember();
				mGroupMemberAdapter.notifyDataSetChanged();
				// The flag is a String and is compared with "false"; a removal that includes the
				// current user closes the page.
				if (mGroupAddDelBean.getBIsAddOrDel().equals("false")) { //删除群组人员,已将人员删除
					if (mGroupAddDelBean.getTUserList().contains(String.valueOf(SPUtils.get("userId", "")))) {
						finish();
					}
				}
			}
		} else if (event.getCode() == CmdType.CMD_R_4081.CODE) { //修改群组名称
			GroupNameBean mGroupNameBean = (GroupNameBean) event.getData();
			if (mGroupInfoBean != null && mGroupInfoBean.getSGroupID().equals(mGroupNameBean.getSGroupID())) {
				mGroupInfoBean.setSGroupName(mGroupNameBean.getSGroupName());
				tv_group_name.setText(mGroupInfoBean.getSGroupName());
			}
		} else if (event.getCode() == CmdType.CMD_R_4083.CODE) {
			// A user left this group: if it is the current user the page closes, otherwise the
			// lists are rebuilt.
			GroupUserIdBean mGroupUserIdBean = (GroupUserIdBean) event.getData();
			if (mGroupInfoBean != null && mGroupUserIdBean.getSGroupID().equals(mGroupInfoBean.getSGroupID())) {
				DialogUtils.closeDialog(mRefreshDialog);
				if (mGroupUserIdBean.getSUserID().equals(String.valueOf(SPUtils.get("userId", "")))) {
					finish();
				} else {
					createGroupChatList();
					showMoreMember();
					mGroupMemberAdapter.notifyDataSetChanged();
				}
			}
		} else if (event.getCode() == CmdType.CMD_R_4084.CODE) {
			GroupUserIdBean mGroupUserIdBean = (GroupUserIdBean) event.getData();
			if (mGroupInfoBean != null && mGroupUserIdBean.getSGroupID().equals(mGroupInfoBean.getSGroupID())
					&& mGroupUserIdBean.getSUserID().equals(String.valueOf(SPUtils.get("userId", "")))) {
				// Reloads the stored group so createGroupChatList, including its creator check,
				// sees current data; showMoreMember then updates the footer.
				GroupInfoEntity mGroupInfoEntity = DataBaseTool.getGroupInfo(mGroupUserIdBean.getSGroupID());
				if (mGroupInfoEntity != null) {
					mGroupInfoBean = CopyPropertiesUtils.modelA2B(mGroupInfoEntity, GroupInfoBean.class);
					createGroupChatList();
					showMoreMember();
					mGroupMemberAdapter.notifyDataSetChanged();
				}
			}
		} else if (event.getCode() == CmdType.CMD_R_4090.CODE) { //刷新群组信息
			GroupInfoBean tempGroupInfo = (GroupInfoBean) event.getData();
			if (tempGroupInfo != null && mGroupInfoBean != null && mGroupInfoBean.getSGroupID().equals(tempGroupInfo.getSGroupID())) {
				// The payload replaces the bean outright; a group marked as exited closes the page
				// with a toast.
				mGroupInfoBean = tempGroupInfo;
				if (mGroupInfoBean.isExitGroup()) { //已退出群组时,关闭群组信息页
					showToastMessage(R.string.chat_group_remove_tips);
					finish();
				} else {
					createGroupChatList();
					tv_group_name.setText(mGroupInfoBean.getSGroupName());
					showMoreMember();
					mGroupMemberAdapter.notifyDataSetChanged();
				}
			}
		} else if (event.getCode() == CmdType.CMD_R_4020.CODE) { //同步用户状态,在线,离线
			UserOnLineBean mUserOnLineBean = (UserOnLineBean) event.getData();
			if (mUserOnLineBean != null) {
				// Only the shown cells are searched, cells with an empty user id are skipped, and
				// the loop stops at the first match.
				for (ContactInfoBean mContactInfoBean : contactList) {
					if (!TextUtils.isEmpty(mContactInfoBean.getSUserID())
							&& mUserOnLineBean.getSUserID().equals(mContactInfoBean.getSUserID())) {
						mContactInfoBean.setBIsOnLine(mUserOnLineBean.isBIsOnLine());
						mContactInfoBean.setBIsDeparture(mUserOnLineBean.isBIsDeparture());
						mContactInfoBean.setSPlatform(mUserOnLineBean.getSPlatform());
						mGroupMemberAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
		} else if (event.getCode() == CmdType.CMD_R_4119.CODE) { //删除与用户的对话消息
			DelGroupChatBean mDelGroupChatBean = (DelGroupChatBean) event.getData();
			// Closes when the deleted chats include this contact or this group.
			if (mContactInfoBean != null && mDelGroupChatBean.getSCreateIdList().contains(mContactInfoBean.getSUserID())) {
				finish();
			} else if (mGroupInfoBean != null && mDelGroupChatBean.getTGroupList().contains(mGroupInfoBean.getSGroupID())) {
				finish();
			}
		} else if (event.getCode() == CmdType.CMD_R_4026.CODE) { //用户信息刷新
			// For a group the lists are rebuilt from the database; for a single chat the page
			// closes when the refreshed user id equals the contact's.
			if (type == 1 && mGroupInfoBean != null) {
				createGroupChatList();
				showMoreMember();
				mGroupMemberAdapter.notifyDataSetChanged();
			} else if (mContactInfoBean != null) {
				if (mContactInfoBean.getSUserID().equals(event.getData())) {//用户信息刷新
					finish();
				}
			}
		}
	}
}
