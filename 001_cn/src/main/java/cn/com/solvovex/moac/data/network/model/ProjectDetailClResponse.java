/*
 * Holds a response whose data is a list of records with every value kept as a string. Apart from
 * plain accessors, getFsizeValue is the only member that turns a stored value into a number.
 */
package cn.com.solvovex.moac.data.network.model;

import android.text.TextUtils;

import java.util.List;

public class ProjectDetailClResponse extends BaseResponse {

    private List<ProjectDetailClData> data;

    /**
     * Returns the stored list itself, which is null until setData has run.
     */
    public List<ProjectDetailClData> getData() {
        return data;
    }

    public void setData(List<ProjectDetailClData> data) {
        this.data = data;
    }

    public static class ProjectDetailClData {
        private String wjbh;
        private String zlid;
        private String rowno;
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

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getFsize() {
            return fsize;
        }

        /**
         * A null or empty fsize gives 0. Other text goes through Double.valueOf, so "1024" gives
         * 1024.0, while non-numeric text throws NumberFormatException, which is not caught here.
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
