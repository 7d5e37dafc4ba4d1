/*
 * Shows the user's bound-coin records in a paged list inside a pull-to-refresh SpringView, under a
 * header with a wave animation sized to that header. Refresh resets the page counter limit to 1,
 * clears banglist and sends page 1 to handler; load-more advances limit and sends to mHandler.
 * Both handlers append parsed records to the shared banglist and pass it to the adapter, so the
 * list grows page by page. handler shows an empty-state layout when page 1 has no records, while
 * mHandler shows an end-of-list toast when the parse returns null.
 */
package com.sellevex.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.BangbiBean;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.BangBiAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.view.WaveHelper;
import com.sellevex.guild.view.WaveView;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**

 绑定趣币页面
 */
public class BangBiActivity extends BaseFragmentActivity {


    WaveView wave;
    ImageView tou;
    RelativeLayout back;
    TextView setting;
    RelativeLayout toubu;
    ListView bangbiListview;
    SpringView bangbiSpringview;
    private WaveHelper mWaveHelper;
    private BangBiAdapter bangBiAdapter;
    /**
     * Makes the wave sizing in onPreDraw run only once.
     */
    private boolean hasMeasured = false;
    //绑定记录页码
    private int limit = 1;
    /**
     * Collects every page loaded since the last refresh; the adapter is given this same list on
     * each update.
     */
    List<BangbiBean> banglist = new ArrayList<>();
    TextView errorText;
    RelativeLayout errorLayout;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bangbi);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);

        // onPreDraw runs before each frame, after layout, so toubu's measured height is known
        // there. The listener stays registered, so hasMeasured keeps the resize to the first call.
        toubu.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        if (!hasMeasured) {
                            int height = toubu.getMeasuredHeight();
                            ViewGroup.LayoutParams lp = wave.getLayoutParams();
                            Log.e("toubu的高", height + "");
                            lp.height = height;
                            wave.setLayoutParams(lp);
                            wave.setBorder(0, 0);
                            hasMeasured = true;
                        }

                        // Returning true lets the current frame draw.
                        return true;
                    }
                });
        setting.setText("绑定趣币余额");
        mWaveHelper = new WaveHelper(wave);
        initData();
    }

    private void initData() {
        bangBiAdapter = new BangBiAdapter(this);
        bangbiListview.setAdapter(bangBiAdapter);
        bangbiSpringview.setType(SpringView.Type.FOLLOW);
        bangbiSpringview.setListener(onFreshListener);
        bangbiSpringview.setHeader(new SimpleHeader(this));
        bangbiSpringview.setFooter(new SimpleFooter(this));
        initAndReflsh();
    }

    /**
     * The binding calls this when back is clicked.
     */
    public void onClick() {
        finish();
    }


    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initAndReflsh();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
             }
    };


    private void initAndReflsh() {
        // Resetting limit and clearing banglist before the request makes the page-1 reply replace
        // what was shown. For example, after three pages a refresh leaves only what page 1
        // returns.
        limit = 1;
        banglist.clear();
        Map<String,String> map = new HashMap<>();
        map.put("p",limit+"");
        map.put("token",Utils.getLoginUser().token);
        HttpCom.POST(handler, "https://game.example/app.php/User/get_user_bind_coin", map,false);
    }


    private void onLoadMord() {
        // limit is incremented before the request, so after page 1 the "p" parameter becomes "2".
        limit++;
        Map<String,String> map = new HashMap<>();
        map.put("p",limit+"");
        map.put("token",Utils.getLoginUser().token);
        HttpCom.POST(mHandler, "https://game.example/app.php/User/get_user_bind_coin", map,false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The wave starts 1000 ms after resume; a new start runnable is posted on every resume.
        wave.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWaveHelper.start();//启动水波动画
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWaveHelper != null)
            mWaveHelper.cancel();
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This runs first, so the pull header or footer stops spinning on both success and
            // failure.
            bangbiSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:

                    List<BangbiBean> list = HttpUtils.DNSBBJL(msg.obj.toString());
                    // A null or empty page 1 hides the list and shows the error layout with the
                    // no-records text; banglist is already empty from the refresh.
                    if(list!=null&&list.size()>0) {
                        bangbiSpringview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        banglist.addAll(list);
                        bangBiAdapter.setList(banglist);
                    }else{
                        bangbiSpringview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无记录");
                    }

                    break;
                case 2:

                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            bangbiSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:

                    List<BangbiBean> mlist = HttpUtils.DNSBBJL(msg.obj.toString());
                    // A non-null result is appended even when it is empty. Only null shows the end
                    // toast, and in that case limit stays on the advanced page.
                    if(mlist!=null){
                        banglist.addAll(mlist);
                        bangBiAdapter.setList(banglist);
                    }else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Stepping limit back makes the next load-more ask for the same page again;
                    // for example, a failed request for page 3 leaves limit at 2.
                    limit--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


}
