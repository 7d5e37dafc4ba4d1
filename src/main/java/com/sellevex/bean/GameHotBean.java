/*
 * Maps a game-list reply into a status code, a message and a list of game entries. Gson fills the
 * private fields by matching names to JSON keys, so each field name must equal its key. A key the
 * reply lacks leaves ints and doubles at 0 and strings or lists null. The getters only read back
 * what was parsed.
 */
package com.sellevex.bean;

import java.util.List;

/**
 * Reply of a game list (hot games), read with Gson. Its game element is shared by
 * GameJingPinBean, GameNewBean and RackingGameBean.
 */
public class GameHotBean {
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
     * Static so Gson can create entries without a GameHotBean instance; RackingGameBean.DataBean
     * extends it, so renaming a field here changes what both replies parse.
     */
    public static class DataBean {
        private int id;
        private String game_name;
        /**
         * A double, so fractional scores such as 8.5 parse; game_size and ratio are strings and
         * are shown as sent.
         */
        private double game_score;
        private String game_size;
        private int dow_num;
        private String pack_name;
        private String icon;
        private String ratio;
        private String features;
        private int xia_status;

        public int getId() {
            return id;
        }

        public String getGame_name() {
            return game_name;
        }

        public double getGame_score() {
            return game_score;
        }

        public String getGame_size() {
            return game_size;
        }

        public int getDow_num() {
            return dow_num;
        }

        public String getPack_name() {
            return pack_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getRatio() {
            return ratio;
        }

        public String getFeatures() {
            return features;
        }

        public int getXia_status() {
            return xia_status;
        }
    }
}
