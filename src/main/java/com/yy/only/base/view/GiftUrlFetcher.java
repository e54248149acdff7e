package com.yy.only.base.view;

import rx.Observable;
import rx.Subscriber;

/** Emits the next gift image URL of a WeatherView, then completes. */
public class GiftUrlFetcher implements Observable.OnSubscribe<String> {
    private final WeatherView weatherView;

    public GiftUrlFetcher(WeatherView weatherView) {
        this.weatherView = weatherView;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        subscriber.onNext(WeatherView.getNextGiftUrl());
        subscriber.onCompleted();
    }
}
