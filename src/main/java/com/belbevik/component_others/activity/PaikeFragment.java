package com.belbevik.component_others.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.base.PlainFragment;

/**
 * The snapshot tab, a page this app does not hold.
 */
@Route(path = "/other/ac/PaikeFragment")
public class PaikeFragment extends PlainFragment {
}
