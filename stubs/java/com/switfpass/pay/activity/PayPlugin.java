// Stand-in for the SwiftPass pay SDK's PayPlugin, written from the app's calls. Billing stand-in:
// it reaches no payment service, so nothing is paid.
package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {

    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
    }
}
