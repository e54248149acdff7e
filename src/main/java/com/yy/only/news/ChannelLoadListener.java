/*
 * Takes the channel-list response for the notification path and starts a second request. The news
 * list of the first channel is loaded, and its result goes to a FirstNewsInfoListener tied to the
 * same item view. When there are no channels, the chain stops here.
 */
package com.yy.only.news;

import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.netease.youliao.newsfeeds.model.NNFChannelInfo;
import com.netease.youliao.newsfeeds.model.NNFChannels;
import com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener;

final class ChannelLoadListener implements NNFHttpRequestListener {

    final NewsItemView itemView;

    ChannelLoadListener(NewsItemView newsItemView) {
        this.itemView = newsItemView;
    }

    @Override
    public final void onHttpSuccessResponse(Object obj) {
        NNFChannels channels = (NNFChannels) obj;
        if (channels != null && channels.channels != null && channels.channels.length != 0) {
            // 只取第一个频道
            NNFChannelInfo channelInfo = channels.channels[0];
            NNewsFeedsSDK.getInstance().loadNewsList(channelInfo, new FirstNewsInfoListener(itemView));
        }
    }

    @Override
    public final void onHttpErrorResponse(int errorCode, String errorMessage) {
    }

}
