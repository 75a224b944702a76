/*
 * Fills PoliticsNetFragment's tab, cateid and jid from its arguments bundle, reading each one
 * under the route path plus a suffix.
 */
package com.belbevik.component_politics.askPolitics.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills PoliticsNetFragment's tab, category and department from its arguments.
 */
public class PoliticsNetFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoliticsNetFragment substitute = (PoliticsNetFragment)target;
    // A missing key yields null for tab. PoliticsNetFragment then requests with no type.
    substitute.tab = substitute.getArguments().getParcelable("/politics/frag/PoliticsNetFragment/TAB");
    // The current field value is the default here, so an absent category leaves cateid as it was,
    // null for a new fragment.
    substitute.cateid = substitute.getArguments().getString("/politics/frag/PoliticsNetFragment/CATEID", substitute.cateid);
    substitute.jid = substitute.getArguments().getString("/politics/frag/PoliticsNetFragment/JID", substitute.jid);
  }
}
