package cn.com.solvovex.moac.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日历和周次的计算。一年的第 1 周从该年第一个周一开始，每周为周一到周日。
 */
public class DateUtil {

    /**
     * 一年中的一周：key 为 "第N周"，value 为周次 N，getString() 为日期范围 "MM.dd-MM.dd"
     */
    public static class Week implements SimpleChooser.KeyValue {
        private String key;
        private String value;
        private String string;

        public Week(String key, String value) {
            this(key, value, "");
        }

        public Week(String key, String value, String string) {
            this.key = key;
            this.value = value;
            this.string = string;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getValue() {
            return value;
        }

        public String getString() {
            return string;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /** 服务器时间 → yyyy-MM-dd HH:mm:ss，同 DateUtils.s2d2s */
    public static String s2d2s(String date) {
        return DateUtils.s2d2s(date);
    }

    /** 毫秒时间 → HH:mm */
    public static String getMillon(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(time);
    }

    /** 按 pattern 解析，解析不了时返回当前时间 */
    public static Calendar str2Calendar(String date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            LogUtils.E("DateUtil", "str2Calendar: " + date, e);
        }
        return calendar;
    }

    public static String date2Str(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 该年的所有周，按周次排列
     */
    public static List<Week> generateWeeks(int year) {
        List<Week> weeks = new ArrayList<>();
        Calendar day = firstMonday(year);
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.CHINA);
        int index = 1;
        while (day.get(Calendar.YEAR) == year) {
            String start = format.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 6);
            String end = format.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
            weeks.add(new Week("第" + index + "周", String.valueOf(index), start + "-" + end));
            index++;
        }
        return weeks;
    }

    /**
     * 今天在今年的周次（第一个周一之前算第 1 周）
     */
    public static int getWeekIndex() {
        Calendar today = Calendar.getInstance();
        Calendar monday = firstMonday(today.get(Calendar.YEAR));
        if (today.before(monday)) {
            return 1;
        }
        long days = (today.getTimeInMillis() - monday.getTimeInMillis()) / (24L * 60 * 60 * 1000);
        return (int) (days / 7) + 1;
    }

    private static Calendar firstMonday(int year) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, Calendar.JANUARY, 1);
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return day;
    }
}
