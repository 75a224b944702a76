package com.belbevik.core.common.adapter.widgets.politics.bean;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A government question item (widget_govask). The feed shows it as a plain row.
 */
public class PoliticsListBeanNew extends CommonNewsBean {
}
