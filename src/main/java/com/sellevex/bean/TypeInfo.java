/*
 * Maps the xUtils table TypeInfo: a caller-assigned int id and one type string column.
 */
package com.sellevex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TypeInfo")
public class TypeInfo {

    @Column(name = "id", isId = true, autoGen = false)
    public int id;

    @Column(name = "type")
    public String type;

}
