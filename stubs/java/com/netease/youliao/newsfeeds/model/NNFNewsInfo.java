// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.model.NNFNewsInfo.
package com.netease.youliao.newsfeeds.model;

import java.io.Serializable;

public class NNFNewsInfo implements Serializable {
    public String infoId;
    public String title;
    public String source;
    /** "article", "picset", "video" or "ad". */
    public String infoType;
    public int imgType;
    public int num;
    public int readStatus;
    public NNFThumbnailInfo[] thumbnails;
    public NNFVideoCell[] videos;
    public NNFAdCell ad;
}
