package com.belbevik.core.util;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * The app's cache: its size for showing, and clearing it (the internal and the external cache
 * folders).
 */
public class CleanDataUtils {

    /**
     * Both folders are summed; a missing external folder or one that is not a directory counts as
     * 0 bytes.
     */
    public static String getTotalCacheSize(Context context) {
        long size = length(context.getCacheDir()) + length(context.getExternalCacheDir());
        // Two decimal places, in the unit that fits the size.
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    public static void clearAllCache(Context context) {
        // Only the folders' contents are deleted; the folders themselves stay.
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }

    private static long length(File dir) {
        return dir == null || !dir.isDirectory() ? 0 : FileUtils.getLength(dir);
    }
}
