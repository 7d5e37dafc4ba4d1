/*
 * Plain holder of a time string and an int field a.
 */
package com.sellevex.bean;

public class EvenBean {
    public String time;
    public int a; // 表示月
}
