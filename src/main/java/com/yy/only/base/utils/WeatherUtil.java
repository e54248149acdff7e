/*
 * Builds the request URL from ConfigManager's server and CityManager's city, fetches JSON on a
 * background pool and parses it with Gson into ForecastResult. The outcome goes back to the main
 * thread: a result with a current block is saved to preferences with its city and time and then
 * handed to the callback, and anything else calls onWeatherFailed. getCachedForecast,
 * getCachedCityName and isCacheExpired read that saved copy, so the view can show weather without
 * a request. getWeatherIconRes maps icon codes to drawables.
 */
package com.yy.only.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.yy.only.base.R;
import com.yy.only.base.config.ConfigManager;
import com.yy.only.base.manager.CityManager;
import com.yy.only.base.storage.SharedPrefsStorage;
import com.yy.only.base.view.WeatherLoadCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Loads the forecast for CityManager's city from the weather server and caches it. */
public class WeatherUtil {
    private static final String TAG = "WeatherUtil";
    private static final String KEY_CACHE_JSON = "KEY_WEATHER_CACHE_JSON";
    private static final String KEY_CACHE_CITY = "KEY_WEATHER_CACHE_CITY";
    private static final String KEY_CACHE_TIME = "KEY_WEATHER_CACHE_TIME";
    /**
     * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    private static final long CACHE_LIFETIME_MS = 30 * 60 * 1000L;
    private static final Gson GSON = new Gson();
    /**
     * Cached pool: each request reuses an idle thread or starts a new one, with no upper limit on
     * threads.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public static class Main {
        public double temp;
    }

    public static class Weather {
        public String description;
        public String icon;
    }

    /**
     * One time point: dt in epoch seconds (the view multiplies it by 1000), a temperature, and
     * weather entries, of which the view reads only the first.
     */
    public static class Result {
        public long dt;
        public Main main;
        public Weather[] weather;
    }

    /**
     * The hourly points, in the order the server sends them.
     */
    public static class HourResult {
        public Result[] list;
    }

    public static class Temp {
        public double min;
        public double max;
    }

    /**
     * One day: dt in epoch seconds, the minimum and maximum temperature, and weather entries.
     */
    public static class DailyEntry {
        public long dt;
        public Temp temp;
        public Weather[] weather;
    }

    public static class DailyResult {
        public DailyEntry[] list;
    }

    /**
     * Gson fills these fields from the keys named in the annotations; a key that is absent leaves
     * its field null.
     */
    public static class ForecastResult {
        @SerializedName("current")
        public Result mCurrentResult;
        @SerializedName("hourly")
        public HourResult mHourResult;
        @SerializedName("daily")
        public DailyResult mDailyResult;
    }

    /** Fetches off the main thread; the callback is answered on the main thread. */
    public static void requestWeather(final WeatherLoadCallback callback) {
        // The city is read once, so the city saved with the cache is the one that was requested,
        // even if the setting changes during the fetch.
        final String city = CityManager.getInstance().getCityName();
        final String url;
        try {
            // The city is URL-encoded; for example, "New York" becomes "New+York".
            url = ConfigManager.getInstance().getWeatherServer() + "weather?city=" + URLEncoder.encode(city, "UTF-8");
        } catch (IOException e) {
            // Java guarantees UTF-8 support, so this encoding exception is not expected; it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String json = null;
                ForecastResult result = null;
                try {
                    // Network errors, non-200 responses and parse errors all land in the catch
                    // below and leave result null.
                    json = get(url);
                    result = GSON.fromJson(json, ForecastResult.class);
                } catch (Exception e) {
                    Log.w(TAG, "weather request failed: " + url, e);
                }
                // Final copies for the posted Runnable.
                final String answer = json;
                final ForecastResult forecast = result;
                // Posting to the main looper runs the preference writes and the callback on the UI
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A body without a "current" block counts as a failure and is not cached.
                        if (forecast != null && forecast.mCurrentResult != null) {
                            // The raw JSON is saved, not the object; getCachedForecast parses it
                            // again.
                            SharedPrefsStorage.putString(KEY_CACHE_JSON, answer);
                            SharedPrefsStorage.putString(KEY_CACHE_CITY, city);
                            // Time of arrival; isCacheExpired measures the 30 minutes from here.
                            SharedPrefsStorage.putLong(KEY_CACHE_TIME, TimeUtil.now());
                            callback.onWeatherLoaded(city, forecast);
                        } else {
                            callback.onWeatherFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * Blocking GET that returns the response body decoded as UTF-8, or throws IOException on a
     * timeout or any status other than 200.
     */
    private static String get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 10 seconds each for connecting and for each read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Any status other than 200, including other 2xx codes, is a failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            // In finally, so the connection is released even when an exception is thrown.
            conn.disconnect();
        }
    }

    /**
     * Null when nothing is saved; otherwise the saved JSON is parsed again on each call.
     */
    public static ForecastResult getCachedForecast() {
        String json = SharedPrefsStorage.getString(KEY_CACHE_JSON, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, ForecastResult.class);
    }

    /**
     * "" when nothing is saved, which never equals a non-empty city name, so isCacheExpired
     * reports expired.
     */
    public static String getCachedCityName() {
        return SharedPrefsStorage.getString(KEY_CACHE_CITY, "");
    }

    /** Expired when nothing is cached, the cache is older than 30 minutes, or it is for another city. */
    public static boolean isCacheExpired() {
        // A missing save time reads as 0, which counts as expired by age. Example: data saved at
        // 10:00 for one city is expired at 10:31, and also at 10:10 if the city setting has
        // changed since.
        return TextUtils.isEmpty(SharedPrefsStorage.getString(KEY_CACHE_JSON, null))
                || TimeUtil.now() - SharedPrefsStorage.getLong(KEY_CACHE_TIME, 0L) > CACHE_LIFETIME_MS
                || !CityManager.getInstance().getCityName().equals(getCachedCityName());
    }

    /**
     * The drawable for an OpenWeatherMap-style icon code ("01d", "10n", ...), 0 for none.
     * Clear and cloudy skies have day and night variants; small asks for the list size, which
     * uses the same images.
     */
    public static int getWeatherIconRes(Context context, String icon, boolean isNight, boolean small) {
        // Only the first two characters are compared, so "01d" and "01n" map to the same code and
        // isNight alone picks the variant.
        if (icon == null || icon.length() < 2) {
            return 0;
        }
        switch (icon.substring(0, 2)) {
            case "01":
                return isNight ? R.drawable.weather_clear_night : R.drawable.weather_clear_day;
            // Codes 02 to 04 all use the cloudy images.
            case "02":
            case "03":
            case "04":
                return isNight ? R.drawable.weather_cloudy_night : R.drawable.weather_cloudy_day;
            // Codes 09 and 10 both use the rain image.
            case "09":
            case "10":
                return R.drawable.weather_rain;
            case "11":
                return R.drawable.weather_thunder;
            case "13":
                return R.drawable.weather_snow;
            case "50":
                return R.drawable.weather_fog;
            // Unknown codes give 0, meaning no image.
            default:
                return 0;
        }
    }
}
