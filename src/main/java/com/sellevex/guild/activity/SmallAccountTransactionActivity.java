/*
 * Shows a small-account trading web page inside a WebView and connects it to the app. onCreate
 * reads the page address from the launching intent's "url" extra. initdata then configures the
 * WebView and installs a client that hands payment-app links to external apps and a chrome client
 * that closes the loading dialog and opens file pickers. It loads the address, appending the login
 * token when a user is logged in. The page calls back through the JsInterface object registered as
 * "mengchuang" to request login, contact support or reload, and file-picker results return through
 * onActivityResult into the pending ValueCallback fields.
 */
package com.sellevex.guild.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.sellevex.Tools.FileUtil;
import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.LoginActivity;
import com.sellevex.guild.smallAccountUtils.ZpWebChromeClient;
import com.sellevex.guild.view.ChuliDialog;
import com.mchsdk.paysdk.bean.MCHServiceModel;
import com.mchsdk.paysdk.utils.MCLog;
import com.mchsdk.paysdk.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 小号交易网页，页面通过 JsInterface 调用 App 的登录、客服和重新加载
 */
public class SmallAccountTransactionActivity extends Activity  {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smallaccount_transaction);
        ButterKnife.bind(this);
        // getStringExtra yields null when the extra is absent; initdata's isEmpty check treats
        // that like an empty string and returns before touching the WebView.
        url = getIntent().getStringExtra("url");
        initdata();
    }

    private String url = "";
    private String TAG = "SmallAccountTransactionActivity";

    private void initdata() {
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "url is Empty!");
            return;
        }
        // The loading dialog is shown before the chrome client is installed, so chuliDialog
        // already exists when onProgressChanged later dismisses it without a null check.
        dialogShow();
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setHorizontalScrollBarEnabled(false);    //水平不显示
        webview.setVerticalScrollBarEnabled(false);      //垂直不显示
        webview.setScrollbarFadingEnabled(true);        //滚动条渐渐隐藏
        //启用JavaScript
        webview.getSettings().setJavaScriptEnabled(true);
        // Exposes JsInterface's @JavascriptInterface methods to page scripts as window.mengchuang;
        // these calls run on a WebView background thread, not on the UI thread.
        webview.addJavascriptInterface(new JsInterface(), "mengchuang");
        WebSettings setting = webview.getSettings();
        setting.setSupportZoom(false);
        setting.setLoadWithOverviewMode(true);//适配分辨率

        //缓存的大小,在这8M以内,会缓存内容到本地,否者只在内存中
        String cacheDirPath = getFilesDir().getAbsolutePath() + "cache/";
        setting.setAppCachePath(cacheDirPath);
        setting.setDomStorageEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setAppCacheMaxSize(1024 * 1024 * 8);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for the two payment schemes stops the WebView from loading them
                // itself and hands them to whatever app claims the scheme; if no app does, the
                // failure is only logged and the page stays where it is.
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        MCLog.e(TAG, "吊起微信客户端支付异常：" + e.toString());
                    }
                    return true;
                } else if (url.contains("alipays://platformapi")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e(TAG, "吊起支付宝客户端支付异常：" + e.toString());
                    }
                    return true;
                } else {
                    // Any other address falls through to the default, which lets the WebView load
                    // it in place.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();  // 证书无效时不继续加载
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
        ZpWebChromeClient webChromeClient = new ZpWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The dialog closes only when progress reaches 100, so a page that never finishes
                // loading keeps it open.
                if (newProgress == 100) {
                    //隐藏进度条
                    dialogDismiss();
                }
            }
        };
        webChromeClient.setOpenFileChooserCallBack(new ZpWebChromeClient.OpenFileChooserCallBack() {
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                // For the single-file request, the callback waits in mUploadMsg until
                // onActivityResult answers it.
                mUploadMsg = uploadMsg;
                showSelectPictrueDialog(0, null);
            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                //支持H5页面<input type=fil>标签点击选择图片
                //重写WebChromeClient,添加shouFileChooser函数
                if (mUploadMsgs != null) {
                    // A callback that is still pending is answered with null first, because the
                    // WebView waits on it and would not open another chooser until it is resolved.
                    mUploadMsgs.onReceiveValue(null);
                }
                mUploadMsgs = filePathCallback;
                showSelectPictrueDialog(1, fileChooserParams);
            }
        });
        webview.setWebViewClient(webViewClient);
        webview.setWebChromeClient(webChromeClient);
        if (Utils.getLoginUser() != null) {
            // Example: url X becomes X/is_app/1/token/<token> for a logged-in user and X/is_app/1
            // otherwise; onResume and sy_small_reload rebuild the same address.
            webview.loadUrl(url + "/is_app/1/token/" + Utils.getLoginUser().token);
        } else {
            webview.loadUrl(url + "/is_app/1");
        }
    }


    //调用系统文件
    private static final int REQUEST_FILE_CHOOSER_CODE = 101;
    public static final int REQUEST_SELECT_FILE_CODE = 100;

    /**
     * chooseFlag 0 launches a plain image picker with REQUEST_FILE_CHOOSER_CODE for the single-Uri
     * callback. Any other value uses the page's FileChooserParams intent with
     * REQUEST_SELECT_FILE_CODE, and if no app can handle that intent the multi-Uri callback is
     * dropped.
     */
    private void showSelectPictrueDialog(int chooseFlag, WebChromeClient.FileChooserParams fileChooserParams) {
        if (chooseFlag == 0) {
            //选择照片传给网页
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Image Browser"), REQUEST_FILE_CHOOSER_CODE);
        } else {
            //Android5.0以上版本，WebView加载的H5选择文件
            try {
                startActivityForResult(fileChooserParams.createIntent(), REQUEST_SELECT_FILE_CODE);
            } catch (ActivityNotFoundException e) {
                mUploadMsgs = null;
            }
        }
    }

    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsgs;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SELECT_FILE_CODE:
                if (Build.VERSION.SDK_INT >= 21) {
                    if (mUploadMsgs == null) {
                        return;
                    }
                    // parseResult turns the picker's result into a Uri array, or null when the
                    // picker was cancelled, and the callback is then cleared so the next chooser
                    // starts fresh.
                    mUploadMsgs.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    mUploadMsgs = null;
                }
                break;
            case REQUEST_FILE_CHOOSER_CODE:
                if (null == mUploadMsg)
                    return;
                // Example: a cancelled picker (resultCode not RESULT_OK), or one that returns no
                // data, sends null, which tells the page no file was chosen.
                Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                mUploadMsg.onReceiveValue(result);
                mUploadMsg = null;
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the page's history first and only closes the activity once there is
        // nothing left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webview.canGoBack()) {
                //回退页面
                webview.goBack();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }



    WebView webview;

    @Override
    protected void onResume() {
        super.onResume();
        // isGoLogin is set only when the page asked for login while nobody was logged in; on
        // return the page is reloaded once, so the new token is appended if login succeeded.
        if (isGoLogin) {
            if (Utils.getLoginUser() != null) {
                webview.loadUrl(url + "/is_app/1/token/" + Utils.getLoginUser().token);
            } else {
                webview.loadUrl(url + "/is_app/1");
            }
            isGoLogin = false;
        }
    }

    private ChuliDialog chuliDialog;

    private void dialogDismiss() {
        if (chuliDialog.isShowing()) {
            chuliDialog.dismiss();
        }
    }

    private void dialogShow() {
        if (chuliDialog == null) {
            chuliDialog = new ChuliDialog(this, R.style.MillionDialogStyle);
        }
        chuliDialog.show();
    }

    private boolean isGoLogin;

    class JsInterface {
        @JavascriptInterface
        public void sy_small_login() {
            Log.i(TAG, "页面调用了App去登录方法");
            // Opens the login screen only when no user is logged in; otherwise the call does
            // nothing.
            if (Utils.getLoginUser() == null) {
                isGoLogin = true;
                startActivity(new Intent(SmallAccountTransactionActivity.this, LoginActivity.class));
            }
        }

        @JavascriptInterface
        public void sy_small_serviceQQ() {
            Log.i(TAG, "页面调用了跳转到客服");
            HashMap<String, String> params = new HashMap<>();
            params.put("promote_id", new FileUtil().getPromoteId());
            params.put("version", "1");
            // The reply reaches serviceHandler, which runs on the main thread because it was
            // created while the activity was being constructed.
            HttpCom.POST(serviceHandler, "http://api.example/app.php/User/get_promote_site", params, false);
        }

        @JavascriptInterface
        public void sy_small_reload() {
            // The reload is posted to the UI thread because the WebView must be driven from there,
            // while this bridge method runs on the WebView's background thread.
            Log.i(TAG, "页面调用了重新加载");
            //重新加载
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Utils.getLoginUser() != null) {
                        webview.loadUrl(url + "/is_app/1/token/" + Utils.getLoginUser().token);
                    } else {
                        webview.loadUrl(url + "/is_app/1");
                    }
                }
            });
        }
    }

    /**
     * 获取服务QQ handler
     */
    private Handler serviceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 carries the server reply in obj, which is parsed into a support contact that
            // is opened only when it is non-empty; what 2 shows a failure toast.
            switch (msg.what) {
                case 1:
                    String serviceQQ = HttpUtils.DNSQQService(msg.obj.toString());
                    if (!TextUtils.isEmpty(serviceQQ)) {
                        MCHServiceModel.getInstance()
                                .contactService(SmallAccountTransactionActivity.this,
                                        serviceQQ);
                    }
                    break;
                case 2:
                    ToastUtil.show(SmallAccountTransactionActivity.this, "客服QQ获取失败");
                    break;
                default:
                    break;
            }
        }
    };

}
