// Stand-in for the ToastUtils class of the blankj utilcode library, written from the app's calls.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    public static void showShortToast(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
