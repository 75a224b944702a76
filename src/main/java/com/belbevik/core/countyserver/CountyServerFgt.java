package com.belbevik.core.countyserver;

import com.belbevik.core.base.PlainFragment;

/**
 * The county service tab, a page this app does not hold.
 */
public class CountyServerFgt extends PlainFragment {
}
