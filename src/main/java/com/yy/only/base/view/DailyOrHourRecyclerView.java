/*
 * Shows the forecast in a horizontal RecyclerView with one adapter for hours and one for days, and
 * switches mode by swapping adapters. showHourResult and showDailyResult each refill their own
 * adapter whether or not it is on screen, so the other mode is already filled when setDisplayMode
 * selects it. Each row turns an epoch-seconds time into a label, keeps the first weather entry's
 * icon code and formats temperatures as whole degrees. Item views are built in code as
 * LinearLayouts, with no layout file.
 */
package com.yy.only.base.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.only.base.utils.DisplayUtil;
import com.yy.only.base.utils.TimeUtil;
import com.yy.only.base.utils.WeatherUtil;
import com.yy.only.base.utils.WeatherUtil.DailyEntry;
import com.yy.only.base.utils.WeatherUtil.DailyResult;
import com.yy.only.base.utils.WeatherUtil.HourResult;
import com.yy.only.base.utils.WeatherUtil.Result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Horizontal forecast strip: hourly (display mode 0) or daily (display mode 1). */
public class DailyOrHourRecyclerView extends RecyclerView {
    /**
     * Both adapters stack each item's parts vertically, to suit the horizontal strip.
     */
    private final ForecastAdapter hourAdapter = new ForecastAdapter(true);
    private final ForecastAdapter dailyAdapter = new ForecastAdapter(true);

    public DailyOrHourRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Hourly is shown until setDisplayMode(1) is called.
        setAdapter(hourAdapter);
    }

    public void showHourResult(HourResult hourResult) {
        hourAdapter.setHours(hourResult);
    }

    public void showDailyResult(DailyResult dailyResult) {
        dailyAdapter.setDays(dailyResult);
    }

    public void setDisplayMode(int mode) {
        // Any mode other than 1 selects hourly.
        setAdapter(mode == 1 ? dailyAdapter : hourAdapter);
    }

    /** One row per hour or day: time or day label, icon, temperature. */
    static class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.Holder> {
        /**
         * true stacks label, icon and temperature vertically; false lays them out in a row, with
         * label and temperature sharing the width.
         */
        private final boolean columns;
        private final List<Row> rows = new ArrayList<>();

        /** columns: label, icon and temperature stacked (horizontal lists) rather than side by side. */
        ForecastAdapter(boolean columns) {
            this.columns = columns;
        }

        void setHours(HourResult hourResult) {
            // Clearing first means a null result empties the list.
            rows.clear();
            if (hourResult != null && hourResult.list != null) {
                for (Result r : hourResult.list) {
                    // dt is in seconds; multiplying by 1000 gives the milliseconds that Date and
                    // Calendar expect.
                    long time = r.dt * 1000L;
                    // Night comes from the local hour of each point; a 19:00 point, for example,
                    // gets the night image for clear or cloudy skies. Each entry needs a main
                    // block and at least one weather entry.
                    rows.add(new Row(format("HH:mm", time), r.weather[0].icon, TimeUtil.isNight(time),
                            (int) r.main.temp + "°"));
                }
            }
            // Full refresh, since the whole list is replaced.
            notifyDataSetChanged();
        }

        void setDays(DailyResult dailyResult) {
            rows.clear();
            if (dailyResult != null && dailyResult.list != null) {
                for (DailyEntry d : dailyResult.list) {
                    // The label is a short weekday name such as "Mon" in the default locale, and
                    // night is always false. Temperatures are truncated toward zero: a min of 3.7
                    // and a max of 12.2 give "3° / 12°".
                    rows.add(new Row(format("EEE", d.dt * 1000L), d.weather[0].icon, false,
                            (int) d.temp.min + "° / " + (int) d.temp.max + "°"));
                }
            }
            notifyDataSetChanged();
        }

        private static String format(String pattern, long time) {
            // A new formatter on each call, using the default time zone and locale.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The holder's layout follows the adapter's columns flag.
            return new Holder(parent.getContext(), columns);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Row row = rows.get(position);
            holder.label.setText(row.label);
            // small is true here, for the list size.
            holder.icon.setImageResource(WeatherUtil.getWeatherIconRes(holder.itemView.getContext(), row.icon, row.night, true));
            holder.temp.setText(row.temp);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        static class Row {
            final String label;
            final String icon;
            final boolean night;
            final String temp;

            Row(String label, String icon, boolean night, String temp) {
                this.label = label;
                this.icon = icon;
                this.night = night;
                this.temp = temp;
            }
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView label;
            final ImageView icon;
            final TextView temp;

            Holder(Context context, boolean columns) {
                // The item's root view is a LinearLayout created in code.
                super(new LinearLayout(context));
                LinearLayout row = (LinearLayout) itemView;
                row.setOrientation(columns ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER);
                // 8dp of horizontal padding and half of that vertically.
                int pad = DisplayUtil.dpToPx(8);
                row.setPadding(pad, pad / 2, pad, pad / 2);
                int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
                // In columns mode each item is as wide as its content; otherwise it fills the
                // list's width.
                row.setLayoutParams(new RecyclerView.LayoutParams(columns ? wrap : ViewGroup.LayoutParams.MATCH_PARENT, wrap));
                label = new TextView(context);
                icon = new ImageView(context);
                temp = new TextView(context);
                // In row mode, zero width with weight 1 splits the leftover width between label
                // and temperature; in columns mode both wrap with no weight.
                row.addView(label, new LinearLayout.LayoutParams(columns ? wrap : 0, wrap, columns ? 0 : 1));
                // The icon is a square three times the padding, 24dp.
                row.addView(icon, new LinearLayout.LayoutParams(3 * pad, 3 * pad));
                row.addView(temp, new LinearLayout.LayoutParams(columns ? wrap : 0, wrap, columns ? 0 : 1));
                // In row mode the temperature aligns to the end edge; in columns mode it is
                // centred.
                temp.setGravity(columns ? Gravity.CENTER : Gravity.END);
            }
        }
    }
}
