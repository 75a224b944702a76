/*
 * Fills the politics group with the MediaRankAty activity and the PoliticsNetFragment fragment.
 * ARouter$$Root$$politics lists this group beside askpoliticsdepart, which holds the department
 * picker separately.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.component_politics.askPolitics.activity.MediaRankAty;
import com.belbevik.component_politics.askPolitics.fragment.PoliticsNetFragment;

import java.util.Map;

/**
 * The routes of group "politics": the media ranking and a politics tab's page.
 */
public class ARouter$$Group$$politics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The RouteType decides how an entry is used: an ACTIVITY entry is started, while a FRAGMENT
    // entry, such as the next one, is instantiated and returned.
    atlas.put("/politics/MediaRankAty", RouteMeta.build(RouteType.ACTIVITY, MediaRankAty.class, "/politics/MediaRankAty", "politics", null, -1, Integer.MIN_VALUE));
    atlas.put("/politics/frag/PoliticsNetFragment", RouteMeta.build(RouteType.FRAGMENT, PoliticsNetFragment.class, "/politics/frag/PoliticsNetFragment", "politics", null, -1, Integer.MIN_VALUE));
  }
}
