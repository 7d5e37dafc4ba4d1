package com.sellevex.bean;

// 区分跳转
public class JumpPagerEventBean {

    /**
     * Both codes default to 0, so an unset event means the first choice.
     */
    public int pager;  //0  收藏
    public int childPager;  //0  点回答跳，1点动态跳
}
