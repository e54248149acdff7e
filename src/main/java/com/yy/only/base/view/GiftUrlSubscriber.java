/*
 * Receives a gift image URL and loads it as an animated GIF into the gift image of the WeatherView
 * it was built with. Completion does nothing, and a failed source is only logged as a warning, so
 * the image keeps whatever it showed before.
 */
package com.yy.only.base.view;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import rx.Subscriber;

/** Loads the gift GIF into the WeatherView's gift image (Glide decodes GIFs in Java). */
public class GiftUrlSubscriber extends Subscriber<String> {
    private final WeatherView weatherView;

    public GiftUrlSubscriber(WeatherView weatherView) {
        this.weatherView = weatherView;
    }

    @Override
    public void onNext(String url) {
        ImageView imageView = weatherView.getGiftImage();
        Glide.with(imageView.getContext()).load(url).asGif().into(imageView);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("GiftUrlSubscriber", "gift url failed", e);
    }
}
