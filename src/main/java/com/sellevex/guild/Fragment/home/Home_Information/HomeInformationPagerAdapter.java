/*
 * Supplies the four tabs of the home information pager, at positions 0 to 3. Each fragment is
 * created on first request and cached, so later calls return the same instance. Every getItem call
 * also passes the shared CustomViewPager to the fragment, so each fragment can register its view
 * under its own position.
 */
package com.sellevex.guild.Fragment.home.Home_Information;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sellevex.guild.view.CustomViewPager;

public class HomeInformationPagerAdapter extends FragmentPagerAdapter {

    private HomeInformationGongGaoFragment gongGaoFragment;
    private HomeInformationHuoDongFragment huoDongFragment;
    private HomeInformationGongLueFragment gongLueFragment;
    private HomeInformationZiXunFragment ziXunFragment;

    private CustomViewPager vp;

    public HomeInformationPagerAdapter(FragmentManager fm, CustomViewPager vp) {
        super(fm);
        this.vp = vp;
    }

    //重写抽象方法getItem，因为是Fragment所以返回值类型为Fragment
    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 3 fall through to return null; getCount keeps the pager from
        // asking for them.
        switch (position){
            case 0:
                if (gongGaoFragment == null){
                    gongGaoFragment = new HomeInformationGongGaoFragment();
                }
                gongGaoFragment.setVp(vp);
                return gongGaoFragment;
            case 1:
                if (huoDongFragment == null){
                    huoDongFragment = new HomeInformationHuoDongFragment();
                }
                // setVp is called on every request, not only at creation, so a cached fragment
                // holds this adapter's pager before its view is built.
                huoDongFragment.setVp(vp);
                return huoDongFragment;
            case 2:
                if (gongLueFragment == null){
                    gongLueFragment = new HomeInformationGongLueFragment();
                }
                gongLueFragment.setVp(vp);
                return gongLueFragment;
            case 3:
                if (ziXunFragment == null){
                    ziXunFragment = new HomeInformationZiXunFragment();
                }
                ziXunFragment.setVp(vp);
                return ziXunFragment;
        }
        return null;
    }

    //必须要重写函数
    @Override
    public int getCount() {
        // Must equal the number of cases handled in getItem.
        return 4;
    }
}
