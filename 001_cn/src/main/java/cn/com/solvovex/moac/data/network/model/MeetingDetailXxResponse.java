/*
 * Groups one MeetingDetailHyData record, one MeetingDetailFkData record and a canfeedback string
 * in a MeetingDetail object under BaseResponse's error fields. Every field in both records is a
 * plain string. Only getHykssj and getQdsj reformat their values, turning compact timestamps into
 * a yyyy-MM-dd HH:mm display form through DateUtils. The other time fields, hyjssj and fqsj, come
 * back exactly as stored, so callers showing start and end together must allow for the different
 * forms. hy and fk are each null until set, so callers must test them before reading nested
 * fields.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

public class MeetingDetailXxResponse extends BaseResponse {


    private MeetingDetail data;

    public MeetingDetail getData() {
        return data;
    }

    public void setData(MeetingDetail data) {
        this.data = data;
    }

    public static class MeetingDetail {

        private MeetingDetailHyData hy;
        private MeetingDetailFkData fk;
        /**
         * A string, not a boolean; nothing in this class interprets its value, so callers decide
         * what counts as allowing feedback.
         */
        private String canfeedback;

        public MeetingDetailHyData getHy() {
            return hy;
        }

        public void setHy(MeetingDetailHyData hy) {
            this.hy = hy;
        }

        public MeetingDetailFkData getFk() {
            return fk;
        }

        public void setFk(MeetingDetailFkData fk) {
            this.fk = fk;
        }

        public String getCanfeedback() {
            return canfeedback;
        }

        public void setCanfeedback(String canfeedback) {
            this.canfeedback = canfeedback;
        }

        /**
         * Single-record counterpart of MeetingResponse.MeetingData with a different field set. The
         * two are separate classes, so a change to one does not carry over to the other.
         */
        public static class MeetingDetailHyData {

            private String hyfw;
            private String fqsj;
            private String hyzt;
            private String hynr;
            private String hykssj;
            /**
             * lxrlist, lxrnamelist and lxrname are independent strings; this class neither splits
             * the lists nor keeps them consistent with each other.
             */
            private String lxrlist;
            private String hyjssj;
            private String zzzname;
            private String roomno;
            private String fqdw;
            private String zzdwmc;
            private String meetid;
            private String zzz;
            private String hydd;
            private String gwid;
            private String hylx;
            private String lxrname;
            private String hyrs;


            private String lxrnamelist;
            private String hysc;

            public String getHysc() {
                return hysc;
            }

            public void setHysc(String hysc) {
                this.hysc = hysc;
            }

            public String getLxrnamelist() {
                return lxrnamelist;
            }

            public void setLxrnamelist(String lxrnamelist) {
                this.lxrnamelist = lxrnamelist;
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

            public String getLxrlist() {
                return lxrlist;
            }

            public void setLxrlist(String lxrlist) {
                this.lxrlist = lxrlist;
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
             * Parses hykssj as yyyyMMddHHmmss and returns it as yyyy-MM-dd HH:mm, without seconds.
             * Any exception from DateUtils.format, whatever its cause, is caught and turned into
             * an empty string, so the screen shows a blank instead of failing. The setter keeps
             * the raw form, so get and set are not inverses.
             */
            public String getHykssj() {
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

            /**
             * Returned unchanged, in whatever form the response carried, unlike the formatted
             * start time.
             */
            public String getFqsj() {
                return fqsj;
            }

            public void setFqsj(String fqsj) {
                this.fqsj = fqsj;
            }

            /**
             * Returned raw, so it can differ in format from the value getHykssj produces for the
             * same meeting.
             */
            public String getHyjssj() {
                return hyjssj;
            }

            public void setHyjssj(String hyjssj) {
                this.hyjssj = hyjssj;
            }
        }

        /**
         * Holds the caller's own feedback state for the meeting, kept apart from the meeting's
         * details in hy.
         */
        public static class MeetingDetailFkData {

            private String fkxx;
            private String qdsj;
            private String bz;
            private String fkxx_content;

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getFkxx() {
                return fkxx;
            }

            public void setFkxx(String fkxx) {
                this.fkxx = fkxx;
            }

            /**
             * Stored separately from fkxx; nothing here links the two values.
             */
            public String getFkxx_content() {
                return fkxx_content;
            }

            public void setFkxx_content(String fkxx_content) {
                this.fkxx_content = fkxx_content;
            }

            /**
             * Reformats qdsj from the compact yyyyMMddHHmmss pattern to yyyy-MM-dd HH:mm. If
             * DateUtils.format throws, the exception is swallowed and an empty string is returned.
             */
            public String getQdsj() {
                try {
                    return DateUtils.format(qdsj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
                } catch (Exception e) {
                    return "";
                }
            }

            public void setQdsj(String qdsj) {
                this.qdsj = qdsj;
            }
        }
    }
}
