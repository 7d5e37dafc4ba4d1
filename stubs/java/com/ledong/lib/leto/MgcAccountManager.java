// Stand-in for the Leto mini-game SDK's account sync, written from the app's calls. There is no
// mini-game host to sync with, so the listener always hears onFail.
package com.ledong.lib.leto;

import android.content.Context;

import com.leto.game.base.listener.SyncUserInfoListener;

public class MgcAccountManager {

    public static void syncAccount(Context context, String userId, String token, boolean isLogin,
                                   SyncUserInfoListener listener) {
        listener.onFail("-1", "no mini-game host");
    }
}
