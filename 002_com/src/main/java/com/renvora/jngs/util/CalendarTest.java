package com.renvora.jngs.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 把服务器的时间（yyyy-MM-dd HH:mm:ss）显示为"今天 10:20"、"昨天 10:20"之类
 */
public class CalendarTest {

	private static Date parse(String time) {
		if (time == null) {
			return null;
		}
		String t = time.trim().replace('/', '-').replace('T', ' ');
		String[] formats = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };
		for (String f : formats) {
			try {
				return new SimpleDateFormat(f).parse(t);
			} catch (Exception e) {
			}
		}
		return null;
	}

	public static String formatDateTime(String time) {
		Date date = parse(time);
		if (date == null) {
			return time;
		}
		Calendar current = Calendar.getInstance();
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		String hm = new SimpleDateFormat("HH:mm").format(date);
		int days = daysBetween(day, current);
		if (days == 0) {
			return "今天 " + hm;
		} else if (days == 1) {
			return "昨天 " + hm;
		} else if (days == 2) {
			return "前天 " + hm;
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}

	public static String formatDateTime_OnlyTime(String time) {
		Date date = parse(time);
		return date == null ? time : new SimpleDateFormat("HH:mm").format(date);
	}

	private static int daysBetween(Calendar from, Calendar to) {
		Calendar a = (Calendar) from.clone();
		Calendar b = (Calendar) to.clone();
		for (Calendar c : new Calendar[] { a, b }) {
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
		}
		return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86400000.0);
	}
}
