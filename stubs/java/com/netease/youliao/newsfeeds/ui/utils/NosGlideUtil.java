// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.utils.NosGlideUtil.
package com.netease.youliao.newsfeeds.ui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.youliao.newsfeeds.R;

public class NosGlideUtil {
    public static void setImageViewTarget(Context context, ImageView view, String url, int width, int height) {
        Glide.with(context).load(url).placeholder(R.drawable.nnf_ic_thumbnail_loading).into(view);
    }

    public static void setCoverTarget(Context context, ImageView view, String url) {
        setImageViewTarget(context, view, url, 0, 0);
    }
}
