package com.belbevik.core.common.adapter.widgets.politics.bean;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A discussion widget (widget_discussion). The feed shows it as a plain row.
 */
public class JournaTopBean extends CommonNewsBean {
}
