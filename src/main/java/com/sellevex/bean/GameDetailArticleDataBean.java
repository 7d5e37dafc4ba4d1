/*
 * Plain mutable holder: each setter stores its value with no checks, so null titles or URLs and
 * any integer ids are kept exactly as given.
 */
package com.sellevex.bean;

/**
 * One article of a game's detail page.
 */
public class GameDetailArticleDataBean {
    private int category_id;
    private int id;
    private String title;
    private String url;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
