/*
 * Shows current weather, an hourly or daily forecast strip, an expandable daily list and a gift
 * image in one FrameLayout. Construction inflates the layout and shows the cached forecast if
 * there is one; otherwise it starts a request through WeatherLoadCallback. loadState and
 * dataLoaded together drive updateViewsForState. Once data has been shown, a later reload or
 * failure leaves it on screen instead of switching to the loading or failed layout. Clicks toggle
 * expansion, open the gift page or weather settings, retry a failed load, or ask the ad handler
 * for more news. loadGift fetches the gift image on an Rx io thread and applies it on the main
 * thread.
 */
package com.yy.only.base.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.yy.only.base.BaseApplication;
import com.yy.only.base.R;
import com.yy.only.base.activity.NewsWebViewActivity;
import com.yy.only.base.activity.WeatherSettingActivity;
import com.yy.only.base.config.ConfigManager;
import com.yy.only.base.manager.AdActionHandler;
import com.yy.only.base.manager.CityManager;
import com.yy.only.base.storage.SharedPrefsStorage;
import com.yy.only.base.utils.ActivityRouter;
import com.yy.only.base.utils.TimeUtil;
import com.yy.only.base.utils.WeatherUtil;
import com.yy.only.base.utils.WeatherUtil.DailyResult;
import com.yy.only.base.utils.WeatherUtil.ForecastResult;
import com.yy.only.base.utils.WeatherUtil.HourResult;
import com.yy.only.base.utils.WeatherUtil.Result;

import pl.droidsonroids.gif.GifImageView;

import rx.schedulers.Schedulers;

public class WeatherView extends FrameLayout implements View.OnClickListener {
    /**
     * Values kept in loadState. Its default of 0 matches none of them, and that is its value after
     * a construction that shows cached data.
     */
    static final int LOAD_STATE_LOADING = 100;
    static final int LOAD_STATE_FAILED = 101;
    static final int LOAD_STATE_LOADED = 102;

    /**
     * Package-private, so same-package helpers that hold this view can read or set it.
     */
    int loadState;
    /**
     * Set true once a cached forecast is shown. While true, the failed and loading branches of
     * updateViewsForState do nothing, so earlier content stays visible.
     */
    boolean dataLoaded = false;
    TextView cityText;
    private View dividerLine;
    private TextView extendNewsText;
    private TextView extendText;
    private TextView tempText;
    private ImageView weatherIcon;
    private TextView weatherText;
    private DailyOrHourRecyclerView forecastRecycler;
    private DailyRecyclerView dailyRecycler;
    private GifImageView giftImage;
    private TextView loadingText;
    private View loadingFailedLayout;

    TextView loadingFailedText;
    private ImageView locationIcon;

    /**
     * Toggled by the extend button and cleared by collapse; updateExpandState turns it into view
     * changes.
     */
    private boolean expanded;

    /**
     * Read once at construction. If it is null or empty, loadGift hides the gift image.
     */
    private String choujiangUrl;

    public WeatherView(Context context) {
        super(context);
        initViews();
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_weather, this);
        
        choujiangUrl = ConfigManager.getInstance().getChouJiangUrl();

        tempText = findViewById(R.id.tv_temp);
        cityText = findViewById(R.id.tv_city);
        weatherText = findViewById(R.id.tv_weather);
        forecastRecycler = findViewById(R.id.rv_daily_or_hour);
        extendText = findViewById(R.id.tv_extend_weather);
        extendNewsText = findViewById(R.id.tv_extend_news);
        dailyRecycler = findViewById(R.id.rv_daily_forecast);
        dividerLine = findViewById(R.id.divider_line);
        giftImage = findViewById(R.id.iv_gift);
        loadingText = findViewById(R.id.tv_weather_loading);
        weatherIcon = findViewById(R.id.iv_current_weather_icon);
        locationIcon = findViewById(R.id.iv_location);
        loadingFailedLayout = findViewById(R.id.ll_weather_loading_failed);
        loadingFailedText = findViewById(R.id.tv_weather_loading_failed);


        extendText.setOnClickListener(this);
        giftImage.setOnClickListener(this);
        locationIcon.setOnClickListener(this);
        cityText.setOnClickListener(this);
        extendNewsText.setOnClickListener(this);
        loadingFailedLayout.setOnClickListener(this);

        TextView unitText = findViewById(R.id.tv_unit);
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "front/System San Francisco Display Ultralight.ttf");
        unitText.setTypeface(tf);
        tempText.setTypeface(tf);

        // A cached forecast fills the view at once, with no network request.
        ForecastResult result = WeatherUtil.getCachedForecast();
        if (result != null) {
            cityText.setText(WeatherUtil.getCachedCityName());
            showCurrentWeather(result.mCurrentResult);
            showHourResult(result.mHourResult);
            showDailyResult(result.mDailyResult);
            // Hidden directly because updateViewsForState is not called on this path.
            loadingText.setVisibility(GONE);

            dataLoaded = true;
        } else {
            loadWeather();
        }
    }

    /**
     * Reloads when the cache has expired or the caller forces it; otherwise the view is left as it
     * is.
     */
    public final void refreshIfNeeded(boolean force) {
        if (WeatherUtil.isCacheExpired() || force) {
            loadWeather();
        }
    }

    
    /**
     * Marks the view as loading and updates it before the request starts, so any result that
     * arrives later overrides this state. The city label shows the manager's name while the
     * request is pending.
     */
    private void loadWeather() {
        loadState = LOAD_STATE_LOADING;
        updateViewsForState();
        cityText.setText(CityManager.getInstance().getCityName());

        WeatherUtil.requestWeather(new WeatherLoadCallback(this));
    }

    void showCurrentWeather(Result result) {
        // Casting to int truncates toward zero: 23.8 shows as "23" and -0.5 as "0".
        tempText.setText((int) result.main.temp + "");
        // Only the first weather entry is used for the text and the icon.
        String description = result.weather[0].description;
        weatherText.setText(description);
        int iconId = WeatherUtil.getWeatherIconRes(getContext(), result.weather[0].icon, TimeUtil.isNight(TimeUtil.now()), false);
        // An id of 0 means no icon was found, so the previous image stays.
        if (iconId != 0) {
            weatherIcon.setImageResource(iconId);
        }
    }

    void showHourResult(HourResult hourResult) {
        forecastRecycler.showHourResult(hourResult);
    }

    void showDailyResult(DailyResult dailyResult) {
        // The same daily data goes to both the compact strip and the expanded list.
        forecastRecycler.showDailyResult(dailyResult);
        dailyRecycler.showDailyResult(dailyResult);
    }


    @Override
    public void onClick(View v) {
        if (v == extendText) {
            // Expansion can toggle only after data has been shown, from the cache or from a
            // finished load.
            if (dataLoaded || loadState == LOAD_STATE_LOADED) {
                expanded = !expanded;
                updateExpandState();
            }
        } else if (v == giftImage) {
            Intent intent = new Intent();
            
            intent.setClass(getContext() , NewsWebViewActivity.class);
	        
            // NEW_TASK lets the activity start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			
			intent.putExtra("KEY_URL", choujiangUrl);
			intent.putExtra("KEY_SHOW_BACK", true);
			intent.putExtra("KEY_TITLE", getResources().getString(R.string.top_news_today));
			intent.putExtra("KEY_SHOW_TITLE_BAR", false);
			
			ActivityRouter.getInstance().startActivity(intent, false);
			
	        MobclickAgent.onEvent(BaseApplication.getInstance(), "weather_choujiang_click");
        } else if (v == locationIcon || v == cityText) {
            Intent intent = new Intent(getContext(), WeatherSettingActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("KEY_FROM_WEATHER_NEWS_PAGE", true);
			
			ActivityRouter.getInstance().startActivity(intent, false);
        } else if (v == loadingFailedLayout) {
            // Retrying runs the same path as the first load and shows the loading state again.
            loadWeather();
        } else if (v == extendNewsText) {
            AdActionHandler adActionHandler = BaseApplication.getInstance().getAdActionHandler();
            // With no ad handler, the click does nothing and no analytics event is sent.
            if (adActionHandler != null) {
                adActionHandler.showMoreNews(getContext());
                MobclickAgent.onEvent(BaseApplication.getInstance(), "weather_new_more_click");
            }
        }
    }

    private void updateExpandState() {
        // Display mode 1 is the expanded form and 0 the collapsed one.
        forecastRecycler.setDisplayMode(expanded ? 1 : 0);
        extendText.setText(expanded ? getResources().getString(R.string.fold) : getResources().getString(R.string.extend));
        dailyRecycler.setVisibility(expanded ? VISIBLE : GONE);
        dividerLine.setVisibility(expanded ? VISIBLE : GONE);
    }

    public final void loadGift() {
        // When ads are disabled or no gift URL is configured, the gift is hidden and no fetch
        // runs.
        if (!ConfigManager.getInstance().isAdEnable() || TextUtils.isEmpty(choujiangUrl)) {
           
        	giftImage.setVisibility(GONE);

        } else {
        	
        	 giftImage.setVisibility(VISIBLE);
             // GiftUrlFetcher runs on the io scheduler and GiftUrlSubscriber receives on the main
             // thread. On error the source is resubscribed up to 50 times before the error reaches
             // the subscriber.
             rx.Observable.create(new GiftUrlFetcher(this)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).retry(50L).subscribe(new GiftUrlSubscriber(this));
        }
    }

    public final ImageView getGiftImage() {
        return giftImage;
    }

    public final void collapse() {
        expanded = false;
        updateExpandState();
    }

    final void updateViewsForState() {
        // The failed layout appears only if nothing was ever shown. The same rule applies to the
        // loading text in the third branch. A failure or reload after data was shown matches no
        // branch and changes nothing.
        if (loadState == LOAD_STATE_FAILED && !dataLoaded) {
            tempText.setText("N/A");
            extendText.setVisibility(GONE);
            weatherIcon.setVisibility(GONE);
            weatherText.setVisibility(GONE);
            loadingFailedLayout.setVisibility(VISIBLE);
            forecastRecycler.setVisibility(GONE);
            loadingText.setVisibility(GONE);
        } else if (loadState == LOAD_STATE_LOADED) {
            // tempText is not reset here; the show methods are expected to fill it.
            extendText.setVisibility(VISIBLE);
            weatherIcon.setVisibility(VISIBLE);
            weatherText.setVisibility(VISIBLE);
            loadingFailedLayout.setVisibility(GONE);
            forecastRecycler.setVisibility(VISIBLE);
            loadingText.setVisibility(GONE);
        } else if (loadState == LOAD_STATE_LOADING && !dataLoaded) {
            extendText.setVisibility(GONE);
            weatherIcon.setVisibility(GONE);
            weatherText.setVisibility(GONE);
            loadingFailedLayout.setVisibility(GONE);
            forecastRecycler.setVisibility(GONE);
            loadingText.setVisibility(VISIBLE);
        }
    }

    // Cycles through the three gift images, remembering the last index used
    static String getNextGiftUrl() {
        // The index persists, so the rotation continues across instances and restarts. From the
        // default 0 the sequence is 1, 2, 3, 1, and so on: 0→1, 2→3, 3→1. A stored value outside 0
        // to 3, such as 5, becomes 6 and falls through to the default third URL.
        int index = SharedPrefsStorage.getInt("KEY_GIFT_URL_INDEX", 0);
        if (index == 3) {
            index = 1;
        } else {
            index++;
        }
        SharedPrefsStorage.putInt("KEY_GIFT_URL_INDEX", index);
        String url;
        switch (index) {
            case 1:
                url = "http://img.gifts.example/upload_file//admin_upload/90-90_01.gif";
                break;
            case 2:
                url = "http://img.gifts.example/upload_file//admin_upload/90-90_02.gif";
                break;
            case 3:
            default:
                url = "http://img.gifts.example/upload_file//admin_upload/90-90_03.gif";
                break;
        }
        return url;
    }
}
