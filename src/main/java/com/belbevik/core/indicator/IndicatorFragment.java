package com.belbevik.core.indicator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.base.PlainFragment;

/**
 * The article tabs page with a tab header, a page this app does not hold.
 */
@Route(path = "/core/indicator")
public class IndicatorFragment extends PlainFragment {
}
