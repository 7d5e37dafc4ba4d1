/*
 * Gson fills the private fields by reflection from the reply's JSON keys, so each field name must
 * match its key exactly. There are only getters. A key missing from the reply leaves its field
 * null, or leaves code at 0.
 */
package com.sellevex.bean;

/**
 * Reply of Base/about_us, read with Gson.
 */
public class AboutUsBean {
    /**
     * The reply status: 200 means success, and ErrorCodeUtils supplies the text for other values.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static, so Gson can create it without an outer instance.
     */
    public static class DataBean {
        private String about_ico;
        private String app_name;
        private String app_introduce;
        private String weixin;
        private String network;
        private String qq;
        private String qq_group;
        private String qq_group_key;
        private String version_name;
        /**
         * Kept as text; Utils.verison_update accepts either a dotted version name or a plain
         * number.
         */
        private String version;
        private String app_download;
        private String app_copyright;
        private String app_copyright_en;

        public String getAbout_ico() {
            return about_ico;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getApp_introduce() {
            return app_introduce;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getNetwork() {
            return network;
        }

        public String getQq() {
            return qq;
        }

        public String getQq_group() {
            return qq_group;
        }

        public String getQq_group_key() {
            return qq_group_key;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getVersion() {
            return version;
        }

        public String getApp_download() {
            return app_download;
        }

        public String getApp_copyright() {
            return app_copyright;
        }

        public String getApp_copyright_en() {
            return app_copyright_en;
        }
    }
}
