// Stand-in for the MCLog class of the maker's pay SDK, written from the app's calls.
package com.mchsdk.paysdk.utils;

import android.util.Log;

public class MCLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
