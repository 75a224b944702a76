package com.belbevik.core.common.adapter.widgets.politics.bean;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A "more" text widget (widget_more). The feed shows it as a plain row.
 */
public class TextMoreBean extends CommonNewsBean {
}
