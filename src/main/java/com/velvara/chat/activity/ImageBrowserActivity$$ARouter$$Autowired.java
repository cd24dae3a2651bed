/*
 * Copies intent extras into ImageBrowserActivity's fields, each under a key equal to the field
 * name, so a caller must use those exact keys.
 */
package com.velvara.chat.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImageBrowserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageBrowserActivity substitute = (ImageBrowserActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    // getBooleanExtra falls back to the field's current value, so a missing extra keeps the
    // default false.
    substitute.isMenu = substitute.getIntent().getBooleanExtra("isMenu", substitute.isMenu);
    substitute.filePath = substitute.getIntent().getStringExtra("filePath");
    substitute.isUpload = substitute.getIntent().getBooleanExtra("isUpload", substitute.isUpload);
  }
}
