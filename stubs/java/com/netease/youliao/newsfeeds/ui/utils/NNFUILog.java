// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.utils.NNFUILog.
package com.netease.youliao.newsfeeds.ui.utils;

import android.util.Log;

public class NNFUILog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
