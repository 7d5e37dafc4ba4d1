/*
 * Maps the home gift reply, where data holds a list of gifts, each with icon, gift-bag name, game
 * name and count. Only data is mapped, so callers get no status code and must check data and its
 * list for null.
 */
package com.sellevex.bean;

import java.util.List;

/**
 * Reply of gift/index_gift, read with Gson.
 */
public class HomeGiftBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GiftBean> gift;

        public List<GiftBean> getGift() {
            return gift;
        }

        public static class GiftBean {
            private String icon;
            private String giftbag_name;
            private String game_name;
            /**
             * A string, so the count is shown as sent and must be parsed before any arithmetic.
             */
            private String gift_num;

            public String getIcon() {
                return icon;
            }

            public String getGiftbag_name() {
                return giftbag_name;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getGift_num() {
                return gift_num;
            }
        }
    }
}
