/*
 * Lists the tv_radio group under a root named tv; the key, not the root's name, must match the
 * paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The tv module's route groups.
 */
public class ARouter$$Root$$tv implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("tv_radio", ARouter$$Group$$tv_radio.class);
  }
}
