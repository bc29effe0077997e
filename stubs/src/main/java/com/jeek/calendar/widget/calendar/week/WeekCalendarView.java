// Stand-in for the Jeek calendar's week calendar (not served): holds the view of the selected week.
package com.jeek.calendar.widget.calendar.week;

import android.content.Context;
import android.widget.FrameLayout;

import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;

public class WeekCalendarView extends FrameLayout {

    private final WeekView weekView;

    public WeekCalendarView(Context context, ScheduleLayout owner) {
        super(context);
        weekView = new WeekView(context, owner);
        addView(weekView);
    }

    public WeekView getCurrentWeekView() {
        return weekView;
    }
}
