/*
 * Copies the launch intent's "TYPE" string extra into the activity's type field when ARouter
 * injects the activity.
 */
package com.belbevik.component_politics.askPolitics.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills PoliticsDepartmentAty's type from the "TYPE" extra; without extras it stays as it is.
 */
public class PoliticsDepartmentAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoliticsDepartmentAty substitute = (PoliticsDepartmentAty)target;
    // getString falls back to the current value, so a bundle without "TYPE" leaves type unchanged.
    // The null check covers an activity that was started with no extras at all.
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("TYPE", substitute.type);
  }
}
