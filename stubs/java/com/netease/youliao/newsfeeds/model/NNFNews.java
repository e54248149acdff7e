// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.model.NNFNews.
package com.netease.youliao.newsfeeds.model;

import java.io.Serializable;

public class NNFNews implements Serializable {
    public NNFNewsInfo[] infos;
    public boolean hasMore;
}
