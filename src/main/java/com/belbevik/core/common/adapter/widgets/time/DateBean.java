package com.belbevik.core.common.adapter.widgets.time;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A date widget (widget_day). The feed shows it as a plain row.
 */
public class DateBean extends CommonNewsBean {
}
