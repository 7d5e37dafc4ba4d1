/*
 * Plain holder of an int id and url, title and guan strings.
 */
package com.sellevex.bean;

public class TopTu {
    public int id;
    public String url;
    public String title;
    public String guan;

}
