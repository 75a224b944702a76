package com.belbevik.core.common.adapter.widgets.news;

/**
 * An article of a timeline style (article-timeline-0 to 5); it has the article's fields.
 */
public class TimelineNewsBean extends NewsBean {
}
