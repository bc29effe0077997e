/*
 * Holds a response whose data is a list of records with twenty string fields. getHykssjStr is the
 * only member that derives a value, reformatting hykssj through DateUtils. Every other member
 * reads or writes a single field.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

public class ProjectDetailSdhResponse extends BaseResponse {

    /**
     * Null until setData runs; getData returns the same list object.
     */
    private List<ProjectDetailSdhData> data;

    public List<ProjectDetailSdhData> getData() {
        return data;
    }

    public void setData(List<ProjectDetailSdhData> data) {
        this.data = data;
    }

    /**
     * Every field has both a getter and a setter, so records can be built or edited field by
     * field. No member checks values, so blanks or nulls pass through unchanged.
     */
    public static class ProjectDetailSdhData {

        private String meetid;
        private String fqdw;
        private String zzz;
        private String hylx;
        private String gwid;
        private String hynr;
        private String hykssj;
        private String zzzname;
        private String hyfw;
        private String hyrs;
        private String zzdwmc;
        private String hydd;
        private String lxrname;
        private String hyzt;
        private String fqsj;
        /**
         * hykssj, fqsj and hyjssj are all stored as text, but only hykssj has a formatted getter.
         * The other two are returned exactly as set.
         */
        private String hyjssj;
        private String sxlx;
        private String roomno;
        /**
         * Stored separately from sxlx; setting one does not change the other.
         */
        private String sxlx_content;
        private String hysc;

        public String getHysc() {
            return hysc;
        }

        public void setHysc(String hysc) {
            this.hysc = hysc;
        }

        public String getSxlx_content() {
            return sxlx_content;
        }

        public void setSxlx_content(String sxlx_content) {
            this.sxlx_content = sxlx_content;
        }

        public String getSxlx() {
            return sxlx;
        }

        public void setSxlx(String sxlx) {
            this.sxlx = sxlx;
        }

        public String getMeetid() {
            return meetid;
        }

        public void setMeetid(String meetid) {
            this.meetid = meetid;
        }

        public String getFqdw() {
            return fqdw;
        }

        public void setFqdw(String fqdw) {
            this.fqdw = fqdw;
        }

        public String getZzz() {
            return zzz;
        }

        public void setZzz(String zzz) {
            this.zzz = zzz;
        }

        public String getHylx() {
            return hylx;
        }

        public void setHylx(String hylx) {
            this.hylx = hylx;
        }

        public String getGwid() {
            return gwid;
        }

        public void setGwid(String gwid) {
            this.gwid = gwid;
        }

        public String getHynr() {
            return hynr;
        }

        public void setHynr(String hynr) {
            this.hynr = hynr;
        }

        /**
         * Returns the stored text as set; getHykssjStr gives the reformatted form.
         */
        public String getHykssj() {
            return hykssj;
        }

        /**
         * Converts hykssj on each call from yyyyMMddHHmmss to yyyy-MM-dd HH:mm, so a later
         * setHykssj shows up at once. The target pattern has no seconds field. Any exception from
         * DateUtils is caught and an empty string is returned, so callers still get text when
         * DateUtils cannot handle the value.
         */
        public String getHykssjStr() {
            try {
                return DateUtils.format(hykssj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                return "";
            }
        }

        public void setHykssj(String hykssj) {
            this.hykssj = hykssj;
        }

        public String getZzzname() {
            return zzzname;
        }

        public void setZzzname(String zzzname) {
            this.zzzname = zzzname;
        }

        public String getHyfw() {
            return hyfw;
        }

        public void setHyfw(String hyfw) {
            this.hyfw = hyfw;
        }

        public String getHyrs() {
            return hyrs;
        }

        public void setHyrs(String hyrs) {
            this.hyrs = hyrs;
        }

        public String getZzdwmc() {
            return zzdwmc;
        }

        public void setZzdwmc(String zzdwmc) {
            this.zzdwmc = zzdwmc;
        }

        public String getHydd() {
            return hydd;
        }

        public void setHydd(String hydd) {
            this.hydd = hydd;
        }

        public String getLxrname() {
            return lxrname;
        }

        public void setLxrname(String lxrname) {
            this.lxrname = lxrname;
        }

        public String getRoomno() {
            return roomno;
        }

        public void setRoomno(String roomno) {
            this.roomno = roomno;
        }

        public String getHyzt() {
            return hyzt;
        }

        public void setHyzt(String hyzt) {
            this.hyzt = hyzt;
        }

        public String getFqsj() {
            return fqsj;
        }

        public void setFqsj(String fqsj) {
            this.fqsj = fqsj;
        }

        public String getHyjssj() {
            return hyjssj;
        }

        public void setHyjssj(String hyjssj) {
            this.hyjssj = hyjssj;
        }
    }
}
