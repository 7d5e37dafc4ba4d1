/*
 * FragmentActivity base that locks the screen to portrait and calls the subclass's initView right
 * after super.onCreate. On API 21 and above it then makes the status bar translucent.
 */
package com.sellevex.guild.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initView runs before the translucent flag is added, so anything it reads from the window
        // sees the flag unset.
        initView();
        if (Build.VERSION.SDK_INT >= 21){//21以上
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public abstract void initView();

}
