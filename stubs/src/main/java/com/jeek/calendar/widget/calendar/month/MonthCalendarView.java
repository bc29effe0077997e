// Stand-in for the Jeek calendar's month calendar (not served): holds the view of the selected month.
package com.jeek.calendar.widget.calendar.month;

import android.content.Context;
import android.widget.FrameLayout;

import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;

public class MonthCalendarView extends FrameLayout {

    private final ScheduleLayout owner;
    private final MonthView monthView;

    public MonthCalendarView(Context context, ScheduleLayout owner) {
        super(context);
        this.owner = owner;
        monthView = new MonthView(context, owner);
        addView(monthView);
    }

    public MonthView getCurrentMonthView() {
        return monthView;
    }

    /**
     * Goes to the month of today and selects today.
     */
    public void setTodayToView() {
        owner.selectToday();
    }
}
