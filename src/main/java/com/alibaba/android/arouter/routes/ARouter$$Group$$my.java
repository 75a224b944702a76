/*
 * Fills the my group with three user-centre activity routes, which the router loads when a /my/
 * path is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.component_users.ui.MyLiveAty;
import com.belbevik.component_users.ui.MyQuestionAty;
import com.belbevik.component_users.ui.MySubscribeAty;

import java.util.Map;

/**
 * The routes of the group "my".
 */
public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my/subscribe", RouteMeta.build(RouteType.ACTIVITY, MySubscribeAty.class, "/my/subscribe", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/live", RouteMeta.build(RouteType.ACTIVITY, MyLiveAty.class, "/my/live", "my", null, -1, Integer.MIN_VALUE));
    // Callers navigate by the string /my/askgov, which leads to MyQuestionAty. Renaming the class
    // does not affect those callers, but renaming the path breaks them.
    atlas.put("/my/askgov", RouteMeta.build(RouteType.ACTIVITY, MyQuestionAty.class, "/my/askgov", "my", null, -1, Integer.MIN_VALUE));
  }
}
