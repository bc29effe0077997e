package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TodoListByPdidResponse extends BaseResponse {
    private TodoList data;

    /**
     * Never returns null: a missing data or tids yields a new empty ArrayList. A present list is
     * returned itself, not copied, so changes to it show up in this response.
     */
    public List<TodoDetail> getList() {
        if (data == null || data.getTids() == null){
            return new ArrayList<>();
        }

        return data.getTids();
    }

    @Override
    public String toString() {
        return "TodoListByPdidResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * One to-do entry. Fields keep the server's raw strings except where a getter converts them.
     */
    public static class TodoDetail {
        private String tlsj;
        private String tlabel;
        private String task_create_time;
        private String alarmtype;
        private String entranceid;
        private String isassigned;
        private String appid;
        private String tid;
        private String canunclaimtask;

        public String getCanunclaimtask() {
            return canunclaimtask;
        }

        public void setCanunclaimtask(String canunclaimtask) {
            this.canunclaimtask = canunclaimtask;
        }

        public void setIsassigned(String isassigned) {
            this.isassigned = isassigned;
        }

        /**
         * Starts false. getTask_create_time reformats only while it is false, and within this
         * class only setDateFormatted changes it.
         */
        private boolean dateFormatted = false;

        public boolean isDateFormatted() {
            return dateFormatted;
        }

        public void setDateFormatted(boolean dateFormatted) {
            this.dateFormatted = dateFormatted;
        }

        public String getTlabel() {
            return tlabel;
        }

        public void setTlabel(String tlabel) {
            this.tlabel = tlabel;
        }

        /**
         * While dateFormatted is false, converts the stored compact value (year through second
         * with no separators) into a form with 年 after the year, 月 after the month, 日 and a space
         * after the day, and colons between hour, minute and second. The result is then stored
         * back in the field. Once setDateFormatted(true) is called, reads return the stored text
         * without converting again.
         */
        public String getTask_create_time() {
            if (!dateFormatted) {
                task_create_time = DateUtils.format(task_create_time, DateUtils.DateFormat.create()
                        .year().month().day().hour().minute().second(), DateUtils.DateFormat.create()
                        .year().divider("年").month().divider("月").day()
                        .divider("日 ").hour().divider(":").minute().divider(":").second());
            }
            return task_create_time;
        }

        public void setTask_create_time(String task_create_time) {
            this.task_create_time = task_create_time;
        }

        public String getAlarmtype() {
            return alarmtype;
        }

        public void setAlarmtype(String alarmtype) {
            this.alarmtype = alarmtype;
        }

        public String getEntranceid() {
            return entranceid;
        }

        public void setEntranceid(String entranceid) {
            this.entranceid = entranceid;
        }

        /**
         * Returns true only for exactly "1"; null, "0" or any other text gives false.
         */
        public boolean getIsassigned() {
            return "1".equals(isassigned);
        }

        /**
         * Boolean counterpart of setIsassigned(String). It stores "1" or "0", so getIsassigned
         * reads the same value back.
         */
        public void setIsassignedBOOL(boolean isassigned) {
            this.isassigned = isassigned ? "1" : "0";
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTlsj() {
            return tlsj;
        }

        public void setTlsj(String tlsj) {
            this.tlsj = tlsj;
        }

        /**
         * Reads task_create_time directly, so logging does not trigger the date conversion. tlsj,
         * canunclaimtask and dateFormatted are left out.
         */
        @Override
        public String toString() {
            return "TodoDetail{" +
                    "tlabel='" + tlabel + '\'' +
                    ", task_create_time='" + task_create_time + '\'' +
                    ", alarmtype='" + alarmtype + '\'' +
                    ", entranceid='" + entranceid + '\'' +
                    ", isassigned='" + isassigned + '\'' +
                    ", appid='" + appid + '\'' +
                    ", tid='" + tid + '\'' +
                    '}';
        }
    }

    /**
     * Private wrapper matching the nested data object; only getList reaches its tids.
     */
    private static class TodoList {
        private List<TodoDetail> tids;

        public List<TodoDetail> getTids() {
            return tids;
        }

        public void setTids(List<TodoDetail> tids) {
            this.tids = tids;
        }

        @Override
        public String toString() {
            return "TodoList{" +
                    "tids=" + tids +
                    '}';
        }
    }
}
