/*
 * Live contact search whose source list and result action depend on the launch arguments. onCreate
 * loads the contacts once from DataBaseTool, choosing them by user IDs, by department, or taking
 * all of them. Each text change, or the keyboard search action, upper-cases the query and runs
 * processData. processData filters on an IO thread into the shared map and then copies the map's
 * values into contactList on the main thread for the adapter. Tapping a result either returns it
 * to the caller as a ContactInfoBean or opens the contact info route.
 */
package com.velvara.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.velvara.chat.R;
import com.velvara.chat.adapter.SearchAdapter;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.DepartmentBean;
import com.velvara.chat.constants.SearchLetterComparator;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索页面
 */
@Route(path = "/chat/search", name = "搜索")
public class SearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by the generated ARouter injector from the intent extra with the same name, and
     * defaults to false when the extra is absent.
     */
    @Autowired(name = "isReturnResult", desc = "是否返回结果")
    boolean isReturnResult;

    @Autowired(name = "chatUserIdArr", desc = "待搜索用户ID列表")
    ArrayList<String> userIdArr;

    @Autowired(name = "departmentInfoBean", desc = "部门详情实体")
    DepartmentBean departmentBean;

    //联系人列表
    private List<ContactInfoEntity> contactList = new ArrayList<>();
    //原始联系人列表
    private List<ContactInfoEntity> contactInfoList;
    //RecyclerViewAdapter
    private SearchAdapter mContactAdapter;

    /**
     * Keyed by user ID, so a contact matched more than once appears only once. Its values are
     * shown sorted by pinyin (SearchLetterComparator).
     */
    private HashMap<String, ContactInfoEntity> map = new HashMap<>();
    //当前搜索任务
    private Subscription searchSubscription;

    @BindView(R.id.rv_clear)
    ImageView rv_clear;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setSwipeBackEnable(false);
        initRecyclerViewAdapter();
        // The source is chosen by priority: the user ID list first, then the department, and
        // otherwise every contact.
        if (userIdArr != null) {
            ed_search.setHint(R.string.chat_search_name);
            contactInfoList = DataBaseTool.getContactInfoListByUserIdArr(userIdArr);
        } else if (departmentBean != null) {
            contactInfoList = DataBaseTool.getContactListByDepartmentId(departmentBean.getSDeptId());
        } else {
            contactInfoList = DataBaseTool.getContactInfoList();
        }
        ViewCompat.setTransitionName(ed_search, "searchView");
        ed_search.addTextChangedListener(this);
        ed_search.setOnEditorActionListener(this);
        // Focus and the soft keyboard are requested 500 ms after creation. The null check covers
        // the case where the view is gone by then.
        ed_search.postDelayed(() -> {
            if (ed_search != null) {
                ed_search.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) ed_search.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null)
                    inputManager.showSoftInput(ed_search, 0);
            }
        }, 500);
    }

    @OnClick({R.id.tv_cancel, R.id.rv_clear})
    public void onClickView(View view) {
        if (view.getId() == R.id.tv_cancel) {
            onBackPressed();
        } else if (view.getId() == R.id.rv_clear) {
            ed_search.setText("");
        }
    }

    /**
     * 初始化RecyclerView的Adapter
     */
    private void initRecyclerViewAdapter() {
        //设置LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvContact.setLayoutManager(layoutManager);
        //设置Adapter
        rvContact.setAdapter(mContactAdapter = new SearchAdapter(contactList));
        // The loading layout is registered as the empty view but turned off, so a blank list shows
        // nothing before the first search.
        mContactAdapter.setEmptyView(R.layout.layout_contact_loading, rvContact);
        //首次不显示EmptyView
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
        // The list is cleared before every search, so old results are never shown alongside the
        // new ones.
        contactList.clear();
        mContactAdapter.notifyDataSetChanged();
        if (editable.length() > 0) {
            // The query is upper-cased so it can match both the pinyin string and the upper-cased
            // contact name.
            processData(editable.toString().toUpperCase());
            rv_clear.setVisibility(View.VISIBLE);
        } else {
            mContactAdapter.isUseEmpty(false);
            mContactAdapter.notifyDataSetChanged();
            rv_clear.setVisibility(View.GONE);
        }
    }

    /**
     * 处理数据 联想搜索
     */
    private synchronized void processData(String searchContent) {
        // The empty view is switched on while results are being computed.
        mContactAdapter.isUseEmpty(true);//显示EmptyView
        map.clear();
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        // The scan runs on an IO thread into its own map, which is emitted once through onNext and
        // then becomes map on the main thread.
        searchSubscription = Observable.<HashMap<String, ContactInfoEntity>>create(subscriber -> {
            HashMap<String, ContactInfoEntity> result = new HashMap<>();
            if (contactInfoList != null && contactInfoList.size() > 0) {
                for (ContactInfoEntity mContactInfoEntity : contactInfoList) {
                    if (mContactInfoEntity != null) {
                        // Converts the name to pinyin with no separator between syllables.
                        String pyName = Pinyin.toPinyin(mContactInfoEntity.getSName(), "");
                        mContactInfoEntity.setLetters(pyName);
                        // The letters field keeps the pinyin only when it is exactly one uppercase
                        // letter, and otherwise becomes "#". Matching below uses pyName, so this
                        // does not affect which contacts match.
                        if (!mContactInfoEntity.getLetters().matches("[A-Z]")) {
                            mContactInfoEntity.setLetters("#");
                        }
                        // Example: for the query "LEI", the name "Li Lei" upper-cases to "LI LEI",
                        // which contains "LEI", so the contact is added.
                        if (pyName.contains(searchContent)
                                || mContactInfoEntity.getSName().toUpperCase().contains(searchContent)) {
                            result.put(mContactInfoEntity.getSUserID(), mContactInfoEntity);
                        }
                    }
                }
            }
            subscriber.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HashMap<String, ContactInfoEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mContactAdapter != null) {
                            mContactAdapter.isUseEmpty(false);
                            mContactAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNext(HashMap<String, ContactInfoEntity> o) {
                        // The adapter is checked for null before the list is touched.
                        if (mContactAdapter != null) {
                            map = o;
                            contactList.clear();
                            // The list the adapter shows is replaced with the map's values on the
                            // main thread, sorted by pinyin.
                            contactList.addAll(map.values());
                            Collections.sort(contactList, new SearchLetterComparator());
                            mContactAdapter.isUseEmpty(contactList.size() != 0);
                            mContactAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action does anything. It repeats the work done after a text change and
        // then hides the keyboard.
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
        // Returns true for every action, so the editor's default handling never runs.
        return true;
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the given view, which must be attached for the keyboard to
        // close.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void finish() {
        super.finish();
        //关闭退出动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isReturnResult) {
            Intent intent = new Intent();
            // position indexes contactList, the list the adapter is showing. The entity is copied
            // into a ContactInfoBean and returned under the key "contactInfoBean".
            ContactInfoBean contactInfoBean = CopyPropertiesUtils.modelA2B(contactList.get(position), ContactInfoBean.class);
            intent.putExtra("contactInfoBean", contactInfoBean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ContactInfoBean contactInfoBean = CopyPropertiesUtils.modelA2B(contactList.get(position), ContactInfoBean.class);
            // Without isReturnResult, the screen stays open and the copied bean is passed to the
            // contact info route.
            ARouter.getInstance().build("/chat/contactInfo")
                    .withSerializable("contactInfoBean", contactInfoBean)
                    .navigation();
        }
    }
}
