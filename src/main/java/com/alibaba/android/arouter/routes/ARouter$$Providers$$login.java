/*
 * Maps the LoginProvider interface name to LoginProviderImpl, so the router can find the service
 * by its type as well as by /login/provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.belbevik.component_login.LoginProviderImpl;

import java.util.Map;

/**
 * The login module's services, found by interface name.
 */
public class ARouter$$Providers$$login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key must be the interface's fully qualified name, so moving or renaming LoginProvider
    // breaks lookups by type.
    providers.put("com.belbevik.core.util.LoginProvider", RouteMeta.build(RouteType.PROVIDER, LoginProviderImpl.class, "/login/provider", "login", null, -1, Integer.MIN_VALUE));
  }
}
