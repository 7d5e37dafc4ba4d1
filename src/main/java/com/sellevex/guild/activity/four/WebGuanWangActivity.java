/*
 * Shows the web page passed in the "url" extra, with "name" as its title. A share icon appears
 * when an "id" extra is present. `initView` reads the extras and then calls `initdata`, which
 * configures the WebView and loads the page. Tapping share either opens the login screen or calls
 * `Share`. `Share` posts the id, and `khandler` turns the reply into a `ShareInfo` and starts
 * `ShareActivity`.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.ShareInfo;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class WebGuanWangActivity extends BaseFragmentActivity {


    private static final String TAG = "WebGuanWangActivity";
    ImageView tou;
    RelativeLayout back;
    TextView title;
    WebView webview;
    TextView errorText;
    RelativeLayout errorLayout;
    ImageView share;
    /**
     * Page address from the "url" extra; an empty one leaves the WebView unloaded.
     */
    private String url;
    private String name;
    /**
     * Article id from the "id" extra; it both shows the share icon and is the key sent to the
     * share endpoint.
     */
    private String id;

    @Override
    public void initView() {
        setContentView(R.layout.activity_web_guanwang);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        back.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        title.setText(name);
        // The share icon stays hidden when `id` is null or empty.
        if (!TextUtils.isEmpty(id)) {
            share.setVisibility(View.VISIBLE);
        }
        initdata();
    }

    private void initdata() {
        // Nothing is loaded for an empty url; only an error is logged.
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "url is null!");
        } else {
            webview.getSettings().setUseWideViewPort(true);

            webview.getSettings().setAppCacheEnabled(true);

            // Uses a cached copy whenever one exists, even an expired one, and goes to the network
            // only otherwise.
            webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            webview.setHorizontalScrollBarEnabled(false);
            webview.setVerticalScrollBarEnabled(false);
            webview.setScrollbarFadingEnabled(true);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.loadUrl(url);

            webview.setWebChromeClient(new WebChromeClient());

            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Returning the default lets the WebView itself follow links inside the page.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Pages with invalid certificates are not loaded
                    handler.cancel();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            };

            webview.setWebViewClient(webViewClient);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // The login screen opens when there is no user or when `id` is empty; only with
                // both present does `Share` run.
                UserInfo loginUser = Utils.getLoginUser();
                //判断如果登陆过的就分享，如果没有登陆过就去登陆
                if (loginUser == null || TextUtils.isEmpty(id)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Share();
                }
                break;
        }
    }

    private void Share() {
        HashMap<String, String> parms = new HashMap<>();
        // `id` is non-empty here, because `onClick` checks it first.
        parms.put("article_id", "" + id);
        // The reply is handled by `khandler`.
        HttpCom.POST(khandler, "http://api.example/app.php/Article/get_share_info", parms, false);
    }

    Handler khandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled, so a failed request shows no message.
            if (msg.what == 1) {
                // A null result from `DNSShare` shows the failure toast instead of opening
                // `ShareActivity`.
                ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                if (shareInfo != null) {

                    Intent intent = new Intent(WebGuanWangActivity.this, ShareActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shareInfo", shareInfo);
                    intent.putExtras(bundle);

                    intent.putExtra("name", 3);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("分享失败");
                }
            }
        }
    };
}
