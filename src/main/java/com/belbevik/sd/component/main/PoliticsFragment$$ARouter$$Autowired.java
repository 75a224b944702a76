/*
 * ARouter calls inject with the fragment to fill cateid from the argument key
 * "/politics/frag/PoliticsNetFragment/CATEID". The field's current value is passed as the default,
 * so it is kept when that key is absent.
 */
package com.belbevik.sd.component.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills PoliticsFragment's category from its arguments; fails if the fragment was created without
 * arguments.
 */
public class PoliticsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoliticsFragment substitute = (PoliticsFragment)target;
    substitute.cateid = substitute.getArguments().getString("/politics/frag/PoliticsNetFragment/CATEID", substitute.cateid);
  }
}
