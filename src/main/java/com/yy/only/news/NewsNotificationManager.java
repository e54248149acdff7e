/*
 * Keeps a single custom-layout news notification as an eagerly created singleton. The constructor
 * builds the Notification once, with broadcast PendingIntents for tap and dismiss. show stores the
 * NNFNewsInfo, hands the notification to NotificationDispatcher, posts it, and then sets the title
 * and thumbnail. open later builds an activity intent from the stored item, and cancel removes the
 * app's notifications and the dispatcher entry.
 */
package com.yy.only.news;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat.Builder;
import android.widget.RemoteViews;

import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.only.xingshiwenzi.R;
import com.squareup.picasso.Picasso;
import com.yy.only.activity.NewsDetailActivity;
import com.yy.only.activity.NewsVideoDetailActivity;
import com.yy.only.base.BaseApplication;
import com.yy.only.base.notification.NotificationDispatcher;
import com.yy.only.base.notification.PushModel;
import com.yy.only.base.notification.PushNotificationRequest;
import com.yy.only.base.utils.ActivityRouter;

public final class NewsNotificationManager {
    /**
     * Created when the class loads, so BaseApplication.getInstance() must already return the
     * application by then.
     */
    private static NewsNotificationManager instance = new NewsNotificationManager();
    private Context context;
    private Notification notification;

    /**
     * Serves as PendingIntent request code, notification id and dispatcher id; it stays 1, so each
     * show replaces the notification posted before.
     */
    private int requestCode = 1;
    protected RemoteViews remoteViews;
    private NNFNewsInfo newsInfo;

    private NewsNotificationManager() {
        this.context = BaseApplication.getInstance();
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.news_notification_layout);
        Builder builder = new Builder(context.getApplicationContext());

        Intent openIntent = new Intent();
        openIntent.setAction("ACTION_OPEN_NNEWS_NOTIFICATION");

        // With FLAG_UPDATE_CURRENT, a matching PendingIntent is reused and its extras are updated.
        // The tap and dismiss intents differ by action, so they stay distinct even though they
        // share the request code.
        PendingIntent openPendingIntent = PendingIntent.getBroadcast(context,
                requestCode, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent deleteIntent = new Intent();
        deleteIntent.setAction("ACTION_CANCEL_NNEWS_NOTIFICATION");
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(
                context, requestCode, deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.appicon_48);
        notification = builder.setCustomContentView(remoteViews)
                .setSmallIcon(R.drawable.appicon_48).setLargeIcon(largeIcon)
                .setAutoCancel(true).setContentIntent(openPendingIntent)
                .setDeleteIntent(deletePendingIntent).build();
    }

    public static NewsNotificationManager getInstance() {
        return instance;
    }

    public final void show(PushModel pushModel, NNFNewsInfo newsInfo) {
        this.newsInfo = newsInfo;
        Context applicationContext = BaseApplication.getInstance()
                .getApplicationContext();

        PushNotificationRequest request = new PushNotificationRequest(null);
        request.setId(requestCode);
        request.setPackageName(applicationContext.getPackageName());
        request.setNotification(notification);
        request.setPushModel(pushModel);
        request.setType(3);
        NotificationDispatcher.getInstance().dispatch(request);

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The notification is posted before the title and image are set on remoteViews; Picasso's
        // RemoteViews target posts it again under requestCode once the thumbnail has loaded.
        notificationManager.notify(requestCode, notification);

        remoteViews.setTextViewText(R.id.tv_notification, newsInfo.title);
        Picasso.with(context).load(newsInfo.thumbnails[0].url)
                .into(remoteViews, R.id.iv_notification, requestCode, notification);

    }




    public final void cancel() {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // cancelAll removes every notification this app has posted, not only the news one.
        notificationManager.cancelAll();


        NotificationDispatcher.getInstance().cancel(context.getPackageName(), requestCode);

    }

    public final void open() {
        // Does nothing until show has stored an item. Video items open NewsVideoDetailActivity
        // with the info inside a Bundle extra, ad items open nothing, and any other type opens
        // NewsDetailActivity.
        if (newsInfo != null) {
            Intent intent = null;
            BaseApplication application = BaseApplication.getInstance();
            if ("video".equals(newsInfo.infoType)) {
                intent = new Intent();
                intent.setClass(application,
                        NewsVideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("NNFNEWSINFO",
                        newsInfo);
                bundle.putBoolean("loadDetails", true);
                intent.putExtra("NNFNEWSINFO", bundle);

            } else if (!"ad".equals(newsInfo.infoType)) {
                intent = new Intent(context, NewsDetailActivity.class);
                intent.putExtra("news_info", newsInfo);
            }

            if (intent != null) {
                // Marks the launch as not coming from the lock screen, whereas the article and
                // picture-set clicks in NewsRecyclerView set true.
                intent.putExtra("from_lock_screen", false);
                // When ActivityRouter is not ready, the intent is started from the application
                // context, which requires FLAG_ACTIVITY_NEW_TASK.
                if (ActivityRouter.getInstance().isReady()) {
                    ActivityRouter.getInstance().openActivity(intent);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }

    }

}
