/*
 * Holds a response whose data is a list of string-valued records. The record matches the one in
 * ProjectDetailClResponse without rowno, and its getFsizeValue converts the stored size text to a
 * number the same way.
 */
package cn.com.solvovex.moac.data.network.model;

import android.text.TextUtils;

import java.util.List;

public class ProjectDetailJzFjResponse extends BaseResponse {

    /**
     * Null until setData runs; getData returns it without copying.
     */
    private List<ProjectDetailJzFjData> data;

    public List<ProjectDetailJzFjData> getData() {
        return data;
    }

    public void setData(List<ProjectDetailJzFjData> data) {
        this.data = data;
    }

    public static class ProjectDetailJzFjData {

        private String wjbh;
        private String zlid;
        private String fsize;
        private String wjmc;
        private String url;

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

        public String getFsize() {
            return fsize;
        }

        /**
         * A null or empty fsize yields 0, and "2.5" yields 2.5. Anything Double.valueOf cannot
         * parse throws NumberFormatException to the caller.
         */
        public double getFsizeValue() {
            if (TextUtils.isEmpty(fsize)) return 0;
            return Double.valueOf(fsize);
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
