package com.belbevik.component_live;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.base.PlainFragment;

/**
 * The live tab, a page this app does not hold.
 */
@Route(path = "/live/LiveFragment")
public class LiveFragment extends PlainFragment {
}
