/*
 * Takes the text after the last dot and lowercases it in the root locale, so the device language
 * can't change it. It then checks that text against three fixed sets in order.
 */
package com.belbevik.core.sync;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The kind of a local file by its extension: "image", "video", "audio", or "file" for the rest.
 */
public class MediaFileUtil {

    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic"));
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList("mp4", "3gp", "mov", "avi", "mkv", "flv", "wmv", "m4v"));
    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList("mp3", "aac", "m4a", "wav", "amr", "ogg", "flac"));

    public static String getFileTypes(String localPath) {
        int dot = localPath.lastIndexOf('.');
        // localPath must not be null. "IMG.JPG" gives "image", and a path with no dot gives an
        // empty extension and so "file".
        String ext = dot < 0 ? "" : localPath.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (IMAGE.contains(ext)) return "image";
        if (VIDEO.contains(ext)) return "video";
        if (AUDIO.contains(ext)) return "audio";
        return "file";
    }
}
