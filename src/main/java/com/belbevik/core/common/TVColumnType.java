package com.belbevik.core.common;

/**
 * The two kinds of broadcast column.
 */
public enum TVColumnType {
    /**
     * Ordinals follow this order (TV 0, RADIO 1); reordering changes any stored ordinal.
     */
    TV, RADIO
}
