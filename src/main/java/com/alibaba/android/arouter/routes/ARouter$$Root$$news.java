package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route groups of the news pages: core (/core/news), short (/short/video) and main
 * (/main/articlecates).
 */
public class ARouter$$Root$$news implements IRouteRoot {
  /**
   * ARouter$$Root$$web also puts "main" with the same class, so whichever runs last changes
   * nothing.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("core", ARouter$$Group$$core.class);
    routes.put("short", ARouter$$Group$$short.class);
    routes.put("main", ARouter$$Group$$main.class);
  }
}
