/*
 * Maps the xUtils table SettingInfo: a caller-assigned id plus three int columns, wlti, delete and
 * tan.
 */
package com.sellevex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "SettingInfo")
public class SettingInfo {

    @Column(name = "id", isId = true, autoGen = false)
    public int id;

    @Column(name = "wlti")
    public int wlti;
    @Column(name = "delete")
    public int delete;
    @Column(name = "tan")
    public int tan;


}
