/*
 * Supplies the four ranking pages to a FragmentPagerAdapter in a fixed order: position 0 is the
 * ZuiXin page, 1 TuiJian, 2 ReMen and 3 XiaZai. Each fragment is created on its first request and
 * kept in a field. On every call, getItem hands the stored fragment the same CustomViewPager.
 * getCount reports 4, and that number has to match the switch cases in getItem.
 */
package com.sellevex.guild.Fragment.home.Home_Ranking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sellevex.guild.view.CustomViewPager;

public class HomeRankingPagerAdapter extends FragmentPagerAdapter {
    /**
     * The pager passed to every page fragment so that each one can register its own view with it.
     */
    private CustomViewPager vp;
    private HomeRankingXiaZaiFragment xiaZaiFragment;
    private HomeRankingTuiJianFragment tuiJianFragment;
    private HomeRankingReMenFragment reMenFragment;
    private HomeRankingZuiXinFragment zuiXinFragment;

    public HomeRankingPagerAdapter(FragmentManager fm, CustomViewPager vp) {
        super(fm);
        this.vp = vp;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Any position outside 0 to 3 leaves fragment null, and null is returned; getCount keeps
        // the pager from asking for such positions.
        switch (position) {
            case 0:
                if (zuiXinFragment == null) {
                    zuiXinFragment = new HomeRankingZuiXinFragment();
                }
                // setVp is called again even on a cached fragment, so a fragment already created
                // still receives the pager.
                zuiXinFragment.setVp(vp);
                fragment = zuiXinFragment;
                break;
            case 1:
                if (tuiJianFragment == null) {
                    tuiJianFragment = new HomeRankingTuiJianFragment();
                }
                tuiJianFragment.setVp(vp);
                fragment = tuiJianFragment;
                break;
            case 2:
                if (reMenFragment == null) {
                    reMenFragment = new HomeRankingReMenFragment();
                }
                reMenFragment.setVp(vp);
                fragment = reMenFragment;
                break;
            case 3:
                if (xiaZaiFragment == null) {
                    xiaZaiFragment = new HomeRankingXiaZaiFragment();
                }
                xiaZaiFragment.setVp(vp);
                fragment = xiaZaiFragment;
                break;
        }
        return fragment;

    }

    @Override
    public int getCount() {
        // If a page is added or removed, this count and the switch cases in getItem must change
        // together.
        return 4;
    }
}
