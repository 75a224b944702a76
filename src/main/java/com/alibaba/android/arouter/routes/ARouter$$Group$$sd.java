/*
 * Registers CityAty at /sd/component/main/CityAty in the sd group, which ARouter$$Root$$app lists
 * under the key sd.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.sd.component.city.CityAty;

import java.util.Map;

/**
 * The routes of group "sd": the city picker.
 */
public class ARouter$$Group$$sd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only sd, the first segment, selects the group; the remaining segments simply form the rest
    // of the map key.
    atlas.put("/sd/component/main/CityAty", RouteMeta.build(RouteType.ACTIVITY, CityAty.class, "/sd/component/main/CityAty", "sd", null, -1, Integer.MIN_VALUE));
  }
}
