/*
 * A contact's details (route "/chat/contactInfo", extra "contactInfoBean"), opened from the
 * contact book, a department, search and the group member grids. It shows the avatar, name,
 * department and position, and "send message" opens the one-to-one chat ("/chat/with" with the
 * same contactInfoBean); the button is hidden on the current user's own card. A changed profile
 * of this contact (CMD_R_4017) refreshes what is shown.
 */
package com.velvara.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velvara.chat.R;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.SPUtils;
import com.velvara.constants.CmdType;

/**
 * @description: 联系人详情
 */
@Route(path = "/chat/contactInfo", name = "联系人详情")
public class ContactInfoActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_send_msg)
    TextView tv_send_msg;

    @Autowired(name = "contactInfoBean", desc = "联系人详情实体")
    ContactInfoBean mContactInfoBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        if (mContactInfoBean == null) {
            finish();
            return;
        }
        //自己的名片不显示发消息
        if (String.valueOf(SPUtils.get("userId", "")).equals(mContactInfoBean.getSUserID())) {
            tv_send_msg.setVisibility(View.GONE);
        }
        showContactInfo();
    }

    private void showContactInfo() {
        tv_name.setText(mContactInfoBean.getSName());
        tv_department.setText(mContactInfoBean.getSDeptName());
        tv_job.setText(mContactInfoBean.getSJob());
        Glide.with(this).load(mContactInfoBean.getSPicAdd())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.sigin_default_pic)
                        .placeholder(R.mipmap.sigin_default_pic))
                .into(iv_avatar);
    }

    @SingleClick
    @OnClick(R.id.tv_send_msg)
    public void onClickView(View view) {
        ARouter.getInstance().build("/chat/with")
                .withSerializable("contactInfoBean", mContactInfoBean)
                .navigation(this);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getCode() == CmdType.CMD_R_4017.CODE && mContactInfoBean != null) {
            //联系人信息更新
            ContactInfoBean changed = (ContactInfoBean) event.getData();
            if (changed != null && mContactInfoBean.getSUserID() != null && mContactInfoBean.getSUserID().equals(changed.getSUserID())) {
                mContactInfoBean.setSName(changed.getSName());
                mContactInfoBean.setSDeptName(changed.getSDeptName());
                mContactInfoBean.setSJob(changed.getSJob());
                mContactInfoBean.setSPicAdd(changed.getSPicAdd());
                showContactInfo();
            }
        }
    }
}
