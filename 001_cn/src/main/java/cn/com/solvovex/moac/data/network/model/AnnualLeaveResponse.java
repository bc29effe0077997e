/*
 * Holds a list of leave records with an error text and code; unlike BaseResponse, these have no
 * fallback fields. Each record keeps its raw strings, and the display getters for xjts and both
 * dates convert on read and return an empty string whenever conversion throws.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class AnnualLeaveResponse {

    private String errorText;
    private String errorCode;
    private List<AnnualLeaveData> data;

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

    public List<AnnualLeaveData> getData() {
        return data;
    }

    public void setData(List<AnnualLeaveData> data) {
        this.data = data;
    }

    public static class AnnualLeaveData {

        private String xjts;
        private String rowno;
        private String jhnxjts;
        private String qsrq;
        private String zzrq;

        public String getXjts() {
            return xjts;
        }

        /**
         * Parses xjts as a float and formats it with pattern ".0", which gives one fraction digit
         * and no forced integer digit: "7.46" becomes "7.5" and "0.5" becomes ".5". Null or
         * non-numeric input is caught and returns "".
         */
        public String getXjts_content(){
            try {
                float xjtsF = Float.valueOf(xjts);
                return new DecimalFormat(".0").format(xjtsF);
            }catch (Exception e){
                e.getMessage();
            }
            return "";
        }

        public void setXjts(String xjts) {
            this.xjts = xjts;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getJhnxjts() {
            return jhnxjts;
        }

        public void setJhnxjts(String jhnxjts) {
            this.jhnxjts = jhnxjts;
        }

        /**
         * Returns what DateUtils.format gives for the stored value with the patterns
         * yyyyMMddHHmmss and yyyy-MM-dd HH:mm, not the raw string passed to setQsrq; any exception
         * returns "".
         */
        public String getQsrq() {
            try {
                String format = DateUtils.format(qsrq,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm");
                return format;
            }catch (Exception e){

            }

            return "";
        }

        public void setQsrq(String qsrq) {
            this.qsrq = qsrq;
        }

        /**
         * Same conversion and fallback as getQsrq, applied to zzrq.
         */
        public String getZzrq() {

            try {
                String format = DateUtils.format(zzrq,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm");
                return format;
            }catch (Exception e){

            }
            return "";
        }

        public void setZzrq(String zzrq) {
            this.zzrq = zzrq;
        }
    }
}
