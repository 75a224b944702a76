/*
 * Registers the SubsDetailsAty activity in the subscibe group, which ARouter$$Root$$subscibe lists
 * under that same spelling.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.component_subscibe.subsdetails.SubsDetailsAty;

import java.util.Map;

/**
 * The routes of group "subscibe": a subscription account's page.
 */
public class ARouter$$Group$$subscibe implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path reads SubsDetailAty while the class is SubsDetailsAty, so callers must use the path
    // exactly as written here.
    atlas.put("/subscibe/SubsDetailAty", RouteMeta.build(RouteType.ACTIVITY, SubsDetailsAty.class, "/subscibe/SubsDetailAty", "subscibe", null, -1, Integer.MIN_VALUE));
  }
}
