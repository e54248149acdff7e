package com.yy.only.activity;

import android.content.Intent;

import com.netease.youliao.newsfeeds.model.NNFNewsInfo;

/**
 * A picture set, passed as "newsInfo", shown on the article page.
 */
public class NewsPicSetActivity extends NewsDetailActivity {

    @Override
    protected NNFNewsInfo readNewsInfo(Intent intent) {
        return (NNFNewsInfo) intent.getSerializableExtra("newsInfo");
    }
}
