/*
 * Carries a message string and an int what, with no behavior.
 */
package com.sellevex.bean;

public class RefreshEventBean {

    public String msg;
    public int what;
}
