/*
 * Models a reply holding a list of leave records, with errorText and errorCode declared here
 * rather than inherited. Each NormalLeaveData keeps the strings exactly as parsed. Two time
 * getters reformat their value through DateUtils on every call and turn any failure into an empty
 * string.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

public class NormalLeaveResponse {
    /**
     * Gson fills these by exact field name, so the JSON keys must be "data", "errorText" and
     * "errorCode"; an absent key leaves null.
     */
    private List<NormalLeaveData> data;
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

    public List<NormalLeaveData> getData() {
        return data;
    }

    public void setData(List<NormalLeaveData> data) {
        this.data = data;
    }

    public static class NormalLeaveData {
        private String qjqssj;
        private String rowno;
        private String qjlx_content;
        private String qjzzsj;
        private String qjyy;
        private String qjlx;

        /**
         * Converts from the fourteen-character pattern yyyyMMddHHmmss to yyyy-MM-dd HH:mm, which
         * drops the seconds. Any exception thrown while formatting yields "" instead of
         * propagating. The setter stores the raw form, so a get after a set does not return the
         * string that was set.
         */
        public String getQjqssj() {
            try{
                return DateUtils.format(qjqssj, "yyyyMMddHHmmss","yyyy-MM-dd HH:mm");
            }catch(Exception e){
                return "";
            }
        }

        public void setQjqssj(String qjqssj) {
            this.qjqssj = qjqssj;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        /**
         * qjlx_content is kept beside qjlx as a separately parsed value; nothing here derives one
         * from the other.
         */
        public String getQjlx_content() {
            return qjlx_content;
        }

        public void setQjlx_content(String qjlx_content) {
            this.qjlx_content = qjlx_content;
        }

        /**
         * Applies the same conversion and empty-string fallback as the start-time getter, here to
         * qjzzsj.
         */
        public String getQjzzsj() {
            try{
                return DateUtils.format(qjzzsj, "yyyyMMddHHmmss","yyyy-MM-dd HH:mm");
            }catch(Exception e){
                return "";
            }
        }

        public void setQjzzsj(String qjzzsj) {
            this.qjzzsj = qjzzsj;
        }

        public String getQjyy() {
            return qjyy;
        }

        public void setQjyy(String qjyy) {
            this.qjyy = qjyy;
        }

        public String getQjlx() {
            return qjlx;
        }

        public void setQjlx(String qjlx) {
            this.qjlx = qjlx;
        }


    }
}
