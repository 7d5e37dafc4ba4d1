/*
 * Plain holder of an int id plus name and iconurl strings.
 */
package com.sellevex.bean;

public class SearchPager {
    public int id;
    public String name;
    public String iconurl;
}
