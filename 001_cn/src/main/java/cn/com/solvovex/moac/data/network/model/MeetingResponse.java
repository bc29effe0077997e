/*
 * Holds a list of MeetingData records next to its own error code and error text; like
 * GroupFileResponse, it does not extend BaseResponse. Each record is a flat set of strings
 * describing one meeting, including rowno, xsxx and hylx_content, which the single-meeting detail
 * record does not have. Only getHykssj reformats its value through DateUtils; every other getter
 * returns what was stored. The data list is null until it is set, so an absent list and an empty
 * one must be handled separately.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

public class MeetingResponse {

    private String errorText;
    private String errorCode;
    /**
     * Null until setData or deserialization fills it; no getter here substitutes an empty list.
     */
    private List<MeetingData> data;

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

    public List<MeetingData> getData() {
        return data;
    }

    public void setData(List<MeetingData> data) {
        this.data = data;
    }

    /**
     * A separate class from MeetingDetailXxResponse.MeetingDetailHyData even though many field
     * names match. Code that copies between them must map the fields by hand, and fields such as
     * lxrlist and lxrnamelist exist only in the detail record.
     */
    public static class MeetingData {

        /**
         * Kept as a string; nothing here parses it as a number, so sorting by it would compare
         * text, where "10" comes before "9".
         */
        private String rowno;
        private String hydd;
        private String hyfw;
        private String hylx;
        private String fqsj;
        private String lxrname;
        private String xsxx;
        private String hyrs;
        private String meetid;
        private String zzdwmc;
        private String hyjssj;
        private String hykssj;
        private String hyzt;
        private String roomno;
        private String zzzname;
        private String zzz;
        private String fqdw;
        private String gwid;
        private String hynr;
        private String hysc;
        /**
         * Stored beside hylx with no link between them; this class does not derive one from the
         * other.
         */
        private String hylx_content;

        public String getHysc() {
            return hysc;
        }

        public void setHysc(String hysc) {
            this.hysc = hysc;
        }

        public String getHylx_content() {
            return hylx_content;
        }

        public void setHylx_content(String hylx_content) {
            this.hylx_content = hylx_content;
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

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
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
         * Parses hykssj with yyyyMMddHHmmss and rewrites it as yyyy-MM-dd HH:mm, dropping the
         * seconds. Any exception from DateUtils.format is caught and an empty string is returned,
         * so list rows with bad values show a blank time rather than failing.
         */
        public String getHykssj() {
            try {
                return DateUtils.format(hykssj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * Stores the raw value; only the getter formats it, so re-setting a value read from
         * getHykssj would store a string that does not match the parser's input pattern.
         */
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

        /**
         * Returned as stored, without the reformatting applied to the start time, so the two times
         * can appear in different forms.
         */
        public String getHyjssj() {
            return hyjssj;
        }

        public void setHyjssj(String hyjssj) {
            this.hyjssj = hyjssj;
        }

        /**
         * Returned unchanged; this class does not interpret the value.
         */
        public String getXsxx() {
            return xsxx;
        }

        public void setXsxx(String xsxx) {
            this.xsxx = xsxx;
        }
    }
}
