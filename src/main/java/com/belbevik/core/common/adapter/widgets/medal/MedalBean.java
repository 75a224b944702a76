package com.belbevik.core.common.adapter.widgets.medal;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A medal wall widget (widget_medal_list). The feed shows it as a plain row.
 */
public class MedalBean extends CommonNewsBean {
}
