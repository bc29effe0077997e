/*
 * Models a reply listing records of thirteen strings, with its own errorText and errorCode. Three
 * numeric fields have getters that parse the string as a float and reformat it with
 * DecimalFormat(".0"), and the lysj getter reformats through DateUtils; each of these returns ""
 * when anything throws. lyhkc and lyqkc keep both a raw getter and a formatted _content getter,
 * while lysl and lysj have only the formatted one.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class OfficialApplyResponse {

    /**
     * Gson binds these fields by name, so the JSON keys must match exactly; missing keys leave
     * null, so getData may return null.
     */
    private List<OfficialApplyData> data;
    private String errorText;
    private String errorCode;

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

    public List<OfficialApplyData> getData() {
        return data;
    }

    public void setData(List<OfficialApplyData> data) {
        this.data = data;
    }

    public static class OfficialApplyData {
        private String lyhkc;
        private String lyqkc;
        private String bgypmc;
        private String lbmc;
        private String jbrbh;
        private String dwbh;
        private String lyrbh;
        private String rowno;
        private String gg;
        private String lylsh;
        private String flbh;
        private String lysl;
        private String lysj;

        public String getLyhkc() {
            return lyhkc;
        }

        /**
         * Parses lyhkc with Float.valueOf and formats it to one decimal place using the default
         * locale's separator, so "3" gives "3.0" and "2.46" gives "2.5". A null value throws
         * NullPointerException and a non-number throws NumberFormatException; both are caught, and
         * the method falls through to return "".
         */
        public String getLyhkc_content() {
            try {
                float temp = Float.valueOf(lyhkc);
                DecimalFormat df = new DecimalFormat(".0");
                return df.format(temp);
            } catch (Exception e) {
                e.getMessage();
            }
            return "";
        }

        public void setLyhkc(String lyhkc) {
            this.lyhkc = lyhkc;
        }

        public String getLyqkc() {
            return lyqkc;
        }

        /**
         * Follows the same parse-and-format path as getLyhkc_content, on lyqkc; the raw string
         * stays available through getLyqkc.
         */
        public String getLyqkc_content() {
            try {
                float temp = Float.valueOf(lyqkc);
                DecimalFormat df = new DecimalFormat(".0");
                return df.format(temp);
            } catch (Exception e) {
                e.getMessage();
            }
            return "";
        }

        public String getBgypmc() {
            return bgypmc;
        }

        public void setBgypmc(String bgypmc) {
            this.bgypmc = bgypmc;
        }

        public void setLyqkc(String lyqkc) {
            this.lyqkc = lyqkc;
        }

        public String getLbmc() {
            return lbmc;
        }

        public void setLbmc(String lbmc) {
            this.lbmc = lbmc;
        }

        public String getJbrbh() {
            return jbrbh;
        }

        public void setJbrbh(String jbrbh) {
            this.jbrbh = jbrbh;
        }

        public String getDwbh() {
            return dwbh;
        }

        public void setDwbh(String dwbh) {
            this.dwbh = dwbh;
        }

        public String getLyrbh() {
            return lyrbh;
        }

        public void setLyrbh(String lyrbh) {
            this.lyrbh = lyrbh;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getGg() {
            return gg;
        }

        public void setGg(String gg) {
            this.gg = gg;
        }

        public String getLylsh() {
            return lylsh;
        }

        public void setLylsh(String lylsh) {
            this.lylsh = lylsh;
        }

        public String getFlbh() {
            return flbh;
        }

        public void setFlbh(String flbh) {
            this.flbh = flbh;
        }

        /**
         * Unlike the other two quantity fields, lysl has no raw getter. This method returns either
         * the one-decimal form or "", so the original string cannot be read from this class.
         */
        public String getLysl() {
            try {
                float temp = Float.valueOf(lysl);
                DecimalFormat df = new DecimalFormat(".0");
                return df.format(temp);
            } catch (Exception e) {
                e.getMessage();
            }
            return "";
        }

        public void setLysl(String lysl) {
            this.lysl = lysl;
        }

        /**
         * Converts lysj from yyyyMMddHHmmss to yyyy-MM-dd HH:mm through DateUtils and returns ""
         * if formatting throws; there is no getter for the stored form.
         */
        public String getLysj() {
            try{
                return DateUtils.format(lysj, "yyyyMMddHHmmss","yyyy-MM-dd HH:mm");
            }catch(Exception e){
                return "";
            }
        }

        public void setLysj(String lysj) {
            this.lysj = lysj;
        }


    }
}
