// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.base.utils.ResourcesUtil.
package com.netease.youliao.newsfeeds.ui.base.utils;

import android.content.Context;

public class ResourcesUtil {
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int getColor(Context context, int resId) {
        return context.getColor(resId);
    }
}
