// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.custom.ui.NNFFeedsUIOption.
package com.netease.youliao.newsfeeds.ui.custom.ui;

import com.netease.youliao.newsfeeds.ui.custom.CustomOption;

public class NNFFeedsUIOption extends CustomOption {
}
