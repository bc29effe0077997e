/*
 * Carries one reply made of an error code, an error text and a list of ProjectData rows, where
 * each row is a flat set of string fields with plain getters and setters. Unlike the other
 * response types beside it, it does not extend BaseResponse and declares its own error fields.
 * Values pass through unchanged except sqsj: getSqsj reformats it into a year-month-day form on
 * every read, while the setter and toString keep the raw string. Nothing in the class checks
 * values or fills defaults, so any field may be null, the list included.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

/**
 * Mutable holder with the default no-argument constructor, so an instance can start empty and be
 * filled through the setters in any order.
 */
public class ProjectResponse {

    /**
     * Both error fields are stored as plain strings, and no method here reads them to decide
     * success, so callers must interpret them.
     */
    private String errorText;
    private String errorCode;
    /**
     * Null until set. getData returns this exact reference, so callers must handle null and will
     * see any change made to the list through it.
     */
    private List<ProjectData> data;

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

    public List<ProjectData> getData() {
        return data;
    }

    public void setData(List<ProjectData> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a ProjectResponse instance. Every field is a
     * String, and every getter except getSqsj returns the stored value untouched.
     */
    public static class ProjectData {

        private String sdjg;
        /**
         * Several fields come in pairs: sdjg and sdjg_content, xmsdzt and xmsdzt_content, xmzt and
         * xmzt_content, tzlx and tzlx_content. The class never derives one side of a pair from the
         * other, so each side must be set on its own.
         */
        private String sdjg_content;
        private String xmssyqid;
        private String xmssyqmc;
        private String dwbh;
        private String rowno;
        private String nbsdyj;
        private String qdrq;
        private String zrr;
        private String gsmc;
        private String xmjsdw;
        private String xmsdzt;
        private String xmsdzt_content;
        private String zjxz;
        private String sdsj;
        private String dqfzr;
        private String yxbz;
        private String zrdw;
        private String xmmc;
        private String sqr;
        private String zrld;
        private String gslxr;
        private String fgld;
        private String zssm;
        /**
         * Kept in raw form and converted only by the getter, so getSqsj need not return the string
         * that setSqsj stored.
         */
        private String sqsj;
        private String xmdz;
        private String lxdh;
        private String gslxdh;
        private String xmzt;
        private String xmzt_content;
        private String xmbh;
        private String tcsdyj;
        private String gwhsdyj;
        private String dqfzrxm;
        private String sqrxm;
        private String tzlx;
        private String tzlx_content;

        /**
         * Read-only here. There is no setter and nothing in the class assigns dwmc, so it stays
         * null unless something sets it from outside by reflection.
         */
        public String getDwmc() {
            return dwmc;
        }

        private String dwmc;

        /**
         * The accessors from here on hold no logic. The setters accept null or any text without
         * validation.
         */
        public String getSdjg() {
            return sdjg;
        }

        public String getSqrxm() {
            return sqrxm;
        }

        public void setSqrxm(String sqrxm) {
            this.sqrxm = sqrxm;
        }

        public void setSdjg(String sdjg) {
            this.sdjg = sdjg;
        }

        public String getSdjg_content() {
            return sdjg_content;
        }

        public void setSdjg_content(String sdjg_content) {
            this.sdjg_content = sdjg_content;
        }

        public String getXmssyqid() {
            return xmssyqid;
        }

        public void setXmssyqid(String xmssyqid) {
            this.xmssyqid = xmssyqid;
        }

        public String getXmssyqmc() {
            return xmssyqmc;
        }

        public void setXmssyqmc(String xmssyqmc) {
            this.xmssyqmc = xmssyqmc;
        }

        public String getDwbh() {
            return dwbh;
        }

        public void setDwbh(String dwbh) {
            this.dwbh = dwbh;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getNbsdyj() {
            return nbsdyj;
        }

        public void setNbsdyj(String nbsdyj) {
            this.nbsdyj = nbsdyj;
        }

        public String getQdrq() {
            return qdrq;
        }

        public void setQdrq(String qdrq) {
            this.qdrq = qdrq;
        }

        public String getZrr() {
            return zrr;
        }

        public void setZrr(String zrr) {
            this.zrr = zrr;
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
        }

        public String getXmjsdw() {
            return xmjsdw;
        }

        public void setXmjsdw(String xmjsdw) {
            this.xmjsdw = xmjsdw;
        }

        public String getXmsdzt() {
            return xmsdzt;
        }

        public void setXmsdzt(String xmsdzt) {
            this.xmsdzt = xmsdzt;
        }

        public String getXmsdzt_content() {
            return xmsdzt_content;
        }

        public void setXmsdzt_content(String xmsdzt_content) {
            this.xmsdzt_content = xmsdzt_content;
        }

        public String getZjxz() {
            return zjxz;
        }

        public void setZjxz(String zjxz) {
            this.zjxz = zjxz;
        }

        public String getSdsj() {
            return sdsj;
        }

        public void setSdsj(String sdsj) {
            this.sdsj = sdsj;
        }

        public String getDqfzr() {
            return dqfzr;
        }

        public void setDqfzr(String dqfzr) {
            this.dqfzr = dqfzr;
        }

        public String getYxbz() {
            return yxbz;
        }

        public void setYxbz(String yxbz) {
            this.yxbz = yxbz;
        }

        public String getZrdw() {
            return zrdw;
        }

        public void setZrdw(String zrdw) {
            this.zrdw = zrdw;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public String getSqr() {
            return sqr;
        }

        public void setSqr(String sqr) {
            this.sqr = sqr;
        }

        public String getZrld() {
            return zrld;
        }

        public void setZrld(String zrld) {
            this.zrld = zrld;
        }

        public String getGslxr() {
            return gslxr;
        }

        public void setGslxr(String gslxr) {
            this.gslxr = gslxr;
        }

        public String getFgld() {
            return fgld;
        }

        public void setFgld(String fgld) {
            this.fgld = fgld;
        }

        public String getZssm() {
            return zssm;
        }

        public void setZssm(String zssm) {
            this.zssm = zssm;
        }

        /**
         * Returns a display date rather than the stored value. It hands sqsj to DateUtils.format
         * with two patterns: an input pattern of year, month, day, hour, minute and second run
         * together, and an output pattern of year, month and day, each followed by its unit
         * character. If the utility converts from the first pattern to the second, a stored
         * 20190307153000 reads back as 2019年03月07日, with the time part dropped.
         */
        public String getSqsj() {
            try {
                return DateUtils.format(sqsj, "yyyyMMddHHmmss", "yyyy年MM月dd日");
            } catch (Exception e) {
                // Any exception the conversion throws is swallowed and an empty string is
                // returned. Callers therefore get the same result for every failure and cannot
                // tell which input caused it.
                return "";
            }
        }

        /**
         * Stores the value as given; the format only matters later, inside getSqsj.
         */
        public void setSqsj(String sqsj) {
            this.sqsj = sqsj;
        }

        public String getXmdz() {
            return xmdz;
        }

        public void setXmdz(String xmdz) {
            this.xmdz = xmdz;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public String getGslxdh() {
            return gslxdh;
        }

        public void setGslxdh(String gslxdh) {
            this.gslxdh = gslxdh;
        }

        public String getXmzt() {
            return xmzt;
        }

        public void setXmzt(String xmzt) {
            this.xmzt = xmzt;
        }

        public String getXmzt_content() {
            return xmzt_content;
        }

        public void setXmzt_content(String xmzt_content) {
            this.xmzt_content = xmzt_content;
        }

        public String getXmbh() {
            return xmbh;
        }

        public void setXmbh(String xmbh) {
            this.xmbh = xmbh;
        }

        public String getTcsdyj() {
            return tcsdyj;
        }

        public void setTcsdyj(String tcsdyj) {
            this.tcsdyj = tcsdyj;
        }

        public String getGwhsdyj() {
            return gwhsdyj;
        }

        public void setGwhsdyj(String gwhsdyj) {
            this.gwhsdyj = gwhsdyj;
        }

        public String getDqfzrxm() {
            return dqfzrxm;
        }

        public void setDqfzrxm(String dqfzrxm) {
            this.dqfzrxm = dqfzrxm;
        }

        public String getTzlx() {
            return tzlx;
        }

        public void setTzlx(String tzlx) {
            this.tzlx = tzlx;
        }

        public String getTzlx_content() {
            return tzlx_content;
        }

        public void setTzlx_content(String tzlx_content) {
            this.tzlx_content = tzlx_content;
        }

        @Override
        public String toString() {
            // Builds the text by direct field concatenation. sqsj appears in its raw stored form
            // rather than the formatted one, and a null field prints as null inside the quotes.
            // sqrxm is appended last, although it is declared among the other fields.
            return "ProjectData{" +
                    "sdjg='" + sdjg + '\'' +
                    ", sdjg_content='" + sdjg_content + '\'' +
                    ", xmssyqid='" + xmssyqid + '\'' +
                    ", xmssyqmc='" + xmssyqmc + '\'' +
                    ", dwbh='" + dwbh + '\'' +
                    ", rowno='" + rowno + '\'' +
                    ", nbsdyj='" + nbsdyj + '\'' +
                    ", qdrq='" + qdrq + '\'' +
                    ", zrr='" + zrr + '\'' +
                    ", gsmc='" + gsmc + '\'' +
                    ", xmjsdw='" + xmjsdw + '\'' +
                    ", xmsdzt='" + xmsdzt + '\'' +
                    ", xmsdzt_content='" + xmsdzt_content + '\'' +
                    ", zjxz='" + zjxz + '\'' +
                    ", sdsj='" + sdsj + '\'' +
                    ", dqfzr='" + dqfzr + '\'' +
                    ", yxbz='" + yxbz + '\'' +
                    ", zrdw='" + zrdw + '\'' +
                    ", xmmc='" + xmmc + '\'' +
                    ", sqr='" + sqr + '\'' +
                    ", zrld='" + zrld + '\'' +
                    ", gslxr='" + gslxr + '\'' +
                    ", fgld='" + fgld + '\'' +
                    ", zssm='" + zssm + '\'' +
                    ", sqsj='" + sqsj + '\'' +
                    ", xmdz='" + xmdz + '\'' +
                    ", lxdh='" + lxdh + '\'' +
                    ", gslxdh='" + gslxdh + '\'' +
                    ", xmzt='" + xmzt + '\'' +
                    ", xmzt_content='" + xmzt_content + '\'' +
                    ", xmbh='" + xmbh + '\'' +
                    ", tcsdyj='" + tcsdyj + '\'' +
                    ", gwhsdyj='" + gwhsdyj + '\'' +
                    ", dqfzrxm='" + dqfzrxm + '\'' +
                    ", tzlx='" + tzlx + '\'' +
                    ", tzlx_content='" + tzlx_content + '\'' +
                    ", sqrxm='" + sqrxm + '\'' +
                    '}';
        }
    }
}
