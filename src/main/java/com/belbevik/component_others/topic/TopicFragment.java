package com.belbevik.component_others.topic;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.base.PlainFragment;

/**
 * The news-clue tab, a page this app does not hold.
 */
@Route(path = "/other/topic/TopicFragment")
public class TopicFragment extends PlainFragment {
}
