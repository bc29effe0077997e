/*
 * Response holding an error code and text plus a list of UseCarData records whose fields are
 * stored as raw strings. Four getters derive display text instead of returning the field. jssj and
 * kssj are reformatted from yyyyMMddHHmmss to yyyy-MM-dd HH:mm, and kslcs and jslcs are rounded to
 * one decimal, with a 公里 suffix on jslcs. Each of these returns an empty string on failure, while
 * getKslcs and getJslcs still give the raw values.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class UseCarResponse {

    private String errorText;
    private String errorCode;

    private List<UseCarData> data;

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

    public List<UseCarData> getData() {
        return data;
    }

    public void setData(List<UseCarData> data) {
        this.data = data;
    }

    /**
     * One record of data. Fields keep the raw text received or set, and conversions happen only in
     * the time and distance getters.
     */
    public static class UseCarData {
        private String jbsj;
        private String empno;
        private String jssj;
        private String rowno;
        private String syid;
        private String carno;
        private String sj;
        private String cp;
        private String kslcs;
        private String jbr;
        private String kssj;
        private String sqid;
        private String sjempno;
        private String jslcs;

        public String getJbsj() {
            return jbsj;
        }

        public void setJbsj(String jbsj) {
            this.jbsj = jbsj;
        }

        public String getEmpno() {
            return empno;
        }

        public void setEmpno(String empno) {
            this.empno = empno;
        }

        /**
         * Reformats the stored fourteen-digit value to a date plus hours and minutes, dropping the
         * seconds. Any exception from DateUtils.format gives an empty string. The setter keeps the
         * raw value, so set and get do not round-trip.
         */
        public String getJssj() {
            try {
                return DateUtils.format(jssj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                return "";
            }
        }

        public void setJssj(String jssj) {
            this.jssj = jssj;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getSyid() {
            return syid;
        }

        public void setSyid(String syid) {
            this.syid = syid;
        }

        public String getCarno() {
            return carno;
        }

        public void setCarno(String carno) {
            this.carno = carno;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getKslcs() {
            return kslcs;
        }

        /**
         * Parses kslcs as a float and formats it with the pattern ".0": exactly one decimal place,
         * no grouping and no required integer digit. So 12.34 gives "12.3" and 0.5 gives ".5". The
         * decimal separator follows the default locale. A null or non-numeric kslcs makes
         * Float.valueOf throw, and the catch returns an empty string.
         */
        public String getKslcs_content() {
            try {
                float f = Float.valueOf(kslcs);
                return new DecimalFormat(".0").format(f);
            } catch (Exception e) {
                e.getMessage();
                return "";
            }
        }

        public void setKslcs(String kslcs) {
            this.kslcs = kslcs;
        }

        public String getJbr() {
            return jbr;
        }

        public void setJbr(String jbr) {
            this.jbr = jbr;
        }

        /**
         * Same conversion and empty-string fallback as getJssj, applied to kssj.
         */
        public String getKssj() {
            try {
                return DateUtils.format(kssj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                return "";
            }
        }

        public void setKssj(String kssj) {
            this.kssj = kssj;
        }

        public String getSjempno() {
            return sjempno;
        }

        public void setSjempno(String sjempno) {
            this.sjempno = sjempno;
        }

        public String getJslcs() {
            return jslcs;
        }

        /**
         * Same parsing and one-decimal format as getKslcs_content, with 公里 appended, so 12.34
         * gives "12.3公里". Failures still return an empty string, without the suffix.
         */
        public String getJslcs_content() {
            try {
                float f = Float.valueOf(jslcs);
                return new DecimalFormat(".0").format(f) + "公里";
            } catch (Exception e) {
                e.getMessage();
                return "";
            }
        }

        public void setJslcs(String jslcs) {
            this.jslcs = jslcs;
        }

        public String getSqid() {
            return sqid;
        }

        public void setSqid(String sqid) {
            this.sqid = sqid;
        }

    }
}
