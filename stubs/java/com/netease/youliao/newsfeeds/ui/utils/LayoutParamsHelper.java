// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.utils.LayoutParamsHelper.
package com.netease.youliao.newsfeeds.ui.utils;

import android.view.View;
import android.view.ViewGroup;

public class LayoutParamsHelper {
    /** Height = 2/3 of the width (the layout width, or the screen width when that is not positive). */
    public static void resetParams3_2(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = params.width > 0 ? params.width : view.getResources().getDisplayMetrics().widthPixels;
        params.height = width * 2 / 3;
        view.setLayoutParams(params);
    }
}
