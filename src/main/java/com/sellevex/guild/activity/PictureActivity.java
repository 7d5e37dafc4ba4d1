/*
 * Displays a single image whose address comes from the "url" intent extra. Glide loads it and
 * shows default_bg while loading and on error. Tapping the image closes the activity.
 */
package com.sellevex.guild.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseActivity;

import org.xutils.x;

public class PictureActivity extends BaseActivity {

    private ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_list_item);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        vp_item = (ImageView) findViewById(R.id.vp_item);
        // Glide is given the application context from x.app(), so the request is not tied to this
        // activity's lifecycle.
        Glide.with(x.app()).load(url).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(vp_item);
        vp_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private ImageView vp_item;


}
