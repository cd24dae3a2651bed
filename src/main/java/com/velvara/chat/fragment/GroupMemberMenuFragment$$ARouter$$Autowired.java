/*
 * Copies routing arguments into GroupMemberMenuFragment's fields, reading the contact bean, the
 * type and the group bean from getArguments() under the keys its @Autowired annotations declare.
 */
package com.velvara.chat.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.GroupInfoBean;

public class GroupMemberMenuFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupMemberMenuFragment substitute = (GroupMemberMenuFragment)target;
    substitute.mContactInfoBean = (ContactInfoBean)substitute.getArguments().getSerializable("contactInfoBean");
    // Bundle.getInt returns 0 for a missing key, which leads the fragment into single-chat mode.
    substitute.type = substitute.getArguments().getInt("type");
    substitute.mGroupInfoBean = (GroupInfoBean)substitute.getArguments().getSerializable("groupInfoBean");
  }
}
