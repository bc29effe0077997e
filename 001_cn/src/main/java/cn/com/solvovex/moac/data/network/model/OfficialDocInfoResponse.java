/*
 * Models the reply for one document's details: a "data" object holding a single Gwinfo record and
 * a list of Zwfj records, beside errorText and errorCode. Gson fills every level by matching JSON
 * keys to field names, and each getter returns the stored string unchanged, so all parsing and
 * formatting happens in callers. A missing object or array leaves its field null, so callers
 * walking data, then gwinfo or zwfj, need a null check at each step.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

/**
 * This class extends nothing, so code that handles BaseResponse types cannot take it.
 */
public class OfficialDocInfoResponse {
    private Data data;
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
     * Returns null when the reply had no "data" key, before gwinfo or zwfj can be reached.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Gson matches by field name, not class name, so the JSON keys here are "gwinfo" and "zwfj";
     * the class names Data, Gwinfo and Zwfj matter only to Java.
     */
    public static class Data {
        private Gwinfo gwinfo;
        /**
         * An empty JSON array yields an empty list, while a missing key yields null.
         */
        private List<Zwfj> zwfj;

        public Gwinfo getGwinfo() {
            return gwinfo;
        }

        public void setGwinfo(Gwinfo gwinfo) {
            this.gwinfo = gwinfo;
        }

        public List<Zwfj> getZwfj() {
            return zwfj;
        }

        public void setZwfj(List<Zwfj> zwfj) {
            this.zwfj = zwfj;
        }

        /**
         * Each entry holds five strings; fsize stays text, so any size arithmetic must parse it
         * first.
         */
        public static class Zwfj {
            private String wjbh;
            private String zlid;
            private String fsize;
            private String wjmc;
            /**
             * The url is stored as received; this class neither resolves nor checks it.
             */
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

        public static class Gwinfo {
            private String fwdwmc;
            private String ngrid;
            private String jjcd;
            private String qfld;
            private String xh;
            private String yfrq;
            private String bz;
            private String csdwmc;
            /**
             * rowno here is one more plain string, filled only if the detail JSON contains that
             * key.
             */
            private String rowno;
            private String zsdwmc;
            private String qfrq;
            private String fwdwbh;
            private String bt;
            private String zid;
            private String ngdwbh;
            private String zt;
            /**
             * mj_content, gwlx_content and jjcd_content sit beside mj, gwlx and jjcd as separately
             * parsed values. Nothing in this class derives one from the other, so both members of
             * each pair come from the reply.
             */
            private String mj_content;
            private String fwjbsj;
            private String pdflj;
            private String bljgid;
            private String sljgid;
            private String gwlx;
            private String ngrxm;
            private String ngdwmc;
            private String mj;
            private String gwlx_content;
            private String piid;
            private String zwclid;
            private String wh;
            private String jjcd_content;
            private String fwsj;
            private String gwid;
            private String jzbz;
            private String jdrwbh;
            private String nd;
            private String lsjgid;
            private String bwfs;

            /**
             * Every getter in Gwinfo returns its field as stored, with no formatting or fallback,
             * unlike the DateUtils-based getters in the leave and apply records.
             */
            public String getFwdwmc() {
                return fwdwmc;
            }

            public void setFwdwmc(String fwdwmc) {
                this.fwdwmc = fwdwmc;
            }

            public String getNgrid() {
                return ngrid;
            }

            public void setNgrid(String ngrid) {
                this.ngrid = ngrid;
            }

            public String getJjcd() {
                return jjcd;
            }

            public void setJjcd(String jjcd) {
                this.jjcd = jjcd;
            }

            public String getQfld() {
                return qfld;
            }

            public void setQfld(String qfld) {
                this.qfld = qfld;
            }

            public String getXh() {
                return xh;
            }

            public void setXh(String xh) {
                this.xh = xh;
            }

            public String getYfrq() {
                return yfrq;
            }

            public void setYfrq(String yfrq) {
                this.yfrq = yfrq;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getCsdwmc() {
                return csdwmc;
            }

            public void setCsdwmc(String csdwmc) {
                this.csdwmc = csdwmc;
            }

            public String getRowno() {
                return rowno;
            }

            public void setRowno(String rowno) {
                this.rowno = rowno;
            }

            public String getZsdwmc() {
                return zsdwmc;
            }

            public void setZsdwmc(String zsdwmc) {
                this.zsdwmc = zsdwmc;
            }

            public String getQfrq() {
                return qfrq;
            }

            public void setQfrq(String qfrq) {
                this.qfrq = qfrq;
            }

            public String getFwdwbh() {
                return fwdwbh;
            }

            public void setFwdwbh(String fwdwbh) {
                this.fwdwbh = fwdwbh;
            }

            public String getBt() {
                return bt;
            }

            public void setBt(String bt) {
                this.bt = bt;
            }

            public String getZid() {
                return zid;
            }

            public void setZid(String zid) {
                this.zid = zid;
            }

            public String getNgdwbh() {
                return ngdwbh;
            }

            public void setNgdwbh(String ngdwbh) {
                this.ngdwbh = ngdwbh;
            }

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }

            public String getMj_content() {
                return mj_content;
            }

            public void setMj_content(String mj_content) {
                this.mj_content = mj_content;
            }

            public String getFwjbsj() {
                return fwjbsj;
            }

            public void setFwjbsj(String fwjbsj) {
                this.fwjbsj = fwjbsj;
            }

            public String getPdflj() {
                return pdflj;
            }

            public void setPdflj(String pdflj) {
                this.pdflj = pdflj;
            }

            public String getBljgid() {
                return bljgid;
            }

            public void setBljgid(String bljgid) {
                this.bljgid = bljgid;
            }

            public String getSljgid() {
                return sljgid;
            }

            public void setSljgid(String sljgid) {
                this.sljgid = sljgid;
            }

            public String getGwlx() {
                return gwlx;
            }

            public void setGwlx(String gwlx) {
                this.gwlx = gwlx;
            }

            public String getNgrxm() {
                return ngrxm;
            }

            public void setNgrxm(String ngrxm) {
                this.ngrxm = ngrxm;
            }

            public String getNgdwmc() {
                return ngdwmc;
            }

            public void setNgdwmc(String ngdwmc) {
                this.ngdwmc = ngdwmc;
            }

            public String getMj() {
                return mj;
            }

            public void setMj(String mj) {
                this.mj = mj;
            }

            public String getGwlx_content() {
                return gwlx_content;
            }

            public void setGwlx_content(String gwlx_content) {
                this.gwlx_content = gwlx_content;
            }

            public String getZwclid() {
                return zwclid;
            }

            public void setZwclid(String zwclid) {
                this.zwclid = zwclid;
            }

            /**
             * piid and zwclid have their accessors in the reverse order of their field
             * declarations; this has no effect, since Gson reads fields, not accessors.
             */
            public String getPiid() {
                return piid;
            }

            public void setPiid(String piid) {
                this.piid = piid;
            }

            public String getWh() {
                return wh;
            }

            public void setWh(String wh) {
                this.wh = wh;
            }

            public String getJjcd_content() {
                return jjcd_content;
            }

            public void setJjcd_content(String jjcd_content) {
                this.jjcd_content = jjcd_content;
            }

            public String getFwsj() {
                return fwsj;
            }

            public void setFwsj(String fwsj) {
                this.fwsj = fwsj;
            }

            public String getGwid() {
                return gwid;
            }

            public void setGwid(String gwid) {
                this.gwid = gwid;
            }

            public String getJzbz() {
                return jzbz;
            }

            public void setJzbz(String jzbz) {
                this.jzbz = jzbz;
            }

            public String getJdrwbh() {
                return jdrwbh;
            }

            public void setJdrwbh(String jdrwbh) {
                this.jdrwbh = jdrwbh;
            }

            public String getNd() {
                return nd;
            }

            public void setNd(String nd) {
                this.nd = nd;
            }

            public String getLsjgid() {
                return lsjgid;
            }

            public void setLsjgid(String lsjgid) {
                this.lsjgid = lsjgid;
            }

            public String getBwfs() {
                return bwfs;
            }

            public void setBwfs(String bwfs) {
                this.bwfs = bwfs;
            }
        }
    }
}
