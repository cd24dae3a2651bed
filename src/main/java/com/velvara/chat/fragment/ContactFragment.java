/*
 * Shows the contact book as one scrolling list. Departments and contacts are read from the local
 * database on a background thread and flattened into contactGroupList: a group header whose
 * department sub-items can be expanded, then one row per contact tagged with a pinyin-derived
 * index letter. The adapter, the item decoration and every event handler share that list, and each
 * change is followed by notifyDataSetChanged. In portrait, a letter side bar jumps through the
 * list and taps open detail routes. In landscape, one item stays selected and EventBus events are
 * posted for another pane. Incoming MessageEvents rebuild departments or contacts, patch contact
 * fields, or move the landscape selection.
 */
package com.velvara.chat.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.promeg.pinyinhelper.Pinyin;
import com.velvara.chat.R;
import com.velvara.chat.R2;
import com.velvara.chat.activity.OrganizeStructureActivity;
import com.velvara.chat.adapter.ContactGroupAdapter;
import com.velvara.chat.bean.ContactGroupBean;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.DepartmentBean;
import com.velvara.chat.bean.UserOnLineBean;
import com.velvara.chat.decoration.ContactItemDecoration;
import com.velvara.common.widget.SideBarView;
import com.velvara.common.base.BaseFragment;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;
import com.velvara.sqlite.entity.DepartmentEntity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description: 通讯录页面
 */

@Route(path = "/chat/contactFragment", name = "通讯录Fragment")
public class ContactFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Root layout view, given a white background in landscape mode.
     */
    @BindView(R2.id.body)
    View body;

    @BindView(R2.id.rvContact)
    RecyclerView rvContact;

    /**
     * Search bar container, made visible once the list is set up.
     */
    @BindView(R2.id.search_layout)
    LinearLayout search_layout;

    /**
     * Shows the contact count; its text is replaced after each load or contact refresh.
     */
    @BindView(R2.id.tv_search)
    TextView tv_search;

    /**
     * Entry to the organisation structure, shown only when accountType is not "1".
     */
    @BindView(R2.id.organizeStructureLL)
    LinearLayout organizeStructureLL;

    /**
     * Supplied through routing. When true, taps select items and post events instead of
     * navigating, and no side bar is created.
     */
    @Autowired(name = "isLandscape", desc = "是否横屏")
    boolean isLandscape;

    /**
     * Contact to preselect in landscape after the first load, matched by SUserID; when null, the
     * first contact is selected instead.
     */
    @Autowired(name = "contactInfoBean", desc = "联系人详情实体")
    ContactInfoBean mContactInfoBean;

    /**
     * Only assigned in portrait by initSideBarView, so every use checks it for null or is guarded
     * by isLandscape.
     */
    private SideBarView mSideBarView;

    private ContactGroupAdapter mContactGroupAdapter;

    private View bodyView;

    /**
     * Backing list handed by reference to both the adapter and ContactItemDecoration, so in-place
     * edits are seen by both. Items of type 1 are DepartmentBean and items of type 2 are
     * ContactGroupBean wrapping a contact; the department group is expected at index 0.
     */
    private List<MultiItemEntity> contactGroupList = new ArrayList<>();

    /**
     * 账号类型
     */
    private String accountType = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field so initSideBarView can look up the side bar inside this layout later.
        bodyView = inflater.inflate(R.layout.base_fragment_recycler, container, false);
        return bodyView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read from preferences before the list is built, because the background loader checks it
        // to decide whether the department group is added.
        accountType = (String) SPUtils.get("nAccountType", "");
        if (isLandscape) {
            body.setBackgroundColor(Color.WHITE);
        }
        // Must run before any handler touches mContactGroupAdapter, since the adapter is created
        // here and starts the asynchronous load.
        initRecyclerViewAdapter();
        search_layout.setVisibility(View.VISIBLE);
        // Account type "1" hides the organisation structure entry, matching the loader, which
        // skips the department group for that type.
        if(!"1".equals(accountType)){
            organizeStructureLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs once after the first load finishes, so the list already holds contacts. Landscape
     * restores a selection. Portrait only installs the side bar listener.
     */
    private void initDefaultStatus() {
        if (isLandscape) {
            if (mContactInfoBean != null) {
                // Stays 0 if no row matches the passed contact; in that case nothing is selected
                // or posted, and the list just scrolls to the top.
                int index = 0;
                for (int i = 0; i < contactGroupList.size(); i++) {
                    MultiItemEntity mMultiItemEntity = contactGroupList.get(i);
                    if (mMultiItemEntity.getItemType() == 2) {
                        ContactInfoBean mItemContactInfoBean = ((ContactGroupBean) mMultiItemEntity).getmContactInfoBean();
                        // Contacts are matched by SUserID, not by object identity, because the
                        // list holds fresh copies built from the database.
                        if (mItemContactInfoBean.getSUserID().equals(mContactInfoBean.getSUserID())) {
                            mItemContactInfoBean.setSelected(true);
                            index = i;
                            mContactGroupAdapter.notifyDataSetChanged();

                            //通知选中该联系人
                            MessageEvent event = new MessageEvent(AppConstants.EVENT_CHAT_OPEN_CONTACT_INFO);
                            event.setData(mItemContactInfoBean);
                            EventBus.getDefault().post(event);
                            break;
                        }
                    }
                }
                // Scrolls by data index; the blank header is not added here, unlike the side bar
                // jump.
                rvContact.scrollToPosition(index);
            } else {
                // No contact was passed, so the first contact is selected without scrolling,
                // because the list is already at the top.
                selectFirstItemContact(false);
            }
        } else {
            initSideBarView();
        }
    }

    //选中第一个联系人
    private void selectFirstItemContact(boolean isScroll) {
        if (contactGroupList.size() > 0) {
            int index = 0;
            for (int i = 0; i < contactGroupList.size(); i++) {
                MultiItemEntity mMultiItemEntity = contactGroupList.get(i);
                if (mMultiItemEntity.getItemType() == 2) {
                    index = i;
                    ContactInfoBean mContactInfoBean = ((ContactGroupBean) mMultiItemEntity).getmContactInfoBean();
                    mContactInfoBean.setSelected(true);
                    mContactGroupAdapter.notifyDataSetChanged();
                    //通知选中该联系人
                    MessageEvent event = new MessageEvent(AppConstants.EVENT_CHAT_OPEN_CONTACT_INFO);
                    event.setData(mContactInfoBean);
                    EventBus.getDefault().post(event);
                    break;
                }
            }
            // Only callers that refresh an already scrolled list pass true; the initial call
            // passes false.
            if (isScroll) rvContact.scrollToPosition(index);
        }
    }

    /**
     * Installs the letter listener. A tapped letter is mapped to the first contact carrying it,
     * and that row is scrolled to the top.
     */
    private void initSideBarView() {
        mSideBarView = bodyView.findViewById(R.id.bar_list);
        mSideBarView.setVisibility(View.VISIBLE);
        mSideBarView.setOnLetterChangeListener(letter ->
        {
            try {
                if (mContactGroupAdapter != null) {
                    int position = getSortLettersFirstPosition(letter);
                    if (position != -1) {
                        LinearLayoutManager manager = (LinearLayoutManager) rvContact.getLayoutManager();
                        if (manager != null) {
                            // The list index is shifted by the header count because the adapter
                            // places the blank header before the data. For example, letter "B"
                            // first found at index 2 with one header scrolls to adapter position
                            // 3.
                            manager.scrollToPositionWithOffset(mContactGroupAdapter.getHeaderLayoutCount() + position, 0);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Collects each contact letter once, in list order, and hands them to the side bar. For
     * example, rows tagged A, #, A, C give [A, #, C]. No sorting is done here, so the side bar
     * receives the letters in database order.
     */
    private void refreshSideBarLetter() {
        if (!isLandscape && mSideBarView != null) {
            List<String> letters = new ArrayList<>();
            for (int index = 0; index < contactGroupList.size(); index++) {
                MultiItemEntity item = contactGroupList.get(index);
                if (item.getItemType() == 2) {
                    ContactInfoBean mContactInfo = ((ContactGroupBean) item).getmContactInfoBean();
                    if(!letters.contains(mContactInfo.getLetters())){
                        letters.add(mContactInfo.getLetters());
                    }
                }
            }
            mSideBarView.refreshLetterArr(letters);
        }
    }

    /**
     * Returns the data index of the first contact row whose letter equals the argument, or -1 when
     * the list is empty or no contact carries that letter; department rows are skipped.
     */
    private int getSortLettersFirstPosition(String letters) {
        if (contactGroupList == null || contactGroupList.isEmpty()) {
            return -1;
        }
        int position = -1;
        for (int index = 0; index < contactGroupList.size(); index++) {
            MultiItemEntity item = contactGroupList.get(index);
            if (item.getItemType() == 2) {
                ContactInfoBean mContactInfo = ((ContactGroupBean) item).getmContactInfoBean();
                if (mContactInfo.getLetters().equals(letters)) {
                    position = index;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Handles both the search row and the organisation entry through ButterKnife; the view id
     * decides the branch.
     */
    @OnClick({R2.id.ll_search, R2.id.organizeStructureLL})
    public void onClickView(View view) {
        if (view.getId() == R.id.ll_search) {
            if (!isLandscape) {
                // In portrait, the search screen opens with a shared-element transition named
                // "searchView", anchored on the tapped view.
                ActivityOptionsCompat compat = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(Objects.requireNonNull(getActivity()), view, "searchView");
                ARouter.getInstance().build("/chat/search")
                        .withOptionsCompat(compat)
                        .navigation(getActivity());
            }else{
                ARouter.getInstance().build("/chat/landSearch").navigation(getActivity());
            }
            // Sets both transition resources to 0 for both routes, so the default activity
            // animation is not played on top.
            getActivity().overridePendingTransition(0,0);
        } else if (view.getId() == R.id.organizeStructureLL) {
            if (!isLandscape) {
                startActivity(new Intent(getActivity(), OrganizeStructureActivity.class));
            } else {
                // In landscape, event EVENT_CHAT_OPEN_STRUCTURE_CODE is posted instead of starting
                // a new activity.
                MessageEvent messageEvent = new MessageEvent(AppConstants.EVENT_CHAT_OPEN_STRUCTURE_CODE);
                EventBus.getDefault().post(messageEvent);
            }
        }
    }

    /**
     * Sets up the layout manager, adapter, header, empty view and decoration, then starts the
     * background load whose result fills the list and triggers the first selection.
     */
    private void initRecyclerViewAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvContact.setLayoutManager(layoutManager);
        mContactGroupAdapter = new ContactGroupAdapter(contactGroupList);
        mContactGroupAdapter.closeLoadAnimation();

        //添加HeaderView
        mContactGroupAdapter.addHeaderView(new View(getActivity()));

        // The loading layout shows while contactGroupList is empty, which is the case until the
        // background load fills it.
        mContactGroupAdapter.setEmptyView(R.layout.layout_contact_loading, rvContact);
        rvContact.setAdapter(mContactGroupAdapter);
        // The decoration gets the same list reference, so it sees the rows the loader and handlers
        // add later.
        rvContact.addItemDecoration(new ContactItemDecoration(getActivity(), contactGroupList, isLandscape));
        mContactGroupAdapter.setOnItemClickListener(this);

        //从数据库中获取部门,联系人信息,并且放到集合中
        String[] contactGroupArr = getResources().getStringArray(R.array.chat_contact_group_arr);
        // Built on an io thread into tempGroupList first, then copied into the shared list with
        // one clear and addAll on the main thread. Only the count of database contacts is emitted.
        List<MultiItemEntity> tempGroupList = new ArrayList<>();
        Observable.create(subscriber -> {
            for (int i = 0; i < contactGroupArr.length; i++) {
                ContactGroupBean mContactGroupBean;
                //部门
                mContactGroupBean = new ContactGroupBean(false, contactGroupArr[i]);
                // Stays 0 when the database returns null or no departments, so the header then
                // shows 0 and has no sub-items.
                int num = 0;
                //组织架构
                List<DepartmentEntity> departmentEntityList = DataBaseTool.getDepartmentList();
                if (departmentEntityList != null && departmentEntityList.size() > 0) {
                    num = departmentEntityList.size();
                    for (DepartmentEntity mDepartmentEntity : departmentEntityList) {
                        // Entries that cannot be converted come back null and are skipped,
                        // although num still counts every database row.
                        DepartmentBean mDepartmentBean = CopyPropertiesUtils.modelA2B(mDepartmentEntity, DepartmentBean.class);
                        if (mDepartmentBean != null) {
                            mContactGroupBean.addSubItem(mDepartmentBean);
                        }
                    }
                }
                mContactGroupBean.setNum(num);
                //账号类型为1时不显示部门
                if(!accountType.equals("1")){
                    tempGroupList.add(mContactGroupBean);
                }
            }
            int count = 0;
            //联系人
            List<ContactInfoEntity> contactInfoEntityList = DataBaseTool.getContactInfoList();
            if (contactInfoEntityList != null && contactInfoEntityList.size() > 0) {
                // Counts database rows, not rows added. For example, 10 entities of which one
                // fails to convert give a label of 10 and 9 contact rows.
                count = contactInfoEntityList.size();
                for (ContactInfoEntity mContactInfoEntity : contactInfoEntityList) {
                    ContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
                    if (mContactInfoBean != null) {
                        if (!TextUtils.isEmpty(mContactInfoBean.getSName())) {
                            // The letter is the pinyin of the trimmed whole name, with no
                            // separator. It is kept only when the result is exactly one character
                            // from A to Z; anything longer, any other character, or an empty name
                            // gives "#".
                            mContactInfoBean.setLetters(Pinyin.toPinyin(mContactInfoBean.getSName().trim(), ""));
                            if (!mContactInfoBean.getLetters().matches("[A-Z]")) {
                                mContactInfoBean.setLetters("#");
                            }
                        } else {
                            mContactInfoBean.setLetters("#");
                        }
                        ContactGroupBean mContactGroupBean = new ContactGroupBean(mContactInfoBean);
                        tempGroupList.add(mContactGroupBean);
                    }
                }
            }
            subscriber.onNext(count);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onNext(Object o) {
                        // Runs on the main thread. It shows the count, redraws the list, applies
                        // the initial selection or side bar, and then fills the side bar letters;
                        // that order matters because refreshSideBarLetter needs mSideBarView,
                        // which initDefaultStatus creates in portrait.
                        // Clearing and refilling the same instance keeps the adapter's and
                        // decoration's references valid, instead of assigning a new list.
                        contactGroupList.clear();
                        contactGroupList.addAll(tempGroupList);
                        tv_search.setText(getString(R.string.contact_person_num, String.valueOf(o)));
                        mContactGroupAdapter.notifyDataSetChanged();
                        initDefaultStatus();
                        refreshSideBarLetter();
                    }
                });
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int code = event.getCode();
        if (code == CmdType.CMD_R_4013.CODE) {
            //更新组织架构
            List<DepartmentBean> mContactItemList = (List<DepartmentBean>) event.getData();
            if (mContactItemList != null) {
                if (contactGroupList.size() > 0) {
                    int num = mContactItemList.size();
                    ContactGroupBean mContactGroupBean = (ContactGroupBean) contactGroupList.get(0);
                    // When isItemStatus() is true, the group is collapsed before its sub-items are
                    // replaced, so the adapter drops the old expanded rows. It is expanded again
                    // afterwards, so the new rows are inserted.
                    if (mContactGroupBean.isItemStatus()) {
                        mContactGroupAdapter.collapse(mContactGroupAdapter.getHeaderLayoutCount());
                    }
                    mContactGroupBean.setNum(num);
                    if (mContactGroupBean.getSubItems() != null) {
                        mContactGroupBean.getSubItems().clear();
                        mContactGroupBean.getSubItems().addAll(mContactItemList);
                    } else {
                        // A group without a sub-item list takes the event's list object itself,
                        // not a copy.
                        mContactGroupBean.setSubItems(mContactItemList);
                    }
                    if (mContactGroupAdapter != null) {
                        mContactGroupAdapter.notifyDataSetChanged();
                    }
                    if (mContactGroupBean.isItemStatus()) {
                        mContactGroupAdapter.expand(mContactGroupAdapter.getHeaderLayoutCount());
                    }
                }
            }
        } else if (code == CmdType.CMD_R_4066.CODE || code == CmdType.CMD_R_4014.CODE) {
            //重新组合联系人集合用于显示
            List<ContactInfoEntity> contactInfoEntityList = DataBaseTool.getContactInfoList();
            if (contactInfoEntityList != null) {
                removeGroupContactInfo();
                for (ContactInfoEntity mContactInfoEntity : contactInfoEntityList) {
                    ContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
                    if (mContactInfoBean != null) {
                        if (!TextUtils.isEmpty(mContactInfoBean.getSName())) {
                            mContactInfoBean.setLetters(Pinyin.toPinyin(mContactInfoBean.getSName().trim(), ""));
                            if (!mContactInfoBean.getLetters().matches("[A-Z]")) {
                                mContactInfoBean.setLetters("#");
                            }
                        } else {
                            mContactInfoBean.setLetters("#");
                        }
                        ContactGroupBean mContactGroupBean = new ContactGroupBean(mContactInfoBean);
                        contactGroupList.add(mContactGroupBean);
                    }
                }
                // A failure while refreshing side bar letters is printed, reported to Bugly and
                // written to the log file, so the list still redraws and the count is still
                // updated.
                try {
                    refreshSideBarLetter();
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                    FileUtils.writeLogFile("列表排序报错:" + e.getMessage());
                }
                if (mContactGroupAdapter != null) {
                    mContactGroupAdapter.notifyDataSetChanged();
                }
                // The count uses the database row count, including entities that failed to
                // convert.
                tv_search.setText(getString(R.string.contact_person_num, String.valueOf(contactInfoEntityList.size())));
            }
        } else if (code == CmdType.CMD_R_4020.CODE) {
            //更新用户在线状态
            UserOnLineBean mUserOnLineBean = (UserOnLineBean) event.getData();
            // Only online state, departure flag and platform are copied onto the matching contact.
            changeUserData(mUserOnLineBean, null);
        } else if (code == CmdType.CMD_R_4017.CODE) {
            //更新联系人信息
            ContactInfoBean mContactInfoBean = (ContactInfoBean) event.getData();
            // Copies profile fields as well, and recomputes the index letter because the name may
            // have changed.
            changeUserData(null, mContactInfoBean);
        } else if (code == CmdType.CMD_R_4021.CODE || code == CmdType.CMD_R_4022.CODE || code == CmdType.CMD_R_4024.CODE) {
            //刷新部门信息
            refreshDepartmentInfo();
            // In landscape, selecting the first contact again with scrolling keeps the detail pane
            // pointed at a visible row after the department rows are rebuilt.
            if (isLandscape) selectFirstItemContact(true);
        } else if (code == CmdType.CMD_R_4119.CODE || code == CmdType.CMD_R_4025.CODE || code == CmdType.CMD_R_4026.CODE) {
            //刷新部门和联系人信息
            refreshDepartmentInfo();
            // Departments are refreshed before contacts, so the group at index 0 and its expanded
            // rows are rebuilt first, and contacts are then appended after them.
            refreshContactInfo();
            if (isLandscape) selectFirstItemContact(true);
        }else if(code == AppConstants.EVENT_CHAT_DEPARTMENT_CONTACT_ITEM || code == AppConstants.EVENT_CHAT_SEARCH_CONTACT){
            // Events EVENT_CHAT_DEPARTMENT_CONTACT_ITEM and EVENT_CHAT_SEARCH_CONTACT only matter
            // in landscape. They move the selection to the contact in the event data, matched by
            // SUserID, and clear the selection on all departments and other contacts.
            if(isLandscape){
                ContactInfoBean mContactInfoBean = (ContactInfoBean) event.getData();
                int index = 0;
                for (int i = 0; i < contactGroupList.size(); i++) {
                    MultiItemEntity mMultiItemEntity = contactGroupList.get(i);
                    if(mMultiItemEntity.getItemType() == 1){
                        DepartmentBean mDepartmentBean = (DepartmentBean) mMultiItemEntity;
                        mDepartmentBean.setSelected(false);
                    }else if(mMultiItemEntity.getItemType() == 2){
                        ContactInfoBean mItemContactInfoBean = ((ContactGroupBean) mMultiItemEntity).getmContactInfoBean();
                        if(mItemContactInfoBean.getSUserID().equals(mContactInfoBean.getSUserID())){
                            mItemContactInfoBean.setSelected(true);
                            // When several rows share the SUserID, the last one wins the scroll
                            // index; when none match, index stays 0 and the list scrolls to the
                            // top.
                            index = i;
                        }else{
                            mItemContactInfoBean.setSelected(false);
                        }
                    }
                }
                mContactGroupAdapter.notifyDataSetChanged();
                rvContact.scrollToPosition(index);

                // Only EVENT_CHAT_SEARCH_CONTACT re-posts the selection as event
                // EVENT_CHAT_OPEN_CONTACT_INFO; EVENT_CHAT_DEPARTMENT_CONTACT_ITEM just updates the
                // highlight and scroll.
                if(code == AppConstants.EVENT_CHAT_SEARCH_CONTACT){
                    //通知选中该联系人
                    MessageEvent messageEvent = new MessageEvent(AppConstants.EVENT_CHAT_OPEN_CONTACT_INFO);
                    messageEvent.setData(mContactInfoBean);
                    EventBus.getDefault().post(messageEvent);
                }
            }
        }
    }

    /**
     * Removes every type-2 contact row through the iterator so the list can be changed while it is
     * walked. The group header and any expanded department rows stay in place.
     */
    private void removeGroupContactInfo() {
        Iterator<MultiItemEntity> mIt = contactGroupList.iterator();
        while (mIt.hasNext()) {
            if (mIt.next().getItemType() == 2) {
                mIt.remove();
            }
        }
    }

    /**
     * Rebuilds the sub-items of the group at index 0 from the database, collapsing and
     * re-expanding around the change when isItemStatus() is true. Does nothing when the list is
     * empty or the database has no departments, so stale departments then remain.
     */
    private void refreshDepartmentInfo() {
        if (contactGroupList.isEmpty()) {
            return;
        }
        ContactGroupBean mContactGroupBean = (ContactGroupBean) contactGroupList.get(0);
        List<DepartmentEntity> departmentEntityList = DataBaseTool.getDepartmentList();
        if (departmentEntityList != null && departmentEntityList.size() > 0) {
            int num = departmentEntityList.size();
            if (mContactGroupBean.isItemStatus()) {
                mContactGroupAdapter.collapse(mContactGroupAdapter.getHeaderLayoutCount());
            }
            mContactGroupBean.getSubItems().clear();
            for (DepartmentEntity mDepartmentEntity : departmentEntityList) {
                DepartmentBean mDepartmentBean = CopyPropertiesUtils.modelA2B(mDepartmentEntity, DepartmentBean.class);
                if (mDepartmentBean != null) {
                    mContactGroupBean.addSubItem(mDepartmentBean);
                }
            }
            // The count is the number of database rows, so it can exceed the number of sub-items
            // when conversions return null.
            mContactGroupBean.setNum(num);
            mContactGroupAdapter.notifyDataSetChanged();
            if (mContactGroupBean.isItemStatus()) {
                mContactGroupAdapter.expand(mContactGroupAdapter.getHeaderLayoutCount());
            }
        }
    }

    /**
     * Rebuilds contact rows from the database only when it returns at least one entity. An empty
     * result leaves the existing contacts in place, while the label below still shows 0.
     */
    private void refreshContactInfo() {
        List<ContactInfoEntity> contactInfoEntityList = DataBaseTool.getContactInfoList();
        if (contactInfoEntityList != null && contactInfoEntityList.size() > 0) {
            removeGroupContactInfo();
            for (ContactInfoEntity mContactInfoEntity : contactInfoEntityList) {
                ContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
                if (mContactInfoBean != null) {
                    if (!TextUtils.isEmpty(mContactInfoBean.getSName())) {
                        mContactInfoBean.setLetters(Pinyin.toPinyin(mContactInfoBean.getSName().trim(), ""));
                        if (!mContactInfoBean.getLetters().matches("[A-Z]")) {
                            mContactInfoBean.setLetters("#");
                        }
                    } else {
                        mContactInfoBean.setLetters("#");
                    }
                    ContactGroupBean mContactGroupBean = new ContactGroupBean(mContactInfoBean);
                    contactGroupList.add(mContactGroupBean);
                }
            }
            try {
                refreshSideBarLetter();
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                FileUtils.writeLogFile("列表排序报错:" + e.getMessage());
            }
            mContactGroupAdapter.notifyDataSetChanged();
        }
        // The label is updated whenever the query returns a list, even an empty one.
        if (contactInfoEntityList != null) {
            tv_search.setText(getString(R.string.contact_person_num, String.valueOf(contactInfoEntityList.size())));
        }
    }

    /**
     * Exactly one argument is expected to be non-null. Only the first contact with the matching
     * SUserID is updated, and the side bar and list are refreshed even when nothing matched.
     */
    private void changeUserData(UserOnLineBean mUserOnLineBean, ContactInfoBean mContactInfoBean) {
        for (MultiItemEntity item : contactGroupList) {
            if (item.getItemType() == 2) {
                ContactInfoBean mContactInfo = ((ContactGroupBean) item).getmContactInfoBean();
                // Online-status updates copy only the presence fields and leave the index letter
                // unchanged.
                if (mUserOnLineBean != null && mUserOnLineBean.getSUserID().equals(mContactInfo.getSUserID())) {
                    mContactInfo.setBIsOnLine(mUserOnLineBean.isBIsOnLine());
                    mContactInfo.setBIsDeparture(mUserOnLineBean.isBIsDeparture());
                    mContactInfo.setSPlatform(mUserOnLineBean.getSPlatform());
                    break;
                } else if (mContactInfoBean != null && mContactInfoBean.getSUserID().equals(mContactInfo.getSUserID())) {
                    mContactInfo.setBIsOnLine(mContactInfoBean.isBIsOnLine());
                    mContactInfo.setBIsDeparture(mContactInfoBean.isBIsDeparture());
                    mContactInfo.setSPlatform(mContactInfoBean.getSPlatform());
                    mContactInfo.setSDeptName(mContactInfoBean.getSDeptName());
                    mContactInfo.setSJob(mContactInfoBean.getSJob());
                    mContactInfo.setSName(mContactInfoBean.getSName());
                    mContactInfo.setSPicAdd(mContactInfoBean.getSPicAdd());
                    //更改姓名后重新拼音所属字母
                    if (!TextUtils.isEmpty(mContactInfoBean.getSName())) {
                        mContactInfo.setLetters(Pinyin.toPinyin(mContactInfoBean.getSName().trim(), ""));
                        if (!mContactInfo.getLetters().matches("[A-Z]")) {
                            mContactInfo.setLetters("#");
                        }
                    } else {
                        mContactInfo.setLetters("#");
                    }
                    break;
                }
            }
        }
        // The side bar is refreshed because an edited name may add or drop an index letter.
        try {
            refreshSideBarLetter();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            FileUtils.writeLogFile("列表排序报错:" + e.getMessage());
        }
        mContactGroupAdapter.notifyDataSetChanged();
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity mMultiItemEntity = mContactGroupAdapter.getItem(position);
        if (mMultiItemEntity != null) {
            switch (mMultiItemEntity.getItemType()) {
                case 1:
                    //部门点击事件
                    DepartmentBean mDepartmentBean = (DepartmentBean) mMultiItemEntity;
                    if(isLandscape){
                        // Tapping the already selected department returns early, so no duplicate
                        // EVENT_CHAT_OPEN_DEPARTMENT_INFO event is posted.
                        if(mDepartmentBean.isSelected())return;
                        // Clears every department and contact selection first, so exactly one row
                        // is highlighted after the tap.
                        resetContactSelectState();
                        mDepartmentBean.setSelected(true);
                        mContactGroupAdapter.notifyDataSetChanged();
                        MessageEvent event = new MessageEvent(AppConstants.EVENT_CHAT_OPEN_DEPARTMENT_INFO);
                        event.setData(mDepartmentBean);
                        EventBus.getDefault().post(event);
                    }else{
                        // Portrait opens the department screen with the bean passed as a
                        // Serializable extra under "departmentInfoBean".
                        ARouter.getInstance().build("/chat/contactDepartment")
                                .withSerializable("departmentInfoBean", mDepartmentBean)
                                .navigation();
                    }
                    break;
                case 2:
                    //联系人点击事件
                    ContactInfoBean mContactInfoBean = ((ContactGroupBean) mMultiItemEntity).getmContactInfoBean();
                    if(isLandscape){
                        //横屏
                        if(mContactInfoBean.isSelected())return;
                        resetContactSelectState();
                        mContactInfoBean.setSelected(true);
                        mContactGroupAdapter.notifyDataSetChanged();
                        MessageEvent event = new MessageEvent(AppConstants.EVENT_CHAT_OPEN_CONTACT_INFO);
                        event.setData(mContactInfoBean);
                        EventBus.getDefault().post(event);
                    }else{
                        // Portrait opens the contact detail screen with the bean passed under
                        // "contactInfoBean", the same key this fragment reads for its own
                        // preselected contact.
                        ARouter.getInstance().build("/chat/contactInfo")
                                .withSerializable("contactInfoBean", mContactInfoBean)
                                .navigation();
                    }
                    break;
            }
        }
    }

    /**
     * Clears the selected flag on every department and contact row without redrawing; callers set
     * the new selection and call notifyDataSetChanged.
     */
    private void resetContactSelectState(){
        for(MultiItemEntity mMultiItemEntity : contactGroupList){
            if(mMultiItemEntity.getItemType() == 1){
                DepartmentBean mDepartmentBean = (DepartmentBean) mMultiItemEntity;
                mDepartmentBean.setSelected(false);
            }else if(mMultiItemEntity.getItemType() == 2){
                ContactInfoBean mContactInfoBean = ((ContactGroupBean) mMultiItemEntity).getmContactInfoBean();
                mContactInfoBean.setSelected(false);
            }
        }
    }

}
