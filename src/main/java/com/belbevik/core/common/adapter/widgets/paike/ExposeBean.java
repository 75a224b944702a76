package com.belbevik.core.common.adapter.widgets.paike;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * An exposure category widget (widget_expose_classify). The feed shows it as a plain row.
 */
public class ExposeBean extends CommonNewsBean {
}
