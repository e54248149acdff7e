// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.model.NNFThumbnailInfo.
package com.netease.youliao.newsfeeds.model;

import java.io.Serializable;

public class NNFThumbnailInfo implements Serializable {
    public String url;
    public int width;
    public int height;
}
