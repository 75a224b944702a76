package com.belbevik.core.common.adapter.widgets.time;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A timeline widget (widget_time_line). The feed shows it as a plain row.
 */
public class TimelineBean extends CommonNewsBean {
}
