/*
 * Renames a group (route "/chat/updateNameGroup", extra "groupInfoBean"), opened from the group
 * name row of GroupInfoActivity. The field starts with the current name; OK trims it, shows a
 * hint when it is empty, otherwise shows the progress dialog and sends CMD_S_1061 with
 * {"sGroupID","sGroupName"} (a GroupNameBean, as the landscape rename dialog does). The screen
 * closes when CMD_R_4081 reports the new name of this group.
 */
package com.velvara.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velvara.chat.R;
import com.velvara.chat.bean.GroupInfoBean;
import com.velvara.chat.bean.GroupNameBean;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.DialogUtils;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.nativecaller.NativeCaller;

/**
 * @description: 修改群聊名称
 */
@Route(path = "/chat/updateNameGroup", name = "修改群聊名称")
public class UpdateNameGroupActivity extends BaseActivity {

    @BindView(R.id.et_group_name)
    EditText et_group_name;

    @Autowired(name = "groupInfoBean", desc = "群组信息")
    GroupInfoBean mGroupInfoBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name_group);
        if (mGroupInfoBean == null) {
            finish();
            return;
        }
        if (mGroupInfoBean.getSGroupName() != null) {
            et_group_name.setText(mGroupInfoBean.getSGroupName());
            et_group_name.setSelection(mGroupInfoBean.getSGroupName().length());
        }
    }

    @SingleClick
    @OnClick(R.id.tv_ok)
    public void onClickView(View view) {
        String groupName = et_group_name.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            showToastMessage(R.string.group_update_name_hint);
            return;
        }
        mRefreshDialog = DialogUtils.showRefreshDialog(this, getString(R.string.dialog_group_name_update_ing));
        GroupNameBean mGroupNameBean = new GroupNameBean(mGroupInfoBean.getSGroupID(), groupName);
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1061.CODE, new Gson().toJson(mGroupNameBean));
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getCode() == CmdType.CMD_R_4081.CODE) {//更新群组名称
            GroupNameBean mGroupNameBean = (GroupNameBean) event.getData();
            if (mGroupInfoBean != null && mGroupNameBean != null && mGroupInfoBean.getSGroupID().equals(mGroupNameBean.getSGroupID())) {
                DialogUtils.closeDialog(mRefreshDialog);
                finish();
            }
        }
    }
}
