/*
 * Shows one article in a WebView and lets a logged-in user open a share screen for it. onCreate
 * binds the views, reads the article from the "info" extra and the heading from the "title" extra,
 * then initView sets up the WebView and starts loading the article URL, and initData installs the
 * WebViewClient that stays in effect. Taps on back or share reach onClick through the generated
 * binding. Share posts the article id, and khandler turns the reply into a ShareInfo and opens
 * ShareActivity or shows a failure toast. The information field is set once in onCreate and read
 * by initView, onClick and Share.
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
import com.sellevex.bean.InformationActivity;
import com.sellevex.bean.ShareInfo;
import com.sellevex.guild.R;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class InformationActivityActivityzl extends FragmentActivity {
    RelativeLayout back;
    RelativeLayout con;
    TextView title;
    ImageView tou1;
    WebView informationWebview;
    ImageView share;
    //分享信息请求的回调，成功则打开分享页面
    Handler khandler = new Handler() {
        // Only messages with what equal to 1 are acted on; any other code is dropped without
        // feedback. The reply text in msg.obj is parsed by HttpUtils.DNSShare, and a null result
        // takes the failure-toast branch.
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ShareInfo bg = HttpUtils.DNSShare(msg.obj.toString());
                if (bg != null) {
                    Intent intent = new Intent(InformationActivityActivityzl.this, ShareActivity.class);
                    Bundle bundle = new Bundle();
                    // The receiving activity has to read the same keys: the ShareInfo under
                    // "shareInfo" and the int 3 under "name".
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
    private InformationActivity information; //新闻实体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_det);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout; tou1, back and title are used just below and are null until this call.
        ButterKnife.bind(this);
        //加载Title的位置
        Utils.initActionBarPosition(this, tou1);
        // This is null if the caller sent no "info" extra, and initView reads its url right away,
        // so callers must always pass it.
        information = (InformationActivity) getIntent().getSerializableExtra("info"); //新闻
        title.setText(getIntent().getStringExtra("title")); //标题
        back.setVisibility(View.VISIBLE);
        // initView runs before initData, so the client set in initData replaces the one from
        // initView and handles all later callbacks.
        initView();
        initData();

    }

    private void initView() {
        WebSettings webSettings = informationWebview.getSettings();
        webSettings.setUseWideViewPort(true);       //支持页面的viewport设置
        webSettings.setLoadWithOverviewMode(true);  //让WebView以最适合的方式展示资源
        webSettings.setDisplayZoomControls(false);  //隐藏缩放工具
        informationWebview.loadUrl(((InformationActivity) information).url);
        informationWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the clicked URL here and returning true keeps link navigation inside
                // this WebView instead of passing it to another app.
                view.loadUrl(url); //如果不需要其他对点击链接事件的处理返回ture;否则返回false
                return true;
            }

        });

    }


    private void initData() {
        // Its link handling matches the client from initView, and the start, error and finish
        // hooks add nothing beyond the default behavior.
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
     * Reached only through the binding's listeners on the back and share views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Both a logged-in user and an article are required; if either is missing, the
                // user is sent to LoginActivity, even when only the article is missing.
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
        // Concatenation turns the id into a String, since the request map holds only String
        // values.
        map.put("article_id", "" + information.id);
        // The reply arrives later in khandler, which decides between the share screen and the
        // failure toast.
        HttpCom.POST(khandler, "http://api.example/app.php/Article/get_share_info", map, false);
    }
}
