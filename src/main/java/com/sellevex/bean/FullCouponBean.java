/*
 * Plain holder for one coupon, filled through setters. Every value, including money amounts, times
 * and ids, is kept as the server's string, so callers parse numbers themselves. create_time,
 * delete_time, game_names and number have setters but no getters, so nothing outside the class can
 * read them.
 */
package com.sellevex.bean;

/**
 * One coupon of the Coupon lists, filled field by field.
 */
public class FullCouponBean {
    private String coupon_id;
    private String coupon_name;
    /**
     * Stored as text, so a check must compare against "0" or "1"; any other string matches neither
     * type.
     */
    private String coupon_type;// 0 通用，1 指定游戏
    /**
     * Times are stored exactly as received, with no conversion.
     */
    private String create_time;
    private String delete_time;
    private String end_time;
    /**
     * The ids stay one unparsed string, and splitting it is left to the caller.
     */
    private String game_ids;
    private String game_names;
    private String number;
    private String remark;
    /**
     * Money stays text, so compare amounts only after parsing: as strings "100" sorts before "20".
     */
    private String require_money;
    private String start_time;
    private String status;
    private String subtract_money;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGame_ids() {
        return game_ids;
    }

    public void setGame_ids(String game_ids) {
        this.game_ids = game_ids;
    }

    public void setGame_names(String game_names) {
        this.game_names = game_names;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequire_money() {
        return require_money;
    }

    public void setRequire_money(String require_money) {
        this.require_money = require_money;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubtract_money() {
        return subtract_money;
    }

    public void setSubtract_money(String subtract_money) {
        this.subtract_money = subtract_money;
    }
}
