/*
 * Applies the outcome of one weather request to its WeatherView. Success fills in the city,
 * current, hourly and daily data and moves the card to the loaded state; failure only sets the
 * failed state. Both paths end with updateViewsForState.
 */
package com.yy.only.base.view;

import com.yy.only.base.utils.WeatherUtil.ForecastResult;

/** Receives WeatherUtil.requestWeather's answer, on the main thread, for one WeatherView. */
public class WeatherLoadCallback {
    private final WeatherView weatherView;

    public WeatherLoadCallback(WeatherView weatherView) {
        this.weatherView = weatherView;
    }

    public void onWeatherLoaded(String cityName, ForecastResult result) {
        weatherView.cityText.setText(cityName);
        weatherView.showCurrentWeather(result.mCurrentResult);
        weatherView.showHourResult(result.mHourResult);
        weatherView.showDailyResult(result.mDailyResult);
        // dataLoaded is never reset here, so it stays true after a later failure; onWeatherFailed
        // changes only loadState.
        weatherView.dataLoaded = true;
        weatherView.loadState = WeatherView.LOAD_STATE_LOADED;
        weatherView.updateViewsForState();
    }

    public void onWeatherFailed() {
        weatherView.loadState = WeatherView.LOAD_STATE_FAILED;
        weatherView.updateViewsForState();
    }
}
