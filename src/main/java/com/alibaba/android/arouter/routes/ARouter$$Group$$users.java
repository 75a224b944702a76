/*
 * Registers /users/web, a second path to WebAty, in the users group that ARouter$$Root$$web lists.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.core.js.WebAty;

import java.util.Map;

/**
 * Routes of group users.
 */
public class ARouter$$Group$$users implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This entry and /news/WebAty start the same activity class through different groups.
    atlas.put("/users/web", RouteMeta.build(RouteType.ACTIVITY, WebAty.class, "/users/web", "users", null, -1, Integer.MIN_VALUE));
  }
}
