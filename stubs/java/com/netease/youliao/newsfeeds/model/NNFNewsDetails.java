// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.model.NNFNewsDetails.
package com.netease.youliao.newsfeeds.model;

import java.io.Serializable;

public class NNFNewsDetails implements Serializable {
    public String infoId;
    public String title;
    public String source;
    /** HTML body. */
    public String content;
    /** Share link. */
    public String url;
    public NNFImageInfo[] images;
    public NNFNewsInfo[] relatedNews;
}
