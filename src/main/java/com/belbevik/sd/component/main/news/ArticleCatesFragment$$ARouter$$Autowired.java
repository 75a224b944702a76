/*
 * inject reads the Serializable under "item" from the fragment's arguments and casts it to
 * MainNavigationEntity. A missing key gives null, while a value of another class makes the cast
 * throw ClassCastException. The arguments must be set, because getArguments() is dereferenced.
 */
package com.belbevik.sd.component.main.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.entity.MainNavigationEntity;

/**
 * Fills ArticleCatesFragment's item (the navigation entry) from its "item" argument.
 */
public class ArticleCatesFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleCatesFragment substitute = (ArticleCatesFragment)target;
    substitute.item = (MainNavigationEntity) substitute.getArguments().getSerializable("item");
  }
}
