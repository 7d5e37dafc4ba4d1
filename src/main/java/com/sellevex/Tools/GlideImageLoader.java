/*
 * Lets the banner widget load each slide through Glide, showing the same default banner drawable
 * while loading and when loading fails.
 */
package com.sellevex.Tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sellevex.guild.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner's pictures with Glide.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.mipmap.default_bg_banner)
                .error(R.mipmap.default_bg_banner).into(imageView);
    }
}
