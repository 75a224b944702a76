package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The web pages' route groups: main (the web tab), news and users (the web page activity).
 */
public class ARouter$$Root$$web implements IRouteRoot {
  /**
   * "main" repeats ARouter$$Root$$news's entry with the same class. "news" and "users" both open
   * WebAty.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("news", ARouter$$Group$$news.class);
    routes.put("users", ARouter$$Group$$users.class);
  }
}
