// Stand-in for the Leto mini-game SDK's account sync listener, written from the app's calls.
package com.leto.game.base.listener;

import com.leto.game.base.bean.LoginResultBean;

public interface SyncUserInfoListener {
    void onSuccess(LoginResultBean data);

    void onFail(String errCode, String errMsg);
}
