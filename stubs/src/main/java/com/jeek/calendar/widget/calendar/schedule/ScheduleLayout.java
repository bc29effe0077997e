// Stand-in for the Jeek calendar's schedule layout (not served): a month calendar over the schedule list; while
// the list is scrolled down, the month folds to the week of the selected day.
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.week.WeekCalendarView;

import java.util.Calendar;

public class ScheduleLayout extends LinearLayout {

    private final MonthCalendarView monthCalendar;
    private final WeekCalendarView weekCalendar;
    private final ScheduleRecyclerView schedulerRecyclerView;
    private OnCalendarClickListener listener;
    private int year;
    private int month;
    private int day;

    public ScheduleLayout(Context context) {
        this(context, null);
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        day = today.get(Calendar.DAY_OF_MONTH);
        monthCalendar = new MonthCalendarView(context, this);
        weekCalendar = new WeekCalendarView(context, this);
        weekCalendar.setVisibility(GONE);
        schedulerRecyclerView = new ScheduleRecyclerView(context);
        addView(monthCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(schedulerRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        schedulerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean folded = recyclerView.canScrollVertically(-1);
                monthCalendar.setVisibility(folded ? GONE : VISIBLE);
                weekCalendar.setVisibility(folded ? VISIBLE : GONE);
            }
        });
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    public int getCurrentSelectYear() {
        return year;
    }

    /**
     * The selected month, counting from 0.
     */
    public int getCurrentSelectMonth() {
        return month;
    }

    public int getCurrentSelectDay() {
        return day;
    }

    public MonthCalendarView getMonthCalendar() {
        return monthCalendar;
    }

    public WeekCalendarView getWeekCalendar() {
        return weekCalendar;
    }

    public ScheduleRecyclerView getSchedulerRecyclerView() {
        return schedulerRecyclerView;
    }

    public void selectToday() {
        Calendar today = Calendar.getInstance();
        boolean paged = today.get(Calendar.YEAR) != year || today.get(Calendar.MONTH) != month;
        select(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), paged);
    }

    /**
     * Selects a day, redraws both calendars and tells the listener; paged is true when the calendar went to
     * another month or week to show it.
     */
    public void select(int year, int month, int day, boolean paged) {
        this.year = year;
        this.month = month;
        this.day = day;
        monthCalendar.getCurrentMonthView().requestLayout();
        monthCalendar.getCurrentMonthView().invalidate();
        weekCalendar.getCurrentWeekView().invalidate();
        if (listener != null) {
            listener.onClickDate(year, month, day);
            if (paged) {
                listener.onPageChange(year, month, day);
            }
        }
    }
}
