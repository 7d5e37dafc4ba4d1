/*
 * Maps the xUtils table SreachBean: a caller-assigned int id and one name column.
 */
package com.sellevex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "SreachBean")
public class SreachBean {

    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "name")
    public String name;
}
