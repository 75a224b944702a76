/*
 * Registers /news/WebAty in the news group, which ARouter$$Root$$web lists under the key news.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.core.js.WebAty;

import java.util.Map;

/**
 * Routes of group news.
 */
public class ARouter$$Group$$news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // WebAty is also reachable as /users/web, and both paths start the same activity.
    atlas.put("/news/WebAty", RouteMeta.build(RouteType.ACTIVITY, WebAty.class, "/news/WebAty", "news", null, -1, Integer.MIN_VALUE));
  }
}
