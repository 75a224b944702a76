/*
 * ARouter injector for MyQuestionAty: it sets the title field from the launch intent's "param"
 * extra.
 */
package com.belbevik.component_users.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills MyQuestionAty's title from the "param" extra; without extras it stays as it is.
 */
public class MyQuestionAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyQuestionAty substitute = (MyQuestionAty)target;
    // No extras keeps the current title; with extras but no "param" key, getString returns the
    // current title as its default.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("param", substitute.title);
  }
}
