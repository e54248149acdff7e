// Stand-in for the news-feeds SDK interface com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener.
package com.netease.youliao.newsfeeds.remote.response;

public interface NNFHttpRequestListener {
    void onHttpSuccessResponse(Object result);

    void onHttpErrorResponse(int errorCode, String errorMessage);
}
