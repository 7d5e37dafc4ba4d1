/*
 * Plain holder whose type field is a String, so compare it with equals, not as an int.
 */
package com.sellevex.bean;

public class JiFenBean {
    public int id;
    public String name;
    public String jifen;
    public String time;
    public String type; //0 表示签到，1 刮刮卡获得，2 表示答题，3 表示下载
    public String shu;

}
