package com.sellevex.bean;

import java.util.List;

/**
 * Reply of a game list, read with Gson; same game element as GameHotBean.
 */
public class GameJingPinBean {
    private int code;
    private List<GameHotBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<GameHotBean.DataBean> getData() {
        return data;
    }
}
