/*
 * Members of one department (route "/chat/contactDepartment", extra "departmentInfoBean", a
 * DepartmentBean), opened from the contact book and the organisation tree. The title is the
 * department name; the list holds the department's contacts from the local database, with the
 * search entry as its header ("/chat/search" limited to this department). A tap opens the
 * contact's details ("/chat/contactInfo"). Online state (CMD_R_4020) is patched in place; contact
 * and department changes (CMD_R_4066, 4025, 4026, 4119) reload the list.
 */
package com.velvara.chat.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvara.chat.R;
import com.velvara.chat.R2;
import com.velvara.chat.adapter.DepartmentContactAdapter;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.DepartmentBean;
import com.velvara.chat.bean.UserOnLineBean;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.common.utils.ScreenUtils;
import com.velvara.constants.CmdType;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 部门联系人页面
 */
@Route(path = "/chat/contactDepartment", name = "部门联系人")
public class DepartmentActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.rv_view)
    RecyclerView rvContact;

    @Autowired(name = "departmentInfoBean", desc = "部门详情实体")
    DepartmentBean mDepartmentBean;

    private final List<ContactInfoBean> contactList = new ArrayList<>();
    private DepartmentContactAdapter mContactAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        initRecyclerViewAdapter();
        loadContactList();
    }

    @Override
    protected CharSequence getTitleText() {
        return mDepartmentBean != null ? mDepartmentBean.getSDeptName() : null;
    }

    private void initRecyclerViewAdapter() {
        rvContact.setLayoutManager(new LinearLayoutManager(this));
        mContactAdapter = new DepartmentContactAdapter(contactList);
        View searchHeaderView = LayoutInflater.from(this).inflate(R.layout.search_layout, null);
        searchHeaderView.findViewById(R.id.ll_search).setOnClickListener(view -> {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "searchView");
            ARouter.getInstance().build("/chat/search")
                    .withOptionsCompat(options)
                    .withSerializable("departmentInfoBean", mDepartmentBean)
                    .navigation(this);
            overridePendingTransition(0, 0);
        });
        searchHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 50)));
        mContactAdapter.addHeaderView(searchHeaderView);
        rvContact.setAdapter(mContactAdapter);
        mContactAdapter.setOnItemClickListener(this);
    }

    /**
     * 从数据库读取该部门的联系人
     */
    private void loadContactList() {
        contactList.clear();
        if (mDepartmentBean != null) {
            List<ContactInfoEntity> list = DataBaseTool.getContactListByDepartmentId(mDepartmentBean.getSDeptId());
            if (list != null) {
                for (ContactInfoEntity mContactInfoEntity : list) {
                    ContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, ContactInfoBean.class);
                    if (mContactInfoBean != null) {
                        contactList.add(mContactInfoBean);
                    }
                }
            }
        }
        mContactAdapter.notifyDataSetChanged();
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ContactInfoBean mContactInfoBean = mContactAdapter.getItem(position);
        if (mContactInfoBean != null) {
            ARouter.getInstance().build("/chat/contactInfo")
                    .withSerializable("contactInfoBean", mContactInfoBean)
                    .navigation(this);
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int code = event.getCode();
        if (code == CmdType.CMD_R_4020.CODE) {
            //更新用户在线状态
            UserOnLineBean mUserOnLineBean = (UserOnLineBean) event.getData();
            if (mUserOnLineBean == null) return;
            for (ContactInfoBean mContactInfoBean : contactList) {
                if (mUserOnLineBean.getSUserID().equals(mContactInfoBean.getSUserID())) {
                    mContactInfoBean.setBIsOnLine(mUserOnLineBean.isBIsOnLine());
                    mContactInfoBean.setBIsDeparture(mUserOnLineBean.isBIsDeparture());
                    mContactInfoBean.setSPlatform(mUserOnLineBean.getSPlatform());
                    mContactAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (code == CmdType.CMD_R_4066.CODE || code == CmdType.CMD_R_4025.CODE
                || code == CmdType.CMD_R_4026.CODE || code == CmdType.CMD_R_4119.CODE) {
            //联系人或部门变化,重新读取
            loadContactList();
        }
    }
}
