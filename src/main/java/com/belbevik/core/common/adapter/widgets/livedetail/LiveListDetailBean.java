package com.belbevik.core.common.adapter.widgets.livedetail;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A vertical live list widget (widget_live_vertical). The feed shows it as a plain row.
 */
public class LiveListDetailBean extends CommonNewsBean {
}
