/*
 * Drives the weather card inside the news feed activity against the server's Beijing sample and
 * checks its states: loading, loaded, failed and retry. It also checks the expand and fold of the
 * daily list, the screens opened by taps, a city change picked up on resume, and the gift image's
 * URL cycle, GIF and hiding rules. The helpers split activity creation from starting, so a test
 * can look at the card before it loads. They also read views by id and bind the first row of a
 * forecast list through its adapter.
 */
package com.yy.only.base.view;

import static android.view.View.*;
import static com.yy.only.base.R.id.*;
import static com.yy.only.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.*;
import com.yy.only.activity.NewsFeedActivity;
import com.yy.only.base.R;
import com.yy.only.base.activity.*;
import com.yy.only.base.config.*;
import com.yy.only.base.manager.CityManager;
import com.yy.only.base.storage.SharedPrefsStorage;
import com.yy.only.base.view.DailyOrHourRecyclerView.ForecastAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WeatherCardTest {
  ActivityController<NewsFeedActivity> c;
  NewsFeedActivity a;
  WeatherView w;

  /**
   * Only creates the activity, so the card is still loading. The WeatherView comes from the
   * activity's private weatherView field.
   */
  void create() throws Exception {
    startServer();
    c = Robolectric.buildActivity(NewsFeedActivity.class).create();
    a = c.get();
    w = ReflectionHelpers.getField(a, "weatherView");
  }

  /**
   * Creates first if needed, then runs the rest of the lifecycle up to visible, after which the
   * card is expected to load.
   */
  void start() throws Exception {
    if (c == null) create();
    c.start().postCreate(null).resume().visible();
  }

  String t(int id) { return ((TextView) w.findViewById(id)).getText().toString(); }
  int vis(int id) { return w.findViewById(id).getVisibility(); }
  void click(int id) { w.findViewById(id).performClick(); }

  void loaded(String temp) throws Exception {
    // Waits until the temperature equals the given text and the loading label is gone.
    await(() -> t(tv_temp).equals(temp) && vis(tv_weather_loading) == GONE);
  }

  /**
   * Binds position 0 into a fresh holder instead of relying on layout. Returns the item count and
   * the first row's temperature, for example "3 23°" for three rows starting at 23°.
   */
  String row(int id) {
    ForecastAdapter ad = (ForecastAdapter) ((RecyclerView) w.findViewById(id)).getAdapter();
    ForecastAdapter.Holder h = ad.onCreateViewHolder(w, 0);
    ad.onBindViewHolder(h, 0);
    return ad.getItemCount() + " " + h.temp.getText();
  }

  /**
   * Takes the next started activity, checks its class, and returns its URL and title extras joined
   * by a bar.
   */
  String next(Class<?> k) {
    android.content.Intent i = shadowOf(a).getNextStartedActivity();
    assertEquals(k.getName(), i.getComponent().getClassName());
    return i.getStringExtra("KEY_URL") + "|" + i.getStringExtra("KEY_TITLE");
  }

  @Test // loading, forecast; a new card shows the cache
  public void loadsThenNewCardShowsCache() throws Exception {
    create();
    assertEquals(VISIBLE, vis(tv_weather_loading));
    start();
    loaded("23");
    assertNotNull(((ImageView) w.findViewById(iv_current_weather_icon)).getDrawable());
    // VISIBLE is 0, so the OR of the two visibilities is 0 only when both views are visible.
    assertEquals("Beijing|Sunny|3 23°|0", t(tv_city) + "|" + t(tv_weather) + "|" + row(rv_daily_or_hour) + "|" + (vis(iv_current_weather_icon) | vis(rv_daily_or_hour)));
    // The server file now says 5 before the new card is made, so seeing 23 again shows the value
    // came from the cache, not the server.
    write("weather/Beijing.json", "{\"current\":{\"main\":{\"temp\":5},\"weather\":[{}]}}");
    w = new WeatherView(a);
    Thread.sleep(300);
    loaded("23");
    assertEquals("Beijing", t(tv_city));
  }

  @Test // unknown city fails; a tap retries
  public void unknownCityFailsAndTapRetries() throws Exception {
    CityManager.getInstance().setCityName("Nowhere");
    start();
    // N/A in the temperature together with the visible failed layout marks the failed state.
    await(() -> vis(ll_weather_loading_failed) == VISIBLE && t(tv_temp).equals("N/A"));
    CityManager.getInstance().setCityName("Beijing");
    // The tap is expected to retry with the city set back to Beijing.
    click(ll_weather_loading_failed);
    loaded("23");
    assertEquals(GONE, vis(ll_weather_loading_failed));
  }

  @Test // no expand while loading
  public void expandAndFold() throws Exception {
    create();
    // Tapped while still loading, the label stays on the extend text.
    click(tv_extend_weather);
    assertEquals(a.getString(R.string.extend), t(tv_extend_weather));
    start();
    loaded("23");
    click(tv_extend_weather);
    // Expected: the fold label, then 0 because the daily list and divider are both visible, then
    // three 14° / 25° rows in both lists. While expanded, the daily-or-hour list also shows daily
    // rows.
    assertEquals(a.getString(R.string.fold) + "0|3 14° / 25°|3 14° / 25°",
        t(tv_extend_weather) + (vis(rv_daily_forecast) | vis(divider_line)) + "|" + row(rv_daily_forecast) + "|" + row(rv_daily_or_hour));
    click(tv_extend_weather);
    // GONE is 8 and VISIBLE is 0, so the AND equals GONE only when both views are GONE; after
    // folding, the daily-or-hour list returns to 23° rows.
    assertEquals(GONE, vis(rv_daily_forecast) & vis(divider_line));
    assertEquals("3 23°", row(rv_daily_or_hour));
  }

  @Test // taps open screens; a saved city loads on resume
  public void tapsAndNewCityLoadsOnResume() throws Exception {
    start();
    loaded("23");
    // The news extend label, location icon and city name each start an activity, and next checks
    // which one.
    click(tv_extend_news);
    next(NewsFeedActivity.class);
    click(iv_location);
    next(WeatherSettingActivity.class);
    click(tv_city);
    next(WeatherSettingActivity.class);
    // A separate settings activity saves Shanghai. Pausing and resuming the feed is then expected
    // to load the new city, showing 0 and light snow.
    WeatherSettingActivity s = Robolectric.buildActivity(WeatherSettingActivity.class).setup().get();
    ((EditText) s.findViewById(et_city)).setText("Shanghai");
    s.findViewById(btn_save).performClick();
    assertTrue(s.isFinishing());
    c.pause().resume();
    loaded("0");
    assertEquals("Shanghai|Light snow", t(tv_city) + "|" + t(tv_weather));
  }

  @Test // gift cycles 1,2,3,1, shows the served GIF, opens the lottery; hidden with ads off or no URL
  public void giftCyclesOpensLotteryAndHides() throws Exception {
    start();
    for (int i : new int[]{1, 2, 3, 1}) {
      // Waits for the stored KEY_GIFT_URL_INDEX to reach each expected value before asking for the
      // next gift, so the loop sees the index wrap after 3.
      await(() -> SharedPrefsStorage.getInt("KEY_GIFT_URL_INDEX", 0) == i);
      w.loadGift();
    }
    assertEquals(VISIBLE, vis(iv_gift));
    await(() -> ((ImageView) w.findViewById(iv_gift)).getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable);
    click(iv_gift);
    ConfigManager m = ConfigManager.getInstance();
    assertEquals(m.getChouJiangUrl() + "|" + a.getString(R.string.top_news_today), next(NewsWebViewActivity.class));
    // The shared config object is read by reflection and changed in place; ad_enable and
    // choujiang_url are put back afterwards.
    Config cfg = ReflectionHelpers.getField(m, "config");
    String url = cfg.choujiang_url;
    // With ads off, loadGift is expected to hide the gift image.
    cfg.ad_enable = false;
    w.loadGift();
    assertEquals(GONE, vis(iv_gift));
    cfg.ad_enable = true;
    // With an empty lottery URL, a fresh card's gift is expected to stay hidden.
    cfg.choujiang_url = "";
    w = new WeatherView(a);
    w.loadGift();
    cfg.choujiang_url = url;
    assertEquals(GONE, vis(iv_gift));
  }
}
