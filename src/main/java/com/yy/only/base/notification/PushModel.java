package com.yy.only.base.notification;

/**
 * What a pushed notification shows.
 */
public class PushModel {
    public String title;
    protected String imgUrl;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
