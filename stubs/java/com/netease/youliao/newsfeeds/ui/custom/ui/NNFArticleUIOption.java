// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.custom.ui.NNFArticleUIOption.
package com.netease.youliao.newsfeeds.ui.custom.ui;

import com.netease.youliao.newsfeeds.ui.custom.CustomOption;

public class NNFArticleUIOption extends CustomOption {
    public NNFFeedsUIOption feedsUIOption = new NNFFeedsUIOption();
}
