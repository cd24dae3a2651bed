/*
 * Searches contacts in a full-screen landscape overlay as the user types. onCreate picks the pool
 * of contacts from the routed extras, taking a given user id list first, then a department, then
 * everyone, and loads it once from the local database. Each text change or search key clears the
 * shown list and, for non-empty text, filters the pool on an IO thread by pinyin or name. Hits are
 * collected in a map keyed by user id and published, sorted by letter, on the main thread. Tapping
 * a result either returns it to the caller or posts it on EventBus, then closes the screen.
 */
package com.velvara.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.velvara.chat.R;
import com.velvara.chat.R2;
import com.velvara.chat.adapter.ContactAdapter;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.DepartmentBean;
import com.velvara.chat.constants.LetterComparator;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.constants.AppConstants;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 横屏搜索界面
 *
 */
@Route(path = "/chat/landSearch", name = "横屏搜索界面")
public class LandSearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.rv_contact)
    RecyclerView rvContact;

    @BindView(R2.id.ed_search)
    EditText ed_search;

    @BindView(R2.id.rv_clear)
    ImageView rv_clear;

    @Autowired(name = "chatUserIdArr", desc = "待搜索用户ID列表")
    ArrayList<String> userIdArr;

    @Autowired(name = "departmentInfoBean", desc = "部门详情实体")
    DepartmentBean departmentBean;

    @Autowired(name = "isReturnResult", desc = "是否返回结果")
    boolean isReturnResult;

    private ContactAdapter mContactAdapter;

    /**
     * This is the search pool, loaded once in onCreate and only read afterwards; if it is null or
     * empty, every search finds nothing.
     */
    private List<ContactInfoEntity> contactInfoList;

    /**
     * Backing list of mContactAdapter; it is cleared on each new query and refilled only on the
     * main thread.
     */
    private List<ContactInfoBean> contactList = new ArrayList<>();

    /**
     * Collects matches keyed by user id, so a person who appears twice in the pool is shown once;
     * it points to the latest pass's map, which is filled on the IO thread and read in onNext.
     */
    private HashMap<String, ContactInfoBean> map = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isSetOrientation = false;
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        //禁止滑动返回
        setSwipeBackEnable(false);
        // The adapter is created before the pool is chosen, so the text listeners registered below
        // always find it set.
        initRecyclerViewAdapter();
        // userIdArr wins over departmentBean when both are passed, and only the user-id search
        // changes the hint.
        if (userIdArr != null) {
            ed_search.setHint(R.string.chat_search_name);
            contactInfoList = DataBaseTool.getContactInfoListByUserIdArr(userIdArr);
        } else if (departmentBean != null) {
            contactInfoList = DataBaseTool.getContactListByDepartmentId(departmentBean.getSDeptId());
        } else {
            contactInfoList = DataBaseTool.getContactInfoList();
        }

        // Names the field for a shared-element transition with a view of the same name.
        ViewCompat.setTransitionName(ed_search, "searchView");

        ed_search.addTextChangedListener(this);
        ed_search.setOnEditorActionListener(this);
        // Focus and the keyboard are requested 500 ms later; the null check covers ed_search
        // having been cleared by then.
        ed_search.postDelayed(() -> {
            if (ed_search != null) {
                ed_search.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) ed_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(ed_search, 0);
                }
            }
        }, 500);

        //透明背景并铺满窗口
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * 监听按钮事件
     */
    @OnClick({R2.id.tv_cancel, R2.id.rv_clear})
    public void onClickView(View view) {
        if (view.getId() == R.id.tv_cancel) {
            onBackPressed();
        } else if (view.getId() == R.id.rv_clear) {
            // Clearing the text triggers afterTextChanged, which empties the results and hides
            // this clear button.
            ed_search.setText("");
        }

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerViewAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvContact.setLayoutManager(layoutManager);
        mContactAdapter = new ContactAdapter(contactList);
        rvContact.setAdapter(mContactAdapter);
        // The loading layout is registered as the empty view but switched off, so an empty list
        // shows nothing until a search turns it on.
        mContactAdapter.setEmptyView(R.layout.layout_contact_loading, rvContact);
        mContactAdapter.isUseEmpty(false);
        mContactAdapter.setOnItemClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The list is cleared before filtering so that stale results are not shown while the new
        // search runs.
        contactList.clear();
        mContactAdapter.notifyDataSetChanged();
        if (editable.length() > 0) {
            // The query is upper-cased so it can be compared against the pinyin and against the
            // upper-cased name.
            processData(editable.toString().toUpperCase());
            rv_clear.setVisibility(View.VISIBLE);
        } else {
            mContactAdapter.isUseEmpty(false);
            mContactAdapter.notifyDataSetChanged();
            rv_clear.setVisibility(View.GONE);
        }
    }

    private synchronized void processData(String searchContent) {
        mContactAdapter.isUseEmpty(true);
        // Each pass fills its own map on the IO thread; the field points to the latest pass.
        HashMap<String, ContactInfoBean> passMap = new HashMap<>();
        map = passMap;
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                if (contactInfoList != null && contactInfoList.size() > 0) {
                    for (ContactInfoEntity mContactInfoEntity : contactInfoList) {
                        ContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
                        if (mContactInfoBean != null) {
                            // Pinyin of the whole name with no separator, for example "ZHANGSAN"
                            // for a two-character name.
                            String pyName = Pinyin.toPinyin(mContactInfoBean.getSName(), "");
                            mContactInfoBean.setLetters(pyName);
                            // setLetters keeps the first pinyin letter, upper-cased, as the letter
                            // and the whole pinyin as the sort key, so "ZHANGSAN" is stored as "Z";
                            // a first letter outside A to Z is stored as "#".
                            if (!mContactInfoBean.getLetters().matches("[A-Z]")) {
                                mContactInfoBean.setLetters("#");
                            }
                            // A contact matches when the query is a substring of its pinyin or of
                            // its upper-cased name; for example, "SAN" matches "ZHANGSAN" but "ZS"
                            // does not.
                            if (pyName.contains(searchContent) || mContactInfoBean.getSName().toUpperCase().contains(searchContent)) {
                                // Keyed by user id, so a later duplicate replaces the earlier
                                // entry.
                                passMap.put(mContactInfoBean.getSUserID(), mContactInfoBean);
                            }
                        }
                    }
                }
                // No value is carried here; the results live in this pass's map and are read in onNext.
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mContactAdapter != null && map == passMap) {
                            mContactAdapter.isUseEmpty(false);
                            mContactAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNext(Object vo) {
                        if (mContactAdapter != null && map == passMap) {
                            contactList.clear();
                            // The map's values are copied into the adapter's list and ordered with
                            // LetterComparator before the redraw.
                            contactList.addAll(passMap.values());
                            Collections.sort(contactList, new LetterComparator());
                            mContactAdapter.isUseEmpty(contactList.size() != 0);
                            mContactAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action runs a query, but returning true for every action also skips the
        // editor's default handling of other actions.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            contactList.clear();
            mContactAdapter.notifyDataSetChanged();
            if (ed_search.getText().length() > 0) {
                processData(ed_search.getText().toString().toUpperCase());
            } else {
                mContactAdapter.isUseEmpty(false);
                mContactAdapter.notifyDataSetChanged();
            }
            hideKeyboard(ed_search);
        }
        return true;
    }

    /**
     * 软键盘隐藏
     */
    public void hideKeyboard(View view) {
        InputMethodManager manager = ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In return mode the tapped bean goes back as the "contactInfoBean" extra with RESULT_OK;
        // otherwise it is posted to EventBus as a MessageEvent with code
        // EVENT_CHAT_SEARCH_CONTACT. Either way the screen closes.
        if (isReturnResult) {
            Intent intent = new Intent();
            intent.putExtra("contactInfoBean", contactList.get(position));
            setResult(Activity.RESULT_OK, intent);
        } else {
            ContactInfoBean mContactInfoBean = mContactAdapter.getItem(position);
            MessageEvent event = new MessageEvent(AppConstants.EVENT_CHAT_SEARCH_CONTACT);
            event.setData(mContactInfoBean);
            EventBus.getDefault().post(event);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        //取消动画
        overridePendingTransition(0,0);
    }
}
