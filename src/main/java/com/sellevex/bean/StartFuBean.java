/*
 * Plain holder of time and qu strings plus an int zhuangtai.
 */
package com.sellevex.bean;

public class StartFuBean {
    public String time;
    public String qu;
    public int zhuangtai;

}
