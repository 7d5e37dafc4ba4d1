/*
 * Flat holder of an int id, an int what and four address strings.
 */
package com.sellevex.bean;

public class EventBusAddressBean {

    public int AddressId;
    public int what;  // 1 是添加  2是删除
    public String shiqu;
    public String address;
    public String name;
    public String phone;
}
