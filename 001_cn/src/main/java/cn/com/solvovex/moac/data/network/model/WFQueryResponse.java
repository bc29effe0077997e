/*
 * Models a query response: an error text and code plus a list of WFQueryData rows, each holding
 * string fields set through setters. Three row fields, cssj, kqsj and bjsj, also have _content
 * getters. Each of these hands the raw value to DateUtils.format with the patterns yyyyMMddHHmmss
 * and yyyy-MM-dd HH:mm. Any exception from that call becomes an empty string, so callers showing
 * those fields never see a thrown error.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

public class WFQueryResponse {

    private String errorText;
    private String errorCode;
    /**
     * Null until setData is called; getData hands back this same list reference, so changes made
     * through it change this response.
     */
    private List<WFQueryData> data;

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

    public List<WFQueryData> getData() {
        return data;
    }

    public void setData(List<WFQueryData> data) {
        this.data = data;
    }

    /**
     * Static nested row type, so rows can be created without an enclosing WFQueryResponse; all its
     * fields stay null until their setters run.
     */
    public static class WFQueryData {
        private String cssj;
        private String pdlabel;
        private String rowno;
        private String piid;
        private String empname;
        private String kqsj;
        private String pdid;
        private String bjsj;
        private String zhs;
        private String dqhj;
        private String dqblrxm;

        /**
         * Returns the reformatted cssj value, or an empty string when DateUtils.format throws for
         * any reason; the raw value stays available from getCssj.
         */
        public String getCssj_content() {
            try {
                String s = DateUtils.format(cssj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
                return s;
            } catch (Exception e) {
                return "";
            }
        }

        public String getCssj() {
            return cssj;
        }

        public void setCssj(String cssj) {
            this.cssj = cssj;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getPdlabel() {
            return pdlabel;
        }

        public void setPdlabel(String pdlabel) {
            this.pdlabel = pdlabel;
        }

        public String getPiid() {
            return piid;
        }

        public void setPiid(String piid) {
            this.piid = piid;
        }

        public String getEmpname() {
            return empname;
        }

        public void setEmpname(String empname) {
            this.empname = empname;
        }

        public String getKqsj() {
            return kqsj;
        }

        /**
         * Same conversion and same empty-string fallback as getCssj_content, applied to kqsj.
         */
        public String getKqsj_content() {
            try {
                String s = DateUtils.format(kqsj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
                return s;
            } catch (Exception e) {
                return "";
            }
        }

        public void setKqsj(String kqsj) {
            this.kqsj = kqsj;
        }

        public String getPdid() {
            return pdid;
        }

        public void setPdid(String pdid) {
            this.pdid = pdid;
        }

        public String getBjsj() {
            return bjsj;
        }

        /**
         * Same conversion and fallback again, applied to bjsj.
         */
        public String getBjsj_content() {
            try {
                String s = DateUtils.format(bjsj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
                return s;
            } catch (Exception e) {
                return "";
            }
        }

        public void setBjsj(String bjsj) {
            this.bjsj = bjsj;
        }

        public String getZhs() {
            return zhs;
        }

        public void setZhs(String zhs) {
            this.zhs = zhs;
        }

        public String getDqhj() {
            return dqhj;
        }

        public void setDqhj(String dqhj) {
            this.dqhj = dqhj;
        }

        public String getDqblrxm() {
            return dqblrxm;
        }

        public void setDqblrxm(String dqblrxm) {
            this.dqblrxm = dqblrxm;
        }
    }
}
