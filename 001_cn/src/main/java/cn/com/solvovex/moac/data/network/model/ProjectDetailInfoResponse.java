/*
 * Holds a response whose data is a list of detail records, each carrying a nested list of
 * ProjectInvestor records. Two getters, getSqsjStr and getSdsjStr, turn stored compact timestamps
 * into display text through DateUtils and fall back to an empty string on any exception. Every
 * other member only reads or writes a single field, and nothing derives one field from another.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

public class ProjectDetailInfoResponse extends BaseResponse {


    /**
     * Null until setData is called; getData hands back this same list without copying it.
     */
    private List<ProjectDetailInfoData> data;

    public List<ProjectDetailInfoData> getData() {
        return data;
    }

    public void setData(List<ProjectDetailInfoData> data) {
        this.data = data;
    }

    /**
     * Exposes getters only. No method of this class assigns its fields, so each one stays null
     * unless it is written by something other than these methods.
     */
    public static class ProjectInvestor {

        private String tzfmc;
        private String tzfxz;
        private String tzfxzxq;
        private String zjxz;
        private String tzed;

        public String getTzfmc() {
            return tzfmc;
        }

        public String getTzfxz() {
            return tzfxz;
        }

        public String getTzfxzxq() {
            return tzfxzxq;
        }

        public String getZjxz() {
            return zjxz;
        }

        public String getTzed() {
            return tzed;
        }
    }

    /**
     * Most fields have both a getter and a setter. xxly, tzbz, zce, xmje and tzfxxds have getters
     * only, so code using these records cannot change them through this class.
     */
    public static class ProjectDetailInfoData {

        private String xxly;
        private String tzbz;
        private String zce;
        private String xmje;
        private String sdjg;
        private String gwhsdyj;
        private String zssm;
        private String nbsdyj;
        private String sqsj;
        private String gsmc;
        private String xmbh;
        private String sqr;
        private String gslxr;
        private String xmsdzt;
        private String sdsj;
        private String xmdz;
        private String zjxz;
        private String tcsdyj;
        /**
         * xmsdzt_content, sdjg_content and zjxz_content are stored apart from xmsdzt, sdjg and
         * zjxz. No member keeps each pair in step, so setting one leaves the other as it was.
         */
        private String xmsdzt_content;
        private String sdjg_content;
        private String dqfzr;
        private String dqfzrxm;
        private List<ProjectInvestor> tzfxxds;
        private String gslxdh;
        private String sqrxm;
        private String dwbh;
        private String zjxz_content;

        public String getXxly() {
            return xxly;
        }

        public String getTzbz() {
            return tzbz;
        }

        public String getZce() {
            return zce;
        }

        public String getXmje() {
            return xmje;
        }

        /**
         * Returns the nested list itself, so a null or empty value reaches callers unchanged.
         */
        public List<ProjectInvestor> getTzfxxds() {
            return tzfxxds;
        }

        public String getSdjg() {
            return sdjg;
        }

        public void setSdjg(String sdjg) {
            this.sdjg = sdjg;
        }

        public String getDwbh() {
            return dwbh;
        }

        public void setDwbh(String dwbh) {
            this.dwbh = dwbh;
        }

        public String getXmsdzt_content() {
            return xmsdzt_content;
        }

        public void setXmsdzt_content(String xmsdzt_content) {
            this.xmsdzt_content = xmsdzt_content;
        }

        public String getSqr() {
            return sqr;
        }

        public void setSqr(String sqr) {
            this.sqr = sqr;
        }

        public String getGslxr() {
            return gslxr;
        }

        public void setGslxr(String gslxr) {
            this.gslxr = gslxr;
        }

        public String getZssm() {
            return zssm;
        }

        public void setZssm(String zssm) {
            this.zssm = zssm;
        }

        public String getNbsdyj() {
            return nbsdyj;
        }

        public void setNbsdyj(String nbsdyj) {
            this.nbsdyj = nbsdyj;
        }

        /**
         * Returns the stored text exactly as set; getSqsjStr is the reformatted form.
         */
        public String getSqsj() {
            return sqsj;
        }

        /**
         * Reformats sqsj on each call from the pattern yyyyMMddHHmmss to yyyy-MM-dd HH:mm, so a
         * later setSqsj changes the next result. The target pattern has no seconds field, so the
         * last two digits of a 14-digit source value are not shown. Any exception from DateUtils
         * is caught and becomes an empty string, so display code still gets a string when
         * DateUtils cannot handle sqsj.
         */
        public String getSqsjStr() {
            try {
                return DateUtils.format(sqsj,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                return "";
            }        }

        public void setSqsj(String sqsj) {
            this.sqsj = sqsj;
        }

        public String getSdjg_content() {
            return sdjg_content;
        }

        public void setSdjg_content(String sdjg_content) {
            this.sdjg_content = sdjg_content;
        }

        public String getXmdz() {
            return xmdz;
        }

        public void setXmdz(String xmdz) {
            this.xmdz = xmdz;
        }

        public String getSqrxm() {
            return sqrxm;
        }

        public void setSqrxm(String sqrxm) {
            this.sqrxm = sqrxm;
        }

        public String getGslxdh() {
            return gslxdh;
        }

        public void setGslxdh(String gslxdh) {
            this.gslxdh = gslxdh;
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
        }

        public String getXmbh() {
            return xmbh;
        }

        public void setXmbh(String xmbh) {
            this.xmbh = xmbh;
        }

        public String getZjxz_content() {
            return zjxz_content;
        }

        public void setZjxz_content(String zjxz_content) {
            this.zjxz_content = zjxz_content;
        }

        public String getZjxz() {
            return zjxz;
        }

        public void setZjxz(String zjxz) {
            this.zjxz = zjxz;
        }

        public String getXmsdzt() {
            return xmsdzt;
        }

        public void setXmsdzt(String xmsdzt) {
            this.xmsdzt = xmsdzt;
        }

        public String getSdsj() {
            return sdsj;
        }

        /**
         * Same conversion as getSqsjStr, but reads sdsj. The two share the same pattern pair, so
         * changing one pattern without the other makes the two times display in different forms.
         */
        public String getSdsjStr() {
            try {
                return DateUtils.format(sdsj,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                return "";
            }        }

        public void setSdsj(String sdsj) {
            this.sdsj = sdsj;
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

        public String getDqfzr() {
            return dqfzr;
        }

        public void setDqfzr(String dqfzr) {
            this.dqfzr = dqfzr;
        }

        public String getDqfzrxm() {
            return dqfzrxm;
        }

        public void setDqfzrxm(String dqfzrxm) {

            this.dqfzrxm = dqfzrxm;
        }
    }
}
