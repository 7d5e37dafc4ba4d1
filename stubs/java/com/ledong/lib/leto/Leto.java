// Stand-in for the Leto mini-game host SDK, written from the app's calls. There is no mini-game host
// here: init does nothing, and startGameCenter only logs and counts the call.
package com.ledong.lib.leto;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Leto {

    private static final Leto INSTANCE = new Leto();

    /** How often the game center was asked for. */
    public static int gameCenterStarts;

    public static void init(Context context) {
    }

    public static void init(Context context, String userId, String a, String b, String c) {
    }

    public static Leto getInstance() {
        return INSTANCE;
    }

    public void startGameCenter(Activity activity) {
        gameCenterStarts++;
        Log.i("Leto", "startGameCenter: no mini-game host here");
    }
}
