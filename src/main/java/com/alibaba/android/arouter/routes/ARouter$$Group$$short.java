/*
 * Registers ShortVideoFragment at /short/video in the short group, which ARouter$$Root$$news lists
 * under the key short.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.core.fgm.ShortVideoFragment;

import java.util.Map;

/**
 * The routes of the group "short".
 */
public class ARouter$$Group$$short implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each navigation creates a new fragment through its no-argument constructor, so the class
    // must keep a public one.
    atlas.put("/short/video", RouteMeta.build(RouteType.FRAGMENT, ShortVideoFragment.class, "/short/video", "short", null, -1, Integer.MIN_VALUE));
  }
}
