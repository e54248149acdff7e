// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.model.NNFAdInfo (the ad service only logs).
package com.netease.youliao.newsfeeds.model;

import android.util.Log;
import android.view.View;

import java.io.Serializable;

public class NNFAdInfo implements Serializable {
    public void reportExposure(View view) {
        Log.i("NNFAdInfo", "ad exposure");
    }
}
