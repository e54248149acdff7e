// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.custom.CustomOption.
package com.netease.youliao.newsfeeds.ui.custom;

public class CustomOption {
}
