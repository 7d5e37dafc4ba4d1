/*
 * Serializable model of the xUtils table UserInfo with every field persisted and an id the caller
 * must set, because autoGen is false.
 */
package com.sellevex.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "UserInfo")
public class UserInfo implements Serializable {

    @Column(name = "id", isId = true, autoGen = false)
    public int id;

    @Column(name = "tou")
    public String tou;

    @Column(name = "token")
    public String token;

    @Column(name = "account")
    public String account;

    @Column(name = "nickname")
    public String nickname;

    /**
     * The jifen and balance columns hold strings, so sums or comparisons must parse them first.
     */
    @Column(name = "jifen")
    public String jifen;

    @Column(name = "balance")
    public String balance;

    @Column(name = "vip_level")
    public int vip_level;

    @Column(name = "sex")
    public int sex;
    @Column(name = "phone")
    public String phone;
    @Column(name = "isSign")
    public int isSign;
    @Column(name = "age_status")
    public int age_status;

    @Column(name = "idcard")
    public String idcard;
    @Column(name = "real_name")
    public String real_name;
    /**
     * Field deng is stored under column dl, so the two names differ.
     */
    @Column(name = "dl")
    public int deng;

}
