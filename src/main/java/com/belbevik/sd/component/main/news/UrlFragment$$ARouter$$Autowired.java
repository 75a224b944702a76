/*
 * Fills UrlFragment.params from the fragment's argument bundle under the key param; the fragment
 * must have arguments set before inject runs, as getArguments is dereferenced directly.
 */
package com.belbevik.sd.component.main.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UrlFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UrlFragment substitute = (UrlFragment)target;
    substitute.params = substitute.getArguments().getString("param") ;
  }
}
