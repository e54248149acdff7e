// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.model.NNFChannels.
package com.netease.youliao.newsfeeds.model;

import java.io.Serializable;

public class NNFChannels implements Serializable {
    public NNFChannelInfo[] channels;
}
