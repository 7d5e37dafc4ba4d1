/*
 * Plain holder of three strings: time, account and qian.
 */
package com.sellevex.bean;

public class MyYaoqingBean {

    public String time;

    public String account;
    //元宝数量
    public String qian;
}
