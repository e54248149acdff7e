package com.yy.only.activity;

import android.content.Intent;
import android.os.Bundle;

import com.netease.youliao.newsfeeds.model.NNFNewsInfo;

/**
 * A video, passed in the "NNFNEWSINFO" bundle, shown on the article page.
 */
public class NewsVideoDetailActivity extends NewsDetailActivity {

    @Override
    protected NNFNewsInfo readNewsInfo(Intent intent) {
        Bundle bundle = intent.getBundleExtra("NNFNEWSINFO");
        return bundle == null ? null : (NNFNewsInfo) bundle.getSerializable("NNFNEWSINFO");
    }
}
