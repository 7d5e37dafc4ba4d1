/*
 * Shows the user's points screen: a two-page ViewPager switched by a pair of radio buttons, an
 * underline image that slides under the active button, and a points total fetched from the server.
 * initView sets the layout and binds the views. It then builds the pager and posts a user-info
 * request whose reply reaches the handler, which writes the points into jifen. The last instance
 * to run initView is kept in a static field until that instance is destroyed.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.JiFenFragmentAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class MyJiFenActivity extends BaseFragmentActivity {

    /**
     * Holds the instance that most recently ran initView. It is cleared when that instance is destroyed.
     */
    private static MyJiFenActivity act;

    /**
     * 获取当前类的实例
     */
    public static MyJiFenActivity getThis() {
        return act;
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only when it holds this instance, so destroying an older instance
        // does not drop a newer one.
        if (act == this) {
            act = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_jifen);
        // Binding must follow setContentView so that the views exist. It must also come before
        // initdata and the handler, because both use the bound fields.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        act = this;
        title.setText("我的积分");
        initdata();
        UserInfo userInfo = Utils.getLoginUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", userInfo.token);
        HttpCom.POST(handler, "https://api.example/app.php/user/get_user_info", map, false);

    }
    /**
     * A Handler made with no Looper argument uses the Looper of the thread that constructs it,
     * here the activity's thread, so handleMessage can update views. Only messages with what == 1
     * are acted on. The reply text is parsed by HttpUtils.DNSUser, and a null result leaves the
     * points text as it was.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                UserInfo userinfo= HttpUtils.DNSUser(msg.obj.toString());
                if(userinfo!=null){
                        jifen.setText(userinfo.jifen);
                }
            }
        }
    };
    /**
     * These fields are package-private so that MyJiFenActivity_ViewBinding in the same package can
     * assign them. They stay null until ButterKnife.bind runs.
     */
    RelativeLayout back;
    ImageView tou;
    TextView title;
    TextView fangfa;
    TextView jifen;
    RadioButton btnHq;
    RadioButton btnSy;
    RadioGroup btnGroup;
    ImageView line;
    ViewPager jfViewpager;

    private JiFenFragmentAdapter jiFenFragmentAdapter;

    private void initdata() {
        jiFenFragmentAdapter = new JiFenFragmentAdapter(getSupportFragmentManager());
        jfViewpager.setAdapter(jiFenFragmentAdapter);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        //设置控件的宽度，屏幕的1/2，高度不变

        //根据布局属性找到布局参数对象
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
        //设置布局的宽度，为屏幕宽度的二分之一。高度不变
        params.width = screenWidth / 2;
        //把设置好的参数对象，设置到控件中
        line.setLayoutParams(params);

        btnGroup.setOnCheckedChangeListener(listener);
        jfViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // With a screen width of 1080 pixels, dragging halfway from page 0 gives (0 + 0.5) *
            // 1080 / 2 = 270, so the underline moves in step with the finger across the two
            // half-width slots.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //控制游标移动
                //根据布局属性，找到布局参数对象
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();

                //设置控件到屏幕左侧的距离
                //position  当前的页面     positionOffset偏移的百分比  0——1
                //（position+positionOffset）*屏幕宽度/2 =新的左侧距离
                params.leftMargin = (int) ((position + positionOffset) * screenWidth / 2);
                //重新把参数设置到控件中
                line.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button fires the group listener, which points the pager at the page
                // it already shows. Positions other than 0 and 1 change nothing.
                switch (position) {
                    case 0:
                        btnHq.setChecked(true);
                        break;
                    case 1:
                        btnSy.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //屏幕宽度
    private int screenWidth;

    /**
     * Maps the checked radio button to its page: 0 for btn_hq and 1 for btn_sy. Any other id is
     * ignored.
     */
    private RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.btn_hq:
                    jfViewpager.setCurrentItem(0);
                    break;
                case R.id.btn_sy:
                    jfViewpager.setCurrentItem(1);
                    break;
            }

        }
    };
    /**
     * Receives clicks from both bound click views and branches on the view id: back closes the
     * screen, and fangfa opens JiFenguideActivity.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            finish();

        } else if (i == R.id.fangfa) {
            startActivity(new Intent(this,JiFenguideActivity.class));
        }
    }
}
