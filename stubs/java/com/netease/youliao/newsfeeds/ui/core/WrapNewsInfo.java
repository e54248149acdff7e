// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.WrapNewsInfo.
package com.netease.youliao.newsfeeds.ui.core;

import com.netease.youliao.newsfeeds.model.NNFNewsInfo;

/** A feed row's news with its exposure bookkeeping. */
public class WrapNewsInfo {
    public NNFNewsInfo newsInfo;
    public long explosureTime;
    public boolean isExplosured;

    public WrapNewsInfo(NNFNewsInfo newsInfo) {
        this.newsInfo = newsInfo;
    }
}
