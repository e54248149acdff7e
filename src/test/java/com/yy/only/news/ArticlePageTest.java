/*
 * Tests the news detail screen against the local server. Opening an article should show a progress
 * dialog, then the page HTML, then hide the dialog and mark the article read. A missing article
 * should show an error view that reloads when tapped. The tests also drive the page's JavaScript
 * bridge for related news, image and share taps. A custom WebView shadow records whether web
 * content debugging was switched on.
 */
package com.yy.only.news;

import static com.yy.only.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;
import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.netease.youliao.newsfeeds.model.*;
import com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener;
import com.netease.youliao.newsfeeds.ui.core.details.view.NNFNewsDetailsWebView;
import com.only.xingshiwenzi.R;
import com.yy.only.activity.NewsDetailActivity;
import com.yy.only.base.BaseApplication;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ArticlePageTest.DebugShadow.class)
public class ArticlePageTest {
    /**
     * Replaces Robolectric's WebView shadow for this class, so the static debugging switch is
     * recorded in a field the test can read.
     */
    @Implements(WebView.class)
    public static class DebugShadow extends ShadowWebView {
        /**
         * Static, so it holds the last value passed by any WebView in the JVM.
         */
        static boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean on) {
            debugging = on;
        }
    }

    Activity a;
    NNFNewsDetailsWebView wv;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh sample copy and initialises the news SDK again through the
        // app's news provider.
        startServer();
        BaseApplication b = BaseApplication.getInstance();
        b.getNewsProvider().initSdk(b);
    }

    void open(String id) {
        NNFNewsInfo n = new NNFNewsInfo();
        n.infoId = id;
        // The article goes in as the news_info extra holding only its id. setup runs the full
        // lifecycle, which is expected to show a progress dialog at once.
        a = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("news_info", n)).setup().get();
        wv = a.findViewById(R.id.webview);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    void page(String text) throws Exception {
        // The page arrives through loadDataWithBaseURL, so the test waits for the shadow's last
        // recorded data to contain the text; by then the dialog must be dismissed.
        await(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null
                && shadowOf(wv).getLastLoadDataWithBaseURL().data.contains(text));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    Intent started() {
        // Idles the main looper first, so posted click handlers have already started their
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    // dialog, details shown, dialog hidden, marked read; no page debugging outside debug builds
    @Test
    public void opensArticle() throws Exception {
        open("a1");
        page("城市地铁新线开通");
        assertFalse(DebugShadow.debugging);
        // Loads channel c1's list again through the SDK to see a1 come back with readStatus 1.
        NNFChannelInfo c = new NNFChannelInfo();
        c.channelId = "c1";
        NNFNews[] got = new NNFNews[1];
        NNewsFeedsSDK.getInstance().loadNewsList(c, new NNFHttpRequestListener() {
            public void onHttpSuccessResponse(Object o) { got[0] = (NNFNews) o; }
            public void onHttpErrorResponse(int c, String m) { }
        });
        await(() -> got[0] != null);
        assertEquals(1, got[0].infos[0].readStatus);
    }

    // 404: error view; a tap hides it and reloads
    @Test
    public void errorViewReloads() throws Exception {
        open("zz");
        ViewGroup root = (ViewGroup) wv.getParent();
        // The error view is taken as the last child of the web view's parent, and its message as
        // that view's second child.
        ViewGroup err = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        await(() -> err.getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(a.getText(R.string.news_details_load_error), ((TextView) err.getChildAt(1)).getText());
        // Writing the missing file lets the retry succeed with a page titled Fixed.
        write("details/zz.json", "{\"title\":\"Fixed\"}");
        err.performClick();
        assertEquals(View.GONE, err.getVisibility());
        page("Fixed");
    }

    // related news reloads; bad image index ignored, good one opens it; share
    @Test
    public void pageActions() throws Exception {
        open("a1");
        page("of a1");
        NNFNewsDetailsWebView.JsBridge js = (NNFNewsDetailsWebView.JsBridge)
                shadowOf(wv).getJavascriptInterface("nnf");
        // Related item 0 is expected to be a2, since the page then contains "of a2".
        js.onRelatedNewsClick(0);
        page("of a2");
        // Index 1 starts nothing for this article; index 0 opens an activity whose URL ends with
        // thumb.png.
        js.onImageClick(1);
        assertNull(started());
        js.onImageClick(0);
        assertTrue(started().getStringExtra("KEY_URL").endsWith("/thumb.png"));
        js.onShareClick(0);
        // The share tap starts a chooser wrapping the send intent, whose text holds the title
        // followed by an http link ending in a2.html.
        Intent ch = started(), send = ch.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, ch.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("Local lib.* http.*/a2.html"));
    }
}
