/*
 * Holds a response whose data is a list of string-valued records. getQdrqStr is the one derived
 * value, reformatting qdrq through DateUtils, and every other member reads or writes a single
 * field.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

public class ProjectDetailXmResponse extends BaseResponse {


    /**
     * Null until setData runs; getData returns this same list.
     */
    private List<ProjectDetailXmData> data;

    public List<ProjectDetailXmData> getData() {
        return data;
    }

    public void setData(List<ProjectDetailXmData> data) {
        this.data = data;
    }

    /**
     * Each field has its own getter and setter, none checks its input, and no member derives one
     * field from another. Fields with related names, such as zrdw and zrdwmc or xmzt and
     * xmzt_content, must each be set on their own.
     */
    public static class ProjectDetailXmData {

        private String fgld;
        private String qdrq;
        private String xmdz;
        private String fgldmc;
        private String zrr;
        private String lxdh;
        private String xmzt;
        /**
         * The field name xmbh also appears in ProjectDetailRequest and in the records of the other
         * detail responses. Nothing in these classes links them, so any matching between a record
         * and a request is up to the caller.
         */
        private String xmbh;
        private String xmjsdw;
        private String zrdwmc;
        private String zrldmc;
        private String zrdw;
        private String yxbz;
        private String xmssyqid;
        private String xmmc;
        private String xmssyqmc;
        private String zrrmc;
        private String zrld;
        private String xmzt_content;

        public String getZrdw() {
            return zrdw;
        }

        public void setZrdw(String zrdw) {
            this.zrdw = zrdw;
        }

        public String getYxbz() {
            return yxbz;
        }

        public void setYxbz(String yxbz) {
            this.yxbz = yxbz;
        }

        public String getXmssyqid() {
            return xmssyqid;
        }

        public void setXmssyqid(String xmssyqid) {
            this.xmssyqid = xmssyqid;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public String getXmssyqmc() {
            return xmssyqmc;
        }

        public void setXmssyqmc(String xmssyqmc) {
            this.xmssyqmc = xmssyqmc;
        }

        public String getZrrmc() {
            return zrrmc;
        }

        public void setZrrmc(String zrrmc) {
            this.zrrmc = zrrmc;
        }

        public String getZrld() {
            return zrld;
        }

        public void setZrld(String zrld) {
            this.zrld = zrld;
        }

        /**
         * Stored independently of xmzt; updating xmzt leaves this text unchanged.
         */
        public String getXmzt_content() {
            return xmzt_content;
        }

        public void setXmzt_content(String xmzt_content) {
            this.xmzt_content = xmzt_content;
        }

        public String getFgld() {
            return fgld;
        }

        public void setFgld(String fgld) {
            this.fgld = fgld;
        }

        /**
         * Returns qdrq exactly as stored; only getQdrqStr reformats it.
         */
        public String getQdrq() {
            return qdrq;
        }

        /**
         * Reformats qdrq on each call from yyyyMMddHHmmss to yyyy-MM-dd HH:mm, the same pattern
         * pair used by the other detail responses. Because nothing is cached, a later setQdrq
         * changes the next result. Any exception from DateUtils is caught and an empty string is
         * returned, so a qdrq that DateUtils cannot handle shows as blank.
         */
        public String getQdrqStr(){
            try {
                return DateUtils.format(qdrq,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                return "";
            }        }

        public void setQdrq(String qdrq) {
            this.qdrq = qdrq;
        }

        public String getXmdz() {
            return xmdz;
        }

        public void setXmdz(String xmdz) {
            this.xmdz = xmdz;
        }

        public String getFgldmc() {
            return fgldmc;
        }

        public void setFgldmc(String fgldmc) {
            this.fgldmc = fgldmc;
        }

        public String getZrr() {
            return zrr;
        }

        public void setZrr(String zrr) {
            this.zrr = zrr;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public String getXmzt() {
            return xmzt;
        }

        public void setXmzt(String xmzt) {
            this.xmzt = xmzt;
        }

        public String getXmbh() {
            return xmbh;
        }

        public void setXmbh(String xmbh) {
            this.xmbh = xmbh;
        }

        public String getXmjsdw() {
            return xmjsdw;
        }

        public void setXmjsdw(String xmjsdw) {
            this.xmjsdw = xmjsdw;
        }

        public String getZrdwmc() {
            return zrdwmc;
        }

        public void setZrdwmc(String zrdwmc) {
            this.zrdwmc = zrdwmc;
        }

        public String getZrldmc() {
            return zrldmc;
        }

        public void setZrldmc(String zrldmc) {
            this.zrldmc = zrldmc;
        }
    }
}
