/*
 * Fills LandSearchActivity's routed fields from the launching intent. The id list comes from the
 * "chatUserIdArr" extra and the department from "departmentInfoBean"; both are serializable extras
 * cast to their types and are null when absent. isReturnResult falls back to the field's current
 * value.
 */
package com.velvara.chat.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.bean.DepartmentBean;

import java.util.ArrayList;

public class LandSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LandSearchActivity substitute = (LandSearchActivity)target;
    substitute.userIdArr = (ArrayList<String>) substitute.getIntent().getSerializableExtra("chatUserIdArr");
    substitute.departmentBean = (DepartmentBean) substitute.getIntent().getSerializableExtra("departmentInfoBean");
    substitute.isReturnResult = substitute.getIntent().getBooleanExtra("isReturnResult", substitute.isReturnResult);
  }
}
