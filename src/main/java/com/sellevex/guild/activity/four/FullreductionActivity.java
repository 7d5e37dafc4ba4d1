/*
 * Screen that reuses the my-game list layout under its own title and shows a back button whose
 * onClick() finishes the activity. Its views come from ButterKnife binding in initView().
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.MyGameListAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;

public class FullreductionActivity extends BaseFragmentActivity {


    ImageView tou;
    RelativeLayout back;
    TextView title;

    ListView listview;

    TextView errorText;
    RelativeLayout errorLayout;


    private Object list;
    private MyGameListAdapter myGameListAdapter;

    @Override
    public void initView() {
        // Because this layout is shared, it must keep the listview, error_text and error_layout
        // ids, or the binding fails when the screen opens.
        setContentView(R.layout.activity_mygame);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("满减专区");
        back.setVisibility(View.VISIBLE);
    }


    public void onClick() {
        finish();
    }

    private void initdata() {

    }
}
