/*
 * Holds a response whose data is a list of string-valued records, two of which carry compact
 * timestamps. getFsrqStr and getJlsjStr reformat those through DateUtils for display and fall back
 * to an empty string on failure. The other members each read or write one field.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

public class ProjectDetailJzResponse extends BaseResponse {

    /**
     * Null until setData runs; getData hands back the same list.
     */
    private List<ProjectDetailJzData> data;

    public List<ProjectDetailJzData> getData() {
        return data;
    }

    public void setData(List<ProjectDetailJzData> data) {
        this.data = data;
    }

    public static class ProjectDetailJzData {

        private String rznr;
        private String fsrq;
        private String rowno;
        private String jlsj;
        private String xmbh;
        private String rzbt;
        private String jlrxm;
        private String jlr;
        private String rzbh;

        public String getRznr() {
            return rznr;
        }

        public void setRznr(String rznr) {
            this.rznr = rznr;
        }

        public String getFsrq() {
            return fsrq;
        }

        /**
         * Recomputed from fsrq on every call, from source pattern yyyyMMddHHmmss to target
         * yyyy-MM-dd HH:mm. Nothing is cached, so it follows setFsrq at once. Any exception from
         * DateUtils becomes an empty string.
         */
        public String getFsrqStr(){
            try {
                return DateUtils.format(fsrq,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                return "";
            }        }

        public void setFsrq(String fsrq) {
            this.fsrq = fsrq;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getJlsj() {
            return jlsj;
        }

        /**
         * Applies the same conversion to jlsj. getJlsj still returns the raw text, so both forms
         * stay available.
         */
        public String getJlsjStr(){
            try {
                return DateUtils.format(jlsj,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                return "";
            }        }

        public void setJlsj(String jlsj) {
            this.jlsj = jlsj;
        }

        public String getXmbh() {
            return xmbh;
        }

        public void setXmbh(String xmbh) {
            this.xmbh = xmbh;
        }

        public String getRzbt() {
            return rzbt;
        }

        public void setRzbt(String rzbt) {
            this.rzbt = rzbt;
        }

        public String getJlrxm() {
            return jlrxm;
        }

        public void setJlrxm(String jlrxm) {
            this.jlrxm = jlrxm;
        }

        public String getJlr() {
            return jlr;
        }

        public void setJlr(String jlr) {
            this.jlr = jlr;
        }

        public String getRzbh() {
            return rzbh;
        }

        public void setRzbh(String rzbh) {
            this.rzbh = rzbh;
        }
    }

}
