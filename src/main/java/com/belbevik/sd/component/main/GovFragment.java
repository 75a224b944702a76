package com.belbevik.sd.component.main;

import com.belbevik.core.base.PlainFragment;

/**
 * The government-affairs tab, a page this app does not hold.
 */
public class GovFragment extends PlainFragment {
}
