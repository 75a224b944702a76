package com.belbevik.core.bigdata;

/**
 * Big-data reporting: the user message that reports are bound to.
 */
public class BigDataCoreUtil {

    private static String userMessage;

    public static void bindUserMessage(String param) {
        // Replaces any earlier message for the whole app; null clears it.
        userMessage = param;
    }
}
