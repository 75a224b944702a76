package com.belbevik.core.fgm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills ArticleTabFragment's type, param and source from its arguments, keeping a field's value
 * when its key is absent.
 */
public class ArticleTabFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched on every inject.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The fragment must already have its arguments; with none, the lookups below throw.
    ArticleTabFragment substitute = (ArticleTabFragment)target;
    // The second argument is the default, so an absent key leaves the field unchanged.
    substitute.type = substitute.getArguments().getString("type", substitute.type);
    substitute.param = substitute.getArguments().getString("param", substitute.param);
    substitute.source = substitute.getArguments().getString("source", substitute.source);
  }
}
