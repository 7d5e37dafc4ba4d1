/*
 * Maps the ranking reply into code, msg and a list of ranked games. Each entry has every field of
 * GameHotBean.DataBean plus a start time and a game type name.
 */
package com.sellevex.bean;

import java.util.List;

/**
 * Reply of game/get_game_rank_lists, read with Gson.
 */
public class RackingGameBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Gson also fills the inherited private fields of the superclass, so one entry carries both
     * sets of values.
     */
    public static class DataBean extends GameHotBean.DataBean {
        private String start_time;
        private String game_type_name;

        public String getStart_time() {
            return start_time;
        }

        public String getGame_type_name() {
            return game_type_name;
        }
    }
}
