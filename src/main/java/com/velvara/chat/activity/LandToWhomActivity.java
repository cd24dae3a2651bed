/*
 * A full-screen picker for where to forward the chat messages passed in through
 * forwardMessageBean, with a recent-chats tab and a contacts tab. loadContactData reads contacts
 * and chat sessions from the local database on an IO thread into the init* master lists, then
 * copies them into the displayed lists that the two adapters hold by reference. Search, tab
 * switches and selection only rebuild or flag those displayed lists and notify the adapters. A
 * single tap forwards to one target at once; the title button first turns on multi-select and then
 * forwards to every checked row. Each forward saves a new outgoing record and sends it through
 * NativeCaller.
 */
package com.velvara.chat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.velvara.chat.R;
import com.velvara.chat.adapter.ForwardContactAdapter;
import com.velvara.chat.adapter.ForwardMessageAdapter;
import com.velvara.chat.bean.ChatInfoBean;
import com.velvara.chat.bean.ChatMessageBean;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.ForwardMessageBean;
import com.velvara.chat.bean.GroupAddDelBean;
import com.velvara.chat.constants.ChatType;
import com.velvara.chat.constants.LetterComparator;
import com.velvara.chat.constants.SmileyParser;
import com.velvara.chat.constants.VoiceMsgType;
import com.velvara.chat.decoration.DepartmentItemDecoration;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.common.utils.DateTimeUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.common.utils.ScreenUtils;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ChatInfoEntity;
import com.velvara.sqlite.entity.ChatMessageEntity;
import com.velvara.sqlite.entity.ContactInfoEntity;
import com.velvara.sqlite.entity.GroupInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/chat/landToWhom", name = "横屏转发给谁")
public class LandToWhomActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Message tab selector; checking it in onCreate shows the recent-chats list first.
     */
    @BindView(R.id.rb_news)
    RadioButton rb_news;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    @BindView(R.id.rv_contact)
    RecyclerView rv_contact;
    @BindView(R.id.rv_clear)
    ImageView rv_clear;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancel_options)
    TextView tv_cancel_options;

    /**
     * Both adapters are built once in onCreate around contactInfoBeanList and chatMessageList, so
     * later changes only need a notify, not a new adapter.
     */
    private ForwardContactAdapter mForwardContactAdapter;
    private ForwardMessageAdapter mForwardMessageAdapter;

    /**
     * Master list of contacts, excluding the current user, replaced only by
     * initMessageContactInfoList; searches copy from it into contactInfoBeanList.
     */
    private List<ContactInfoBean> initContactInfoList = new ArrayList<>();
    private List<ContactInfoBean> contactInfoBeanList = new ArrayList<>();

    /**
     * Master list of usable chat sessions; chatMessageList is the filtered copy the message
     * adapter shows.
     */
    private List<ChatMessageBean> initChatMessageList = new ArrayList<>();
    private List<ChatMessageBean> chatMessageList = new ArrayList<>();
    /**
     * Built in onCreateOptionsMenu, so it is null until the menu exists; showMoreSelView checks
     * for that.
     */
    private TextView mOkText;
    /**
     * False shows single-tap forwarding; once the title button sets it true nothing in this class
     * sets it back.
     */
    private boolean isMoreSel;
    /**
     * True while the contacts tab is shown; decides which list a search rebuilds and which adapter
     * is refreshed.
     */
    private boolean isContact;

    /**
     * 转发消息实体Bean
     */
    @Autowired(desc = "转发消息实体Bean", name = "forwardMessageBean")
    ForwardMessageBean forwardMessageBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it during its own setup.
        isSetOrientation = false;
        // The full-screen flag is applied before the content view is set, so the layout is
        // measured without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_whom);
        setSwipeBackEnable(false);
        //返回键
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        }
        // Runs before the options menu exists, so it only sets the title and cancel text here.
        showMoreSelView();
        // Both adapters must exist before loadContactData notifies them and before
        // rb_news.setChecked triggers onViewCheckedChanged, which calls the message adapter
        // directly.
        initMessageAdapter();
        initContactAdapter();
        loadContactData();
        et_search.addTextChangedListener(this);
        et_search.setOnEditorActionListener(this);
        rv_clear.setOnClickListener(this);
        // If this changes the check state, the bound listener runs and shows rv_message while
        // hiding rv_contact.
        rb_news.setChecked(true);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * 加载联系数据
     */
    private void loadContactData() {
        // The database reads run on the IO scheduler; onNext delivers to the main thread, where
        // the displayed lists are copied and the adapters are told to redraw.
        Observable.create(subscriber -> {
            initMessageContactInfoList();
            // Emits a single null item only to cross to the main thread; the master lists are
            // already filled by then.
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        contactInfoBeanList.clear();
                        if (initContactInfoList != null && initContactInfoList.size() > 0) {
                            contactInfoBeanList.addAll(initContactInfoList);
                            // Only the contact list is sorted, with LetterComparator; chat sessions keep the
                            // order the database returned.
                            Collections.sort(contactInfoBeanList, new LetterComparator());
                        }

                        chatMessageList.clear();
                        if (initChatMessageList != null && initChatMessageList.size() > 0) {
                            chatMessageList.addAll(initChatMessageList);
                        }
                        if (mForwardContactAdapter != null) {
                            // Passes true when the list has items and false when it is empty, and
                            // the message adapter below follows the same rule.
                            mForwardContactAdapter.isUseEmpty(contactInfoBeanList.size() != 0);
                            mForwardContactAdapter.notifyDataSetChanged();
                        }
                        if (mForwardMessageAdapter != null) {
                            mForwardMessageAdapter.isUseEmpty(chatMessageList.size() == 0 ? false : true);
                            mForwardMessageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Rebuilds both master lists from the database, turning entities into beans with
     * CopyPropertiesUtils and setting each bean's letters from the pinyin of its display name.
     */
    private void initMessageContactInfoList() {
        List<ContactInfoBean> contactList = new ArrayList<>();
        List<ContactInfoEntity> contactInfoEntityList = DataBaseTool.getContactInfoList();
        if (contactInfoEntityList != null && contactInfoEntityList.size() > 0) {
            for (ContactInfoEntity mContactInfoEntity : contactInfoEntityList) {
                ContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
                // Skips failed copies and the logged-in user, compared with the "userId" value in
                // SPUtils, so no one can forward to themselves.
                if (mContactInfoBean != null && !mContactInfoBean.getSUserID().equals(SPUtils.get("userId", ""))) {
                    String pyName = Pinyin.toPinyin(mContactInfoBean.getSName(), "");
                    mContactInfoBean.setLetters(pyName);
                    // setLetters keeps the first pinyin character, uppercased, as letters and the
                    // whole pinyin as the sort and search key; a first character outside A–Z
                    // becomes "#".
                    if (!mContactInfoBean.getLetters().matches("[A-Z]")) {
                        mContactInfoBean.setLetters("#");
                    }
                    contactList.add(mContactInfoBean);
                }
            }
        }
        initContactInfoList = contactList;

        List<ChatMessageBean> messageList = new ArrayList<>();
        List<ChatMessageEntity> chatMessageEntityList = DataBaseTool.getAllChatMessageList();
        if (chatMessageEntityList != null) {
            for (ChatMessageEntity mChatMessageEntity : chatMessageEntityList) {
                ChatMessageBean mChatMessageBean = CopyPropertiesUtils.modelA2B(mChatMessageEntity, ChatMessageBean.class);
                if (mChatMessageBean != null) {
                    // A session with a group id is kept only if the group is still stored locally
                    // and the user has not left it; the group name is copied in for display and
                    // search.
                    if (!TextUtils.isEmpty(mChatMessageBean.getsGroupID())) {
                        GroupInfoEntity mGroupInfoEntity = DataBaseTool.getGroupInfo(mChatMessageBean.getsGroupID());
                        if (mGroupInfoEntity != null && !mGroupInfoEntity.getIsExitGroup()) {
                            mChatMessageBean.setsGroupName(mGroupInfoEntity.getSGroupName());
                            String pyName = Pinyin.toPinyin(mChatMessageBean.getsGroupName(), "");
                            mChatMessageBean.setLetters(pyName);
                            if (!mChatMessageBean.getLetters().matches("[A-Z]")) {
                                mChatMessageBean.setLetters("#");
                            }
                            messageList.add(mChatMessageBean);
                        }
                    } else if (!mChatMessageBean.getsUserID().equals("0")) {
                        ContactInfoEntity mContactInfoEntity = DataBaseTool.getContactInfoByUserId(mChatMessageBean.getsUserID());
                        if (mContactInfoEntity != null) {
                            mChatMessageBean.setsName(mContactInfoEntity.getSName());
                            mChatMessageBean.setbIsDeparture(mContactInfoEntity.getBIsDeparture());
                            mChatMessageBean.setbIsOnLine(mContactInfoEntity.getBIsOnLine());
                            mChatMessageBean.setsPlatform(mContactInfoEntity.getSPlatform());
                            mChatMessageBean.setsPicAdd(mContactInfoEntity.getSPicAdd());
                            String pyName = Pinyin.toPinyin(mChatMessageBean.getsName(), "");
                            mChatMessageBean.setLetters(pyName);
                            if (!mChatMessageBean.getLetters().matches("[A-Z]")) {
                                mChatMessageBean.setLetters("#");
                            }
                            messageList.add(mChatMessageBean);
                        }
                    }
                }
            }
        }
        initChatMessageList = messageList;
    }

    /**
     * Switches the title, the cancel text and the menu button between the single-select and
     * multi-select wording; the button turns blue in multi-select.
     */
    private void showMoreSelView() {
        if (isMoreSel) {
            mTitleTextView.setText(R.string.chat_forward_more_title);
            tv_cancel_options.setText(R.string.pop_cancel);
            if (mOkText != null) {
                mOkText.setTextColor(ContextCompat.getColor(LandToWhomActivity.this, R.color.color_blue_bg));
                mOkText.setText(R.string.chat_forward_ok);
            }
        } else {
            mTitleTextView.setText(R.string.chat_forward_title);
            tv_cancel_options.setText(R.string.chat_forward_close);
            if (mOkText != null) {
                mOkText.setTextColor(ContextCompat.getColor(LandToWhomActivity.this, R.color.color_333));
                mOkText.setText(R.string.chat_forward_more_sel);
            }
        }
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.chat_forward_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_forward_ok, menu);
        mOkText = new TextView(this);
        mOkText.setGravity(Gravity.CENTER);
        // The custom text view replaces the menu item's normal view; the id navigation_ok set
        // below sends its clicks to onClick.
        mOkText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOkText.setTextColor(ContextCompat.getColor(this, R.color.color_333));
        mOkText.setText(getString(R.string.chat_forward_more_sel));
        // setTextSize takes scaled pixels, so the dp_16 pixel size is converted back to dp first.
        mOkText.setTextSize(ScreenUtils.px2dp(this, getResources().getDimensionPixelSize(R.dimen.dp_16)));
        mOkText.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_15), 0,
                getResources().getDimensionPixelSize(R.dimen.dp_15), 0);
        mOkText.setId(R.id.navigation_ok);
        mOkText.setOnClickListener(this);
        menu.getItem(0).setActionView(mOkText);
        return true;
    }


    /**
     * Fires for both radio buttons; only the one becoming checked is handled, so each switch runs
     * once.
     */
    @OnCheckedChanged({R.id.rb_contact, R.id.rb_news})
    public void onViewCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Clearing the search runs afterTextChanged while isContact still names the old tab,
            // so that tab's list goes back to the unfiltered set before the switch.
            et_search.setText("");
            if (buttonView.getId() == R.id.rb_news) {
                isContact = false;
                rv_message.setVisibility(View.VISIBLE);
                rv_contact.setVisibility(View.GONE);
                mForwardMessageAdapter.notifyDataSetChanged();
            } else if (buttonView.getId() == R.id.rb_contact) {
                isContact = true;
                rv_message.setVisibility(View.GONE);
                rv_contact.setVisibility(View.VISIBLE);
                mForwardContactAdapter.notifyDataSetChanged();
            }
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The first press of the title button turns on multi-select in both adapters; later
        // presses forward to the checked rows if there is a message list to send.
        if (v.getId() == R.id.navigation_ok) {
            if (!isMoreSel) {
                //点击多选
                isMoreSel = true;
                showMoreSelView();
                mForwardContactAdapter.setMoreSel(isMoreSel);
                mForwardContactAdapter.notifyDataSetChanged();
                mForwardMessageAdapter.setMoreSel(isMoreSel);
                mForwardMessageAdapter.notifyDataSetChanged();
            } else {
                if (forwardMessageBean != null && forwardMessageBean.getSelectChatInfoList() != null) {
                    forwardMessageToPerson();
                }
            }
        } else if (v.getId() == R.id.rv_clear) {
            // setText fires afterTextChanged too; the explicit reload and the two notifies then
            // refresh both lists, not just the visible one.
            et_search.setText("");
            getMessageContactInfoList(et_search.getText().toString());
            mForwardContactAdapter.notifyDataSetChanged();
            mForwardMessageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_cancel_options})
    public void onClickView(View view) {
        // Closes the screen without sending; in multi-select the same view reads as cancel.
        if (view.getId() == R.id.tv_cancel_options) {
            finish();
        }
    }

    /**
     * 设置联系人列表
     */
    private void initContactAdapter() {
        // The list and its DepartmentItemDecoration share the same contactInfoBeanList instance,
        // so filtering and sorting in place also reach the decoration.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_contact.setLayoutManager(layoutManager);
        mForwardContactAdapter = new ForwardContactAdapter(contactInfoBeanList, isMoreSel);
        mForwardContactAdapter.setMoreSel(isMoreSel);
        LinearLayout linearLayout = new LinearLayout(this);
        // A zero-height header is added, so it changes the adapter's positions without taking
        // space on screen.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0));
        //添加零高度的头部视图
        mForwardContactAdapter.addHeaderView(linearLayout);
        //设置适配器
        rv_contact.setAdapter(mForwardContactAdapter);
        rv_contact.addItemDecoration(new DepartmentItemDecoration(this, contactInfoBeanList));
        mForwardContactAdapter.setOnItemClickListener(this);
    }


    private void initMessageAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_message.setLayoutManager(layoutManager);
        mForwardMessageAdapter = new ForwardMessageAdapter(chatMessageList, isMoreSel);
        mForwardMessageAdapter.setMoreSel(isMoreSel);
        rv_message.setAdapter(mForwardMessageAdapter);
        mForwardMessageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter type tells which tab was tapped, since both adapters share this listener.
        if (adapter instanceof ForwardContactAdapter) {
            final ContactInfoBean mContactInfoBean = mForwardContactAdapter.getItem(position);
            if (isMoreSel) {
                if (mContactInfoBean != null) {
                    // In multi-select a tap toggles the contact and marks the matching private
                    // chat row in the message tab the same way, so one person looks selected in
                    // both tabs.
                    mContactInfoBean.setChecked(!mContactInfoBean.isChecked());
                    mForwardContactAdapter.notifyDataSetChanged();
                    setMessageSelectStatus(mContactInfoBean.getSUserID(), mContactInfoBean.isChecked());
                }
                showForwardTitleBtn();
            } else {
                //点击转发
                saveAndSendMessage(mContactInfoBean, null);
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SEND_MESSAGE));
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            final ChatMessageBean mChatMessageBean = mForwardMessageAdapter.getItem(position);
            if (isMoreSel) {
                if (mChatMessageBean != null) {
                    mChatMessageBean.setSelected(!mChatMessageBean.isSelected());
                    mForwardMessageAdapter.notifyDataSetChanged();
                    // Only private chats mirror their selection into the contacts tab; group rows
                    // have no matching contact.
                    if (TextUtils.isEmpty(mChatMessageBean.getsGroupID()) && !TextUtils.isEmpty(mChatMessageBean.getsUserID())) {
                        setContactSelectStatus(mChatMessageBean.getsUserID(), mChatMessageBean.isSelected());
                    }
                }
                showForwardTitleBtn();
            } else {
                //点击转发
                saveAndSendMessage(null, mChatMessageBean);
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SEND_MESSAGE));
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Counts the distinct targets selected across both tabs and shows the count on the button.
     * Example: contact A checked, A's private chat row selected and one group row selected gives
     * ids [A, G] and the text "…(2)". Group ids are added without a duplicate check; user ids
     * already present from the contacts pass are not added again.
     */
    @SuppressLint("SetTextI18n")
    private void showForwardTitleBtn() {
        List<String> idList = new ArrayList<>();
        for (ContactInfoBean item : contactInfoBeanList) {
            if (item.isChecked()) {
                idList.add(item.getSUserID());
            }
        }

        for (ChatMessageBean item : chatMessageList) {
            if (item.isSelected()) {
                if (!TextUtils.isEmpty(item.getsGroupID())) {
                    idList.add(item.getsGroupID());
                } else if (!idList.contains(item.getsUserID())) {
                    idList.add(item.getsUserID());
                }
            }
        }

        if (idList.size() > 0) {
            mOkText.setText(getString(R.string.chat_forward_ok) + "(" + idList.size() + ")");
        } else {
            mOkText.setText(getString(R.string.chat_forward_ok));
        }
    }

    /**
     * Checks the first contact with this user id and stops there, refreshing the contacts adapter
     * only when a match is found.
     */
    private void setContactSelectStatus(String userId, boolean isChecked) {
        for (ContactInfoBean item : contactInfoBeanList) {
            if (item.getSUserID().equals(userId)) {
                item.setChecked(isChecked);
                mForwardContactAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * Only private rows, with no group id and a user id, are matched, and only the first match is
     * changed; an empty userId matches nothing.
     */
    private void setMessageSelectStatus(String userId, boolean isChecked) {
        for (ChatMessageBean item : chatMessageList) {
            if (TextUtils.isEmpty(item.getsGroupID()) && !TextUtils.isEmpty(item.getsUserID())) {
                if (!TextUtils.isEmpty(userId) && item.getsUserID().equals(userId)) {
                    item.setSelected(isChecked);
                    mForwardMessageAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon shows only while there is text.
        if (s.length() > 0) {
            rv_clear.setVisibility(View.VISIBLE);
        } else {
            rv_clear.setVisibility(View.GONE);
        }
        // Filters only the list of the tab shown now, as set by isContact, then refreshes that
        // tab's adapter.
        getMessageContactInfoList(s.toString());
        if (isContact && mForwardContactAdapter != null) {
            mForwardContactAdapter.notifyDataSetChanged();
        } else if (mForwardMessageAdapter != null) {
            mForwardMessageAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            getMessageContactInfoList(v.getText().toString());
            if (isContact && mForwardContactAdapter != null) {
                mForwardContactAdapter.notifyDataSetChanged();
            } else if (mForwardMessageAdapter != null) {
                mForwardMessageAdapter.notifyDataSetChanged();
            }
            hideKeyboard(et_search);
        }
        // Returns true for every editor action, so the keyboard's default handling never runs for
        // this field.
        return true;
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 获取聊天消息和联系人列表数据
     */
    private void getMessageContactInfoList(String searchContent) {
        // An empty query restores the full master list; otherwise matching is case-insensitive,
        // with the query uppercased before checking the pinyin and the uppercased name. Example:
        // "li" becomes "LI".
        if (isContact) {
            contactInfoBeanList.clear();
            if (initContactInfoList != null && initContactInfoList.size() > 0) {
                for (ContactInfoBean mContactInfoBean : initContactInfoList) {
                    if (TextUtils.isEmpty(searchContent)) {
                        contactInfoBeanList.add(mContactInfoBean);
                    } else if (mContactInfoBean.getPinyin().contains(searchContent.toUpperCase()) ||
                            mContactInfoBean.getSName().toUpperCase().contains(searchContent.toUpperCase())) {
                        contactInfoBeanList.add(mContactInfoBean);
                    }
                }
            }
            // Filtered contacts are re-sorted by pinyin with String.compareTo, not by
            // LetterComparator as in loadContactData; a null element compares as equal.
            Collections.sort(contactInfoBeanList, (o1, o2) -> {
                if (o1 == null || o2 == null) {
                    return 0;
                }
                return o1.getPinyin().compareTo(o2.getPinyin());
            });
        } else {
            chatMessageList.clear();
            if (initChatMessageList != null && initChatMessageList.size() > 0) {
                for (ChatMessageBean mChatMessageBean : initChatMessageList) {
                    if (TextUtils.isEmpty(searchContent)) {
                        chatMessageList.add(mChatMessageBean);
                    } else if (mChatMessageBean.getPinyin().contains(searchContent.toUpperCase()) ||
                            (!TextUtils.isEmpty(mChatMessageBean.getsGroupName()) && mChatMessageBean.getsGroupName().toUpperCase().contains(searchContent.toUpperCase())) ||
                            (!TextUtils.isEmpty(mChatMessageBean.getsName()) && mChatMessageBean.getsName().toUpperCase().contains(searchContent.toUpperCase()))
                    ) {
                        chatMessageList.add(mChatMessageBean);
                    }
                }
            }
        }
    }

    /**
     * 转发消息给人
     */
    private void forwardMessageToPerson() {
        // Stays false unless at least one send happens, which decides between the toast and
        // closing the screen.
        boolean isForwardSuccess = false; //是否转发成功
        List<String> idList = new ArrayList<>();
        // Checked contacts are sent first and their ids collected, so a selected private chat row
        // for the same user is skipped below and that person gets one copy.
        for (ContactInfoBean mContactInfoBean : initContactInfoList) {
            if (mContactInfoBean.isChecked()) {
                idList.add(mContactInfoBean.getSUserID());
                isForwardSuccess = true;
                saveAndSendMessage(mContactInfoBean, null);
            }
        }
        for (ChatMessageBean mChatMessageBean : initChatMessageList) {
            if (mChatMessageBean.isSelected()) {
                // Group rows are always sent; private rows only if their user was not already sent
                // to as a checked contact.
                if (!TextUtils.isEmpty(mChatMessageBean.getsGroupID())
                        || !idList.contains(mChatMessageBean.getsUserID())) {
                    isForwardSuccess = true;
                    saveAndSendMessage(null, mChatMessageBean);
                }
            }
        }

        if (!isForwardSuccess) {
            showToastMessage(R.string.chat_forward_person_null);
        } else {
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SEND_MESSAGE));
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


    /**
     * 保存和转发消息
     */
    private void saveAndSendMessage(ContactInfoBean mContactInfoBean, ChatMessageBean mChatMessageBean) {
        // Reads the messages from forwardMessageBean, so that bean and its list must not be null
        // here; every message is copied once for each target.
        List<ChatInfoBean> selectChatInfoList = forwardMessageBean.getSelectChatInfoList();
        int length = selectChatInfoList.size();
        for (int i = 0; i < length; i++) {
            ChatInfoBean mChatInfoBean = selectChatInfoList.get(i);
            ChatInfoEntity mChatInfoEntity = CopyPropertiesUtils.modelA2B(mChatInfoBean, ChatInfoEntity.class);
            if (mChatInfoEntity != null) {
                // The id and both target fields are cleared, so the save makes a new record and
                // only the target set below applies.
                mChatInfoEntity.setId(null);
                mChatInfoEntity.setSGroupID(null);
                mChatInfoEntity.setSUserID(null);
                // A contact target wins over a chat row; for a chat row a group id wins over a
                // user id, and if neither is set the record has no target.
                if (mContactInfoBean != null) {
                    mChatInfoEntity.setSUserID(mContactInfoBean.getSUserID());
                } else if (mChatMessageBean != null) {
                    if (!TextUtils.isEmpty(mChatMessageBean.getsGroupID())) {
                        mChatInfoEntity.setSGroupID(mChatMessageBean.getsGroupID());
                    } else if (!TextUtils.isEmpty(mChatMessageBean.getsUserID())) {
                        mChatInfoEntity.setSUserID(mChatMessageBean.getsUserID());
                    }
                }
                // Every forwarded copy is marked as sent by the current user, whatever its first
                // direction.
                mChatInfoEntity.setType(ChatType.OWN.CODE);
                // Voice records are forwarded as text. The duration type fills its format with the
                // parsed voice time; other types use their fixed text from VoiceMsgType.
                if (mChatInfoEntity.getVoiceMsgType() != 0) {
                    //语音消息转为文字提示
                    if (mChatInfoEntity.getVoiceMsgType() == VoiceMsgType.TEL_TYPE_DURATION.TYPE) {
                        String format = VoiceMsgType.getVoiceMsgType(VoiceMsgType.TEL_TYPE_DURATION.TYPE);
                        String msg = String.format(format, DateTimeUtils.timeParse(mChatInfoEntity.getVoiceTime()));
                        mChatInfoEntity.setSMessage(msg);
                    } else {
                        //其它语音提示
                        String msg = VoiceMsgType.getVoiceMsgType(mChatInfoEntity.getVoiceMsgType());
                        mChatInfoEntity.setSMessage(msg);
                    }
                }
                // Voice fields are cleared after the text is built, so the saved and sent record
                // reads as a plain message.
                mChatInfoEntity.setVoiceMsgType(0);
                mChatInfoEntity.setVoiceTime(0L);
                //显示在聊天窗口
                Date mDate = new Date();
                String sendTime = DateTimeUtils.dateToString(mDate, DateTimeUtils.DatePattern.ALL_TIME);
                mChatInfoEntity.setSSendTime(sendTime);
                mChatInfoEntity.setTime(mDate.getTime());
                mChatInfoEntity.setCreateTime(mDate.getTime());
                //保存消息到数据库
                DataBaseTool.saveChatInfoEntity(mChatInfoEntity, false,
                        SmileyParser.getInstance().replaceSmileySpans(mChatInfoEntity.getSMessage()));
                //发送转发消息
                sendForwardMessage(mChatInfoEntity);
            }
        }
    }

    /**
     * Builds the JSON sent to the native layer. A non-empty message is sent as sText; otherwise
     * the file fields are sent as sFile.
     */
    private void sendForwardMessage(ChatInfoEntity mChatInfoEntity) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(mChatInfoEntity.getSMessage())) {
            map.put("sIsTextOrFile", "sText"); //文本，sText：文本，sFile：文件
            map.put("sMessage", mChatInfoEntity.getSMessage());//消息内容
        } else {
            map.put("sIsTextOrFile", "sFile"); //文本，sText：文本，sFile：文件
            map.put("sFeilID", mChatInfoEntity.getSFeilID());//文件ID
            map.put("sDownLoadPath", mChatInfoEntity.getSDownLoadFliePath());//下载路径
            map.put("sFileName", mChatInfoEntity.getSFileName());//文件名字
            map.put("sPostfix", mChatInfoEntity.getSPostfix());//后缀
            map.put("nFileLength", mChatInfoEntity.getNFileLength());//文件大小
        }
        // A group id sends command 1068 with sGroupID and a user id sends 1043 with sUserID; with
        // neither, nothing is sent even though the record was saved.
        if (!TextUtils.isEmpty(mChatInfoEntity.getSGroupID())) {
            map.put("sGroupID", mChatInfoEntity.getSGroupID());
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1068.CODE, new Gson().toJson(map));
        } else if (!TextUtils.isEmpty(mChatInfoEntity.getSUserID())) {
            map.put("sUserID", mChatInfoEntity.getSUserID());
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1043.CODE, new Gson().toJson(map));
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Reacts only when the event's add-or-delete flag is the string "false" and the
        // removed-user list holds the current user id; that group's row is then dropped from both
        // chat lists.
        if (event.getCode() == CmdType.CMD_R_4082.CODE) {
            GroupAddDelBean mGroupAddDelBean = (GroupAddDelBean) event.getData();
            if (mGroupAddDelBean.getBIsAddOrDel().equals(String.valueOf(false))
                    && mGroupAddDelBean.getTUserList().contains(String.valueOf(SPUtils.get("userId", "")))) {
                for (ChatMessageBean mChatMessageBean : initChatMessageList) {
                    if (!TextUtils.isEmpty(mChatMessageBean.getsGroupID()) && mChatMessageBean.getsGroupID().equals(mGroupAddDelBean.getSGroupID())) {
                        // The break right after remove matters: going on with the for-each after
                        // changing the list would throw a ConcurrentModificationException.
                        initChatMessageList.remove(mChatMessageBean);
                        break;
                    }
                }
                for (ChatMessageBean mChatMessageBean : chatMessageList) {
                    if (!TextUtils.isEmpty(mChatMessageBean.getsGroupID()) && mChatMessageBean.getsGroupID().equals(mGroupAddDelBean.getSGroupID())) {
                        chatMessageList.remove(mChatMessageBean);
                        mForwardMessageAdapter.notifyDataSetChanged();
                        // Recounts the selection, since the removed row may have been selected.
                        if (isMoreSel) {
                            showForwardTitleBtn();
                        }
                        break;
                    }
                }
            }
        }
    }
}
