// Stand-in for the news-feeds SDK interface com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.event.ItemEventListener.
package com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.event;

import android.view.View;

public interface ItemEventListener {
    boolean onEventNotify(String action, View view, int position, Object... params);
}
