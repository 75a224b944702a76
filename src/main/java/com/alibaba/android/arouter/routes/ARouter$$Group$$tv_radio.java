/*
 * Registers TVAndRadioFragment at /tv_radio/list in the tv_radio group, which ARouter$$Root$$tv
 * lists under the key tv_radio.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbevik.component_tv.fragment.TVAndRadioFragment;

import java.util.Map;

/**
 * The tv_radio group: the channel list page.
 */
public class ARouter$$Group$$tv_radio implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string tv_radio must match both the first path segment and the root's key for a
    // lookup to find this entry.
    atlas.put("/tv_radio/list", RouteMeta.build(RouteType.FRAGMENT, TVAndRadioFragment.class, "/tv_radio/list", "tv_radio", null, -1, Integer.MIN_VALUE));
  }
}
