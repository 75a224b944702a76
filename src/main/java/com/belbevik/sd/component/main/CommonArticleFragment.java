package com.belbevik.sd.component.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.base.PlainFragment;

/**
 * The article column tab, a page this app does not hold.
 */
@Route(path = "/main/common_article")
public class CommonArticleFragment extends PlainFragment {
}
