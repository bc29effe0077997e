/*
 * Models a response whose data is a bare list of Swdw rows, not a wrapper object, alongside
 * errorCode and errorText. It does not extend BaseResponse, so it carries its own error fields.
 * getData() returns the list as stored, which may be null, with none of the empty-list fallback
 * that the list responses in this package provide.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class GetOfficialDocOrgnResponse {
    private String errorCode;
    private String errorText;
    private List<Swdw> data;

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

    public List<Swdw> getData() {
        return data;
    }

    public void setData(List<Swdw> data) {
        this.data = data;
    }

    /**
     * Every field of Swdw is a String with a plain getter and setter, so no value is parsed,
     * checked or converted on the way in or out.
     */
    public static class Swdw {
        private String gwjsid;
        private String bjr;
        /**
         * sfbj_content keeps its underscore in the field and in both accessors, getSfbj_content
         * and setSfbj_content, and is stored apart from sfbj with no link between the two enforced
         * here.
         */
        private String sfbj_content;
        private String dwmc;
        private String jsr;
        private String gwid;
        private String bjsj;
        private String jssj;
        /**
         * rowno is a String, so ordering rows by it with compareTo is lexical: "10" sorts before
         * "9". A numeric order needs the value parsed first.
         */
        private String rowno;
        private String sfbj;

        public String getDwmc() {
            return dwmc;
        }

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }

        public String getBjr() {
            return bjr;
        }

        public void setBjr(String bjr) {
            this.bjr = bjr;
        }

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

        public String getSfbj() {
            return sfbj;
        }

        public void setSfbj(String sfbj) {
            this.sfbj = sfbj;
        }

        public String getSfbj_content() {
            return sfbj_content;
        }

        public void setSfbj_content(String sfbj_content) {
            this.sfbj_content = sfbj_content;
        }

        public String getGwid() {
            return gwid;
        }

        public void setGwid(String gwid) {
            this.gwid = gwid;
        }

        public String getBjsj() {
            return bjsj;
        }

        public void setBjsj(String bjsj) {
            this.bjsj = bjsj;
        }

        public String getJsr() {
            return jsr;
        }

        public void setJsr(String jsr) {
            this.jsr = jsr;
        }

        public String getGwjsid() {
            return gwjsid;
        }

        public void setGwjsid(String gwjsid) {
            this.gwjsid = gwjsid;
        }
    }
}
