// Stand-in for the ToastUtil class of the maker's development kit, written from the app's calls.
package com.mc.developmentkit.utils;

import android.widget.Toast;

import org.xutils.x;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(x.app(), msg, Toast.LENGTH_SHORT).show();
    }
}
