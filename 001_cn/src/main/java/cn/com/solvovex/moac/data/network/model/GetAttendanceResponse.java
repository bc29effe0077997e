/*
 * Holds attendance records listed under the JSON key data, each a flat set of six string fields
 * passed through without parsing.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Get attendance from server
 */
public class GetAttendanceResponse extends BaseResponse {
    /**
     * Gson's SerializedName maps the key data onto this differently named field; renaming the
     * field keeps the mapping, changing the annotation breaks it.
     */
    @SerializedName("data")
    private List<Attendance> attendanceList;

    /**
     * Returns the list as is with no empty-list fallback, unlike the data.ds responses, so it is
     * null when the key was absent.
     */
    public List<Attendance> getAttendanceList() {
        return attendanceList;
    }

    public void setAttendanceList(List<Attendance> attendanceList) {
        this.attendanceList = attendanceList;
    }

    /**
     * Every getter returns its field untouched, so values reach callers in exactly the text form
     * they were stored in.
     */
    public static class Attendance {

        private String qdrq;
        private String orgname;
        private String qdzt;
        private String qdsj;
        private String qdbzmc;
        private String qdbz;

        public String getQdzt() {
            return qdzt;
        }

        public void setQdzt(String qdzt) {
            this.qdzt = qdzt;
        }

        public String getQdrq() {
            return qdrq;
        }

        public void setQdrq(String qdrq) {
            this.qdrq = qdrq;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getQdsj() {
            return qdsj;
        }

        public void setQdsj(String qdsj) {
            this.qdsj = qdsj;
        }

        public String getQdbz() {
            return qdbz;
        }

        public void setQdbz(String qdbz) {
            this.qdbz = qdbz;
        }

        public String getQdbzmc() {
            return qdbzmc;
        }

        public void setQdbzmc(String qdbzmc) {
            this.qdbzmc = qdbzmc;
        }
    }
}
