/*
 * Holds a response whose data is a list of GroupFileBean records, next to an error code and error
 * text kept as plain fields with getters and setters. Unlike most response types in this package,
 * it does not extend BaseResponse and declares its own error fields. Each bean keeps its size as a
 * string, and getFsizeValue converts that string to a double only when asked.
 */
package cn.com.solvovex.moac.data.network.model;

import android.text.TextUtils;

import java.util.List;

public class GroupFileResponse {

    private String errorText;
    private String errorCode;
    /**
     * Null until setData or deserialization fills it, so callers must check before iterating.
     */
    private List<GroupFileBean> data;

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

    public List<GroupFileBean> getData() {
        return data;
    }

    public void setData(List<GroupFileBean> data) {
        this.data = data;
    }

    public static class GroupFileBean {

        private String zlid;
        private String url;
        private String wjmc;
        private String fsize;
        private String wjbh;

        public String getWjbh() {
            return wjbh;
        }

        public void setWjbh(String wjbh) {
            this.wjbh = wjbh;
        }

        public String getZlid() {
            return zlid;
        }

        public void setZlid(String zlid) {
            this.zlid = zlid;
        }

        /**
         * Returns 0.0 when fsize is null or empty, and otherwise parses it with Double.valueOf, so
         * "1024" gives 1024.0. A string that is not a number, such as "12KB", makes Double.valueOf
         * throw a NumberFormatException, which this method does not catch.
         */
        public double getFsizeValue() {
            if(TextUtils.isEmpty(fsize)){
                return 0d;
            }else{
                return Double.valueOf(fsize);
            }

        }


        public String getFsize() {
            return fsize;
        }

        public void setFsize(String fsize) {
            this.fsize = fsize;
        }

        public String getWjmc() {
            return wjmc;
        }

        public void setWjmc(String wjmc) {
            this.wjmc = wjmc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
