/*
 * True for null or an empty list, so callers need only one check.
 */
package com.belbevik.core.util;

import java.util.List;

public class ListUtil {

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
