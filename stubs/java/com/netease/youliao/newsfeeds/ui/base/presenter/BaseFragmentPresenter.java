// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.base.presenter.BaseFragmentPresenter.
package com.netease.youliao.newsfeeds.ui.base.presenter;

public class BaseFragmentPresenter {
}
