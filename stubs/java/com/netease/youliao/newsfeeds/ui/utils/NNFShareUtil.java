// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.utils.NNFShareUtil.
package com.netease.youliao.newsfeeds.ui.utils;

import com.netease.youliao.newsfeeds.model.NNFNewsDetails;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;

import java.util.HashMap;
import java.util.Map;

public class NNFShareUtil {
    /** Keys: title, url (the details' share link), source, infoId. */
    public static Map<String, String> buildShareInfo(NNFNewsInfo newsInfo, NNFNewsDetails details) {
        Map<String, String> info = new HashMap<>();
        info.put("title", details.title);
        info.put("url", details.url);
        info.put("source", details.source);
        info.put("infoId", details.infoId);
        return info;
    }
}
