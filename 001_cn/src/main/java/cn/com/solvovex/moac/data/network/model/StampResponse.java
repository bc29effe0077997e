/*
 * Response holding an error code and text plus a list of StampData records, each a set of string
 * fields with plain getters and setters. sysj differs: its setter stores the raw value, while its
 * getter returns a reformatted copy for display, so writing and then reading sysj does not give
 * back the same text. The outer class does not extend BaseResponse, so it declares its own
 * errorCode and errorText.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

public class StampResponse {

    private String errorText;
    private String errorCode;

    private List<StampData> data;

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List<StampData> getData() {
        return data;
    }

    public void setData(List<StampData> data) {
        this.data = data;
    }

    /**
     * One record in data. Every field is a string, and only sysj is transformed on read.
     */
    public static class StampData {
        private String nsjgbh;
        private String yzlb;
        private String sqsj;
        private String dwbh;
        private String sqyy;
        private String rowno;
        private String userid;
        private String sxlsh;
        private String jbjgbh;
        private String gzmc;
        private String sysj;
        private String clfs;

        public String getNsjgbh() {
            return nsjgbh;
        }

        public void setNsjgbh(String nsjgbh) {
            this.nsjgbh = nsjgbh;
        }

        public String getYzlb() {
            return yzlb;
        }

        public void setYzlb(String yzlb) {
            this.yzlb = yzlb;
        }

        public String getSqsj() {
            return sqsj;
        }

        public void setSqsj(String sqsj) {
            this.sqsj = sqsj;
        }

        public String getDwbh() {
            return dwbh;
        }

        public void setDwbh(String dwbh) {
            this.dwbh = dwbh;
        }

        public String getSqyy() {
            return sqyy;
        }

        public void setSqyy(String sqyy) {
            this.sqyy = sqyy;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getSxlsh() {
            return sxlsh;
        }

        public void setSxlsh(String sxlsh) {
            this.sxlsh = sxlsh;
        }

        public String getJbjgbh() {
            return jbjgbh;
        }

        public void setJbjgbh(String jbjgbh) {
            this.jbjgbh = jbjgbh;
        }

        public String getGzmc() {
            return gzmc;
        }

        public void setGzmc(String gzmc) {
            this.gzmc = gzmc;
        }

        /**
         * Converts the stored value from the yyyyMMddHHmmss pattern to yyyy-MM-dd HH:mm and drops
         * the seconds. A fourteen-digit value becomes a ten-character date, a space and a
         * five-character time. If DateUtils.format throws, an empty string is returned instead.
         */
        public String getSysj() {
            try {
                return DateUtils.format(sysj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * Stores the raw text, which is the form getSysj expects to parse.
         */
        public void setSysj(String sysj) {
            this.sysj = sysj;
        }

        public String getClfs() {
            return clfs;
        }

        public void setClfs(String clfs) {
            this.clfs = clfs;
        }
    }
}
