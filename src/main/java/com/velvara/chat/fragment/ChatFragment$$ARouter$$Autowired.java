/*
 * Fills a ChatFragment's fields from its arguments Bundle. The contact and group beans are read as
 * Serializable values under their keys, and the landscape flag is read as a boolean.
 */
package com.velvara.chat.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.GroupInfoBean;

public class ChatFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatFragment substitute = (ChatFragment)target;
    // Needs the fragment's arguments set before inject runs; each value is cast to its field's
    // type.
    substitute.mContactInfoBean = (ContactInfoBean)substitute.getArguments().getSerializable("contactInfoBean");
    substitute.mGroupInfoBean = (GroupInfoBean)substitute.getArguments().getSerializable("groupInfoBean");
    // Bundle.getBoolean gives false when the key is absent.
    substitute.isLandscape = substitute.getArguments().getBoolean("isLandscape");
  }
}
