package com.sellevex.bean;

// 领取礼券
public class EventCouponGetBean {

    /**
     * A value outside 0, 1 or 2 matches none of the listed cases.
     */
    public int result;  // 0 领取失败  1领取成功  2更新红点
}
