// Stand-in for the Jeek calendar's week view (not served): one row, the week of the selected day.
package com.jeek.calendar.widget.calendar.week;

import android.content.Context;

import com.jeek.calendar.widget.calendar.month.MonthView;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;

import java.util.Calendar;

public class WeekView extends MonthView {

    public WeekView(Context context, ScheduleLayout owner) {
        super(context, owner);
    }

    @Override
    protected Calendar firstCell() {
        Calendar calendar = selected();
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }

    @Override
    protected int rows() {
        return 1;
    }

    @Override
    protected void step(int direction) {
        Calendar calendar = selected();
        calendar.add(Calendar.DAY_OF_MONTH, 7 * direction);
        owner.select(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), true);
    }
}
