/*
 * Shows one news article in an SDK article fragment and answers that fragment's callbacks.
 * onCreate gets the item through readNewsInfo, which subclasses override to read it from a
 * different extra, and then adds the fragment over the window's content area. From resume to pause
 * this activity is the one ActivityRouter starts screens from. A related-news tap loads the new
 * item into the same fragment, and an image tap opens that image's URL in NewsWebViewActivity with
 * the back button shown.
 */
package com.yy.only.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.youliao.newsfeeds.model.NNFImageInfo;
import com.netease.youliao.newsfeeds.model.NNFNewsDetails;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnArticleCallback;
import com.yy.only.base.activity.NewsWebViewActivity;
import com.yy.only.base.utils.ActivityRouter;
import com.yy.only.news.NNFArticleWebFragment;

/**
 * Hosts the article fragment for the item passed as "news_info".
 */
public class NewsDetailActivity extends Activity implements NNFOnArticleCallback {
    /**
     * Created once in onCreate; the related-news callback reuses it instead of creating another.
     */
    private NNFArticleWebFragment fragment;

    /**
     * Hook for subclasses; here the item is the Serializable extra "news_info", or null when the
     * extra is absent.
     */
    protected NNFNewsInfo readNewsInfo(Intent intent) {
        return (NNFNewsInfo) intent.getSerializableExtra("news_info");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity passes itself as the callback, so the fragment's taps and load events reach
        // the methods below.
        fragment = NNFArticleWebFragment.newInstance(readNewsInfo(getIntent()), this);
        // android.R.id.content is the window's content root, so this activity never calls
        // setContentView.
        getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityRouter.getInstance().attach(this);
    }

    @Override
    protected void onPause() {
        // detach clears the router only if this activity is still the attached one, so a newer
        // activity that has already attached is kept.
        ActivityRouter.getInstance().detach(this);
        super.onPause();
    }

    @Override
    public void onRelatedNewsClick(Context context, NNFNewsInfo newsInfo, Object extraData) {
        // The related item replaces the article in the current fragment, and no new activity is
        // started for it.
        fragment.updateNewsInfo(newsInfo);
    }

    @Override
    public void onWebImageClick(Context context, String infoId, int index, String url, NNFImageInfo[] imageInfos, Object extraData) {
        Intent intent = new Intent(this, NewsWebViewActivity.class);
        // The URL is taken from imageInfos at index; an index outside the array throws.
        intent.putExtra("KEY_URL", imageInfos[index].url);
        // With KEY_SHOW_BACK true, NewsWebViewActivity shows its back button, which finishes that
        // page.
        intent.putExtra("KEY_SHOW_BACK", true);
        startActivity(intent);
    }

    /**
     * The interface requires these load and issue-report callbacks; this activity does nothing on
     * them.
     */
    @Override
    public void onArticleLoaded(NNFNewsInfo newsInfo, Object extraData) {
    }

    @Override
    public void onArticleLoaded(NNFNewsDetails newsDetails, Object extraData) {
    }

    @Override
    public void onIssueReporting(String infoId, Object extraData) {
    }

    @Override
    public void onIssueReportFinished(Object extraData) {
    }
}
