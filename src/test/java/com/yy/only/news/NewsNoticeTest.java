/*
 * Tests the news notification and the item view it fills. With no pop time set, showNotice posts
 * nothing; once a time is set, it posts notification 1 titled with the first sample item. The
 * second half feeds lists straight into FirstNewsInfoListener. It checks which item NewsItemView
 * shows and in which layout: photo set, single picture, video or text only.
 */
package com.yy.only.news;

import static com.yy.only.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.view.View;
import android.widget.*;
import com.google.gson.Gson;
import com.netease.youliao.newsfeeds.model.*;
import com.only.xingshiwenzi.R;
import com.yy.only.base.BaseApplication;
import com.yy.only.base.config.ConfigManager;
import java.io.FileReader;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsNoticeTest {
    NewsItemView v;

    /**
     * Wraps the items in a news response and passes it to the listener as a successful load. Then
     * it checks that the view holds exactly one child and returns the view with the given id.
     */
    TextView show(int id, NNFNewsInfo... infos) {
        NNFNews n = new NNFNews();
        n.infos = infos;
        new FirstNewsInfoListener(v).onHttpSuccessResponse(n);
        assertEquals(1, v.getChildCount());
        return v.findViewById(id);
    }

    // no pop time: none; else notice 1 for the first non-big non-ad item, in its layout
    @Test
    public void showsNotice() throws Exception {
        startServer();
        NNFNewsInfo[] i = new Gson().fromJson(new FileReader("stubs/data/news/c1.json"), NNFNewsInfo[].class);
        BaseApplication app = BaseApplication.getInstance();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        app.getNewsProvider().showNotice(app);
        // Fifty waits of about 20 ms each give background work roughly a second, so the zero count
        // below means nothing was posted.
        for (int k = 0; k < 50; k++) await(() -> { Thread.sleep(20); return true; });
        assertEquals(0, shadowOf(nm).size());
        ConfigManager.getInstance().getNewsCfg().notice_news_poptime = "08:00";
        app.getNewsProvider().showNotice(app);
        await(() -> shadowOf(nm).getNotification(1) != null);
        // The notification's RemoteViews are inflated into a frame so its title text can be read.
        View n = shadowOf(nm).getNotification(1).contentView.apply(app, new FrameLayout(app));
        assertEquals(i[0].title, ((TextView) n.findViewById(R.id.tv_notification)).getText());

        v = new NewsItemView(app);
        // With these types set, items 5 and 4 are passed over and item 2 is shown, in the photo
        // set layout with five photos.
        i[5].imgType = 2;
        i[4].imgType = 0;
        assertEquals(i[2].title, show(R.id.tv_title, i[5], i[4], i[2]).getText());
        assertNotNull(v.findViewById(R.id.img_pic_0));
        assertEquals("5 photos", ((TextView) v.findViewById(R.id.tv_photoset_num)).getText());
        // Each call replaces the single child, so the later null checks show that the text-only
        // layout for item 0 has neither picture view.
        assertEquals(View.INVISIBLE, show(R.id.tv_photoset_num, i[1]).getVisibility());
        assertNotNull(v.findViewById(R.id.img_pic));
        assertEquals("01:35", show(R.id.tv_video_duration, i[3]).getText());
        assertEquals(i[0].title, show(R.id.tv_title, i[0]).getText());
        assertNull(v.findViewById(R.id.img_pic));
        assertNull(v.findViewById(R.id.img_pic_0));
    }
}
