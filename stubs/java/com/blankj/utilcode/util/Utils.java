// Stand-in for the Utils class of the blankj utilcode library, written from the app's calls.
package com.blankj.utilcode.util;

import android.content.Context;

public final class Utils {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /** The context given to init; the other util stand-ins use it. */
    public static Context getContext() {
        return context;
    }
}
