/*
 * Holder with private fields behind getter and setter pairs: an int type, a game name, a long
 * pay_time and a pay amount kept as a string.
 */
package com.sellevex.bean;

public class XFJLBean {

    private int type;
    private String game_name;
    private long pay_time;
    private String pay_amount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    /**
     * pay_time is a long with no unit fixed by this class, so callers decide how to read and
     * format it.
     */
    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }
}
