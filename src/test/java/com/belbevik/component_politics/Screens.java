package com.belbevik.component_politics;

import android.view.ViewGroup;

import com.belbevik.host.Host;

/**
 * Tapping a row of a list by what it shows.
 */
public final class Screens {

    private Screens() {
    }

    /** Taps the row of the list that shows the text. */
    public static void tap(ViewGroup list, String text) {
        // Taps the first matching row. When no row matches, it fails and lists every text shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + Host.texts(list));
    }
}
