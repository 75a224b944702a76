/*
 * Lists the two groups of the politics pages, askpoliticsdepart and politics, each under its own
 * key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The politics module's route groups.
 */
public class ARouter$$Root$$politics implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The department picker has its own group, so its table loads apart from the politics group's.
    routes.put("askpoliticsdepart", ARouter$$Group$$askpoliticsdepart.class);
    routes.put("politics", ARouter$$Group$$politics.class);
  }
}
