/*
 * Holds the reply to a schedule request, whose Gson annotations map the JSON key "data" onto one
 * Schedule, alongside a list of ScheduleExtra entries and an error text and code. Callers read the
 * schedule and the list through getters. Schedule is a flat holder of thirteen string fields with
 * a toString that prints them all.
 */
package cn.com.solvovex.moac.data.network.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetScheduleResponse {

    @Expose
    @SerializedName("data")
    private Schedule schedule;
    /**
     * There is a getter but no setter, so this is filled only when the object is built from JSON,
     * and it stays null when the key is absent.
     */
    private List<ScheduleExtra> fjds;

    private String errorText;// 错误提示
    /**
     * Stays null unless the reply or a caller sets it, and nothing in this class checks it, so
     * readers must test it themselves.
     */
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


    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public List<ScheduleExtra> getFjds() {
        return fjds;
    }

    /**
     * Static nested class, so Gson can build it without an outer GetScheduleResponse instance.
     * Every field is kept as a raw String, so any conversion is left to the reader.
     */
    public static class Schedule {
        private String qssj;
        private String wcqk;
        private String rcbh;
        private String rcxq;
        private String txsj;
        private String zzsj;
        private String rcmc;
        private String jjcd;
        private String tjld;
        private String rcfl;
        private String jjcd_content;
        private String rcfl_content;
        private String bz;

        public String getQssj() {
            return qssj;
        }

        public void setQssj(String qssj) {
            this.qssj = qssj;
        }

        public String getWcqk() {
            return wcqk;
        }

        public void setWcqk(String wcqk) {
            this.wcqk = wcqk;
        }

        public String getRcbh() {
            return rcbh;
        }

        public void setRcbh(String rcbh) {
            this.rcbh = rcbh;
        }

        public String getRcxq() {
            return rcxq;
        }

        public void setRcxq(String rcxq) {
            this.rcxq = rcxq;
        }

        public String getTxsj() {
            return txsj;
        }

        public void setTxsj(String txsj) {
            this.txsj = txsj;
        }

        public String getZzsj() {
            return zzsj;
        }

        public void setZzsj(String zzsj) {
            this.zzsj = zzsj;
        }

        public String getRcmc() {
            return rcmc;
        }

        public void setRcmc(String rcmc) {
            this.rcmc = rcmc;
        }

        public String getJjcd() {
            return jjcd;
        }

        public void setJjcd(String jjcd) {
            this.jjcd = jjcd;
        }

        public String getTjld() {
            return tjld;
        }

        public void setTjld(String tjld) {
            this.tjld = tjld;
        }

        public String getRcfl() {
            return rcfl;
        }

        public void setRcfl(String rcfl) {
            this.rcfl = rcfl;
        }

        public String getJjcd_content() {
            return jjcd_content;
        }

        public void setJjcd_content(String jjcd_content) {
            this.jjcd_content = jjcd_content;
        }

        public String getRcfl_content() {
            return rcfl_content;
        }

        public void setRcfl_content(String rcfl_content) {
            this.rcfl_content = rcfl_content;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        @Override
        public String toString() {
            // Wraps each value in single quotes and prints unset fields as the text null, e.g.
            // qssj='null'. The fields appear in declaration order, from Schedule{qssj='…' through
            // bz='…'}.
            return "Schedule{" +
                    "qssj='" + qssj + '\'' +
                    ", wcqk='" + wcqk + '\'' +
                    ", rcbh='" + rcbh + '\'' +
                    ", rcxq='" + rcxq + '\'' +
                    ", txsj='" + txsj + '\'' +
                    ", zzsj='" + zzsj + '\'' +
                    ", rcmc='" + rcmc + '\'' +
                    ", jjcd='" + jjcd + '\'' +
                    ", tjld='" + tjld + '\'' +
                    ", rcfl='" + rcfl + '\'' +
                    ", jjcd_content='" + jjcd_content + '\'' +
                    ", rcfl_content='" + rcfl_content + '\'' +
                    ", bz='" + bz + '\'' +
                    '}';
        }
    }

}
