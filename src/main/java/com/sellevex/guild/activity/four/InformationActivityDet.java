/*
 * Shows one article in a WebView, with its share button visible, and lets a logged-in user open a
 * share screen for it. onCreate binds the views, reads the article from the "info" extra and the
 * heading from the "title" extra, then initView configures the WebView and loads the article URL,
 * and initData installs the client that remains active. Taps on back or share arrive in onClick
 * through the generated binding. Share posts the article id, and khandler parses the reply and
 * either opens ShareActivity or shows a failure toast.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.InformationBean;
import com.sellevex.bean.ShareInfo;
import com.sellevex.guild.R;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class InformationActivityDet extends FragmentActivity {
    RelativeLayout back;
    RelativeLayout con;
    TextView title;
    ImageView tou1;
    WebView informationWebview;
    ImageView share;
    /**
     * Set once in onCreate; initView, onClick and Share all read it.
     */
    private InformationBean information; //新闻实体
    //分享信息请求的回调，成功则打开分享页面
    Handler khandler = new Handler() {
        // Only messages with what equal to 1 are handled; other codes are ignored.
        // HttpUtils.DNSShare parses the text of msg.obj, and a null ShareInfo leads to the failure
        // toast.
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ShareInfo bg = HttpUtils.DNSShare(msg.obj.toString());
                if (bg != null) {
                    Intent intent = new Intent(InformationActivityDet.this, ShareActivity.class);
                    Bundle bundle = new Bundle();
                    // ShareActivity must read these same keys: the parsed info under "shareInfo"
                    // and the int 3 under "name".
                    bundle.putSerializable("shareInfo", bg);
                    intent.putExtras(bundle);
                    intent.putExtra("name", 3);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("分享失败");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_det);
        // Binding needs the layout set just before it; tou1, back, share and title stay null until
        // this line.
        ButterKnife.bind(this);
        //加载Title的位置
        Utils.initActionBarPosition(this, tou1);
        // This is null when no "info" extra was sent, and initView dereferences it at once, so the
        // extra is required.
        information = (InformationBean) getIntent().getSerializableExtra("info"); //新闻
        title.setText(getIntent().getStringExtra("title")); //标题
        back.setVisibility(View.VISIBLE);
        // The share button is made visible here, so taps on it reach onClick's share branch.
        share.setVisibility(View.VISIBLE);
        initView();
        // Because initData runs after initView, its WebViewClient replaces the earlier one and
        // receives all later callbacks.
        initData();

    }

    private void initView() {
        WebSettings webSettings = informationWebview.getSettings();
        webSettings.setUseWideViewPort(true);       //支持页面的viewport设置
        webSettings.setLoadWithOverviewMode(true);  //让WebView以最适合的方式展示资源
        webSettings.setDisplayZoomControls(false);  //隐藏缩放工具
        // Plugins are switched on for the loaded page, in addition to the viewport and zoom
        // settings above.
        webSettings.setPluginState(WebSettings.PluginState.ON);
        informationWebview.loadUrl(information.url);
        informationWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this view and returning true keeps clicked links inside the
                // page's WebView.
                view.loadUrl(url); //如果不需要其他对点击链接事件的处理返回ture;否则返回false
                return true;
            }

        });

    }


    private void initData() {
        // Link handling is the same as in initView's client; the other overrides add no work
        // beyond the default behavior.
        informationWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); //如果不需要其他对点击链接事件的处理返回ture;否则返回false
                return true;
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {//WebView加载错误操作：
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }


    /**
     * Called only by the binding's listeners for the back and share views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Sharing needs a logged-in user and a received article; if either is missing the
                // user goes to LoginActivity, even when only the article is absent.
                if (Utils.getLoginUser() != null && information != null) {
                    Share();

                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void Share() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The id is appended to an empty string to get the String value the map requires.
        map.put("article_id", information.id + "");
        // The server reply comes back through khandler, which opens the share screen or reports
        // failure.
        HttpCom.POST(khandler, "http://api.example/app.php/Article/get_share_info", map, false);
    }
}
