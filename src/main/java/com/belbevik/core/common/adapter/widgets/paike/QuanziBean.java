package com.belbevik.core.common.adapter.widgets.paike;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A circle widget (circle). The feed shows it as a plain row.
 */
public class QuanziBean extends CommonNewsBean {
}
