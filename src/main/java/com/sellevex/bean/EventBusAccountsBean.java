/*
 * Pairs an AccountBean with an int what, with no behavior of its own.
 */
package com.sellevex.bean;

public class EventBusAccountsBean {
    public AccountBean bean;
    public int what; // 0 添加 1删除
}
