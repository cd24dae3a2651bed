/*
 * Fills the three @Autowired fields of GroupInfoActivity from the launching Intent's extras,
 * matching each field by its key.
 */
package com.velvara.chat.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.GroupInfoBean;

public class GroupInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupInfoActivity substitute = (GroupInfoActivity)target;
    substitute.mContactInfoBean = (ContactInfoBean) substitute.getIntent().getSerializableExtra("contactInfoBean");
    // When the extra is absent, type keeps its current value, which is 0 at this point.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.mGroupInfoBean = (GroupInfoBean) substitute.getIntent().getSerializableExtra("groupInfoBean");
  }
}
