// Stand-in for the Alipay result callback of the maker's development kit, written from the app's calls.
package com.mc.developmentkit.callback;

public interface AliPayListener {
    void zfbPayResult(String result);
}
