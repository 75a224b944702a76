/*
 * Fills the main group with three fragment routes and the /main/jpush service. ARouter$$Root$$news
 * and ARouter$$Root$$web both put this class under the key main, so whichever root loads last
 * leaves the same entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.sd.component.main.CommonArticleFragment;
import com.belbevik.component_users.JPushProviderImpl;
import com.belbevik.sd.component.main.news.ArticleCatesFragment;
import com.belbevik.sd.component.main.news.UrlFragment;

import java.util.Map;

/**
 * The routes of the group "main".
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/articlecates", RouteMeta.build(RouteType.FRAGMENT, ArticleCatesFragment.class, "/main/articlecates", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/common_article", RouteMeta.build(RouteType.FRAGMENT, CommonArticleFragment.class, "/main/common_article", "main", null, -1, Integer.MIN_VALUE));
    // The provider is filed in the main group although its class sits in component_users;
    // ARouter$$Providers$$users names this same path and group.
    atlas.put("/main/jpush", RouteMeta.build(RouteType.PROVIDER, JPushProviderImpl.class, "/main/jpush", "main", null, -1, Integer.MIN_VALUE));
    // UrlFragment is built as a fragment, so callers embed the returned instance themselves.
    atlas.put("/main/openurl", RouteMeta.build(RouteType.FRAGMENT, UrlFragment.class, "/main/openurl", "main", null, -1, Integer.MIN_VALUE));
  }
}
