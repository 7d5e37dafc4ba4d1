// Stand-in for the ShareSDK entry class (third-party sign-in and sharing), written from the app's calls.
// Sign-in stand-in: no platform here ever authorises or shares (see Platform).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static void removeCookieOnAuthorize(boolean remove) {
    }
}
