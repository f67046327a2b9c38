/*
 * Measures and empties the app's internal and external cache folders by walking them recursively:
 * folderSize sums file lengths and formatSize turns the total into text, while delete removes the
 * entries under each folder but keeps the folder. A null or missing folder counts as 0 bytes and
 * is skipped when clearing.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long folderSize(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long size = 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) size += folderSize(c);
        return size;
    }

    /** deletes the folder's content, keeping the folder */
    private static void delete(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File c : files) {
            // Children are emptied first because File.delete does not remove a non-empty
            // directory; a failed delete is ignored.
            if (c.isDirectory()) delete(c);
            c.delete();
        }
    }

    static String formatSize(long bytes) {
        // Units step by 1024 with two decimals: 1536 bytes gives 1.50KB and 1048576 gives 1.00MB.
        if (bytes < 1024) return bytes + "B";
        double kb = bytes / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
