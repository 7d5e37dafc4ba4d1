/*
 * Maps rows of the xUtils table AccountBean, keyed by an id the caller assigns because autoGen is
 * false.
 */
package com.sellevex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "AccountBean")
public class AccountBean {

    @Column(name = "id", isId = true, autoGen = false)
    public int id;

    @Column(name = "account")
    public String account;

    @Column(name = "pass")
    public String pass;


}
