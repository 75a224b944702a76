package com.belbevik.core.common.adapter.widgets.politics.bean;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A single subscription widget (widget_subs_one). The feed shows it as a plain row.
 */
public class JournalistSearchBean extends CommonNewsBean {
}
