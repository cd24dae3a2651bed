/*
 * Fills the activity's routed fields from its launch intent: type as an int extra that falls back
 * to the field's current value, groupMemberTempBean as a serializable extra, and groupId as a
 * string extra. It must run before the activity reads them.
 */
package com.velvara.chat.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.bean.GroupMemberTempBean;

public class GroupSelMemberActivity$$ARouter$$Autowired implements ISyringe {
  private  SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupSelMemberActivity substitute = (GroupSelMemberActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.mGroupMemberTempBean = (GroupMemberTempBean)substitute.getIntent().getSerializableExtra("groupMemberTempBean");
    substitute.groupId = substitute.getIntent().getStringExtra("groupId");
  }
}
