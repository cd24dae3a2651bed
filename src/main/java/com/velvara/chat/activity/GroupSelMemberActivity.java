/*
 * Lets the user pick contacts to create a group chat, or to add members to or remove members from
 * an existing group, and sends the choice to the native layer. Routing fills groupId,
 * mGroupMemberTempBean and type, and onCreate then builds two lists: all candidate contacts in
 * contactList, loaded off the main thread and sorted by letter, and a horizontal strip of picked
 * contacts backed by selectList. A tap in the list, or a result from the search screen, flips a
 * contact's checked flag and keeps selectList in step. submit() gathers the checked IDs and sends
 * a create or add/delete command, and onEvent handles the replies by closing the progress dialog
 * and leaving the screen.
 */
package com.velvara.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.velvara.chat.R;
import com.velvara.chat.R2;
import com.velvara.chat.adapter.GroupContactAdapter;
import com.velvara.chat.adapter.GroupMemberAdapter;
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
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.common.utils.ScreenUtils;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description 创建/添加/删除群组成员
 */
@Route(path = "/chat/groupSelMember", name = "创建/添加/删除群组成员")
public class GroupSelMemberActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.submit)
    TextView submit;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.select_recycle)
    RecyclerView selectRecycle;
    @BindView(R2.id.rv_contact)
    RecyclerView rvContact;
    /**
     * Kept as a field so that onActivityResult can scroll the contact list to a contact picked
     * through search.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Backs mGroupContactAdapter and DepartmentItemDecoration, which both hold this same instance.
     * It is only used on the main thread, where loadContactData copies the loaded contacts into it.
     */
    private List<ContactInfoBean> contactList = new ArrayList<>();
    /**
     * Filled by getContactList on an io thread and copied into contactList on the main thread.
     */
    private final List<ContactInfoBean> loadedContactList = new ArrayList<>();
    private GroupContactAdapter mGroupContactAdapter;
    /**
     * Backs selectAdapter and holds the same bean instances that are checked in contactList. Tap
     * and search handling add or remove those instances, so the strip always mirrors the checked
     * flags.
     */
    private List<ContactInfoBean> selectList = new ArrayList<>();
    private GroupMemberAdapter selectAdapter;
    /**
     * Request code passed to the search screen, matched again in onActivityResult.
     */
    private final int REQUEST_SEARCH_CODE = 10001;//搜索/选择代表的返回码
    @Autowired(name = "groupId", desc = "群组ID")
    String groupId;//群组ID
    @Autowired(name = "groupMemberTempBean", desc = "群组成员临时数组对象")
    GroupMemberTempBean mGroupMemberTempBean;//群组成员临时数组对象
    /**
     * With an empty groupId and type 0, submit creates a new group. With a groupId, 0 adds members
     * and 1 removes them.
     */
    @Autowired(name = "type", desc = "类型:0添加;1删除")
    int type;//类型:0添加;1删除

    /**
     * The adapters are built before loadContactData starts, so its main-thread callback has an
     * adapter to refresh. getTitleText reads groupId and type, so those must already be set when
     * this runs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_recycler);
        title.setText(getTitleText());
        initRecyclerViewAdapter();
        initSelectAdapter();
        loadContactData();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

    }

    @Override
    public String getTitleText() {
        String title;
        if (TextUtils.isEmpty(groupId)) {
            title = getString(R.string.create_group);
        } else {
            if (type == 0)
                title = getString(R.string.add_group);
            else
                title = getString(R.string.group_sel_member);
        }
        return title;
    }

    /**
     * 初始化已选好友显示Recycle
     */
    private void initSelectAdapter() {
        // The strip scrolls horizontally and shows selectList.
        LinearLayoutManager selectLinearLayout = new LinearLayoutManager(this);
        selectLinearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectRecycle.setLayoutManager(selectLinearLayout);
        selectAdapter = new GroupMemberAdapter(selectList);
        selectRecycle.setAdapter(selectAdapter);
        // In delete mode the strip is hidden, but selectList is still maintained by taps.
        if (type == 1) {
            selectRecycle.setVisibility(View.GONE);
        }
    }

    /**
     * Initialize the contents of the Activity's standard options menu.  You
     * should place your menu items in to <var>menu</var>.
     *
     * <p>This is only called once, the first time the options menu is
     * displayed.  To update the menu every time it is displayed, see
     * {@link #onPrepareOptionsMenu}.
     *
     * <p>The default implementation populates the menu with standard system
     * menu items.  These are placed in the {@link Menu#CATEGORY_SYSTEM} group so that
     * they will be correctly ordered with application-defined menu items.
     * Deriving classes should always call through to the base implementation.
     *
     * <p>You can safely hold on to <var>menu</var> (and any items created
     * from it), making modifications to it as desired, until the next
     * time onCreateOptionsMenu() is called.
     *
     * <p>When you add items to the menu, you can implement the Activity's
     * {@link #onOptionsItemSelected} method to handle them there.
     *
     * @param menu The options menu in which you place your items.
     * @return You must return true for the menu to be displayed;
     * if you return false it will not be shown.
     * @see #onPrepareOptionsMenu
     * @see #onOptionsItemSelected
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_group_ok, menu);
        return true;
    }

    /**
     * 创建群聊或群聊添加/删除群组成员
     */
    @SingleClick
    public void submit() {
        // The IDs come from the checked flags in contactList, not from selectList, so they follow
        // the sorted contact order.
        List<String> userIdList = getSelectUserID();
        if (type == 0 && TextUtils.isEmpty(groupId)) {
            //进入当前页面-创建群聊
            if (userIdList.size() == 0) {
                showToastMessage(R.string.group_toast_create_member);
            } else {
                // With no temp bean and exactly one contact chosen, no group is made. The matching
                // contact is opened in one-to-one chat instead, after its last-message time is
                // saved.
                if (mGroupMemberTempBean == null && userIdList.size() == 1) {//只选1人时不建群,直接进入单聊
                    for (ContactInfoBean mContactInfoBean : contactList) {
                        if (mContactInfoBean.getSUserID().equals(userIdList.get(0))) {
                            DataBaseTool.saveSendMessage(mContactInfoBean.getSUserID());//更新最后消息时间
                            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));//socket初始化回话列表接口
                            ARouter.getInstance().build("/chat/with").withSerializable("contactInfoBean", mContactInfoBean).navigation();
                            finish();
                        }
                    }
                } else {
                    //创建群聊
                    if (mGroupMemberTempBean != null && mGroupMemberTempBean.getContactList() != null && mGroupMemberTempBean.getContactList().size() > 0)//包含咨询对象
                        userIdList.add(0, mGroupMemberTempBean.getContactList().get(0).getSUserID());//将创建群聊的所有人和暂时选中的用户全部添加到userIDList集合中
                    // When the temp bean has contacts, its first contact was put at the front of
                    // the list just above. For example, a choice of [B, C] with temp contact A is
                    // sent as [A, B, C]. The dialog stays open until onEvent receives CMD_R_4080
                    // for a group created by this user.
                    mRefreshDialog = DialogUtils.showRefreshDialog(GroupSelMemberActivity.this, null);
                    // The member IDs are sent as a plain JSON array.
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1060.CODE, new Gson().toJson(userIdList));
                }
            }
            LogUtils.v("创建的群组成员ID:" + new Gson().toJson(userIdList));

        } else {
            // Reached for type 1, or for type 0 with a group. Without a groupId there is no group
            // to change, so nothing is done.
            if (TextUtils.isEmpty(groupId)) return;
            LogUtils.v("添加/删除的群组成员ID:" + new Gson().toJson(userIdList));
            //已存在群聊-添加/删除群聊成员
            if (userIdList.size() == 0) {
                if (type == 1) {
                    showToastMessage(R.string.group_toast_del_member);
                } else {
                    showToastMessage(R.string.group_toast_add_member);
                }
            } else {
                // bIsAddOrDel is sent as the string "true" or "false", not as a boolean. Removing
                // u2 from g1 is sent as
                // {"sGroupID":"g1","bIsAddOrDel":"false","tUserList":["u2"]}, though HashMap does
                // not fix the key order.
                Map<String, Object> params = new HashMap<>();
                params.put("sGroupID", groupId);
                if (type == 1) {
                    params.put("bIsAddOrDel", "false");//删除
                } else {
                    params.put("bIsAddOrDel", "true");//添加
                }
                params.put("tUserList", userIdList);//用户ID集合
                // The dialog is closed in onEvent when the matching CMD_R_4082 reply arrives.
                mRefreshDialog = DialogUtils.showRefreshDialog(GroupSelMemberActivity.this, null);
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1062.CODE, new Gson().toJson(params));
            }
        }
    }

    /**
     * 返回选中的用户ID
     *
     * @return
     */
    private List<String> getSelectUserID() {
        // Returns an empty list when nothing is checked. Callers test the size of this list to
        // choose their toast.
        List<String> userIdList = new ArrayList<>();
        for (ContactInfoBean mContactInfoBean : contactList)
            if (mContactInfoBean.isChecked())
                userIdList.add(mContactInfoBean.getSUserID());
        return userIdList;
    }

    /**
     * 获取联系人列表数据
     */
    private void loadContactData() {
        // getContactList runs on an io thread and fills loadedContactList. Its contents are copied
        // into contactList and the adapter is refreshed on the main thread, once the list is
        // complete and sorted.
        Observable.create(subscriber -> {
            getContactList();
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mGroupContactAdapter != null) {
                            mGroupContactAdapter.isUseEmpty(false);
                            mGroupContactAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNext(Object aBoolean) {
                        // isUseEmpty switches the loading view set in initRecyclerViewAdapter
                        // according to whether any contacts were found.
                        contactList.addAll(loadedContactList);
                        if (mGroupContactAdapter != null) {
                            mGroupContactAdapter.isUseEmpty(contactList.size() != 0);
                            mGroupContactAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * 初始化recyclerView的adapter
     */
    private void initRecyclerViewAdapter() {
        // Puts a search row in the list header. Tapping it opens the search screen with a
        // shared-element transition and waits for a result under REQUEST_SEARCH_CODE.
        layoutManager = new LinearLayoutManager(this);
        rvContact.setLayoutManager(layoutManager);
        mGroupContactAdapter = new GroupContactAdapter(contactList);
        View searchHeaderView = LayoutInflater.from(this).inflate(R.layout.search_layout, null);
        searchHeaderView.findViewById(R.id.ll_search).setOnClickListener(view -> {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "searchView");
            // In delete mode contactList holds only group members, so their IDs are passed as
            // chatUserIdArr. Other modes pass no ID list.
            if (type == 1) {
                //现有群组
                ArrayList<String> groupUserIDList = new ArrayList<>();
                for (ContactInfoBean mContactInfoBean : contactList) {
                    groupUserIDList.add(mContactInfoBean.getSUserID());//将群组人添加到数组中
                }
                ARouter.getInstance().build("/chat/search")
                        .withOptionsCompat(options)
                        .withStringArrayList("chatUserIdArr", groupUserIDList)
                        .withBoolean("isReturnResult", true).navigation(this, REQUEST_SEARCH_CODE);

            } else
                ARouter.getInstance().build("/chat/search")
                        .withOptionsCompat(options)
                        .withBoolean("isReturnResult", true).navigation(this, REQUEST_SEARCH_CODE);
            // Suppresses the default activity switch animation.
            overridePendingTransition(0, 0);

        });
        // The header has a fixed height of 50dp. It counts in getHeaderLayoutCount, which
        // onActivityResult adds to list indexes.
        searchHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 50)));
        mGroupContactAdapter.addHeaderView(searchHeaderView);
        rvContact.setAdapter(mGroupContactAdapter);
        // The loading layout shows while contactList is still empty.
        mGroupContactAdapter.setEmptyView(R.layout.layout_contact_loading, rvContact);
        // The decoration gets the contactList instance itself, so it sees the contacts added later
        // by getContactList.
        rvContact.addItemDecoration(new DepartmentItemDecoration(this, contactList));
        mGroupContactAdapter.setOnItemClickListener(this);
    }

    /**
     * 获取联系人列表数据
     */
    private void getContactList() {
        // Runs on the io thread and only appends, so it relies on loadedContactList starting empty. The
        // current user, whose ID is read from SPUtils "userId", is always left out. In delete mode
        // the candidates are the temp bean's contacts that have a non-empty ID. In every other
        // case they are the database contacts.
        if (mGroupMemberTempBean != null) {//存在临时成员数组
            List<ContactInfoBean> tempList = mGroupMemberTempBean.getContactList();
            if (type == 1) {//删除群聊成员
                for (ContactInfoBean mContactInfoBean : tempList) {
                    if (!TextUtils.isEmpty(mContactInfoBean.getSUserID()) && !mContactInfoBean.getSUserID().equals(SPUtils.get("userId", ""))) {
                        mContactInfoBean.setLetters(Pinyin.toPinyin(mContactInfoBean.getSName(), ""));
                        // setLetters keeps the first pinyin letter, upper-cased, as the letter and
                        // the whole pinyin as the sort key; a first letter outside A–Z becomes "#".
                        if (!mContactInfoBean.getLetters().matches("[A-Z]"))
                            mContactInfoBean.setLetters("#");
                        loadedContactList.add(mContactInfoBean);
                    }
                }
            } else {
                List<ContactInfoEntity> list = DataBaseTool.getContactInfoList();
                if (list != null && list.size() > 0)
                    for (ContactInfoEntity mContactInfoEntity : list) {
                        ContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
                        if (mContactInfoBean != null && !mContactInfoBean.getSUserID().equals(SPUtils.get("userId", ""))) {
                            mContactInfoBean.setLetters(Pinyin.toPinyin(mContactInfoBean.getSName(), ""));
                            if (!mContactInfoBean.getLetters().matches("[A-Z]"))
                                mContactInfoBean.setLetters("#");
                            // Contacts already in the temp list are marked selected. onItemClick
                            // and onActivityResult refuse to toggle them, so they cannot be picked
                            // twice.
                            mContactInfoBean.setSelected(checkContainsMember(mContactInfoBean.getSUserID(), tempList));//是否包含在临时人列表中
                            loadedContactList.add(mContactInfoBean);
                        }
                    }
            }
        } else {
            List<ContactInfoEntity> list = DataBaseTool.getContactInfoList();
            if (list != null && list.size() > 0) {
                for (ContactInfoEntity mContactInfoEntity : list) {
                    ContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
                    if (mContactInfoBean != null && !mContactInfoBean.getSUserID().equals(SPUtils.get("userId", ""))) {
                        // Only this branch trims the name before converting it to pinyin.
                        mContactInfoBean.setLetters(Pinyin.toPinyin(mContactInfoBean.getSName().trim(), ""));
                        if (!mContactInfoBean.getLetters().matches("[A-Z]"))
                            mContactInfoBean.setLetters("#");
                        loadedContactList.add(mContactInfoBean);
                    }
                }
            }
        }
        // The list is sorted once, after every contact has been added, so the list and the
        // decoration see it in letter order.
        if (loadedContactList.size() > 0)
            Collections.sort(loadedContactList, new LetterComparator());

    }

    /**
     * 判断是否包含在临时人数组中
     *
     * @param userId
     * @param tempList
     * @return
     */
    private boolean checkContainsMember(String userId, List<ContactInfoBean> tempList) {
        // A linear scan that skips entries with an empty ID. It returns false when tempList is
        // empty.
        for (ContactInfoBean mContactInfoBean : tempList)
            if (!TextUtils.isEmpty(mContactInfoBean.getSUserID()))
                if (mContactInfoBean.getSUserID().equals(userId))
                    return true;
        return false;
    }

    /**
     * item点击事件的回调方法
     *
     * @param adapter  {@link BaseQuickAdapter}
     * @param view     点击的view对象
     * @param position 下标
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A contact marked selected cannot be toggled, and the tap shows a toast instead. Any
        // other contact flips its checked flag, and selectList gains or loses that same instance.
        ContactInfoBean mContactInfoBean = mGroupContactAdapter.getItem(position);
        if (mContactInfoBean != null && !mContactInfoBean.isSelected()) {
            mContactInfoBean.setChecked(!mContactInfoBean.isChecked());
            if (mContactInfoBean.isChecked())
                selectList.add(mContactInfoBean);
            else
                selectList.remove(mContactInfoBean);
            // The submit button uses the active style only while at least one contact is picked.
            if (selectList == null || selectList.size() == 0) {
                submit.setBackgroundResource(R.drawable.chat_del_msg_bg);
                submit.setTextColor(Color.parseColor("#999999"));
            } else {
                submit.setBackgroundResource(R.drawable.red_btn_bg);
                submit.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // Both adapters are refreshed because the checkbox state and the picked strip both
            // changed.
            mGroupContactAdapter.notifyDataSetChanged();
            selectAdapter.notifyDataSetChanged();
        } else {
            showToastMessage(R.string.group_toast_sel_member_contains);
        }
    }

    /**
     * {@link org.greenrobot.eventbus.EventBus}的回调方法
     *
     * @param event
     */
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Copies the online, departure and platform state onto the first contact with a matching
        // ID, refreshes the list and stops there.
        if (event.getCode() == CmdType.CMD_R_4020.CODE) {//用户状态更改
            UserOnLineBean mUserOnLineBean = (UserOnLineBean) event.getData();
            if (mUserOnLineBean != null) {
                for (ContactInfoBean mContactInfoBean : contactList) {
                    if (mUserOnLineBean.getSUserID().equals(mContactInfoBean.getSUserID())) {
                        mContactInfoBean.setBIsOnLine(mUserOnLineBean.isBIsOnLine());
                        mContactInfoBean.setBIsDeparture(mUserOnLineBean.isBIsDeparture());
                        mContactInfoBean.setSPlatform(mUserOnLineBean.getSPlatform());
                        mGroupContactAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        } else if (event.getCode() == CmdType.CMD_R_4080.CODE) {//主动创建群-返回
            GroupInfoBean mGroupInfoBean = (GroupInfoBean) event.getData();
            // Reacts only when the current user created the group, so a group created elsewhere
            // does not close this screen.
            if (mGroupInfoBean != null && mGroupInfoBean.getSCreateID().equals(SPUtils.get("userId", ""))) {
                DialogUtils.closeDialog(mRefreshDialog);
                ARouter.getInstance().build("/chat/with").withSerializable("groupInfoBean", mGroupInfoBean).navigation();
                finish();
            }
        } else if (event.getCode() == CmdType.CMD_R_4082.CODE) {//添加/删除群组成员返回
            GroupAddDelBean mGroupAddDelBean = (GroupAddDelBean) event.getData();
            // Closes when the current user made the change to this group. It also closes when
            // someone else removed members from this group and the current user is one of them.
            if (!TextUtils.isEmpty(groupId) && mGroupAddDelBean.getSGroupID().equals(groupId) && mGroupAddDelBean.getSHandlersID().equals(SPUtils.get("userId", ""))) {//自己删除/添加群组成员才会跳转
                DialogUtils.closeDialog(mRefreshDialog);
                finish();
            } else if (!TextUtils.isEmpty(groupId) && mGroupAddDelBean.getSGroupID().equals(groupId) && mGroupAddDelBean.getBIsAddOrDel().equals("false") && mGroupAddDelBean.getTUserList().contains(String.valueOf(SPUtils.get("userId", "")))) {///别人删除的时候但是有自己才会跳转
                DialogUtils.closeDialog(mRefreshDialog);
                finish();
            }
        } else if (event.getCode() == CmdType.CMD_R_4119.CODE) {//删除群聊通知
            DelGroupChatBean mDelGroupChatBean = (DelGroupChatBean) event.getData();
            // Leaves the screen when this group is among the deleted groups.
            if (!TextUtils.isEmpty(groupId) && mDelGroupChatBean.getTGroupList().contains(groupId)) {//删除包含当前群聊-跳转
                finish();
            }
        }
    }

    /**
     * Called when an activity you launched exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional
     * data from it.  The <var>resultCode</var> will be
     * {@link #RESULT_CANCELED} if the activity explicitly returned that,
     * didn't return any result, or crashed during its operation.
     * <p>
     * <p>You will receive this call immediately before onResume() when your
     * activity is re-starting.
     * <p>
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     * @see #startActivityForResult
     * @see #createPendingResult
     * @see #setResult(int)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen returns the picked contact as a serializable extra. It is matched to
        // contactList by user ID and then toggled in the same way as a tap.
        if (requestCode == REQUEST_SEARCH_CODE && resultCode == RESULT_OK && data != null) {//新建群聊-搜索
            ContactInfoBean mContactInfoBean = (ContactInfoBean) data.getSerializableExtra("contactInfoBean");
            if (mContactInfoBean != null) {
                for (int i = 0; i < contactList.size(); i++) {
                    ContactInfoBean contactInfoBean = contactList.get(i);
                    if (contactInfoBean.getSUserID().equals(mContactInfoBean.getSUserID())) {
                        if (!contactInfoBean.isSelected()) {
                            contactInfoBean.setChecked(!contactInfoBean.isChecked());
                            mGroupContactAdapter.notifyDataSetChanged();
                            // The adapter position is the list index plus the header count, so
                            // index 4 with one header scrolls to position 5, shown 35dp below the
                            // top.
                            layoutManager.scrollToPositionWithOffset(i + mGroupContactAdapter.getHeaderLayoutCount(), ScreenUtils.dp2px(this, 35));
                            if (contactInfoBean.isChecked())
                                selectList.add(contactInfoBean);
                            else
                                selectList.remove(contactInfoBean);
                            if (selectList == null || selectList.size() == 0) {
                                submit.setBackgroundResource(R.drawable.chat_del_msg_bg);
                                submit.setTextColor(Color.parseColor("#999999"));
                            } else {
                                submit.setBackgroundResource(R.drawable.red_btn_bg);
                                submit.setTextColor(Color.parseColor("#FFFFFF"));
                            }
                            selectAdapter.notifyDataSetChanged();
                        }
                        // Stops at the first ID match, even when that contact is selected and so
                        // was left unchanged.
                        return;
                    }
                }
            }
        }
    }
}
