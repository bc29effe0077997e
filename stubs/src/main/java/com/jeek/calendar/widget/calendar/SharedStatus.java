// Stand-in for the Jeek calendar's day status store (not served): the day views draw these codes.
package com.jeek.calendar.widget.calendar;

import java.util.HashMap;
import java.util.Map;

/**
 * Codes per day, the day given as yyyyMMdd: holiday or overtime, leave or trip, and the approval state.
 */
public class SharedStatus {

    private static final Map<String, int[]> STATUS = new HashMap<>();

    private SharedStatus() {
    }

    public static synchronized void updateDayStatus(String date, int holiday, int leave, int approve) {
        STATUS.put(date, new int[]{holiday, leave, approve});
    }

    public static synchronized int getApproveStatus(String date) {
        int[] status = STATUS.get(date);
        return status == null ? 0 : status[2];
    }

    /**
     * The holiday, leave and approval codes of a day, all 0 when none was given.
     */
    public static synchronized int[] getDayStatus(String date) {
        int[] status = STATUS.get(date);
        return status == null ? new int[3] : status.clone();
    }
}
