/*
 * Wraps a list ry of MeetingDetailRyData records in a MeetingDetail object under BaseResponse's
 * error fields. Each record is a flat set of strings covering employee, meeting and feedback
 * details. Only getQdsj transforms its value on the way out, converting the compact timestamp into
 * a display form through DateUtils. The ry list stays null until it is set, so callers must guard
 * against it before looping.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

public class MeetingDetailRyResponse extends BaseResponse {


    private MeetingDetail data;

    public MeetingDetail getData() {
        return data;
    }

    public void setData(MeetingDetail data) {
        this.data = data;
    }

    /**
     * Although it shares a simple name with nested classes in other responses, this is a separate
     * type holding only the ry list.
     */
    public static class MeetingDetail {
        private List<MeetingDetailRyData> ry;

        public List<MeetingDetailRyData> getRy() {
            return ry;
        }

        public void setRy(List<MeetingDetailRyData> ry) {
            this.ry = ry;
        }

        /**
         * All fields are strings, so numbers and codes such as fkxx or ldbz reach callers unparsed
         * and are not checked here.
         */
        public static class MeetingDetailRyData {

            private String empno;
            private String permeetlsh;
            private String fromempno;
            private String fkxx;
            private String xm;
            private String bz;
            private String meetid;
            private String dwmc;
            private String ldbz;
            private String qdsj;
            /**
             * Kept separately from fkxx; nothing in this class derives one from the other, so the
             * two can differ if the response sends mismatched values.
             */
            private String fkxx_content;

            public String getDwmc() {
                return dwmc;
            }

            public void setDwmc(String dwmc) {
                this.dwmc = dwmc;
            }

            public String getEmpno() {
                return empno;
            }

            public void setEmpno(String empno) {
                this.empno = empno;
            }

            public String getPermeetlsh() {
                return permeetlsh;
            }

            public void setPermeetlsh(String permeetlsh) {
                this.permeetlsh = permeetlsh;
            }

            public String getFkxx_content() {
                return fkxx_content;
            }

            public void setFkxx_content(String fkxx_content) {
                this.fkxx_content = fkxx_content;
            }

            public String getLdbz() {
                return ldbz;
            }

            public void setLdbz(String ldbz) {
                this.ldbz = ldbz;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getMeetid() {
                return meetid;
            }

            public void setMeetid(String meetid) {
                this.meetid = meetid;
            }

            public String getFkxx() {
                return fkxx;
            }

            public void setFkxx(String fkxx) {
                this.fkxx = fkxx;
            }

            public String getXm() {
                return xm;
            }

            public void setXm(String xm) {
                this.xm = xm;
            }

            /**
             * Converts qdsj from yyyyMMddHHmmss to yyyy-MM-dd HH:mm, dropping the seconds. Any
             * exception from DateUtils.format is caught and becomes an empty string, so an
             * unparsable or absent value and a blank one look the same to the caller.
             */
            public String getQdsj() {
                try {
                    return DateUtils.format(qdsj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
                } catch (Exception e) {
                    return "";
                }
            }

            /**
             * Stores the raw value, so feeding getQdsj's formatted output back in would give a
             * string that does not match the parser's input pattern.
             */
            public void setQdsj(String qdsj) {
                this.qdsj = qdsj;
            }

            public String getFromempno() {
                return fromempno;
            }

            public void setFromempno(String fromempno) {
                this.fromempno = fromempno;
            }

        }
    }
}
