/*
 * Registers /live/LiveFragment in the live group, which ARouter$$Root$$app lists under the key
 * live.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.component_live.LiveFragment;

import java.util.Map;

/**
 * The routes of the group "live".
 */
public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path argument repeat the same string, so change them together.
    atlas.put("/live/LiveFragment", RouteMeta.build(RouteType.FRAGMENT, LiveFragment.class, "/live/LiveFragment", "live", null, -1, Integer.MIN_VALUE));
  }
}
