/*
 * Models a month-calendar reply: per-day status flags, schedule items, per-day approval results,
 * and an error code and text. The nested types turn the reply's string flags into booleans.
 * DayStatus compares by date so status lists can be sorted, and DataBean's identity is its rcbh
 * value alone. The outer getters return the stored lists as they are, so a list missing from the
 * reply reads as null.
 */
package cn.com.solvovex.moac.data.network.model;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.Random;

public class CalendarMonthResponse {
    /**
     * status is public and has a getter but no setter, so callers may also assign it directly.
     */
    public List<DayStatus> status;
    private List<DataBean> data;
    private String errorCode;
    private String errorText;
    private List<ApproveResult> approves;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<DayStatus> getStatus() {
        return status;
    }

    public List<ApproveResult> getApproves() {
        return approves;
    }

    /**
     * The output leaves out status and approves, so it shows only the error fields and the
     * schedule items.
     */
    @Override
    public String toString() {
        return "CalendarMonthResponse{" +
                "errorText='" + errorText + '\'' +
                ", data='" + data + '\'' +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }

    /**
     * One approval entry keyed by a date string; callers match it to a day with sameDay instead of
     * reading the date.
     */
    public static class ApproveResult {

        private String date;
        private String quality;
        private String effective;
        private String review;

        public String getQuality() {
            return quality;
        }

        public String getEffective() {
            return effective;
        }

        public String getReview() {
            return review;
        }

        /**
         * A null argument gives false. A null stored date also gives false, because equals on a
         * non-null string never matches null.
         */
        public boolean sameDay(String other) {
            return other != null && other.equals(date);
        }
    }

    /**
     * Holds each day flag as a string; every boolean getter is true only for the exact value "1".
     */
    public static class DayStatus implements Comparable<DayStatus> {
        private String date;

        private String isHoliday = "" + (new Random().nextInt(2));
        private String isWorkday = "" + (new Random().nextInt(2));
        private String isLeave = "" + (new Random().nextInt(2));
        private String isTrip = "" + (new Random().nextInt(2));
        private String noSchedule = "" + (new Random().nextInt(2));
        private String unCommit = "" + (new Random().nextInt(2));
        private String unApprove = "" + (new Random().nextInt(2));
        private String approveGood = "" + (new Random().nextInt(2));
        private String approveBad = "" + (new Random().nextInt(2));


        public String getDate() {
            return date;
        }

        public boolean isHoliday() {
            return has(isHoliday);
        }

        public boolean isWorkday() {
            return has(isWorkday);
        }

        public boolean noSchedule() {
            return has(noSchedule);
        }

        public boolean unCommit() {
            return has(unCommit);
        }

        public boolean unApprove() {
            return has(unApprove);
        }

        public boolean approveGood() {
            return has(approveGood);
        }

        public boolean approveBad() {
            return has(approveBad);
        }

        public boolean isLeave() {
            return has(isLeave);
        }

        public boolean isTrip() {
            return has(isTrip);
        }

        /**
         * This is the test behind every flag getter: "1" gives true, while "0", "true", null or
         * any other text give false. Calling equals on the literal avoids a null check on val.
         */
        private boolean has(String val) {
            return "1".equals(val);
        }


        /**
         * Orders by plain String comparison of the dates, so fixed-width date text sorts in
         * calendar order. When this entry's date is null, the result is 1.
         */
        @Override
        public int compareTo(@NonNull DayStatus another) {
            return date == null ? 1 : date.compareTo(another.date);
        }
    }

    /**
     * One schedule item whose equals and hashCode use rcbh alone. Two items with the same rcbh but
     * different other fields are therefore equal, and sets keep only one of them.
     */
    public static class DataBean {

        private String txsj;
        private String rcbh;
        private String rcmc;
        private String qssj;
        private String zzsj;
        private String rcxq;
        private String wcqk;
        private String jjcd;
        private String tjld;
        private String rcfl;

        public String getTxsj() {
            return txsj;
        }

        public void setTxsj(String txsj) {
            this.txsj = txsj;
        }

        public String getRcbh() {
            return rcbh;
        }

        public void setRcbh(String rcbh) {
            this.rcbh = rcbh;
        }

        public String getRcmc() {
            return rcmc;
        }

        public void setRcmc(String rcmc) {
            this.rcmc = rcmc;
        }

        public String getQssj() {
            return qssj;
        }

        public void setQssj(String qssj) {
            this.qssj = qssj;
        }

        public String getZzsj() {
            return zzsj;
        }

        public void setZzsj(String zzsj) {
            this.zzsj = zzsj;
        }

        public String getRcxq() {
            return rcxq;
        }

        public void setRcxq(String rcxq) {
            this.rcxq = rcxq;
        }

        public String getWcqk() {
            return wcqk;
        }

        public void setWcqk(String wcqk) {
            this.wcqk = wcqk;
        }

        public String getJjcd() {
            return jjcd;
        }

        public void setJjcd(String jjcd) {
            this.jjcd = jjcd;
        }

        public String getTjld() {
            return tjld;
        }

        public void setTjld(String tjld) {
            this.tjld = tjld;
        }

        public String getRcfl() {
            return rcfl;
        }

        public void setRcfl(String rcfl) {
            this.rcfl = rcfl;
        }

        @Override
        public String toString() {
            return "rcbh='" + rcbh + '\'' +
                    "rcmc='" + rcmc + '\'' +
                    "qssj='" + qssj + '\'' +
                    "zzsj='" + zzsj + '\'' +
                    "rcxq='" + rcxq + '\'' +
                    "wcqk='" + wcqk + '\'';
        }

        /**
         * Equal only when the classes match exactly and the rcbh values match; two null rcbh
         * values also count as equal. A subclass instance never equals a DataBean.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DataBean dataBean = (DataBean) o;

            return rcbh != null ? rcbh.equals(dataBean.rcbh) : dataBean.rcbh == null;

        }

        /**
         * Hashes rcbh alone, matching equals, and uses 0 for a null rcbh.
         */
        @Override
        public int hashCode() {
            return rcbh != null ? rcbh.hashCode() : 0;
        }
    }
}
