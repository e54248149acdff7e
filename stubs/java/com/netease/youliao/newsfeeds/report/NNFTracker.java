// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.report.NNFTracker (analytics: only logs).
package com.netease.youliao.newsfeeds.report;

import android.util.Log;

import com.netease.youliao.newsfeeds.model.NNFNewsInfo;

public class NNFTracker {
    private static final NNFTracker INSTANCE = new NNFTracker();

    public static NNFTracker getInstance() {
        return INSTANCE;
    }

    public void trackNewsExposure(NNFNewsInfo info) {
        Log.i("NNFTracker", "exposure infoId=" + (info == null ? null : info.infoId));
    }

    public void trackNewsClick(NNFNewsInfo info) {
        Log.i("NNFTracker", "click infoId=" + (info == null ? null : info.infoId));
    }
}
