/*
 * Plain holder of icon, name and price strings plus an int id.
 */
package com.sellevex.bean;

public class ShopBean {
    public String icon;
    public String name;
    public int id;
    public String price;

}
