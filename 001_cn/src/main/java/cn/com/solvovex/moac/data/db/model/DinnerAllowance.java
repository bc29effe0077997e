/*
 * Read-only record with no setters or constructor arguments. getBtje and getDate turn raw fields
 * into display strings, and each caches its result in a field on the first call, so later calls
 * return that same string.
 */
package cn.com.solvovex.moac.data.db.model;

import cn.com.solvovex.moac.utils.DateUtils;
import cn.com.solvovex.moac.utils.FormatUtils;

/** 晚餐补助 */
public class DinnerAllowance {
    private String xm;
    private String orgname;
    private String jbsx;
    private double btje;
    private String sfxxrjb;
    private String bz;
    private String kssj;
    private String jssj;
    /**
     * Both are null until the first getDate or getBtje call fills them; since nothing else writes
     * the source fields, the cached text never goes stale.
     */
    private String formattedDate;
    private String formattedAmount;

    public String getXm() {
        return xm;
    }

    public String getOrgname() {
        return orgname;
    }

    public String getJbsx() {
        return jbsx;
    }

    public String getSfxxrjb() {
        return sfxxrjb;
    }

    /**
     * The double btje goes to FormatUtils.formatNumber with 2 as the digit argument, and the
     * result is kept in formattedAmount, so this getter returns a String and not the stored
     * number.
     */
    public String getBtje() {
        if (formattedAmount == null) {
            formattedAmount = FormatUtils.formatNumber(btje, 2);
        }
        return formattedAmount;
    }

    public String getBz() {
        return bz;
    }

    public String getKssj() {
        return kssj;
    }

    public String getJssj() {
        return jssj;
    }

    /**
     * Converts kssj and jssj each from the SimpleNotFormatted pattern to SimpleFormatToDay and
     * joins them as "start-end" with a hyphen, then caches the result in formattedDate.
     */
    public String getDate() {
        if (formattedDate == null) {
            formattedDate = DateUtils.format(kssj, DateUtils.DateFormat.SimpleNotFormatted(), DateUtils.DateFormat.SimpleFormatToDay()) +
                    "-" + DateUtils.format(jssj, DateUtils.DateFormat.SimpleNotFormatted(), DateUtils.DateFormat.SimpleFormatToDay());
        }
        return formattedDate;
    }
}
