/*
 * Plain holder for one coupon's fields; money amounts and times stay strings, so callers must
 * parse them before any arithmetic or comparison.
 */
package com.sellevex.bean;

public class CouponInfo {
    public int id;

    public int coupon_id;

    public String coupon_name;

    public String start_time;
    public int number;

    public int type;
    public String game_names;
    public String remark;

    public String require_money;

    public String subtract_money;

    //状态 1未领取 2:已领取未使用 3:已使用
    public int coupon_type;

    public String create_time;
    public String end_time;

}
