// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.model.NNFChannelInfo.
package com.netease.youliao.newsfeeds.model;

import java.io.Serializable;

public class NNFChannelInfo implements Serializable {
    public String channelId;
    public String channelName;
}
