/*
 * Replaces DexFile for Robolectric. Construction and close do nothing. entries() lists the
 * qualified name of every .class file under each class-path directory; jars on the class path are
 * skipped.
 */
package com.belbevik.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * The host's dex file: on the JVM the app has no dex, so ARouter's scan for its route tables lists
 * the classes in the class-path folders instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File root = new File(entry);
            // The extra 1 skips the separator after the root, so each name starts at the first
            // package folder.
            if (root.isDirectory()) collect(root, root.getAbsolutePath().length() + 1, names);
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void collect(File dir, int rootLength, List<String> names) {
        File[] files = dir.listFiles();
        // listFiles gives null for a folder it cannot read, which is skipped.
        if (files == null) return;
        for (File file : files) {
            String path = file.getAbsolutePath();
            if (file.isDirectory()) {
                collect(file, rootLength, names);
            } else if (path.endsWith(".class")) {
                // Drops the six-character .class suffix and turns separators into dots:
                // root/com/x/Y.class becomes com.x.Y, and nested classes keep their $ part.
                names.add(path.substring(rootLength, path.length() - 6).replace(File.separatorChar, '.'));
            }
        }
    }
}
