package com.sellevex.guild.smallAccountUtils;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that hands a page's file input (&lt;input type=file&gt;) to the activity, which
 * picks the file and answers the callback.
 */
public class ZpWebChromeClient extends WebChromeClient {

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }

    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public void setOpenFileChooserCallBack(OpenFileChooserCallBack callBack) {
        mOpenFileChooserCallBack = callBack;
    }

    /**
     * Called by the WebView of Android 4.1 to 4.4 (not part of the public API).
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mOpenFileChooserCallBack == null) {
            return false;
        }
        mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback, fileChooserParams);
        return true;
    }
}
