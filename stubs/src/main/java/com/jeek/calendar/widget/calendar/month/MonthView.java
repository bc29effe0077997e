// Stand-in for the Jeek calendar's month view (not served): draws the weeks of the selected month with the
// day statuses of SharedStatus; a tap selects a day, a sideways fling goes to the next or previous month.
package com.jeek.calendar.widget.calendar.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jeek.calendar.widget.calendar.CalendarUtils;
import com.jeek.calendar.widget.calendar.SharedStatus;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;

import java.util.Calendar;
import java.util.Locale;

public class MonthView extends View {

    private static final String[] HOLIDAY_LABELS = {"", "休", "班"};
    private static final String[] LEAVE_LABELS = {"", "", "", "假", "差"};

    protected final ScheduleLayout owner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final GestureDetector gestures;

    public MonthView(Context context, ScheduleLayout owner) {
        super(context);
        this.owner = owner;
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int column = Math.min(6, (int) (e.getX() * 7 / getWidth()));
                int row = Math.min(rows() - 1, (int) (e.getY() * rows() / getHeight()));
                Calendar day = firstCell();
                day.add(Calendar.DAY_OF_MONTH, row * 7 + column);
                int month = day.get(Calendar.MONTH);
                boolean paged = month != MonthView.this.owner.getCurrentSelectMonth();
                MonthView.this.owner.select(day.get(Calendar.YEAR), month, day.get(Calendar.DAY_OF_MONTH), paged);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                step(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    /**
     * The selected day.
     */
    protected Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(owner.getCurrentSelectYear(), owner.getCurrentSelectMonth(), owner.getCurrentSelectDay());
        return calendar;
    }

    /**
     * The day in the first cell: the Sunday on or before the first of the month.
     */
    protected Calendar firstCell() {
        Calendar calendar = selected();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }

    protected int rows() {
        Calendar first = selected();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int lead = first.get(Calendar.DAY_OF_WEEK) - 1;
        return (lead + CalendarUtils.getMonthDays(owner.getCurrentSelectYear(), owner.getCurrentSelectMonth()) + 6) / 7;
    }

    /**
     * Goes a month forward (1) or back (-1), keeping the day where the month has it.
     */
    protected void step(int direction) {
        Calendar calendar = selected();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, direction);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        owner.select(year, month, Math.min(owner.getCurrentSelectDay(), CalendarUtils.getMonthDays(year, month)), true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, rows() * (int) (40 * density));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) rows();
        Calendar today = Calendar.getInstance();
        Calendar day = firstCell();
        for (int i = 0; i < rows() * 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            int y = day.get(Calendar.YEAR);
            int m = day.get(Calendar.MONTH);
            int d = day.get(Calendar.DAY_OF_MONTH);
            float cx = (i % 7 + 0.5f) * cellWidth;
            float top = (i / 7) * cellHeight;
            float cy = top + cellHeight / 2;
            boolean selected = y == owner.getCurrentSelectYear() && m == owner.getCurrentSelectMonth()
                    && d == owner.getCurrentSelectDay();
            boolean isToday = y == today.get(Calendar.YEAR) && m == today.get(Calendar.MONTH)
                    && d == today.get(Calendar.DAY_OF_MONTH);
            if (selected) {
                paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.36f, paint);
            }
            paint.setTextSize(15 * density);
            paint.setColor(selected ? Color.WHITE : isToday ? Color.rgb(0x21, 0x96, 0xF3)
                    : m == owner.getCurrentSelectMonth() || rows() == 1 ? Color.rgb(0x33, 0x33, 0x33)
                    : Color.rgb(0xBB, 0xBB, 0xBB));
            canvas.drawText(String.valueOf(d), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);

            int[] status = SharedStatus.getDayStatus(String.format(Locale.US, "%04d%02d%02d", y, m + 1, d));
            paint.setTextSize(9 * density);
            paint.setColor(Color.rgb(0xE6, 0x51, 0x00));
            if (status[0] > 0 && status[0] < HOLIDAY_LABELS.length) {
                canvas.drawText(HOLIDAY_LABELS[status[0]], cx - cellWidth * 0.3f, top + 11 * density, paint);
            }
            if (status[1] > 0 && status[1] < LEAVE_LABELS.length) {
                canvas.drawText(LEAVE_LABELS[status[1]], cx + cellWidth * 0.3f, top + 11 * density, paint);
            }
            int dot = approveColor(status[2]);
            if (dot != 0) {
                paint.setColor(dot);
                canvas.drawCircle(cx, top + cellHeight - 6 * density, 2.5f * density, paint);
            }
        }
    }

    /**
     * 7 approved good, 8 approved bad, 6 not approved yet, 5 not submitted; 0 for no mark.
     */
    private static int approveColor(int code) {
        switch (code) {
            case 7:
                return Color.rgb(0x43, 0xA0, 0x47);
            case 8:
                return Color.rgb(0xE5, 0x39, 0x35);
            case 6:
                return Color.rgb(0xFB, 0x8C, 0x00);
            case 5:
                return Color.rgb(0x9E, 0x9E, 0x9E);
            default:
                return 0;
        }
    }
}
