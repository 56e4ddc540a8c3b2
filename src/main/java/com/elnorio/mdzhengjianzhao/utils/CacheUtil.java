/*
 * Measures and empties the app's internal cache folder and, when one exists, its external cache
 * folder. The size is added up recursively, then turned into a short text with a unit. Clearing
 * deletes everything inside both folders but keeps the folders themselves.
 */
package com.elnorio.mdzhengjianzhao.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        clearFolder(context.getCacheDir());
        clearFolder(context.getExternalCacheDir());
    }

    /**
     * A null folder (for example, no external cache when storage is unavailable) or a missing path
     * counts as 0. A file counts as its length. For a folder, the sizes of its children are added
     * up recursively.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Works depth-first, so a directory's contents are removed before the directory itself, which
     * lets delete succeed on it. A failed delete is ignored.
     */
    private static void clearFolder(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            clearFolder(child);
            child.delete();
        }
    }

    // Anything under 1 KB reads "0K", which SettingActivity takes as "nothing to clear".
    private static String formatSize(long size) {
        // For example, 1536 bytes is 1.5 KB and gives "1.50KB", and 3145728 bytes gives "3.00MB".
        // Locale.US keeps the decimal point a dot.
        double kb = size / 1024d;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
