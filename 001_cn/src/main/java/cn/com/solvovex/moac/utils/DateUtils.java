package cn.com.solvovex.moac.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串的转换。服务器的时间是紧凑格式 yyyyMMddHHmmss（或其前几位）；无法解析时原样返回。
 */
public class DateUtils {

    /**
     * 拼出一个日期格式，如 new DateFormat().year().divider("-").month() 即 "yyyy-MM"
     */
    public static class DateFormat {
        private final StringBuilder pattern = new StringBuilder();

        public static DateFormat create() {
            return new DateFormat();
        }

        /** yyyyMMddHHmmss */
        public static DateFormat SimpleNotFormatted() {
            return create().year().month().day().hour().minute().second();
        }

        /** yyyyMMdd */
        public static DateFormat SimpleNotFormattedToDay() {
            return create().year().month().day();
        }

        /** yyyy-MM-dd */
        public static DateFormat SimpleFormatToDay() {
            return create().year().divider("-").month().divider("-").day();
        }

        public DateFormat year() {
            pattern.append("yyyy");
            return this;
        }

        public DateFormat month() {
            pattern.append("MM");
            return this;
        }

        public DateFormat day() {
            pattern.append("dd");
            return this;
        }

        public DateFormat hour() {
            pattern.append("HH");
            return this;
        }

        public DateFormat minute() {
            pattern.append("mm");
            return this;
        }

        public DateFormat second() {
            pattern.append("ss");
            return this;
        }

        public DateFormat divider(String divider) {
            pattern.append('\'').append(divider.replace("'", "''")).append('\'');
            return this;
        }

        @Override
        public String toString() {
            return pattern.toString();
        }
    }

    public static String format(String date, DateFormat from, DateFormat to) {
        return format(date, from.toString(), to.toString());
    }

    /**
     * 把 from 格式的 date 转成 to 格式；date 为空或不合 from 时原样返回
     */
    public static String format(String date, String from, String to) {
        if (date == null || date.length() == 0) {
            return date;
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat(from, Locale.CHINA);
            in.setLenient(false);
            Date d = in.parse(date);
            return new SimpleDateFormat(to, Locale.CHINA).format(d);
        } catch (ParseException | IllegalArgumentException e) {
            return date;
        }
    }

    /** 服务器时间 → yyyy-MM-dd HH:mm:ss（只有日期时为 yyyy-MM-dd） */
    public static String s2d2s(String date) {
        return compactTo(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** 服务器时间 → yyyy-MM-dd */
    public static String s2d2sDate(String date) {
        return compactTo(date, "yyyy-MM-dd");
    }

    /** 服务器时间 → yyyy-MM-dd HH:mm */
    public static String s2d2sMinite(String date) {
        return compactTo(date, "yyyy-MM-dd HH:mm");
    }

    private static String compactTo(String date, String to) {
        if (date == null) {
            return null;
        }
        String d = date.trim();
        String from;
        switch (d.length()) {
            case 8:
                from = "yyyyMMdd";
                to = to.length() > 10 ? to.substring(0, 10) : to;
                break;
            case 12:
                from = "yyyyMMddHHmm";
                break;
            case 14:
                from = "yyyyMMddHHmmss";
                break;
            default:
                return date;
        }
        return format(d, from, to);
    }

    public static String getCurDateStr(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 聊天中消息的时间：今天 HH:mm，昨天 "昨天 HH:mm"，今年 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm
     */
    public static String converTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(then.getTime());
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(then.getTime());
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return hm;
        }
        if (days == 1) {
            return "昨天 " + hm;
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(then.getTime());
    }

    /**
     * 会话列表中的时间：今天 HH:mm，昨天 "昨天"，今年 MM-dd，更早 yyyy-MM-dd
     */
    public static String convertTimeMillisecond(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(then.getTime());
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(then.getTime());
        }
        if (days == 1) {
            return "昨天";
        }
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(then.getTime());
    }
}
