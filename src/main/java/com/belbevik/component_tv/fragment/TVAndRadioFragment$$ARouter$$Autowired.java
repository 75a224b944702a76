/*
 * Reads the fragment's arguments and sets its routed "type" field when the fragment calls
 * ARouter's inject.
 */
package com.belbevik.component_tv.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.common.TVColumnType;

/**
 * Fills TVAndRadioFragment's "type" field from its arguments.
 */
public class TVAndRadioFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TVAndRadioFragment substitute = (TVAndRadioFragment)target;
    // The fragment must have arguments or this line throws; a bundle without "type" leaves the
    // fragment's type null.
    substitute.type = (TVColumnType) substitute.getArguments().getSerializable("type");
  }
}
