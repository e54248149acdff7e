/*
 * Shows a daily forecast as a vertical list. The constructor sets a linear layout manager and one
 * forecast adapter, and showDailyResult hands each new result to that same adapter.
 */
package com.yy.only.base.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.yy.only.base.utils.WeatherUtil.DailyResult;

/** Vertical list of the daily forecast, one row per day. */
public class DailyRecyclerView extends RecyclerView {
    /**
     * Created once per view and kept for its whole life, so every showDailyResult call feeds this
     * one adapter instance.
     */
    private final DailyOrHourRecyclerView.ForecastAdapter adapter = new DailyOrHourRecyclerView.ForecastAdapter(false);

    public DailyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void showDailyResult(DailyResult dailyResult) {
        adapter.setDays(dailyResult);
    }
}
