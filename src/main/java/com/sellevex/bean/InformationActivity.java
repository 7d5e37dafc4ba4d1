/*
 * Serializable base holder of url, title, icon, time, introduce and id, extended by
 * InformationBean.
 */
package com.sellevex.bean;

import java.io.Serializable;

public class InformationActivity implements Serializable {

    public String url;
    public String title;
    public String icon;
    public String time;
    public String introduce;
    public int id;

}
