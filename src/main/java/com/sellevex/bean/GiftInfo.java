package com.sellevex.bean;

public class GiftInfo {

    /**
     * id : 1
     * game_name : QQ利群网名特效装扮
     * giftbag_name : QQ网名皇冠弹窗　网名漫画　Ｑ币活动
     * giftbag_agamount : 1
     * time : 1565751436
     */

    public String game_name;
    /**
     * Dates are kept as strings; parse them before any comparison.
     */
    public String start_time;
    public String end_time;
    public String giftbag_name;
    public int giftbag_agamount; //1普通礼包2激活码礼包
    public String icon;
    public int id;
    public int gift_id;
    public int isCollect;//是否有关注

    // 已领取中
    public String num;
    public String time;
    public String jihuoma;

    //#独代
    public String jieshao;

}
