/*
 * Points-guide screen: initView sets the layout, binds the header and WebView, shows the back
 * button, then loads the guide page from HttpCom with JavaScript on. onClick closes the screen.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;

import http.HttpCom;

/**
 * 积分指南
 */
public class JiFenguideActivity extends BaseFragmentActivity {

    ImageView tou;
    RelativeLayout back;
    TextView title;
    WebView webview;

    @Override
    public void initView() {
        setContentView(R.layout.activity_jifen_guide);
        // Must follow setContentView, since the views exist only once the layout is set; binding
        // earlier would fail to find them.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("积分指南");
        back.setVisibility(View.VISIBLE);
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(HttpCom.url(HttpCom.JFZNURL));
    }

    public void onClick() {
        finish();
    }
}
