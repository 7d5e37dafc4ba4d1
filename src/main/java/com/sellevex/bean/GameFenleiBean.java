/*
 * Plain holder of icon and name strings plus int num and id.
 */
package com.sellevex.bean;

public class GameFenleiBean {

    public String icon;
    public String name;
    public int num;
    public int id;

}
