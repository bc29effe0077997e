/*
 * Holds one leave record and formats its start, end and day count on first read, caching each
 * result so later reads skip the formatting.
 */
package cn.com.solvovex.moac.data.db.model;

import cn.com.solvovex.moac.utils.DateUtils;
import cn.com.solvovex.moac.utils.FormatUtils;

public class LeaveDetail {

    /**
     * qjqsrq and qjzzrq keep the raw text from the setters; their getters return formatted copies,
     * not these values.
     */
    private String qjqsrq;
    private String qjzzrq;
    private String qjlx;
    private String qjyy;
    private double qjts;
    private String qjzt;

    /**
     * Filled lazily by the getters; if a formatter returns null the cache stays empty and the next
     * call formats again.
     */
    private String formattedStart;
    private String formattedEnd;
    private String formattedDays;

    public String getQjqsrq() {
        if (formattedStart == null) {
            // The first pattern describes the input as year, month, day, hour, minute and second
            // with no dividers; the second puts "." between date parts, a space before the time
            // and ":" between time parts.
            formattedStart = DateUtils.format(qjqsrq,
                    new DateUtils.DateFormat().year().month().day().hour().minute().second(),
                    new DateUtils.DateFormat().year().divider(".").month().divider(".").day().divider(" ").hour().divider(":").minute().divider(":").second());
        }
        return formattedStart;
    }

    /**
     * formattedStart is not cleared here, so a value set after the first getQjqsrq call is not
     * reflected by it.
     */
    public void setQjqsrq(String qjqsrq) {
        this.qjqsrq = qjqsrq;
    }

    public String getQjzzrq() {
        if (formattedEnd == null) {
            formattedEnd = DateUtils.format(qjzzrq,
                    new DateUtils.DateFormat().year().month().day().hour().minute().second(),
                    new DateUtils.DateFormat().year().divider(".").month().divider(".").day().divider(" ").hour().divider(":").minute().divider(":").second());
        }
        return formattedEnd;
    }

    public void setQjzzrq(String qjzzrq) {
        this.qjzzrq = qjzzrq;
    }

    public String getQjlx() {
        return qjlx;
    }

    public void setQjlx(String qjlx) {
        this.qjlx = qjlx;
    }

    public String getQjyy() {
        return qjyy;
    }

    public void setQjyy(String qjyy) {
        this.qjyy = qjyy;
    }

    public String getQjts() {
        if (formattedDays == null) {
            formattedDays = FormatUtils.formatNumber(qjts, 2);
        }
        return formattedDays;
    }

    public void setQjts(double qjts) {
        this.qjts = qjts;
    }

    public String getQjzt() {
        return qjzt;
    }

    public void setQjzt(String qjzt) {
        this.qjzt = qjzt;
    }

}
