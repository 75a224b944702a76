/*
 * Maps the JPushProvider interface name to JPushProviderImpl, so the service can be fetched by its
 * type instead of its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.belbevik.component_users.JPushProviderImpl;

import java.util.Map;

/**
 * The user centre's services, found by interface name.
 */
public class ARouter$$Providers$$users implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group are /main/jpush and main, the same entry that ARouter$$Group$$main holds,
    // not a users group.
    providers.put("com.belbevik.component_users.JPushProvider", RouteMeta.build(RouteType.PROVIDER, JPushProviderImpl.class, "/main/jpush", "main", null, -1, Integer.MIN_VALUE));
  }
}
