/*
 * Supplies the news feature behind AdActionHandler. It creates and keeps one NewsRecyclerView,
 * forwards refresh, header, listener and pause calls to it, and starts the feed activity. Calls
 * that touch the list do nothing until createView has run, and again after release clears it. The
 * notice path builds a detached NewsItemView, initialises the SDK and starts a channel-list
 * request whose listeners fill that view and show the notification.
 */
package com.yy.only.news;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.yy.only.activity.NewsFeedActivity;
import com.yy.only.base.BaseApplication;
import com.yy.only.base.config.Config;
import com.yy.only.base.config.ConfigManager;
import com.yy.only.base.manager.NewsLoadListener;
import com.yy.only.base.manager.AdActionHandler;
import com.yy.only.base.notification.NewsNoticeHelper;
import com.yy.only.base.utils.ActivityRouter;

public final class NewsFeatureProvider implements AdActionHandler {

    private NewsRecyclerView recyclerView;
    /**
     * Set once the SDK builder has run and never reset in this class, so later initSdk calls skip
     * the builder.
     */
    private boolean sdkInitialized = false;

    @Override
    public final View createView(Context context) {
        recyclerView = new NewsRecyclerView(context);
        return recyclerView;
    }

    @Override
    public final void refresh() {
        if (recyclerView != null) {
            recyclerView.refreshChannel();
        }
    }

    @Override
    public final void attachView(View headerView) {
        if (recyclerView != null) {
            recyclerView.addHeaderView(headerView);
        }
    }

    @Override
    public final void openNewsFeed(Context context) {
        ActivityRouter.getInstance().startActivity(new Intent(context, NewsFeedActivity.class), false);
    }

    @Override
    public final void showNotice(Context context) {
        Config.News newsCfg = ConfigManager.getInstance().getNewsCfg();
        // The notice runs only when a pop time is configured; the value itself is not read here.
        if (newsCfg != null && !TextUtils.isEmpty(newsCfg.notice_news_poptime)) {
            NewsNoticeHelper.prepare(context);
            NewsItemView newsItemView = new NewsItemView(context);
            // initSdk is called on the application's registered provider rather than on this
            // instance, so the sdkInitialized flag that matters is that provider's.
            AdActionHandler newsProvider = BaseApplication.getInstance().getNewsProvider();
            if (newsProvider != null) {
                if (newsProvider.initSdk(newsItemView.getContext())) {
                    NNewsFeedsSDK.getInstance().loadChannelList(new ChannelLoadListener(newsItemView));
                }
            }
        }
    }

    @Override
    public final void setLoadListener(NewsLoadListener newsLoadListener) {
        if (recyclerView != null) {
            recyclerView.setLoadListener(newsLoadListener);
        }
    }

    @Override
    public final void pause() {
        if (recyclerView != null) {
            recyclerView.clearAndReload();
        }
    }

    @Override
    public final boolean initSdk(Context context) {
        if (!sdkInitialized) {
            Config.News newsCfg = ConfigManager.getInstance().getNewsCfg();
            // Both appid and secret must be non-empty. Otherwise the flag stays false and the next
            // call tries again.
            if (newsCfg != null && !TextUtils.isEmpty(newsCfg.appid) && !TextUtils.isEmpty(newsCfg.secret)) {
                new NNewsFeedsSDK.Builder()
                        .setContext(context)
                        .setAppKey(newsCfg.appid)
                        .setAppSecret(newsCfg.secret)
                        .setLogLevel(5)
                        .build();
                sdkInitialized = true;
            }
        }
        return sdkInitialized;
    }

    @Override
    public final void perform() {
        refresh();
    }

    @Override
    public final void showMoreNews(Context context) {
        openNewsFeed(context);
    }

    @Override
    public final void release() {
        // pause runs before the field is cleared because it needs the view. After this, every
        // forwarding call is skipped.
        pause();
        recyclerView = null;
    }

}
