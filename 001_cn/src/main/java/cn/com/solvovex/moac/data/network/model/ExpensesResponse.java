/*
 * Holds expense records with their own error code and text rather than BaseResponse; each
 * ExpensesData is a flat record whose getters return fields as stored, except the date getter,
 * which reformats its value through DateUtils.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

public class ExpensesResponse {

    private String errorText;
    private String errorCode;
    /**
     * Stays null until set; getData returns it without an empty-list fallback.
     */
    private List<ExpensesData> data;

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText( String errorText) {
        this.errorText = errorText;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode( String errorCode) {
        this.errorCode = errorCode;
    }

    public List<ExpensesData> getData() {
        return data;
    }

    public void setData( List<ExpensesData> data) {
        this.data = data;
    }

    public static class ExpensesData {
        private String djzs;
        private String yjje;
        private String dwbh;
        /**
         * bz, ccsy and zje are declared Object, so their runtime type depends on whatever filled
         * them; callers need an instanceof check or cast before use.
         */
        private Object bz;
        private String rowno;
        private String userid;
        private String btje;
        private String bxlsh;
        private Object ccsy;
        private String bxsqsj;
        private Object zje;
        private String bxlb_content;
        private String bxlb;

        public String getDjzs() {
            return djzs;
        }

        public void setDjzs(String djzs) {
            this.djzs = djzs;
        }

        public String getYjje() {
            return yjje;
        }

        public void setYjje(String yjje) {
            this.yjje = yjje;
        }

        public String getDwbh() {
            return dwbh;
        }

        public void setDwbh(String dwbh) {
            this.dwbh = dwbh;
        }

        public Object getBz() {
            return bz;
        }

        public void setBz(Object bz) {
            this.bz = bz;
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

        public String getBtje() {
            return btje;
        }

        public void setBtje(String btje) {
            this.btje = btje;
        }

        public String getBxlsh() {
            return bxlsh;
        }

        public void setBxlsh(String bxlsh) {
            this.bxlsh = bxlsh;
        }

        public Object getCcsy() {
            return ccsy;
        }

        public void setCcsy(Object ccsy) {
            this.ccsy = ccsy;
        }

        public String getBxsqsj() {
            // Passes the stored text to DateUtils.format together with the patterns yyyyMMddHHmmss
            // and yyyy-MM-dd HH:mm, so the caller sees a reformatted string rather than the raw
            // value; any exception from that call, whatever its cause, is caught here, so callers
            // never see an exception and get an empty string instead.
            try {
                return DateUtils.format( bxsqsj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm" );
            } catch ( Exception e ) {
                return "";
            }
        }

        /**
         * Stores the raw text unchanged; formatting happens only on each read, so passing
         * getBxsqsj's output back here stores the formatted form, which the next read then feeds
         * to the formatter again with the same source pattern.
         */
        public void setBxsqsj(String bxsqsj) {
            this.bxsqsj = bxsqsj;
        }

        public Object getZje() {
            return zje;
        }

        public void setZje(Object zje) {
            this.zje = zje;
        }

        public String getBxlb_content() {
            return bxlb_content;
        }

        public void setBxlb_content(String bxlb_content) {
            this.bxlb_content = bxlb_content;
        }

        public String getBxlb() {
            return bxlb;
        }

        public void setBxlb(String bxlb) {
            this.bxlb = bxlb;
        }
    }
}
