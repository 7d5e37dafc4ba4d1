// Stand-in for the ToastUtil class of the maker's pay SDK, written from the app's calls.
package com.mchsdk.paysdk.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
