// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.model.NNFVideoCell.
package com.netease.youliao.newsfeeds.model;

import java.io.Serializable;

public class NNFVideoCell implements Serializable {
    public String mp4HdUrl;
    public String largeCover;
    public String cover;
    /** Seconds. */
    public int duration;
}
