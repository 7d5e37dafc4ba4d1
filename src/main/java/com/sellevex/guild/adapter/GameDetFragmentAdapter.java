/*
 * Builds the pages of a game detail ViewPager, each a fragment that receives the game id under the
 * Bundle key "key". getItem creates a page's fragment on its first request, attaches the arguments
 * and caches it in a per-page field, so later requests reuse the same instance. getCount reports
 * five pages, so the pager asks only for positions 0 to 4.
 */
package com.sellevex.guild.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sellevex.guild.Fragment.gamedet.GameCouponCommentFragment;
import com.sellevex.guild.Fragment.gamedet.GameDetCommentFragment;
import com.sellevex.guild.Fragment.gamedet.GameDetGiftFragment;
import com.sellevex.guild.Fragment.gamedet.GameDetIntroductionFragment;
import com.sellevex.guild.Fragment.gamedet.GameDetKaifuFragment;
import com.sellevex.guild.Fragment.gamedet.GameDetRebateFragment;
import com.sellevex.guild.Fragment.gamedet.GameDetTransactionFragment;

public class GameDetFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept from construction so that every page fragment gets the same id.
     */
    private final String gameId;
    /**
     * These are one cached fragment per page, and each stays null until its position is first
     * requested.
     */
    private GameDetIntroductionFragment introductionFragment;
    private GameDetGiftFragment gameDetGiftFragment;
    private GameDetRebateFragment gameDetRebateFragment;
    private GameDetKaifuFragment gameDetKaifuFragment;
    private GameCouponCommentFragment gameCouponCommentFragment;
    private GameDetTransactionFragment gameDetTransactionFragment;
    private GameDetCommentFragment gameDetCommentFragment;

    public GameDetFragmentAdapter(FragmentManager fm, String gameId) {
        super(fm);
        this.gameId = gameId;
    }

    @Override
    public Fragment getItem(int position) {
        // A single local Bundle is reused, but each branch assigns a new Bundle, so no two
        // fragments share one.
        Bundle bundle;
        if (position == 0) {
            if (introductionFragment == null) {
                introductionFragment = new GameDetIntroductionFragment();
                // Arguments are set only when the fragment is new. setArguments must be called
                // before a fragment is added to a FragmentManager.
                bundle=new Bundle();
                bundle.putString("key",gameId);
                introductionFragment.setArguments(bundle);
            }
            return introductionFragment;
        }else  if (position == 1) {
            if (gameDetGiftFragment == null) {
                gameDetGiftFragment = new GameDetGiftFragment();
                bundle=new Bundle();
                bundle.putString("key",gameId);
                gameDetGiftFragment.setArguments(bundle);
            }
            return gameDetGiftFragment;
        }else  if (position == 2) {
            if (gameDetRebateFragment == null) {
                gameDetRebateFragment = new GameDetRebateFragment();
                bundle=new Bundle();
                bundle.putString("key",gameId);
                gameDetRebateFragment.setArguments(bundle);
            }
            return gameDetRebateFragment;
        }else  if (position == 3) {
            if (gameDetKaifuFragment == null) {
                gameDetKaifuFragment = new GameDetKaifuFragment();
                bundle=new Bundle();
                bundle.putString("key",gameId);
                gameDetKaifuFragment.setArguments(bundle);
            }
            return gameDetKaifuFragment;
        }else  if (position == 4) {
            // Position 4 is the last page that getCount allows.
            if (gameCouponCommentFragment == null) {
                gameCouponCommentFragment = new GameCouponCommentFragment();
                bundle=new Bundle();
                bundle.putString("key",gameId);
                gameCouponCommentFragment.setArguments(bundle);
            }
            return gameCouponCommentFragment;
        }else  if (position == 4) {
            if (gameDetTransactionFragment == null) {
                gameDetTransactionFragment = new GameDetTransactionFragment();
                bundle=new Bundle();
                bundle.putString("key",gameId);
                gameDetTransactionFragment.setArguments(bundle);
            }
            return gameDetTransactionFragment;
        }
        // Any position without a matching branch returns null.
        return null;
    }

    @Override
    public int getCount() {
        return 5;
    }

}
