/*
 * Checks, under Robolectric, what the two actions of the app's news notification do. notice() has
 * the news provider post the notification and waits until id 1 is present. send() fires one
 * pending intent and waits until the manager holds no notification, so every check runs after the
 * action has cancelled the notice. The steps run in a fixed order: delete first, then open with
 * nothing attached to the router, then open again after a one-video list is written and an
 * activity is attached.
 */
package com.yy.only.news;

import static com.yy.only.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.yy.only.activity.*;
import com.yy.only.base.BaseApplication;
import com.yy.only.base.config.ConfigManager;
import com.yy.only.base.utils.ActivityRouter;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NoticeActionTest {
    /**
     * Set at the start of the test and read by both helpers, so the helpers can only be called
     * after that.
     */
    BaseApplication app;
    NotificationManager nm;

    /**
     * Waits for id 1 rather than reading it at once, in case the notice is posted after showNotice
     * returns.
     */
    Notification notice() throws Exception {
        app.getNewsProvider().showNotice(app);
        await(() -> shadowOf(nm).getNotification(1) != null);
        return shadowOf(nm).getNotification(1);
    }

    void send(PendingIntent p) throws Exception {
        p.send();
        await(() -> shadowOf(nm).size() == 0);
    }

    // delete only cancels; open cancels, starts an article (app context) or video (router)
    @Test
    public void noticeActions() throws Exception {
        startServer();
        app = BaseApplication.getInstance();
        nm = app.getSystemService(NotificationManager.class);
        ConfigManager.getInstance().getNewsCfg().notice_news_poptime = "08:00";
        send(notice().deleteIntent);
        // Deleting must start nothing, so the application has no started activity queued.
        assertNull(shadowOf(app).getNextStartedActivity());

        send(notice().contentIntent);
        // With no activity attached to the router, the article page is started from the
        // application context, which is why the intent must carry FLAG_ACTIVITY_NEW_TASK.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("a1", ((NNFNewsInfo) i.getSerializableExtra("news_info")).infoId);
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(i.getBooleanExtra("from_lock_screen", true));
        assertNotEquals(0, i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        write("news/c1.json", "[{\"infoId\":\"v1\",\"infoType\":\"video\",\"thumbnails\":[{}]}]");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.getInstance().attach(a);
        send(notice().contentIntent);
        // Read from the attached activity, not the application, because the router starts the
        // video page from it.
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsVideoDetailActivity.class.getName(), i.getComponent().getClassName());
        // Started from an activity, so no new task is needed and the flag must be absent.
        assertEquals(0, i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // The video page gets the news inside a bundle under NNFNEWSINFO, unlike the article
        // page's direct news_info extra.
        assertEquals("v1", ((NNFNewsInfo) i.getBundleExtra("NNFNEWSINFO").getSerializable("NNFNEWSINFO")).infoId);
    }
}
