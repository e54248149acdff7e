/*
 * Creates the one NewsFeatureProvider when the application starts and returns it from both
 * getters, so ad actions and the news feed share one object. onCreate also installs the article
 * page's share callback, which wraps the title and link in a plain-text send chooser, and then
 * asks the provider to show its notice. instance is set first, so any code reached from the rest
 * of onCreate can already call getInstance.
 */
package com.yy.only.base;

import android.app.Application;
import android.content.Intent;

import com.netease.youliao.newsfeeds.ui.core.NNewsFeedsUI;
import com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnShareCallback;
import com.yy.only.base.manager.AdActionHandler;
import com.yy.only.base.utils.ActivityRouter;
import com.yy.only.news.NewsFeatureProvider;

import java.util.Map;

/**
 * Holds the one news provider, which serves as both the ad action handler and the news provider.
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate; null before the application object has been created.
     */
    private static BaseApplication instance;
    private NewsFeatureProvider newsProvider;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        newsProvider = new NewsFeatureProvider();
        // The article page offers share only while a share callback is set.
        NNewsFeedsUI.setShareCallback(new NNFOnShareCallback() {
            @Override
            public void onWebShareClick(Map<String, String> shareInfo, int shareType) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, shareInfo.get("title"));
                // The shared text is the title, a space, then the URL; for example, title "Rain"
                // and url "u" give "Rain u".
                send.putExtra(Intent.EXTRA_TEXT, shareInfo.get("title") + " " + shareInfo.get("url"));
                // false keeps the current activity open; with no attached activity, the router
                // starts the chooser from the application context in a new task.
                ActivityRouter.getInstance().startActivity(Intent.createChooser(send, shareInfo.get("title")), false);
            }
        });
        // Runs only after the provider and the share callback both exist.
        newsProvider.showNotice(this);
    }

    /**
     * Returns the same object as getNewsProvider.
     */
    public AdActionHandler getAdActionHandler() {
        return newsProvider;
    }

    public AdActionHandler getNewsProvider() {
        return newsProvider;
    }
}
