/*
 * Lists the subscibe group, spelled as in its paths, so the router loads ARouter$$Group$$subscibe
 * on the first /subscibe/ lookup.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The subscription module's route groups.
 */
public class ARouter$$Root$$subscibe implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("subscibe", ARouter$$Group$$subscibe.class);
  }
}
