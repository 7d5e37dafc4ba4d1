/*
 * Hosts a two-page ViewPager of gift lists for one game, with two buttons acting as tabs.
 * onCreateView inflates the layout, binds the views and reads the game id from the arguments.
 * setRacking then hands that id to a GamegitPagerAdapter built on the child fragment manager and
 * starts on page 0. Button clicks reach onClick through the view binding and go on to
 * setRankingBarType, which swaps the button backgrounds and moves the pager.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.sellevex.bean.GiftInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.GameDetListGiftAdapter;

import java.util.ArrayList;
import java.util.List;

public class GameDetGiftFragment extends Fragment {

    ViewPager libaoranking;
    Button ptlibaozl;
    Button czlibaozl;
    private static final String TAG = "打印";
    List<GiftInfo> informationBeen = new ArrayList<GiftInfo>();
    private GamegitPagerAdapter gamegitPagerAdapter;

    private String id;
    private GameDetListGiftAdapter gameDetListGiftAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_gamedet_giftlibao,null);
        ButterKnife.bind(this,view);
        // Expects an arguments bundle holding the game id under "key"; with no bundle at all this
        // line throws.
        id = getArguments().getString("key");
        gameDetListGiftAdapter=new GameDetListGiftAdapter(getActivity());
        libaoranking.setOffscreenPageLimit(0);
        setRacking();
        return view;
    }
    /**
     * Called by the binding's listeners for the ptlibao and czlibao buttons; any other id falls
     * through and does nothing.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ptlibao:
                setRankingBarType(1);
                break;
            case R.id.czlibao:
                setRankingBarType(2);
                break;
        }
    }
    //判断点击属于哪一个标题
    private void setRankingBarType(int racking){
        // Value 1 selects page 0 and value 2 selects page 1; any other value changes neither the
        // backgrounds nor the page.
        switch (racking){
            case 1:
                ptlibaozl.setBackgroundResource(R.drawable.zi_zuo);
                czlibaozl.setBackgroundResource(R.drawable.libao_you);
                libaoranking.setCurrentItem(0);
                break;
            case 2:
                ptlibaozl.setBackgroundResource(R.drawable.hui_you);
                czlibaozl.setBackgroundResource(R.drawable.zi_you);
                libaoranking.setCurrentItem(1);
                break;
        }
    }
    /**
     * Needs id already read and libaoranking already bound, so it runs after both in onCreateView.
     */
    private void setRacking(){
        gamegitPagerAdapter = new GamegitPagerAdapter(getChildFragmentManager(),id);
        libaoranking.setAdapter(gamegitPagerAdapter);
        libaoranking.addOnPageChangeListener(onRackingPagerChangerListener);
        libaoranking.setCurrentItem(0);
    }

    ViewPager.OnPageChangeListener onRackingPagerChangerListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
