/*
 * Maps one row of the xUtils table AboutUs; only fields carrying @Column are stored, so
 * wanjiaqunkey and the three version and guanwang strings live only in memory.
 */
package com.sellevex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "AboutUs")
public class AboutUs {
    @Column(name = "id", isId = true, autoGen = false)
    public int id;

    @Column(name = "versionUrl")
    public String versionUrl;

    @Column(name = "qq")
    public String kefuQQ;

    @Column(name = "gongzhonghao")
    public String gongzhonghao;

    @Column(name = "wanjiaqun")
    public String wanjiaqun;

    public String wanjiaqunkey;

    @Column(name = "appname")
    public String appname;

    @Column(name = "appmsg")
    public String appmsg;

    @Column(name = "icon")
    public String iconUrl;

    public String version_hao;
    public String version_name;
    public String guanwang;

}
