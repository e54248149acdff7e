/*
 * Hosts the article detail web view of the news-feed library inside a fragment. newInstance puts
 * the news item in the arguments bundle and the callbacks in plain fields, and onCreate reads the
 * item back. onCreateView builds the view once, keeps its root in a WeakReference, and on later
 * calls detaches that root from its old parent and returns it again. loadNewsDetails asks the web
 * view to load the item and shows a progress dialog when the request starts. updateNewsInfo swaps
 * the item and reloads. onDestroy tears the web view down before the base class runs.
 */
package com.yy.only.news;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.netease.youliao.newsfeeds.model.NNFNewsDetails;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.ui.base.activity.BaseBlankFragment;
import com.netease.youliao.newsfeeds.ui.base.presenter.BaseFragmentPresenter;
import com.netease.youliao.newsfeeds.ui.core.NNewsFeedsUI;
import com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnArticleCallback;
import com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnShareCallback;
import com.netease.youliao.newsfeeds.ui.core.details.view.NNFNewsDetailsWebView;
import com.netease.youliao.newsfeeds.ui.custom.CustomOption;
import com.netease.youliao.newsfeeds.ui.custom.NNFCustomConfigure;
import com.netease.youliao.newsfeeds.ui.custom.func.NNFArticleFuncOption;
import com.netease.youliao.newsfeeds.ui.custom.ui.NNFArticleUIOption;
import com.netease.youliao.newsfeeds.ui.listener.NNFWebViewListener;
import com.netease.youliao.newsfeeds.ui.utils.DialogUtil;
import com.netease.youliao.newsfeeds.ui.utils.NNFShareUtil;
import com.netease.youliao.newsfeeds.ui.utils.NNFUILog;
import com.only.xingshiwenzi.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class NNFArticleWebFragment extends BaseBlankFragment<BaseFragmentPresenter> {

    private NNFNewsDetailsWebView webView;
    Activity activity;
    NNFNewsInfo newsInfo;
    NNFOnArticleCallback articleCallback;
    NNFOnShareCallback shareCallback;
    Object extraData;
    private HashMap<String, CustomOption> customOptions = new HashMap<>();
    /**
     * Both options default to the global configuration singleton's values when the fragment is
     * constructed.
     */
    private NNFArticleFuncOption funcOption = NNFCustomConfigure.getInstance().articleFuncOption;
    private NNFArticleUIOption uiOption = NNFCustomConfigure.getInstance().articleUIOption;
    /**
     * The listener holds this fragment so web view events can reach its package-private members.
     */
    private NNFWebViewListener webViewListener = new ArticleWebViewListener(this);

    // Passes the share request to this fragment's callback, or to the global one
    final void shareNews(NNFNewsDetails details, int shareType) {
        Map<String, String> shareInfo = NNFShareUtil.buildShareInfo(newsInfo, details);
        if (shareCallback != null) {
            shareCallback.onWebShareClick(shareInfo, shareType);
        } else if (NNewsFeedsUI.getShareCallback() != null) {
            NNewsFeedsUI.getShareCallback().onWebShareClick(shareInfo, shareType);
        }
    }

    /**
     * 创建 webview fragment
     *
     * @param newsInfo        新闻数据
     * @param articleCallback 新闻 webview callback
     * @return NNFArticleWebFragment
     */
    public static NNFArticleWebFragment newInstance(NNFNewsInfo newsInfo, NNFOnArticleCallback articleCallback) {
        NNFArticleWebFragment fragment = new NNFArticleWebFragment();
        Bundle args = new Bundle();
        // Only the news item goes into the arguments bundle. The callbacks and extra data live in
        // fields set here.
        args.putSerializable("newsInfo", newsInfo);
        fragment.setArguments(args);
        fragment.articleCallback = articleCallback;
        fragment.shareCallback = null;
        fragment.extraData = null;

        // ui 及 功能 配置
        if (null != fragment.customOptions && !fragment.customOptions.isEmpty()) {
            if (fragment.customOptions.containsKey("articleFuncOption")) {
                fragment.funcOption = (NNFArticleFuncOption) fragment.customOptions.get("articleFuncOption");
            }
            if (fragment.customOptions.containsKey("articleUIOption")) {
                fragment.uiOption = (NNFArticleUIOption) fragment.customOptions.get("articleUIOption");
            }
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, newsInfo stays null and loadNewsDetails does nothing.
            newsInfo = (NNFNewsInfo) args.getSerializable("newsInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view only when no live cached root exists.
        if (mRootViewRef == null || mRootViewRef.get() == null) {
            View rootView = super.onCreateView(inflater, container, savedInstanceState);
            // The real content is set before the lookup so that the web view id can be found under
            // the root.
            setRealContentView(R.layout.nnf_activity_news_details);
            activity = getActivity();
            webView = rootView.findViewById(R.id.webview);
            webView.setArticleUIOption(uiOption);
            webView.setArticleFuncOption(funcOption);
            webView.setRelatedUiOption(uiOption.feedsUIOption);
            initErrorViewContainer(webView);
            initErrorView(R.drawable.nnf_ic_failed, R.string.news_details_load_error);
            setReloadClickListener(new ErrorReloadClickListener(this));
            // Remote web debugging is turned on only on KitKat and later and only in debuggable
            // builds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            loadNewsDetails();
            mRootViewRef = new WeakReference<View>(mRootView);
        } else {
            // A view can have only one parent, so the cached root is removed from its old
            // container before it is returned. Adding it to the new container would otherwise
            // throw IllegalStateException.
            ViewGroup parent = (ViewGroup) mRootViewRef.get().getParent();
            if (parent != null) {
                parent.removeView(mRootViewRef.get());
            }
        }
        return mRootViewRef.get();
    }

    final void loadNewsDetails() {
        if (newsInfo != null) {
            // Tells the web view whether a share handler exists, fragment-level or global.
            boolean hasShare = shareCallback != null || NNewsFeedsUI.getShareCallback() != null;
            // A false return means the request was not started: no dialog is shown and an error is
            // logged instead.
            if (webView.loadNewsDetails(newsInfo, true, hasShare, webViewListener)) {
                DialogUtil.showProgressDialog(getActivity(), true);
            } else {
                NNFUILog.e("NNFArticleWebFragment", "请求详情失败，请检查参数传递是否正确。");
            }
        }
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The web view is detached from its parent first. Loading, JavaScript, history and
            // children are then cleared before destroy.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            // An exception from destroy is caught and ignored, so super.onDestroy still runs.
            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
        }
        super.onDestroy();
    }

    public final void updateNewsInfo(NNFNewsInfo newsInfo) {
        this.newsInfo = newsInfo;
        // Hides any previous error view before the reload starts.
        showErrorView(false);
        loadNewsDetails();
        if (webView != null) {
            // Scrolls vertically to the web view's top offset so the new article is seen from its
            // start.
            webView.scrollTo(0, webView.getTop());
        }
    }
}
