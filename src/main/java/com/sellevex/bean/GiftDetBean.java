/*
 * Maps the gift-detail reply into a status code and one data object with the gift's icon, name,
 * remaining count, user status, end time and two texts. A key the reply lacks leaves ints at 0 and
 * strings null.
 */
package com.sellevex.bean;

/**
 * Reply of Gift/get_detail, read with Gson.
 */
public class GiftDetBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String icon;
        private String giftbag_name;
        private int num;// 剩余数量
        /**
         * A missing user_status key also leaves 0, which reads the same as the claimed value.
         */
        private int user_status;// 0 已领取
        /**
         * A string, so the permanent "0" case must be tested with a string comparison, not an int
         * one.
         */
        private String end_time;// "0" 永久有效
        /**
         * Gson matches the JSON key by this exact spelling.
         */
        private String desribe;
        private String digest;

        public String getIcon() {
            return icon;
        }

        public String getGiftbag_name() {
            return giftbag_name;
        }

        public int getNum() {
            return num;
        }

        public int getUser_status() {
            return user_status;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getDesribe() {
            return desribe;
        }

        public String getDigest() {
            return digest;
        }
    }
}
