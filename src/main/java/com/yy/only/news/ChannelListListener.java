/*
 * Takes the channel-list response, points the news list at the first channel it returns and
 * reloads the list from the top. A null, channel-less or empty response leaves the list unchanged.
 */
package com.yy.only.news;

import com.netease.youliao.newsfeeds.model.NNFChannelInfo;
import com.netease.youliao.newsfeeds.model.NNFChannels;
import com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener;

final class ChannelListListener implements NNFHttpRequestListener {

    final NewsRecyclerView recyclerView;

    ChannelListListener(NewsRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onHttpSuccessResponse(Object obj) {
        // Casting null succeeds in Java, so a null response reaches the guard below instead of
        // failing here.
        NNFChannels channels = (NNFChannels) obj;
        if (channels != null && channels.channels != null && channels.channels.length != 0) {
            // 只显示第一个频道
            NNFChannelInfo channelInfo = channels.channels[0];
            recyclerView.setChannelInfo(channelInfo);
            recyclerView.refreshFromTop();
        }
    }

    @Override
    public final void onHttpErrorResponse(int errorCode, String errorMessage) {
    }

}
