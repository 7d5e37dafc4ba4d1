/*
 * Plain holder of four strings, with id kept as a string rather than an int.
 */
package com.sellevex.bean;

public class ThirdLoginBean {
    public String icon;
    public String nickname;
    public String token;
    public String id;

}
