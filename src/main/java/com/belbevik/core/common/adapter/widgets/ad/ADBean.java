package com.belbevik.core.common.adapter.widgets.ad;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * An image or slide advertisement widget (widget_slide_img, ad, img_ad). The feed shows it as a plain row.
 */
public class ADBean extends CommonNewsBean {
}
