package com.sellevex.bean;

/**
 * Reply envelope read with Gson; only the code is used.
 */
public class RegisterBean {
    private int code;

    public int getCode() {
        return code;
    }
}
