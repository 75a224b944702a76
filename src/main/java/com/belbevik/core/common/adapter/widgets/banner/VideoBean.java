package com.belbevik.core.common.adapter.widgets.banner;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A sliding video widget (widget_slide_video). The feed shows it as a plain row.
 */
public class VideoBean extends CommonNewsBean {
}
