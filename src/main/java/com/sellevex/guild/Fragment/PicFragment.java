/*
 * Shows one fixed remote picture in an image view. Glide loads it with the xUtils application
 * context, so the request follows the application's lifetime rather than this fragment's.
 * default_bg is displayed while the picture loads and if the load fails.
 */
package com.sellevex.guild.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sellevex.guild.R;

import org.xutils.x;

public class PicFragment extends Fragment {

    private ImageView vp_item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.pic_list_item, null);
        vp_item = (ImageView) inflate.findViewById(R.id.vp_item);

        Glide.with(x.app())
                .load("http://pic250.quanjing.com/imageclk007/ic01704768.jpg")
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(vp_item);

        return inflate;
    }
}
