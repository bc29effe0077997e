// Stand-in for the Jeek calendar's listener (not served); months count from 0.
package com.jeek.calendar.widget.calendar;

public interface OnCalendarClickListener {

    /**
     * A day was selected, by a tap, by going to another page or by going to today.
     */
    void onClickDate(int year, int month, int day);

    /**
     * The calendar went to another month or week; the day is the one now selected.
     */
    void onPageChange(int year, int month, int day);
}
