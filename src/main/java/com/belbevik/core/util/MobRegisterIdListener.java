package com.belbevik.core.util;

/**
 * Hears the push registration id once it is known.
 */
public interface MobRegisterIdListener {
    /**
     * Called with the id once it is known; one method, so a lambda fits.
     */
    void callback(String id);
}
