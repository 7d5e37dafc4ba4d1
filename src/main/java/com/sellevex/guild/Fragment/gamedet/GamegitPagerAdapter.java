/*
 * Supplies the two pages of a game's gift pager: position 0 gives a GameDetGiftptFragment and
 * position 1 a GameDetGiftczFragment. Each is built on its first request, with the game id stored
 * under "key" in its arguments.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class GamegitPagerAdapter extends FragmentPagerAdapter {
    private GameDetGiftczFragment gamedetgifcz;
    private GameDetGiftptFragment gamedetgiftp;
    private final String gameId;

    public GamegitPagerAdapter(FragmentManager fm, String id) {
        super(fm);
        gameId = id;
    }

    @Override
    public Fragment getItem(int position) {
        // Later calls for the same position return the cached fragment instead of creating
        // another.
        switch (position) {
            case 0:
                if (gamedetgiftp == null) {
                    gamedetgiftp = new GameDetGiftptFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("key",gameId);
                    gamedetgiftp.setArguments(bundle);
                }
                return gamedetgiftp;
            case 1:
                if (gamedetgifcz == null) {
                    gamedetgifcz = new GameDetGiftczFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("key",gameId);
                    gamedetgifcz.setArguments(bundle);
                }
                return gamedetgifcz;
        }

        return null;
    }

    /**
     * Kept at 2 so the pager requests only positions 0 and 1; any other position reaches the null
     * return.
     */
    @Override
    public int getCount() {
        return 2;
    }
}
