// Stand-in for the Jeek calendar's date helpers (not served).
package com.jeek.calendar.widget.calendar;

import java.util.Calendar;

public class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * The number of days in a month; the month counts from 0.
     */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
