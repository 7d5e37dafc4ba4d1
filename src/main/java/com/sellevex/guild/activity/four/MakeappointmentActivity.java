/*
 * Shows a fixed placeholder screen for this section. After binding its views, it makes the back
 * button visible, sets the title, hides the list and shows the error layout with a static message,
 * so no data is loaded or requested. Clicking back, routed through the generated binding, only
 * finishes the activity.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;

public class MakeappointmentActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    private MakeappointmentActivity makeappointmentActivity;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @Override
    public void initView() {
        setContentView(R.layout.activity_classfication);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        back.setVisibility(View.VISIBLE);
        title.setText("新游预约");
        // The error layout stands in for the list, which stays gone for the whole life of the
        // screen.
        errorLayout.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        errorText.setText("尽请期待");
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }
}
