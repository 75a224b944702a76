package com.belbevik.component_users;

import com.belbevik.core.base.PlainFragment;

/**
 * The "mine" tab, a page this app does not hold.
 */
public class MeFragment extends PlainFragment {
}
