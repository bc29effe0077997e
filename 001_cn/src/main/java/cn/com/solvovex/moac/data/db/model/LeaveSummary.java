/*
 * Carries an empno, xm and two numeric totals as a Parcelable; the qjzc total is formatted once on
 * first read and the string is cached.
 */
package cn.com.solvovex.moac.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.moac.utils.FormatUtils;

public class LeaveSummary implements Parcelable {
    private String empno;
    private String xm;
    private double qjzc;
    private int qjcs;

    private String formattedTotal = null;

    public LeaveSummary() {
        super();
    }

    public String getEmpno() {
        return empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    /**
     * Passes qjzc and 2 to FormatUtils.formatNumber and keeps the string; qjzc has no setter, so
     * only the Parcel constructor fills it.
     */
    public String getQjzc() {
        if (formattedTotal == null) {
            formattedTotal = FormatUtils.formatNumber(qjzc, 2);
        }
        return formattedTotal;
    }

    public String getQjcs() {
        // Returns the count as text, so 3 becomes "3".
        return qjcs + "";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the cached formattedTotal
     * travels too, so a copy need not reformat.
     */
    protected LeaveSummary(Parcel in) {
        empno = in.readString();
        xm = in.readString();
        qjzc = in.readDouble();
        qjcs = in.readInt();
        formattedTotal = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(empno);
        dest.writeString(xm);
        dest.writeDouble(qjzc);
        dest.writeInt(qjcs);
        dest.writeString(formattedTotal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeaveSummary> CREATOR = new Creator<LeaveSummary>() {
        @Override
        public LeaveSummary createFromParcel(Parcel in) {
            return new LeaveSummary(in);
        }

        @Override
        public LeaveSummary[] newArray(int size) {
            return new LeaveSummary[size];
        }
    };
}
