// Stand-in for the LogUtils class of the blankj utilcode library, written from the app's calls.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
