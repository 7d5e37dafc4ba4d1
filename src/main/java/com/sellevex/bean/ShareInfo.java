/*
 * Serializable holder of four share strings whose only behavior is toString.
 */
package com.sellevex.bean;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    public String logoUrl;          // 分享的logo地址
    public String shareUrl;         // 分享的跳转地址
    public String text;             // 分享内容
    public String title;            // 分享标题

    @Override
    public String toString() {
        // Prints fields in the order logoUrl, title, text, shareUrl, not declaration order; a null
        // field prints as null inside the quotes.
        return "ShareInfo{" +
                "logoUrl='" + logoUrl + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
