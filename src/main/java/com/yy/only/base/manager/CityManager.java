/*
 * Reads and writes the weather city name in the default preferences under one key. Until a name is
 * saved, getCityName returns the built-in default city.
 */
package com.yy.only.base.manager;

import com.yy.only.base.storage.SharedPrefsStorage;

/** The city the weather card shows, as saved by WeatherSettingActivity. */
public class CityManager {
    private static final String KEY_CITY_NAME = "KEY_WEATHER_CITY_NAME";
    private static final String DEFAULT_CITY = "Beijing";
    private static final CityManager INSTANCE = new CityManager();

    public static CityManager getInstance() {
        return INSTANCE;
    }

    public String getCityName() {
        return SharedPrefsStorage.getString(KEY_CITY_NAME, DEFAULT_CITY);
    }

    /**
     * The write applies asynchronously, but the in-memory preferences change at once, so a
     * following getCityName already sees the new name.
     */
    public void setCityName(String cityName) {
        SharedPrefsStorage.putString(KEY_CITY_NAME, cityName);
    }
}
