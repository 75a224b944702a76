package com.belbevik.core.common.adapter.widgets.ad;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A card of a topic strip: image, title and short title; a tap hands its JSON to AtyIntent.jumpTo.
 */
public class WidgetADMoreBean extends CommonNewsBean {
    private String image;
    private String title;
    private String short_title;

    /**
     * Overrides the base getters so the plain article row shows this card's image and title.
     */
    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Not read by the plain row, which uses getTitle.
     */
    public String getShort_title() {
        return short_title;
    }
}
