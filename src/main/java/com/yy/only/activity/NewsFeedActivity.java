package com.yy.only.activity;

import android.app.Activity;
import android.os.Bundle;

import com.yy.only.base.BaseApplication;
import com.yy.only.base.manager.AdActionHandler;
import com.yy.only.base.manager.NewsLoadListener;
import com.yy.only.base.utils.ActivityRouter;
import com.yy.only.base.view.WeatherView;

/**
 * The news feed with the weather card as its header. The list loads on every resume and is
 * cleared on every pause, so each resume loads once.
 */
public class NewsFeedActivity extends Activity implements NewsLoadListener {
    private AdActionHandler provider;
    private WeatherView weatherView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        provider = BaseApplication.getInstance().getNewsProvider();
        setContentView(provider.createView(this));
        weatherView = new WeatherView(this);
        provider.attachView(weatherView);
        provider.setLoadListener(this);
        weatherView.loadGift();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityRouter.getInstance().attach(this);
        weatherView.refreshIfNeeded(false);
        headerRefreshing();
    }

    @Override
    protected void onPause() {
        provider.pause();
        ActivityRouter.getInstance().detach(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        provider.release();
        super.onDestroy();
    }

    @Override
    public void onLoadStart(boolean isEmpty) {
    }

    @Override
    public void onLoadFinish(boolean isEmpty, boolean canLoadMore) {
    }

    @Override
    public void headerRefreshing() {
        // Without an appid and secret in the settings there is no SDK to load from.
        if (provider.initSdk(this)) {
            provider.refresh();
        }
    }
}
