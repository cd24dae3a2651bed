/*
 * Fills LandImageBrowserActivity's routed fields from its launching intent, so it must run before
 * onCreate reads them. A string extra that is missing leaves its field null. Each boolean extra
 * falls back to the field's current value, which is false unless it was set earlier.
 */
package com.velvara.chat.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LandImageBrowserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LandImageBrowserActivity substitute = (LandImageBrowserActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.isMenu = substitute.getIntent().getBooleanExtra("isMenu", substitute.isMenu);
    substitute.filePath = substitute.getIntent().getStringExtra("filePath");
    substitute.isUpload = substitute.getIntent().getBooleanExtra("isUpload", substitute.isUpload);
  }
}
