/*
 * Serializable model mapped to the xUtils table AppInfo; fields with @Column are saved, while
 * unannotated ones such as jietu, fanli and introduce exist only in memory and are lost on reload.
 */
package com.sellevex.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "AppInfo")
public class AppInfo implements Serializable {

    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "or")
    public int or;// 判断那个tab显示

    @Column(name = "name")
    public String name;
    @Column(name = "iconurl")
    public String iconurl;
    @Column(name = "url")
    public String url;
    @Column(name = "tuurl")
    public String TuUrl;

    /**
     * Both lists start empty rather than null and are not persisted; Java serialization of this
     * object succeeds only if their elements are serializable too.
     */
    public ArrayList<String> jietu = new ArrayList<>();

    public String fanli;
    @Column(name = "type")
    public String type;
    @Column(name = "position")
    public int position;//用于排序
    /**
     * Boxed Float, so an object without a rating holds null, and unboxing it to a float throws
     * NullPointerException.
     */
    @Column(name = "rating")
    public Float rating;
    @Column(name = "size")
    public String size;

    @Column(name = "kaifang")
    public String kaifang;

    public String introduce;
    @Column(name = "tishi")
    public int tishi;
    public int gift;

    public ArrayList<GameDetailArticleDataBean> listZiXun = new ArrayList<>();
    @Column(name = "features")
    public String features;
    public String discount;
    public String time;
    @Column(name = "zsize")
    public long zsize;
    public String shoufa;
    public String kaifu;

    public int canDownload;
    public String spent;
    public String renshu;
    public String updateWord;

    @Column(name = "packname")
    public String packname;
    @Column(name = "DownNum")
    public int DownNum;
    /**
     * Field btnStatus is stored under column Status, so renaming the field keeps the schema but
     * renaming the column does not.
     */
    @Column(name = "Status")
    public int btnStatus;
    @Column(name = "Collection")
    public int Collection;

    @Column(name = "progress")
    public long progress;
    @Column(name = "itemposition")
    public int itemposition;
    @Column(name = "sanlei")//调到应用宝
    public int sanlei;

    @Column(name = "anzhuang")//是否在其他商店
    public int anzhuang;

    @Column(name = "zhong")//是否为汇聚
    public int zhong;
    @Column(name = "role")
    public int role;
    @Column(name = "lishi")
    public int lishi;


}
