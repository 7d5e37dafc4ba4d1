package com.sellevex.bean;

import java.util.List;

/**
 * A page of point records with the user's point total.
 */
public class JiFenBeanNew {
    private List<JiFenBean> list;
    private String total;

    public List<JiFenBean> getList() {
        return list;
    }

    public void setList(List<JiFenBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
