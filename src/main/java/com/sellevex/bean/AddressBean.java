/*
 * Serializable plain holder of four strings and an int id, with no behavior.
 */
package com.sellevex.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    public String shiqu;
    public String address;
    public String name;
    public String phone;
    public int id;

}
