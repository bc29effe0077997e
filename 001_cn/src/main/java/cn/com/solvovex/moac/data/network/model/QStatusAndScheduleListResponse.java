/*
 * Models a reply whose data holds three lists: schedule rows, per-day status flags and per-day
 * approval results. DayStatus and ApproveResult each carry a date string. Callers match
 * ApproveResult dates with sameDay and sort DayStatus by date through compareTo. DataBean rows
 * carry schedule fields plus two flags. Every flag is a string that counts as set only when it
 * equals "1", and the getters return the lists as stored, so any of them may be null.
 */
package cn.com.solvovex.moac.data.network.model;

import android.support.annotation.NonNull;

import java.util.List;

public class QStatusAndScheduleListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "QStatusAndScheduleListResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Has no setters, and each getter may return null.
     */
    public static class Data{

        private List<DataBean> schedules;
        private List<DayStatus> statuses;
        private List<ApproveResult> approves;

        public List<DataBean> getSchedules() {
            return schedules;
        }

        public List<DayStatus> getStatuses() {
            return statuses;
        }

        public List<ApproveResult> getApproves() {
            return approves;
        }
    }

    /**
     * All four values are returned as raw strings; only date is interpreted, and only by sameDay.
     */
    public static class ApproveResult {
        private String quality;
        private String effective;
        private String review;
        private String date;

        public String getQuality() {
            return quality;
        }

        public String getEffective() {
            return effective;
        }

        public String getReview() {
            return review;
        }

        public String getDate() {
            return date;
        }

        /**
         * Uses an exact string match, so "2019-03-07" and "2019-3-7" differ. A null argument gives
         * false even when date is also null.
         */
        public boolean sameDay(String day){
            return day!=null && day.equals(date);
        }
    }
    /**
     * Holds a date plus nine string flags, each turned into a boolean through has.
     */
    public static class DayStatus implements Comparable<DayStatus>{

        private String date;
        private String isHoliday;
        private String isOvertimeInSchedule;
        private String noSchedule;
        private String unCommit;
        private String unApprove;
        private String approveGood;
        private String approveBad;
        private String isLeave;
        private String isTrip;

        public String getDate() {
            return date;
        }

        /**
         * Each flag getter from here on is false for null or for any text other than "1", so a
         * missing key reads as not set.
         */
        public boolean isHoliday() {
            return has(isHoliday);
        }

        public boolean isOvertimeInSchedule() {
            return has(isOvertimeInSchedule);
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
         * Putting the literal on the left makes the check null-tolerant. "1" gives true, while
         * "0", "true", " 1" and null all give false.
         */
        private boolean has(String s) {
            return "1".equals(s);
        }

        /**
         * Lexicographic order on date strings matches calendar order only for a fixed-width,
         * year-first format such as 2019-03-07. A null date on this side compares as greater.
         */
        @Override
        public int compareTo(@NonNull DayStatus o) {
            return  date==null? 1:date.compareTo(o.date);
        }
    }
    /**
     * Schedule row made of string fields. Equality and hashing depend on rcbh alone.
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
        private String ywfj;
        private String zdsc;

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

        /**
         * True only when ywfj is exactly "1"; null gives false.
         */
        public boolean hasExtras() {
            return "1".equals(ywfj);
        }

        /**
         * Applies the same rule to zdsc.
         */
        public boolean isAutoGened() {
            return "1".equals(zdsc);
        }

        /**
         * Joins the pairs with no separator, so rcbh A and rcmc B print as rcbh='A'rcmc='B'. The
         * other six fields are left out.
         */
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
         * Two rows with the same rcbh are equal whatever their other fields hold, and two rows
         * that both lack rcbh are equal too. Using getClass rather than instanceof keeps
         * subclasses unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DataBean dataBean = (DataBean) o;

            return rcbh != null ? rcbh.equals(dataBean.rcbh) : dataBean.rcbh == null;
        }

        /**
         * Matches equals by deriving the hash from rcbh only, with 0 for null, so a HashSet keeps
         * one row per rcbh.
         */
        @Override
        public int hashCode() {
            return rcbh != null ? rcbh.hashCode() : 0;
        }
    }
}
