/*
 * Registers the PoliticsDepartmentAty activity under one path in the askpoliticsdepart group.
 * ARouter$$Root$$politics lists this class under the key askpoliticsdepart, so the router calls
 * loadInto the first time a path in that group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.component_politics.askPolitics.activity.PoliticsDepartmentAty;

import java.util.Map;

/**
 * The routes of group "askpoliticsdepart": the department picker.
 */
public class ARouter$$Group$$askpoliticsdepart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path's first segment must equal the group string and the root's key, or the lookup
    // searches another group's table.
    atlas.put("/askpoliticsdepart/PoliticsDepartmentAty", RouteMeta.build(RouteType.ACTIVITY, PoliticsDepartmentAty.class, "/askpoliticsdepart/PoliticsDepartmentAty", "askpoliticsdepart", null, -1, Integer.MIN_VALUE));
  }
}
