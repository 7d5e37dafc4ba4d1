/*
 * Carries two ints, what and height, with no behavior.
 */
package com.sellevex.bean;

public class SetPagerHeightEventBean {

    public int what;
    public int height;
}
