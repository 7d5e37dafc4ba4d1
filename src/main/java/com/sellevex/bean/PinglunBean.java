/*
 * Plain holder of five strings, with gameid kept as a string.
 */
package com.sellevex.bean;

public class PinglunBean {
    public String icon;
    public String name;
    public String time;
    public String conte;
    public String gameid;

}
