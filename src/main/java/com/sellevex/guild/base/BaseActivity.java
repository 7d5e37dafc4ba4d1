/*
 * Activity base that stores itself in onCreate, so subclasses and callers can fetch it through
 * getActivity().
 */
package com.sellevex.guild.base;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
    }

    /**
     * Returns null if called before onCreate has run, because the field is only assigned there.
     */
    public Activity getActivity(){
        return activity;
    }
}
