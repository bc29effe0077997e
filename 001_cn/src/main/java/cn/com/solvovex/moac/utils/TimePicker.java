package cn.com.solvovex.moac.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.support.annotation.NonNull;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选日期和/或时间：initUI(选日期, 选时间) 决定依次弹出日期框和时间框，选完交给 OnTimePickListener。
 */
public class TimePicker {

    public interface OnTimePickListener {
        void onTimePick(@NonNull SimpleDate date);
    }

    /**
     * 选中的日期时间（月份从 1 开始）
     */
    public static class SimpleDate {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;

        /**
         * 日期为 yyyy.MM.dd，时间为 HH:mm，两者都要时以空格隔开
         */
        public String toInitString(boolean withDate, boolean withTime) {
            StringBuilder sb = new StringBuilder();
            if (withDate) {
                sb.append(String.format(Locale.CHINA, "%04d.%02d.%02d", year, month, day));
            }
            if (withTime) {
                sb.append(withDate ? " " : "").append(String.format(Locale.CHINA, "%02d:%02d", hour, minute));
            }
            return sb.toString();
        }
    }

    /**
     * 时间的快捷选项：type 1 为 dayOffset 天后的 hour:minute，2 为最近的半点，3 为最近的整点，
     * 4 为 15 分钟以内
     */
    public static class Tag {
        public final String name;
        public final int type;
        public final int dayOffset;
        public final int hour;
        public final int minute;

        public Tag(String name, int type) {
            this(name, type, 0, 0, 0);
        }

        public Tag(String name, int type, int dayOffset, int hour, int minute) {
            this.name = name;
            this.type = type;
            this.dayOffset = dayOffset;
            this.hour = hour;
            this.minute = minute;
        }
    }

    private final Activity activity;
    private String title;
    private boolean pickDate = true;
    private boolean pickTime = true;

    private TimePicker(Activity activity) {
        this.activity = activity;
    }

    public static TimePicker create(Activity activity) {
        return new TimePicker(activity);
    }

    public TimePicker title(String title) {
        this.title = title;
        return this;
    }

    public TimePicker initUI(boolean pickDate, boolean pickTime) {
        this.pickDate = pickDate;
        this.pickTime = pickTime;
        return this;
    }

    public void show(final OnTimePickListener listener) {
        Calendar now = Calendar.getInstance();
        final SimpleDate date = new SimpleDate();
        date.year = now.get(Calendar.YEAR);
        date.month = now.get(Calendar.MONTH) + 1;
        date.day = now.get(Calendar.DAY_OF_MONTH);
        date.hour = now.get(Calendar.HOUR_OF_DAY);
        date.minute = now.get(Calendar.MINUTE);
        if (pickDate) {
            DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    date.year = year;
                    date.month = month + 1;
                    date.day = dayOfMonth;
                    if (pickTime) {
                        showTime(date, listener);
                    } else {
                        listener.onTimePick(date);
                    }
                }
            }, date.year, date.month - 1, date.day);
            dialog.setTitle(title);
            dialog.show();
        } else if (pickTime) {
            showTime(date, listener);
        }
    }

    private void showTime(final SimpleDate date, final OnTimePickListener listener) {
        TimePickerDialog dialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
                date.hour = hourOfDay;
                date.minute = minute;
                listener.onTimePick(date);
            }
        }, date.hour, date.minute, true);
        dialog.setTitle(title);
        dialog.show();
    }
}
