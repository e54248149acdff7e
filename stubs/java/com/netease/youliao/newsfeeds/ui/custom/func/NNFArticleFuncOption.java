// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.custom.func.NNFArticleFuncOption.
package com.netease.youliao.newsfeeds.ui.custom.func;

import com.netease.youliao.newsfeeds.ui.custom.CustomOption;

public class NNFArticleFuncOption extends CustomOption {
}
