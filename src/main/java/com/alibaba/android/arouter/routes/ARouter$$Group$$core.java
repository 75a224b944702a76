/*
 * Fills the core group's table with two fragment routes, /core/news and /core/indicator.
 * ARouter$$Root$$news lists this class under the key core.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.core.fgm.ArticleTabFragment;
import com.belbevik.core.indicator.IndicatorFragment;

import java.util.Map;

/**
 * The routes of the group "core".
 */
public class ARouter$$Group$$core implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The router creates a new instance of a FRAGMENT entry's class and returns it, rather than
    // starting it like an activity; the trailing null, -1 and Integer.MIN_VALUE declare no
    // parameter types, the default priority and no extras.
    atlas.put("/core/news", RouteMeta.build(RouteType.FRAGMENT, ArticleTabFragment.class, "/core/news", "core", null, -1, Integer.MIN_VALUE));
    atlas.put("/core/indicator", RouteMeta.build(RouteType.FRAGMENT, IndicatorFragment.class, "/core/indicator", "core", null, -1, Integer.MIN_VALUE));
  }
}
