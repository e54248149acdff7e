/*
 * Registers one receiver for the two news-notice actions on the application context. A later
 * prepare call with any context of the same application does nothing, because its application
 * context matches the one already registered.
 */
package com.yy.only.base.notification;

import android.content.Context;
import android.content.IntentFilter;

import com.yy.only.news.NNewsNotificationReceiver;

/**
 * Registers the receiver of the news notice's open and delete actions, once per application.
 */
public final class NewsNoticeHelper {
    private static Context registeredOn;

    public static synchronized void prepare(Context context) {
        // Reducing the context to the application context makes calls from different activities
        // match.
        Context application = context.getApplicationContext();
        if (registeredOn != application) {
            IntentFilter filter = new IntentFilter("ACTION_OPEN_NNEWS_NOTIFICATION");
            filter.addAction("ACTION_CANCEL_NNEWS_NOTIFICATION");
            application.registerReceiver(new NNewsNotificationReceiver(), filter);
            registeredOn = application;
        }
    }
}
