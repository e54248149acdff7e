// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.model.NNFImageInfo.
package com.netease.youliao.newsfeeds.model;

import java.io.Serializable;

public class NNFImageInfo implements Serializable {
    public String url;
    public int width;
    public int height;
}
