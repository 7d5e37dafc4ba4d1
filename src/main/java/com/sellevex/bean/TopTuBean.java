/*
 * Maps the slider reply into a status code and a list of slides. Each slide has an image address,
 * a title, a link and a game id, all kept as strings.
 */
package com.sellevex.bean;

import java.util.List;

/**
 * Reply of Adv/get_slider, read with Gson.
 */
public class TopTuBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String data;// 图片地址
        private String title;
        private String url;
        /**
         * A string, so an empty or missing value must be checked before it is parsed to a number.
         */
        private String game_id;

        public String getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getGame_id() {
            return game_id;
        }
    }
}
