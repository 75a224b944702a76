/*
 * One bulletin line. It overrides getTitle, so its title reaches code that reads a CommonNewsBean.
 */
package com.belbevik.core.common.adapter.widgets.notice;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * One line of a bulletin.
 */
public class WidgetNoticeBean extends CommonNewsBean {
    private String title;

    @Override
    public String getTitle() {
        return title;
    }
}
