/*
 * Holds journal entries listed under the JSON key data; each Journal is a flat record of eleven
 * strings whose getters and setters pass values through untouched.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 日志列表实体类
 */
public class GetJournalListResponse extends BaseResponse {

    /**
     * Mapped from the key data by Gson's SerializedName, so the Java field name does not have to
     * match the payload.
     */
    @SerializedName("data")
    private List<Journal> journalList;

    /**
     * No empty-list fallback: returns null when the key was absent, so callers must check before
     * iterating.
     */
    public List<Journal> getJournalList() {
        return journalList;
    }

    public void setJournalList(List<Journal> journalList) {
        this.journalList = journalList;
    }

    /**
     * Setters allow every field to be replaced after parsing, so instances are mutable and every
     * holder of a reference sees the change.
     */
    public static class Journal {

        private String nsjgbh; // 机构编号
        private String txr; // 填写人
        private String mblsh; // 模板流水号
        private String dwbh; // 单位编号
        private String mbbh; // 模板编号
        private String rowno;
        private String jhbh; // 计划编号
        private String txsj; // 填写时间
        private String tbq; // 填报期
        private String rzid; // 日志id
        private String jhbt; // 计划标题

        public String getNsjgbh() {
            return nsjgbh;
        }

        public void setNsjgbh(String nsjgbh) {
            this.nsjgbh = nsjgbh;
        }

        public String getTxr() {
            return txr;
        }

        public void setTxr(String txr) {
            this.txr = txr;
        }

        public String getMblsh() {
            return mblsh;
        }

        public void setMblsh(String mblsh) {
            this.mblsh = mblsh;
        }

        public String getDwbh() {
            return dwbh;
        }

        public void setDwbh(String dwbh) {
            this.dwbh = dwbh;
        }

        public String getMbbh() {
            return mbbh;
        }

        public void setMbbh(String mbbh) {
            this.mbbh = mbbh;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getJhbh() {
            return jhbh;
        }

        public void setJhbh(String jhbh) {
            this.jhbh = jhbh;
        }

        /**
         * Returned exactly as stored, unlike ExpensesData's date getter, which reformats; any
         * display formatting must happen in the caller.
         */
        public String getTxsj() {
            return txsj;
        }

        public void setTxsj(String txsj) {
            this.txsj = txsj;
        }

        public String getTbq() {
            return tbq;
        }

        public void setTbq(String tbq) {
            this.tbq = tbq;
        }

        /**
         * Returned as stored; nothing here checks for null or emptiness, so a missing id reaches
         * callers as null.
         */
        public String getRzid() {
            return rzid;
        }

        public void setRzid(String rzid) {
            this.rzid = rzid;
        }

        public String getJhbt() {
            return jhbt;
        }

        public void setJhbt(String jhbt) {
            this.jhbt = jhbt;
        }
    }
}
