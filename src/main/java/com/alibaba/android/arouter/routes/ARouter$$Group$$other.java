/*
 * Fills the other group with two fragment routes whose paths carry a middle segment, ac or topic.
 * ARouter$$Root$$app lists the group under the key other.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.component_others.activity.PaikeFragment;
import com.belbevik.component_others.topic.TopicFragment;

import java.util.Map;

/**
 * The routes of the group "other".
 */
public class ARouter$$Group$$other implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the first path segment picks the group, so /other/ac/PaikeFragment still resolves
    // inside other; the rest is just part of the key.
    atlas.put("/other/ac/PaikeFragment", RouteMeta.build(RouteType.FRAGMENT, PaikeFragment.class, "/other/ac/PaikeFragment", "other", null, -1, Integer.MIN_VALUE));
    atlas.put("/other/topic/TopicFragment", RouteMeta.build(RouteType.FRAGMENT, TopicFragment.class, "/other/topic/TopicFragment", "other", null, -1, Integer.MIN_VALUE));
  }
}
