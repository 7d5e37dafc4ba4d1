/*
 * Reports and clears everything below the internal and external cache dirs by walking each tree
 * recursively. getTotalCacheSize adds up file lengths through sizeOf and formats the total.
 * clearAllCache deletes all contents but keeps the two dirs. A null external cache dir counts as
 * zero and is skipped.
 */
package com.sellevex.Tools;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (internal and external cache dirs).
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and sizeOf
        // then counts it as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return format(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable dir or an I/O error, so that dir counts as
        // empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            deleteChildren(child);
            child.delete();
        }
    }

    /** "0KB" when empty (SetActivity then has nothing to clear). */
    private static String format(long size) {
        if (size == 0) {
            return "0KB";
        }
        // Example: 512 gives "512B", 2048 gives "2.00KB" and 3145728 gives "3.00MB".
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", size / 1048576f);
        }
        return String.format(Locale.getDefault(), "%.2fGB", size / 1073741824f);
    }
}
