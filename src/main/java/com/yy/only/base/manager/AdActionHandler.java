package com.yy.only.base.manager;

import android.content.Context;
import android.view.View;

/**
 * The application's news feature: the feed view, its loading, the notice and the feed's actions.
 */
public interface AdActionHandler {
    View createView(Context context);

    void refresh();

    void attachView(View headerView);

    void openNewsFeed(Context context);

    void showNotice(Context context);

    void setLoadListener(NewsLoadListener newsLoadListener);

    void pause();

    boolean initSdk(Context context);

    void release();

    void perform();

    void showMoreNews(Context context);
}
