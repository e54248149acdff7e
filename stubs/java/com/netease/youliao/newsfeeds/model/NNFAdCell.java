// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.model.NNFAdCell.
package com.netease.youliao.newsfeeds.model;

import java.io.Serializable;

public class NNFAdCell implements Serializable {
    public NNFAdInfo adInfo;
}
