/*
 * Fills SearchActivity's routed fields from its launching intent, reading the user ID list and the
 * department as serializable extras and the flag as a boolean extra.
 */
package com.velvara.chat.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.bean.DepartmentBean;

import java.util.ArrayList;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // Both casts are unchecked, so a missing extra leaves the field null.
    substitute.userIdArr = (ArrayList)substitute.getIntent().getSerializableExtra("chatUserIdArr");
    substitute.departmentBean = (DepartmentBean)substitute.getIntent().getSerializableExtra("departmentInfoBean");
    // The default is the field's current value, so an absent extra leaves it as it was.
    substitute.isReturnResult = substitute.getIntent().getBooleanExtra("isReturnResult", substitute.isReturnResult);
  }
}
