/*
 * Parses a list reply: the "data" array maps onto gwList through @SerializedName, and each Gw
 * entry keeps ten strings exactly as received. errorText and errorCode are declared here rather
 * than inherited, and every getter returns its field unchanged.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfficialDocResponse {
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

    /**
     * The getter and setter come before the field they use; Java allows this, and Gson binds
     * through the field and its annotation regardless of where the accessors sit.
     */
    public List<Gw> getGwList() {
        return gwList;
    }

    public void setGwList(List<Gw> gwList) {
        this.gwList = gwList;
    }

    /**
     * The annotation makes the JSON key "data" while the Java name stays gwList; a missing key
     * leaves null, so callers must check before iterating.
     */
    @SerializedName("data")
    private List<Gw> gwList;


    /**
     * Gw's fields bind by exact name, and several of them (wh, rowno, gwlx, gwid, gwlx_content,
     * bt, fwsj) share their names with fields of the detail record Gwinfo.
     */
    public static class Gw {
        private String wh;
        private String jssj;
        private String rowno;
        private String gwlx;
        private String gwid;
        private String gwlx_content;
        private String bt;
        private String fwsj;
        private String csrname;
        private String cssj;

        public String getWh() {
            return wh;
        }

        public void setWh(String wh) {
            this.wh = wh;
        }

        /**
         * jssj and cssj are returned unformatted, unlike the getters in the leave and apply
         * records that reformat through DateUtils.
         */
        public String getJssj() {
            return jssj;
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

        public String getGwlx() {
            return gwlx;
        }

        public void setGwlx(String gwlx) {
            this.gwlx = gwlx;
        }

        public String getGwid() {
            return gwid;
        }

        public void setGwid(String gwid) {
            this.gwid = gwid;
        }

        public String getGwlx_content() {
            return gwlx_content;
        }

        public void setGwlx_content(String gwlx_content) {
            this.gwlx_content = gwlx_content;
        }

        public String getBt() {
            return bt;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public String getFwsj() {
            return fwsj;
        }

        public void setFwsj(String fwsj) {
            this.fwsj = fwsj;
        }

        public String getCsrname() {
            return csrname;
        }

        public void setCsrname(String csrname) {
            this.csrname = csrname;
        }

        public String getCssj() {
            return cssj;
        }

        public void setCssj(String cssj) {
            this.cssj = cssj;
        }

    }
}
