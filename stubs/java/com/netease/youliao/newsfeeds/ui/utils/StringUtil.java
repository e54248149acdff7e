// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.utils.StringUtil.
package com.netease.youliao.newsfeeds.ui.utils;

import java.util.Locale;

public class StringUtil {
    /** Seconds as "mm:ss". */
    public static String getVideoDuration(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
