package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route groups of the user centre: my (/my/subscribe, /my/live, /my/askgov).
 */
public class ARouter$$Root$$users implements IRouteRoot {
  /**
   * Only "my" is listed here. ARouter$$Root$$web puts "users" itself.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("my", ARouter$$Group$$my.class);
  }
}
