/*
 * Lets the user choose where to forward chat items that were already selected, and forwards them
 * either to one target with a single tap or to several targets in multi-select mode. Two tabs are
 * backed by pairs of lists: an unfiltered source list (the init... fields) and a displayed list
 * that the adapters hold and that search rebuilds in place. The lists are filled from the local
 * database on an IO thread, and the adapters are then refreshed on the main thread. Selections on
 * one tab are copied onto the matching row of the other tab. Sending saves each forwarded item
 * locally and then passes it as JSON to NativeCaller.
 */
package com.velvara.chat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.google.gson.Gson;
import com.github.promeg.pinyinhelper.Pinyin;
import com.velvara.chat.R;
import com.velvara.chat.R2;
import com.velvara.chat.adapter.ForwardContactAdapter;
import com.velvara.chat.adapter.ForwardMessageAdapter;
import com.velvara.chat.bean.ChatInfoBean;
import com.velvara.chat.bean.ChatMessageBean;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.ForwardMessageBean;
import com.velvara.chat.bean.GroupAddDelBean;
import com.velvara.chat.constants.ChatType;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The forwardMessageBean extra arrives through this route, and its getSelectChatInfoList()
 * supplies every item that gets copied to each chosen target.
 */
@Route(path = "/chat/toWhom", name = "转发给谁")
public class ToWhomActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

	@BindView(R2.id.et_search)
	EditText et_search;

	@BindView(R2.id.rv_message)
	RecyclerView rv_message;

	@BindView(R2.id.rv_contact)
	RecyclerView rv_contact;

	@BindView(R2.id.rb_news)
	RadioButton rb_news;

	@BindView(R2.id.rv_clear)
	ImageView rv_clear;

	@BindView(R2.id.tv_cancel_options)
	TextView tv_cancel_options;

	private ForwardContactAdapter mForwardContactAdapter;
	private ForwardMessageAdapter mForwardMessageAdapter;

	/**
	 * Holds every contact except the signed-in user and is never filtered, so each search rebuilds
	 * contactInfoBeanList from it.
	 */
	private List<ContactInfoBean> initContactInfoList = new ArrayList<>();
	/**
	 * The contact adapter and the sticky-header decoration both hold this same instance, so it is
	 * always cleared and refilled rather than reassigned.
	 */
	private List<ContactInfoBean> contactInfoBeanList = new ArrayList<>();

	/**
	 * Holds the conversation rows that passed the group and contact checks in
	 * initMessageContactInfoList, and it is never filtered.
	 */
	private List<ChatMessageBean> initChatMessageList = new ArrayList<>();
	/**
	 * Bound to the message adapter, so, like contactInfoBeanList, it is only changed in place.
	 */
	private List<ChatMessageBean> chatMessageList = new ArrayList<>();

	@Autowired(name = "forwardMessageBean", desc = "转发消息实体Bean")
	ForwardMessageBean forwardMessageBean;

	//是否是通讯录页面
	private boolean isContact;

	//是否是多选
	private boolean isMoreSel;

	/**
	 * Built in onCreateOptionsMenu, so it is null until the menu exists, and showMoreSelView
	 * checks for that.
	 */
	private TextView mOkText;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_to_whom);

		if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(false);

		// Runs before the menu is inflated, so at this point it sets only the title and the cancel
		// label.
		showMoreSelView();

		// Both adapters are bound to the empty displayed lists before loading starts, so the
		// load's onNext only needs to notify them.
		initMessageAdapter();

		initContactAdapter();

		loadContactData();

		et_search.addTextChangedListener(this);
		et_search.setOnEditorActionListener(this);
		rv_clear.setOnClickListener(this);

		// When the checked state changes, this triggers onViewCheckedChanged, which selects the
		// messages tab and clears the search.
		rb_news.setChecked(true);
	}

	private void loadContactData() {
		// The database reads run on Schedulers.io(), and the displayed lists are refilled and the
		// adapters notified on the main thread once the single null signal arrives. onCompleted
		// is never called.
		Observable.create(subscriber -> {
			initMessageContactInfoList();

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
						}

						chatMessageList.clear();
						if (initChatMessageList != null && initChatMessageList.size() > 0) {
							chatMessageList.addAll(initChatMessageList);
						}

						if (mForwardContactAdapter != null) {
							mForwardContactAdapter.isUseEmpty(contactInfoBeanList.size() != 0);
							mForwardContactAdapter.notifyDataSetChanged();
						}

						if (mForwardMessageAdapter != null) {
							mForwardMessageAdapter.isUseEmpty(chatMessageList.size() != 0);
							mForwardMessageAdapter.notifyDataSetChanged();
						}
					}
				});
	}

	/**
	 * Rebuilds both source lists from the database. It is called only from the background work in
	 * loadContactData.
	 */
	private void initMessageContactInfoList() {
		List<ContactInfoBean> contactList = new ArrayList<>();
		//获取好友列表
		List<ContactInfoEntity> contactInfoEntityList = DataBaseTool.getContactInfoList();
		if (contactInfoEntityList != null && contactInfoEntityList.size() > 0) {
			for (ContactInfoEntity mContactInfoEntity : contactInfoEntityList) {
				ContactInfoBean mContactInfoBean =
						CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
				if (mContactInfoBean != null) {
					// Leaves out the signed-in user's own contact, comparing against the userId
					// stored in SPUtils, which defaults to an empty string.
					if (!mContactInfoBean.getSUserID().equals(SPUtils.get("userId", ""))) {
						contactList.add(mContactInfoBean);
					}
				}
			}
		}
		initContactInfoList = contactList;

		List<ChatMessageBean> messageList = new ArrayList<>();
		List<ChatMessageEntity> chatMessageEntityList = DataBaseTool.getAllChatMessageList();
		if (chatMessageEntityList != null) {
			for (ChatMessageEntity mChatMessageEntity : chatMessageEntityList) {
				ChatMessageBean mChatMessageBean =
						CopyPropertiesUtils.modelA2B(mChatMessageEntity, ChatMessageBean.class);
				if (mChatMessageBean != null) {
					// A group conversation is kept only if its group is stored locally and has not
					// been exited. The group name is copied onto the row so it can be shown and
					// searched.
					if (!TextUtils.isEmpty(mChatMessageBean.getsGroupID())) {
						//群聊
						GroupInfoEntity mGroupInfoEntity = DataBaseTool.getGroupInfo(mChatMessageBean.getsGroupID());
						if (mGroupInfoEntity != null && !mGroupInfoEntity.getIsExitGroup()) {
							mChatMessageBean.setsGroupName(mGroupInfoEntity.getSGroupName());
							// The message-tab search matches the row's pinyin.
							mChatMessageBean.setLetters(Pinyin.toPinyin(mChatMessageBean.getsGroupName(), ""));
							messageList.add(mChatMessageBean);
						}
					} else {
						//单聊
						if (!mChatMessageBean.getsUserID().equals("0")) {
							ContactInfoEntity mContactInfoEntity =
									DataBaseTool.getContactInfoByUserId(mChatMessageBean.getsUserID());
							if (mContactInfoEntity != null) {
								mChatMessageBean.setsName(mContactInfoEntity.getSName());
								mChatMessageBean.setbIsDeparture(mContactInfoEntity.getBIsDeparture());
								mChatMessageBean.setbIsOnLine(mContactInfoEntity.getBIsOnLine());
								mChatMessageBean.setsPlatform(mContactInfoEntity.getSPlatform());
								mChatMessageBean.setsPicAdd(mContactInfoEntity.getSPicAdd());
								mChatMessageBean.setLetters(Pinyin.toPinyin(mChatMessageBean.getsName(), ""));

								messageList.add(mChatMessageBean);
							}
						}
					}
				}
			}
		}
		initChatMessageList = messageList;
	}

	/**
	 * Switches the title, the cancel label and the action button between two looks: single mode
	 * shows the multi-select label in grey, and multi-select mode shows the confirm label in blue.
	 */
	private void showMoreSelView() {
		if (isMoreSel) {
			mTitleTextView.setText(R.string.chat_forward_more_title);

			tv_cancel_options.setText(R.string.pop_cancel);

			if (mOkText != null) {
				mOkText.setTextColor(ContextCompat.getColor(this, R.color.color_blue_bg));
				mOkText.setText(R.string.chat_forward_ok);
			}
		} else {
			mTitleTextView.setText(R.string.chat_forward_title);

			tv_cancel_options.setText(R.string.chat_forward_close);

			if (mOkText != null) {
				mOkText.setTextColor(ContextCompat.getColor(this, R.color.color_333));
				mOkText.setText(R.string.chat_forward_more_sel);
			}
		}
	}

	@Override
	protected CharSequence getTitleText() {
		return getString(R.string.chat_forward_title);
	}

	/**
	 * Replaces the first menu item's view with a TextView that has the id navigation_ok, so taps
	 * on it reach onClick.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_forward_ok, menu);

		mOkText = new TextView(this);
		mOkText.setGravity(Gravity.CENTER);
		mOkText.setLayoutParams(new ViewGroup.LayoutParams
				(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mOkText.setTextColor(ContextCompat.getColor(this, R.color.color_333));
		mOkText.setText(getString(R.string.chat_forward_more_sel));
		// The dimension is read in pixels and passed through ScreenUtils.px2dp, because
		// setTextSize(float) takes scaled-pixel units.
		mOkText.setTextSize(ScreenUtils.px2dp(this,
				getResources().getDimensionPixelSize(R.dimen.dp_16)));
		mOkText.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_15), 0,
				getResources().getDimensionPixelSize(R.dimen.dp_15), 0);
		mOkText.setId(R.id.navigation_ok);
		mOkText.setOnClickListener(this);

		menu.getItem(0).setActionView(mOkText);
		return true;
	}

	/**
	 * Only the button that becomes checked acts. setText("") runs before isContact changes, so the
	 * search watcher resets the tab being left to its full list. The tab being shown was reset the
	 * same way when it was last left.
	 */
	@OnCheckedChanged({R2.id.rb_news, R2.id.rb_contact})
	public void onViewCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			et_search.setText("");
			if (buttonView.getId() == R.id.rb_news) {
				//消息
				isContact = false;
				rv_message.setVisibility(View.VISIBLE);
				rv_contact.setVisibility(View.GONE);
				mForwardMessageAdapter.notifyDataSetChanged();
			} else if (buttonView.getId() == R.id.rb_contact) {
				//通讯录
				isContact = true;
				rv_message.setVisibility(View.GONE);
				rv_contact.setVisibility(View.VISIBLE);
				mForwardContactAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * The first tap on the action button switches to multi-select, and nothing here switches back.
	 * Later taps forward to the current selections, but only when there are items to forward.
	 */
	@SingleClick
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.navigation_ok) {
			//多选和确定点击事件
			if (!isMoreSel) {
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
			// setText("") already triggers afterTextChanged. The explicit rebuild repeats the
			// filter for the current tab and then refreshes both adapters.
			et_search.setText("");
			getMessageContactInfoList(et_search.getText().toString());
			mForwardContactAdapter.notifyDataSetChanged();
			mForwardMessageAdapter.notifyDataSetChanged();
		}
	}

	@OnClick({R2.id.tv_cancel_options})
	public void onClickView(View view) {
		// Closes without setting a result.
		if (view.getId() == R.id.tv_cancel_options) {
			//取消
			finish();
		}
	}

	/**
	 * 初始化通讯录Adapter
	 */
	private void initContactAdapter() {
		// Both constructing the adapter and calling setMoreSel pass the current mode, which is
		// false at creation.
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		rv_contact.setLayoutManager(layoutManager);

		mForwardContactAdapter = new ForwardContactAdapter
				(contactInfoBeanList, isMoreSel);
		mForwardContactAdapter.setMoreSel(isMoreSel);

		//添加空布局
		LinearLayout linearLayout = new LinearLayout(this);
		LinearLayout.LayoutParams layoutParams =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		linearLayout.setLayoutParams(layoutParams);
		mForwardContactAdapter.addHeaderView(linearLayout);
		rv_contact.setAdapter(mForwardContactAdapter);

		//添加吸顶
		rv_contact.addItemDecoration(new DepartmentItemDecoration(this, contactInfoBeanList));
		mForwardContactAdapter.setOnItemClickListener(this);
	}

	/**
	 * 初始化消息Adapter
	 */
	private void initMessageAdapter() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		rv_message.setLayoutManager(layoutManager);

		mForwardMessageAdapter = new ForwardMessageAdapter(chatMessageList, isMoreSel);
		mForwardMessageAdapter.setMoreSel(isMoreSel);

		rv_message.setAdapter(mForwardMessageAdapter);
		mForwardMessageAdapter.setOnItemClickListener(this);
	}

	/**
	 * In multi-select mode a tap toggles the row, copies the state to the other tab and updates
	 * the count. In single mode the tap forwards at once to that row, posts a MessageEvent with
	 * code EVENT_SEND_MESSAGE, sets RESULT_OK and closes.
	 */
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (adapter instanceof ForwardContactAdapter) {
			//通讯录
			ContactInfoBean mContactInfoBean = mForwardContactAdapter.getItem(position);
			if (isMoreSel) {
				//是多选
				if (mContactInfoBean != null) {
					mContactInfoBean.setChecked(!mContactInfoBean.isChecked());
					mForwardContactAdapter.notifyDataSetChanged();

					// Keeps the one-to-one conversation with the same user in step with this
					// contact.
					setMessageSelectStatus(mContactInfoBean.getSUserID(), mContactInfoBean.isChecked());
				}

				showForwardTitleBtn();
			} else {
				//不是多选，单个好友转发时
				saveAndSendMessage(mContactInfoBean, null);
				EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SEND_MESSAGE));
				setResult(Activity.RESULT_OK);
				finish();
			}
		} else {
			//消息
			ChatMessageBean mChatMessageBean = mForwardMessageAdapter.getItem(position);
			if (isMoreSel) {
				//是多选
				if (mChatMessageBean != null) {
					mChatMessageBean.setSelected(!mChatMessageBean.isSelected());
					mForwardMessageAdapter.notifyDataSetChanged();

					// Only one-to-one rows have a matching contact, so group rows do not copy
					// their state.
					if (TextUtils.isEmpty(mChatMessageBean.getsGroupID()) && !TextUtils.isEmpty(mChatMessageBean.getsUserID())) {
						setContactSelectStatus(mChatMessageBean.getsUserID(),
								mChatMessageBean.isSelected());
					}

				}

				showForwardTitleBtn();
			} else {
				//单个好友转发聊天记录时
				saveAndSendMessage(null, mChatMessageBean);
				EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SEND_MESSAGE));
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
	}

	/**
	 * Counts distinct targets over the displayed lists only: checked contacts, then selected
	 * conversations. A one-to-one row is skipped when its user is already counted. Example:
	 * contact A is checked, the conversation with A is selected and group G is selected, giving
	 * [A, G] and the label confirm(2).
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
				} else {
					if (!idList.contains(item.getsUserID())) {
						idList.add(item.getsUserID());
					}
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
	 * Updates the first contact whose id matches; the break stops after one.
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
	 * Matches only one-to-one rows with non-empty ids, so a group row or an empty userId is never
	 * changed.
	 */
	private void setMessageSelectStatus(String userId, boolean isChecked) {
		for (ChatMessageBean item : chatMessageList) {
			if (TextUtils.isEmpty(item.getsGroupID())
					&& !TextUtils.isEmpty(item.getsUserID())
					&& !TextUtils.isEmpty(userId)
					&& item.getsUserID().equals(userId)) {
				item.setSelected(isChecked);
				mForwardMessageAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Shows the clear icon only while there is text, then refilters the current tab and refreshes
	 * just its adapter.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			rv_clear.setVisibility(View.VISIBLE);
		} else {
			rv_clear.setVisibility(View.GONE);
		}
		getMessageContactInfoList(s.toString());

		if (isContact && mForwardContactAdapter != null) {
			mForwardContactAdapter.notifyDataSetChanged();
		} else if (mForwardMessageAdapter != null) {
			mForwardMessageAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * On the search key it repeats the filter that has already run on each keystroke and hides the
	 * keyboard. It returns true for every action, so all editor actions are consumed.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			getMessageContactInfoList(et_search.getText().toString());
			if (isContact && mForwardContactAdapter != null) {
				mForwardContactAdapter.notifyDataSetChanged();
			} else if (mForwardMessageAdapter != null) {
				mForwardMessageAdapter.notifyDataSetChanged();
			}
			hideKeyboard(et_search);
		}
		return true;
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard(View view) {
		// Uses the view's window token, so the view must be attached to a window.
		InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 通讯录/消息列表搜索
	 */
	private void getMessageContactInfoList(String searchContent) {
		// An empty search copies the whole source list. Otherwise the query is upper-cased and
		// compared with the pinyin as stored, then with the upper-cased name. For example, "zh"
		// becomes "ZH". Rows are the same objects as in the source lists, so a checked row stays
		// checked after it is filtered out and shown again.
		if (isContact) {
			contactInfoBeanList.clear();

			if (initContactInfoList != null && initContactInfoList.size() > 0) {
				for (int i = 0; i < initContactInfoList.size(); i++) {
					ContactInfoBean mContactInfoBean = initContactInfoList.get(i);
					if (TextUtils.isEmpty(searchContent)) {
						contactInfoBeanList.add(mContactInfoBean);
					} else {
						if (mContactInfoBean.getPinyin().contains(searchContent.toUpperCase())) {
							//判断拼音是否包含
							contactInfoBeanList.add(mContactInfoBean);
						} else {
							//判断汉字是否包含
							if (mContactInfoBean.getSName().toUpperCase().contains(searchContent.toUpperCase())) {
								contactInfoBeanList.add(mContactInfoBean);
							}
						}
					}
				}
			}
		} else {
			chatMessageList.clear();
			if (initChatMessageList != null && initChatMessageList.size() > 0) {
				for (ChatMessageBean mChatMessageBean : initChatMessageList) {
					if (TextUtils.isEmpty(searchContent)) {
						chatMessageList.add(mChatMessageBean);
					} else {
						// The else-if chain checks pinyin, then group name, then contact name, so
						// a row is added at most once even when several fields match.
						if (mChatMessageBean.getPinyin().contains(searchContent.toUpperCase())) {
							//先判断拼音是否包含
							chatMessageList.add(mChatMessageBean);
						} else if (!TextUtils.isEmpty(mChatMessageBean.getsGroupName())
								&& mChatMessageBean.getsGroupName().toUpperCase().contains(searchContent.toUpperCase())) {
							//如果群名包含，加入到列表
							chatMessageList.add(mChatMessageBean);
						} else if (!TextUtils.isEmpty(mChatMessageBean.getsName())
								&& mChatMessageBean.getsName().toUpperCase().contains(searchContent.toUpperCase())) {
							//如果好友名称包含，加入到列表
							chatMessageList.add(mChatMessageBean);
						}
					}
				}
			}
		}
	}

	/**
	 * Forwards to the checked contacts first and records their ids. It then forwards to the
	 * selected conversations: group rows always, and one-to-one rows only when that user was not
	 * just sent to as a contact. Rows hidden by the current search are sent too.
	 */
	private void forwardMessageToPerson() {
		boolean isForwardSuccess = false;
		List<String> idList = new ArrayList<>();

		for (ContactInfoBean mContactInfoBean : initContactInfoList) {
			if (mContactInfoBean.isChecked()) {
				idList.add(mContactInfoBean.getSUserID());

				isForwardSuccess = true;
				saveAndSendMessage(mContactInfoBean, null);
			}
		}

		for (ChatMessageBean mChatMessageBean : initChatMessageList) {
			if (mChatMessageBean.isSelected()) {
				if (!TextUtils.isEmpty(mChatMessageBean.getsGroupID())
						|| (TextUtils.isEmpty(mChatMessageBean.getsGroupID())
						&& !idList.contains(mChatMessageBean.getsUserID()))) {
					isForwardSuccess = true;
					saveAndSendMessage(null, mChatMessageBean);
				}
			}
		}

		// When no target was sent to, a toast is shown and the screen stays open so the user can
		// pick again.
		if (!isForwardSuccess) {
			showToastMessage(R.string.chat_forward_person_null);
		} else {
			EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SEND_MESSAGE));
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	/**
	 * Exactly one argument is expected to be non-null. Each selected chat item becomes a new
	 * ChatInfoEntity addressed to that target, is saved locally and is then sent. A forward to n
	 * targets with k items therefore makes n×k saves and sends.
	 */
	private void saveAndSendMessage(ContactInfoBean mContactInfoBean, ChatMessageBean mChatMessageBean) {
		List<ChatInfoBean> selectChatInfoList = forwardMessageBean.getSelectChatInfoList();
		for (int i = 0, length = selectChatInfoList.size(); i < length; i++) {
			ChatInfoBean mChatInfoBean = selectChatInfoList.get(i);

			ChatInfoEntity mChatInfoEntity =
					CopyPropertiesUtils.modelA2B(mChatInfoBean, ChatInfoEntity.class);
			if (mChatInfoEntity != null) {
				// Clears the source item's id and original target, so the copy carries only the
				// new target set below.
				mChatInfoEntity.setId(null);
				mChatInfoEntity.setSGroupID(null);
				mChatInfoEntity.setSUserID(null);

				if (mContactInfoBean != null) {
					//单个人转发
					mChatInfoEntity.setSUserID(mContactInfoBean.getSUserID());
				} else {
					if (mChatMessageBean != null) {
						if (!TextUtils.isEmpty(mChatMessageBean.getsGroupID())) {
							mChatInfoEntity.setSGroupID(mChatMessageBean.getsGroupID());
						} else {
							if (!TextUtils.isEmpty(mChatMessageBean.getsUserID())) {
								mChatInfoEntity.setSUserID(mChatMessageBean.getsUserID());
							}
						}
					}
				}

				//设置为自己
				mChatInfoEntity.setType(ChatType.OWN.CODE);

				// A call record is turned into text. The duration type fills the VoiceMsgType
				// format with timeParse of the voice time, and the other types use their
				// VoiceMsgType text directly.
				if (mChatInfoEntity.getVoiceMsgType() != 0) {
					//转发消息是通话消息类型，重新设置消息为文字消息
					if (mChatInfoEntity.getVoiceMsgType() == VoiceMsgType.TEL_TYPE_DURATION.TYPE) {
						String val = VoiceMsgType.getVoiceMsgType(VoiceMsgType.TEL_TYPE_DURATION.TYPE);
						String msg = String.format(val, DateTimeUtils.timeParse(mChatInfoEntity.getVoiceTime()));
						mChatInfoEntity.setSMessage(msg);
					} else {
						String msg = VoiceMsgType.getVoiceMsgType(mChatInfoEntity.getVoiceMsgType());
						mChatInfoEntity.setSMessage(msg);
					}
				}

				//其他设置音频消息为0
				mChatInfoEntity.setVoiceMsgType(0);

				//其他设置通话时长为0
				mChatInfoEntity.setVoiceTime(0L);

				// One Date feeds sSendTime, time and createTime, so all three timestamps agree.
				Date mDate = new Date();
				String sendTime = DateTimeUtils.dateToString(mDate, DateTimeUtils.DatePattern.ALL_TIME);
				mChatInfoEntity.setSSendTime(sendTime);
				mChatInfoEntity.setTime(mDate.getTime());
				mChatInfoEntity.setCreateTime(mDate.getTime());

				//保存到本地
				DataBaseTool.saveChatInfoEntity(mChatInfoEntity, false,
						SmileyParser.getInstance().replaceSmileySpans(mChatInfoEntity.getSMessage()));

				//发送
				sendForwardMessage(mChatInfoEntity);
			}
		}
	}

	/**
	 * 转发消息
	 */
	private void sendForwardMessage(ChatInfoEntity mChatInfoEntity) {
		// A non-empty sMessage sends a text payload. Otherwise the file id, download path, name,
		// postfix and length are sent.
		Map<String, Object> map = new HashMap<>();
		if (!TextUtils.isEmpty(mChatInfoEntity.getSMessage())) {
			//文本
			map.put("sIsTextOrFile", "sText");
			map.put("sMessage", mChatInfoEntity.getSMessage());
		} else {
			//文件消息
			map.put("sIsTextOrFile", "sFile");
			map.put("sFeilID", mChatInfoEntity.getSFeilID());
			map.put("sDownLoadPath", mChatInfoEntity.getSDownLoadFliePath());
			map.put("sFileName", mChatInfoEntity.getSFileName());
			map.put("sPostfix", mChatInfoEntity.getSPostfix());
			map.put("nFileLength", mChatInfoEntity.getNFileLength());
		}

		// A group target is sent with CMD_S_1068 and a user target with CMD_S_1043. When neither
		// id is set, nothing is sent, although the item was already saved.
		if (!TextUtils.isEmpty(mChatInfoEntity.getSGroupID())) {
			map.put("sGroupID", mChatInfoEntity.getSGroupID());
			NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1068.CODE, new Gson().toJson(map));
		} else if (!TextUtils.isEmpty(mChatInfoEntity.getSUserID())) {
			map.put("sUserID", mChatInfoEntity.getSUserID());
			NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1043.CODE, new Gson().toJson(map));
		}
	}

	/**
	 * When a CMD_R_4082 event removes members ("false") and the signed-in user is among them, that
	 * group's conversation is dropped from both lists. The count is then refreshed so its
	 * selection no longer counts.
	 */
	@Override
	public void onEvent(MessageEvent event) {
		super.onEvent(event);
		if (event.getCode() == CmdType.CMD_R_4082.CODE) {
			GroupAddDelBean mGroupAddDelBean = (GroupAddDelBean) event.getData();
			if (mGroupAddDelBean.getBIsAddOrDel().equals("false")) {
				if (mGroupAddDelBean.getTUserList().contains(
						String.valueOf(SPUtils.get("userId", "")))) {

					// The break directly after remove ends the for-each loop before its iterator
					// advances past the change to the list.
					for (ChatMessageBean mChatMessageBean : initChatMessageList) {
						if (!TextUtils.isEmpty(mChatMessageBean.getsGroupID())
								&& mChatMessageBean.getsGroupID().equals(mGroupAddDelBean.getSGroupID())) {

							initChatMessageList.remove(mChatMessageBean);
							break;
						}
					}

					for (ChatMessageBean mChatMessageBean : chatMessageList) {
						if (!TextUtils.isEmpty(mChatMessageBean.getsGroupID())
								&& mChatMessageBean.getsGroupID().equals(mGroupAddDelBean.getSGroupID())) {

							chatMessageList.remove(mChatMessageBean);
							mForwardMessageAdapter.notifyDataSetChanged();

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
}
