/*
 * Gson-filled reply that describes one redeemed item: its name, cover, usage text and type, the
 * delivery contact and a list of keys. Check the outer code before reading data, because data
 * stays null when the reply has none.
 */
package com.sellevex.bean;

import java.util.List;

/**
 * Reply of PointShop/get_buy_record_detail, read with Gson.
 */
public class DhBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String good_name;
        private String cover;
        private String good_usage;
        /**
         * Read as a string, so the values arrive as "1" and "2", not ints.
         */
        private String good_type;// 1 实物，2 虚拟
        private String user_name;
        private String phone;
        private String address;
        /**
         * A JSON array of strings; null when the reply omits it.
         */
        private List<String> good_key;

        public String getGood_name() {
            return good_name;
        }

        public String getCover() {
            return cover;
        }

        public String getGood_usage() {
            return good_usage;
        }

        public String getGood_type() {
            return good_type;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getGood_key() {
            return good_key;
        }
    }
}
