/*
 * Landscape pane with the members of one department (route "/chat/departmentFragment", argument
 * "departmentInfoBean", a DepartmentBean). The landscape host shows it beside the contact book
 * when a department is picked there (EventBus EVENT_CHAT_OPEN_DEPARTMENT_INFO).
 * tv_department_name shows the department name; the list holds its contacts from the local
 * database, headed by the search entry ("/chat/landSearch" limited to this department). A tap
 * posts EventBus EVENT_CHAT_DEPARTMENT_CONTACT_ITEM with the contact, which the contact book
 * selects and the host opens. Online state (CMD_R_4020) is patched in
 * place; contact and department changes (CMD_R_4066, 4025, 4026, 4119) reload the list.
 */
package com.velvara.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.velvara.common.base.BaseFragment;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.common.utils.ScreenUtils;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 横屏部门联系人页面
 */
@Route(path = "/chat/departmentFragment", name = "部门联系人Fragment")
public class DepartmentFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Bound through R2 ids, which ButterKnife needs in a library module; the adapter and layout
     * manager are attached in initRecyclerViewAdapter.
     */
    @BindView(R2.id.rv_view)
    RecyclerView rvContact;

    @BindView(R2.id.tv_department_name)
    TextView tv_department_name;

    /**
     * Injected by ARouter from the "departmentInfoBean" argument; it may be null, and then the
     * name stays unset and the list stays empty.
     */
    @Autowired(name = "departmentInfoBean", desc = "部门详情实体")
    DepartmentBean mDepartmentBean;

    /**
     * The one list the adapter reads, passed by reference; loadContactList clears and refills this
     * same instance and then notifies, so the adapter is never given a new list.
     */
    private final List<ContactInfoBean> contactList = new ArrayList<>();
    private DepartmentContactAdapter mContactAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_department, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mDepartmentBean != null) {
            tv_department_name.setText(mDepartmentBean.getSDeptName());
        }
        // The adapter must exist before loadContactList runs, because that method ends with
        // mContactAdapter.notifyDataSetChanged().
        initRecyclerViewAdapter();
        loadContactList();
    }

    private void initRecyclerViewAdapter() {
        rvContact.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContactAdapter = new DepartmentContactAdapter(contactList);
        // The header is inflated with no parent, so its layout params are set by hand below (full
        // width, 50dp turned into pixels).
        View searchHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout, null);
        searchHeaderView.findViewById(R.id.ll_search).setOnClickListener(view -> {
            // The department bean is passed on so the search covers only this department; the zero
            // transitions open the search screen with no animation.
            ARouter.getInstance().build("/chat/landSearch")
                    .withSerializable("departmentInfoBean", mDepartmentBean)
                    .navigation(getActivity());
            getActivity().overridePendingTransition(0, 0);
        });
        searchHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getActivity(), 50)));
        // The search header takes adapter position 0, so the contact rows come after it.
        mContactAdapter.addHeaderView(searchHeaderView);
        rvContact.setAdapter(mContactAdapter);
        mContactAdapter.setOnItemClickListener(this);
    }

    /**
     * 从数据库读取该部门的联系人
     */
    private void loadContactList() {
        // Clearing first makes a reload replace the rows instead of appending; with no department
        // the list ends empty, and the adapter is still notified.
        contactList.clear();
        if (mDepartmentBean != null) {
            List<ContactInfoEntity> list = DataBaseTool.getContactListByDepartmentId(mDepartmentBean.getSDeptId());
            if (list != null) {
                for (ContactInfoEntity mContactInfoEntity : list) {
                    // Each stored entity is copied into a ContactInfoBean; a copy that comes back
                    // null is skipped, not added.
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
            //通知通讯录选中并打开该联系人
            MessageEvent event = new MessageEvent(AppConstants.EVENT_CHAT_DEPARTMENT_CONTACT_ITEM);
            event.setData(mContactInfoBean);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int code = event.getCode();
        // The online patch changes the beans in contactList in place and does not reload from the
        // database.
        if (code == CmdType.CMD_R_4020.CODE) {
            //更新用户在线状态
            UserOnLineBean mUserOnLineBean = (UserOnLineBean) event.getData();
            if (mUserOnLineBean == null) return;
            for (ContactInfoBean mContactInfoBean : contactList) {
                // The match is on sUserID; the loop breaks at the first match, so only one row is
                // changed, and then the whole list is redrawn.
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
