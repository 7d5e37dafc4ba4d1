/*
 * Maps the article-list reply into code, msg and one data object. That object holds an advert's
 * image, link and title, plus a list of articles with id, title, link and creation time. Absent
 * keys leave code at 0 and the strings and lists null.
 */
package com.sellevex.bean;

import java.util.List;

/**
 * Reply of Article/get_article_lists, read with Gson.
 */
public class HomeInformationBean {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * The reply nests two data keys: this object sits under the top-level data, and its article
     * array under its own data.
     */
    public static class DataBeanX {
        private String adv_img;
        private String adv_url;
        private String adv_title;
        private List<DataBean> data;

        public String getAdv_img() {
            return adv_img;
        }

        public String getAdv_url() {
            return adv_url;
        }

        public String getAdv_title() {
            return adv_title;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Id and create_time are strings, so they keep the server's exact format; any sort on
             * them is by text, not by number or date.
             */
            private String id;
            private String title;
            private String url;
            private String create_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
