/*
 * Lists three route groups by key: other, live and sd. The router loads each group's table only
 * when a path in that group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app module's route groups.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the first path segment of the routes held by the group class beside it.
    routes.put("other", ARouter$$Group$$other.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("sd", ARouter$$Group$$sd.class);
  }
}
