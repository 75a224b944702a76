/*
 * Fills the login group with the sign-in and cancellation activities and the LoginProviderImpl
 * service. ARouter$$Root$$login lists the group, and LoginAty's @Route path matches the first
 * entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.component_login.LoginAty;
import com.belbevik.component_login.LoginProviderImpl;
import com.belbevik.component_login.LogoutAty;

import java.util.Map;

/**
 * The routes of group "login": sign-in, account cancellation and the login service.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginAty.class, "/login/login", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/logout", RouteMeta.build(RouteType.ACTIVITY, LogoutAty.class, "/login/logout", "login", null, -1, Integer.MIN_VALUE));
    // The same class and path appear in ARouter$$Providers$$login, so a lookup by this path and a
    // lookup by the LoginProvider interface reach the same service.
    atlas.put("/login/provider", RouteMeta.build(RouteType.PROVIDER, LoginProviderImpl.class, "/login/provider", "login", null, -1, Integer.MIN_VALUE));
  }
}
