/*
 * Plain holder of three ints: sign, jifen and zhuagntai.
 */
package com.sellevex.bean;

public class SignBean {
    public int sign;
    public int jifen;
    public int zhuagntai;//签到状态

}
