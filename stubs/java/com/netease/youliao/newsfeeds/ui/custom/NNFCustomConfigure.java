// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.custom.NNFCustomConfigure.
package com.netease.youliao.newsfeeds.ui.custom;

import com.netease.youliao.newsfeeds.ui.custom.func.NNFArticleFuncOption;
import com.netease.youliao.newsfeeds.ui.custom.ui.NNFArticleUIOption;

public class NNFCustomConfigure {
    private static final NNFCustomConfigure INSTANCE = new NNFCustomConfigure();

    public NNFArticleFuncOption articleFuncOption = new NNFArticleFuncOption();
    public NNFArticleUIOption articleUIOption = new NNFArticleUIOption();

    public static NNFCustomConfigure getInstance() {
        return INSTANCE;
    }
}
