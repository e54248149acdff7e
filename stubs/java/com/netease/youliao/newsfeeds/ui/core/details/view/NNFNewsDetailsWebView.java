// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.details.view.NNFNewsDetailsWebView.
package com.netease.youliao.newsfeeds.ui.core.details.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.netease.youliao.newsfeeds.model.NNFImageInfo;
import com.netease.youliao.newsfeeds.model.NNFNewsDetails;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener;
import com.netease.youliao.newsfeeds.ui.custom.func.NNFArticleFuncOption;
import com.netease.youliao.newsfeeds.ui.custom.ui.NNFArticleUIOption;
import com.netease.youliao.newsfeeds.ui.custom.ui.NNFFeedsUIOption;
import com.netease.youliao.newsfeeds.ui.listener.NNFWebViewListener;

/**
 * Shows an article's details as plain HTML. The page's actions call the JavaScript interface
 * "nnf" (onImageClick, onRelatedNewsClick, onShareClick, onReport), which reports to the listener
 * on the main thread.
 */
public class NNFNewsDetailsWebView extends WebView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NNFArticleUIOption articleUIOption;
    private NNFArticleFuncOption articleFuncOption;
    private NNFFeedsUIOption relatedUiOption;
    private NNFNewsDetails details;
    private NNFWebViewListener listener;

    public NNFNewsDetailsWebView(Context context) {
        super(context);
        init();
    }

    public NNFNewsDetailsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsBridge(), "nnf");
    }

    /**
     * This stub stores the three UI and function options, but nothing reads them, so unlike the
     * SDK's own view they never change how the article page looks or behaves.
     */
    public void setArticleUIOption(NNFArticleUIOption option) {
        articleUIOption = option;
    }

    public void setArticleFuncOption(NNFArticleFuncOption option) {
        articleFuncOption = option;
    }

    public void setRelatedUiOption(NNFFeedsUIOption option) {
        relatedUiOption = option;
    }

    /** False for a null newsInfo; otherwise fetches the details and answers the listener later. */
    public boolean loadNewsDetails(NNFNewsInfo newsInfo, boolean showRelated, final boolean hasShare,
                                   final NNFWebViewListener listener) {
        if (newsInfo == null) {
            return false;
        }
        this.listener = listener;
        NNewsFeedsSDK.getInstance().loadNewsDetails(newsInfo.infoId, new NNFHttpRequestListener() {
            @Override
            public void onHttpSuccessResponse(Object result) {
                details = (NNFNewsDetails) result;
                loadDataWithBaseURL(null, toHtml(details, hasShare), "text/html", "UTF-8", null);
                listener.onWebViewPageFinished();
                listener.onWebViewPageFinished(details);
            }

            @Override
            public void onHttpErrorResponse(int errorCode, String errorMessage) {
                listener.onWebViewPageFailure(errorCode, errorMessage);
            }
        });
        return true;
    }

    private static String esc(String s) {
        return s == null ? "" : TextUtils.htmlEncode(s);
    }

    private static String toHtml(NNFNewsDetails d, boolean hasShare) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        html.append("<h2>").append(esc(d.title)).append("</h2><p>").append(esc(d.source)).append("</p>");
        html.append(d.content == null ? "" : d.content);
        for (int i = 0; d.images != null && i < d.images.length; i++) {
            html.append("<img style=\"width:100%\" src=\"").append(esc(d.images[i].url))
                    .append("\" onclick=\"nnf.onImageClick(").append(i).append(")\">");
        }
        for (int i = 0; d.relatedNews != null && i < d.relatedNews.length; i++) {
            html.append("<p><a href=\"javascript:nnf.onRelatedNewsClick(").append(i).append(")\">")
                    .append(esc(d.relatedNews[i].title)).append("</a></p>");
        }
        if (hasShare) {
            html.append("<p><a href=\"javascript:nnf.onShareClick(0)\">Share</a></p>");
        }
        html.append("<p><a href=\"javascript:nnf.onReport()\">Report</a></p></body></html>");
        return html.toString();
    }

    public class JsBridge {
        @JavascriptInterface
        public void onImageClick(final int index) {
            mainHandler.post(() -> {
                NNFImageInfo[] images = details == null ? null : details.images;
                String url = images != null && index >= 0 && index < images.length ? images[index].url : null;
                listener.onWebImageClick(index, url, images);
            });
        }

        @JavascriptInterface
        public void onRelatedNewsClick(final int index) {
            mainHandler.post(() -> {
                NNFNewsInfo[] related = details == null ? null : details.relatedNews;
                if (related != null && index >= 0 && index < related.length) {
                    listener.onRelatedNewsClick(related[index]);
                }
            });
        }

        @JavascriptInterface
        public void onShareClick(final int type) {
            mainHandler.post(() -> listener.onWebShareClick(details, type));
        }

        @JavascriptInterface
        public void onReport() {
            mainHandler.post(() -> {
                listener.onIssueReporting(details == null ? null : details.infoId);
                listener.onIssueReportFinished();
            });
        }
    }
}
