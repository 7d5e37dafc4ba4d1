/*
 * Plain holder of two public strings, name and yue, with no behavior.
 */
package com.sellevex.bean;

public class BangbiBean {

    public String name;
    public String yue;
}
