/*
 * Drives the news feed activity's recycler view against the server's channel and news files. It
 * covers the first page and footer states, paging up to a limit, what each row type opens,
 * exposure logging, ad rows, refresh history tips, pause and release, and SDK init from config.
 * The helpers read the presenter's item list and build the footer view from the adapter's last
 * view type to read its private status. They also scroll rows into view before reading them and
 * count tracker log lines by prefix.
 */
package com.yy.only.news;

import static com.yy.only.TestSupport.*;
import static com.yy.only.news.NewsLoadTipView.Status.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.google.gson.Gson;
import com.netease.youliao.newsfeeds.ui.core.WrapNewsInfo;
import com.only.xingshiwenzi.R;
import com.yy.only.activity.*;
import com.yy.only.base.BaseApplication;
import com.yy.only.base.config.*;
import com.yy.only.base.manager.AdInfo;
import java.lang.reflect.Field;
import android.content.Context;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    ActivityController<NewsFeedActivity> c;
    NewsFeedActivity a;
    NewsRecyclerView rv;

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    void start() {
        c = Robolectric.buildActivity(NewsFeedActivity.class).setup();
        a = c.get();
        // The recycler view is expected to be the first child of the content frame.
        rv = (NewsRecyclerView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Counts entries in the presenter's list, not adapter rows; adapter positions run one past
     * this list, as adRow shows.
     */
    int n() {
        return rv.presenter.getTAdapterItems().size();
    }

    void loaded(int k) throws Exception {
        // Also waits for the loading flag to clear, so the footer status is settled.
        await(() -> n() == k && !rv.loading);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    NewsLoadTipView tip() {
        // The last adapter position holds the load tip footer. A holder is created for its view
        // type rather than found in the layout, so the footer need not be on screen.
        int t = rv.adapter.getItemViewType(rv.adapter.getItemCount() - 1);
        return (NewsLoadTipView) rv.adapter.onCreateViewHolder(rv, t).itemView;
    }

    Object st() throws Exception {
        // status is private, so it is read by reflection.
        Field f = NewsLoadTipView.class.getDeclaredField("status");
        f.setAccessible(true);
        return f.get(tip());
    }

    View row(int p) {
        // Scrolls and idles first, because findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        rv.scrollToPosition(p);
        idle();
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    Intent tap(int p, Class<?> cls) {
        row(p).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    String id(Object o) {
        return ((NNFNewsInfo) o).infoId;
    }

    long logs(String m) {
        return ShadowLog.getLogsForTag("NNFTracker").stream().filter(l -> l.msg.startsWith(m)).count();
    }

    String json(int k) {
        String s = "[";
        // Counts down, so json(3) gives g2, g1, g0. The closing bracket is added only after the
        // item with i equal to 0, so k must be at least 1.
        for (int i = k; i-- > 0; )
            s += "{\"infoId\":\"g" + i + "\",\"infoType\":\"article\"}" + (i > 0 ? "," : "]");
        return s;
    }

    // First channel's page; empty: LOAD_FAILED; its tap reloads: LOADING_FIRST, LOADING_MORE.
    @Test
    public void firstPageFooterAndRetry() throws Exception {
        // Two channels with c1 empty make the first page fail.
        write("channels.json", "{\"channels\":[{\"channelId\":\"c1\"},{\"channelId\":\"c2\"}]}");
        write("news/c1.json", "[]");
        start();
        await(() -> st() == LOAD_FAILED);
        // Recopies the sample files so c1 has news again before the retry.
        startServer();
        tip().findViewById(R.id.loading_failed_container).performClick();
        // Right after the tap the footer is back at LOADING_FIRST; once six items load it shows
        // that more can follow.
        assertEquals(LOADING_FIRST, st());
        loaded(6);
        assertEquals(LOADING_MORE, st());
    }

    // Scrolling to the end pages by 10 up to 200 items, then LOAD_DONE.
    @Test
    public void pagingStopsAt200() throws Exception {
        write("news/c1.json", json(250));
        start();
        loaded(10);
        // Each pass scrolls to the last adapter row to trigger the next page and waits for the
        // count to grow; 250 served items stop at 200.
        while (n() < 200) {
            int k = n();
            rv.scrollToPosition(rv.adapter.getItemCount() - 1);
            await(() -> n() > k && !rv.loading);
        }
        // Reaching the end once more at 200 must start no new load.
        row(rv.adapter.getItemCount() - 1);
        assertFalse(rv.loading);
        assertEquals(200, n());
        assertEquals(LOAD_DONE, st());
    }

    // Row taps open each type's screen; ads go to handleAdClick untracked; tapped rows turn read.
    @Test
    public void rowTaps() throws Exception {
        start();
        loaded(6);
        assertEquals("a1", id(tap(1, NewsDetailActivity.class).getSerializableExtra("news_info")));
        assertEquals("p1", id(tap(3, NewsPicSetActivity.class).getSerializableExtra("newsInfo")));
        assertEquals("v1", id(tap(4, NewsVideoDetailActivity.class).getBundleExtra("NNFNEWSINFO").getSerializable("NNFNEWSINFO")));
        // Row 5 is the ad; only the three taps before it reach the tracker's click log.
        row(5).performClick();
        assertTrue(shadowOf(a).isTaskMovedToBack());
        assertEquals(3, logs("click"));
        idle();
        // After idling, the first tapped row's title uses the read colour.
        assertEquals(a.getColor(R.color.nnf_news_list_read), ((TextView) row(1).findViewById(R.id.tv_title)).getCurrentTextColor());
    }

    // Rows report once on detach after 500 ms shown; ads on attach, not via the tracker.
    @Test
    public void exposure() throws Exception {
        start();
        loaded(6);
        // Rows are scrolled off and back after 0, 500 and 500 ms. The first round logs nothing,
        // the second logs a3 once, and the third keeps the count at one.
        for (int ms : new int[] {0, 500, 500}) {
            rv.scrollBy(0, 9999);
            idle();
            Thread.sleep(ms);
            rv.scrollBy(0, -9999);
            idle();
            assertEquals(ms > 0 ? 1 : 0, logs("exposure infoId=a3"));
        }
        // The ad row is reported under the NNFAdInfo tag, not through the tracker.
        assertEquals(0, logs("exposure infoId=ad1"));
        assertEquals(1, ShadowLog.getLogsForTag("NNFAdInfo").size());
    }

    // An ad item placed in the list shows its AdInfo.
    @Test
    public void adRow() throws Exception {
        start();
        loaded(6);
        AdInfo ad = new Gson().fromJson("{\"name\":\"Ad\"}", AdInfo.class);
        // Inserted at list index 0, the ad appears at adapter position 1.
        rv.presenter.getTAdapterItems().add(0, new AdItem(ad));
        rv.adapter.notifyDataSetChanged();
        assertEquals("Ad", ((TextView) row(1).findViewById(R.id.text_name)).getText().toString());
    }

    // A tap on the history-tips row of a refresh reloads; without a load listener it is still handled.
    @Test
    public void historyTipsTapRefreshes() throws Exception {
        write("news/c1.json", json(6));
        start();
        loaded(6);
        // Serving seven items gives eight list entries, with the tips row at position 2 tapped
        // next; serving eight then gives nine.
        write("news/c1.json", json(7));
        a.headerRefreshing();
        loaded(8);
        write("news/c1.json", json(8));
        row(2).performClick();
        loaded(9);
        rv.setLoadListener(null);
        // With the listener cleared, onAutoRefresh is still expected to return true.
        assertTrue(rv.onEventNotify("onAutoRefresh", null, 0));
    }

    // pause() reports shown rows and clears to LOADING_FIRST; release() drops the view.
    @Test
    public void pauseAndRelease() throws Exception {
        start();
        loaded(6);
        // Waits 500 ms so row a1 has been shown long enough to count when pause reports it.
        Thread.sleep(500);
        c.pause();
        assertEquals(1, logs("exposure infoId=a1"));
        assertEquals(0, n());
        assertEquals(LOADING_FIRST, st());
        c.stop().destroy();
        // After destroy, a provider refresh is expected not to put the released view back into
        // loading.
        BaseApplication.getInstance().getNewsProvider().refresh();
        assertFalse(rv.loading);
    }

    // initSdk: false and no SDK without appid or secret, else true.
    @Test
    public void initSdk() throws Exception {
        // The shared config fields are changed in place and restored in finally.
        Config.News cfg = ConfigManager.getInstance().getNewsCfg();
        String id = cfg.appid, sec = cfg.secret;
        NNewsFeedsSDK sdk = NNewsFeedsSDK.getInstance();
        NewsFeatureProvider p = new NewsFeatureProvider();
        Context a = RuntimeEnvironment.getApplication();
        try {
            cfg.appid = "";
            assertFalse(p.initSdk(a));
            cfg.appid = id;
            cfg.secret = "";
            assertFalse(p.initSdk(a));
            // A failed init leaves the SDK instance unchanged; the successful one below replaces
            // it.
            assertSame(sdk, NNewsFeedsSDK.getInstance());
            cfg.secret = sec;
            assertTrue(p.initSdk(a));
            assertNotSame(sdk, NNewsFeedsSDK.getInstance());
        } finally {
            cfg.appid = id;
            cfg.secret = sec;
        }
    }
}
