/*
 * Adds three adv_ strings and redeclares six inherited fields; these hide the parent's, so access
 * through an InformationActivity reference reads the parent copies.
 */
package com.sellevex.bean;

import java.io.Serializable;

public class InformationBean extends InformationActivity implements Serializable {
    public String adv_title;
    public String adv_img;
    public String adv_url;
    public String icon;
    public int id;
    public String introduce;
    public String time;
    public String title;
    public String url;
}
