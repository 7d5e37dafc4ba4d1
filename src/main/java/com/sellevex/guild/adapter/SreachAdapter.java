package com.sellevex.guild.adapter;

import android.app.Activity;

/**
 * Search results: a game list whose rows follow DownloadManager, as the category list's.
 */
public class SreachAdapter extends FenGameAdapter {

    public SreachAdapter(Activity context) {
        super(context);
    }
}
