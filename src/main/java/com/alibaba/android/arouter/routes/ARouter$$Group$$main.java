package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.sd.component.main.news.UrlFragment;

import java.util.Map;

/**
 * Routes of group main.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/openurl", RouteMeta.build(RouteType.FRAGMENT, UrlFragment.class, "/main/openurl", "main", null, -1, Integer.MIN_VALUE));
  }
}
