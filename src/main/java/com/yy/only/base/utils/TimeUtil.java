/*
 * Current wall-clock time and a day-or-night test on the device's local clock.
 */
package com.yy.only.base.utils;

import java.util.Calendar;

public class TimeUtil {

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Night is before 6:00 or from 18:00 on, local time. */
    public static boolean isNight(long timeMillis) {
        // Calendar.getInstance uses the default time zone, so 17:59 local time counts as day and
        // 18:00 counts as night.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour < 6 || hour >= 18;
    }
}
