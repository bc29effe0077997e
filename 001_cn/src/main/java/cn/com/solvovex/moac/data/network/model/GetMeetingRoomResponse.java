/*
 * Holds meeting rooms listed under the JSON key data, with its own error code and text instead of
 * BaseResponse. Each MeetingRoom carries descriptive strings, an int booking count and a nested
 * list of MeetingRoomReserve entries under the key reserve, so a caller walks the rooms and then
 * each room's bookings. All getters return fields as stored.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMeetingRoomResponse {
    private String errorCode;
    private String errorText;
    /**
     * The capitalised field name does not matter to the payload; SerializedName ties it to the key
     * data.
     */
    @SerializedName("data")
    private List<MeetingRoom> MeetingRoomList;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * Returns the list itself, null when absent, with no empty fallback.
     */
    public List<MeetingRoom> getMeetingRoomList() {
        return MeetingRoomList;
    }

    public void setMeetingRoomList(List<MeetingRoom> MeetingRoomList) {
        this.MeetingRoomList = MeetingRoomList;
    }

    public static class MeetingRoom {

        /**
         * This and isopen are strings rather than booleans, so callers compare text values.
         */
        private String istysb; // 是否使用设备
        private String isopen; // 是否开放预约
        private String sm; // 说明
        private String mc; // 名称
        /**
         * The only numeric field: when the payload omits it, it stays 0 by Java default instead of
         * null, so 0 cannot be told apart from missing.
         */
        private int yysl; // 已预约数量
        private String roomno; // 房间编号
        /**
         * Kept as a string even though it is a count, unlike yysl, so it must be parsed before
         * comparing with a number.
         */
        private String rnrs; // 容纳人数
        private String syzt; // 使用状态
        private String yybz; // 预约标志
        private String belongdw; // 所属单位
        /**
         * Bookings nested in the room; null when the key is absent, so check before iterating.
         */
        @SerializedName("reserve")
        private List<MeetingRoomReserve> reserveList;

        public String getIstysb() {
            return istysb;
        }

        public void setIstysb(String istysb) {
            this.istysb = istysb;
        }

        public String getIsopen() {
            return isopen;
        }

        public void setIsopen(String isopen) {
            this.isopen = isopen;
        }

        public String getSm() {
            return sm;
        }

        public void setSm(String sm) {
            this.sm = sm;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public int getYysl() {
            return yysl;
        }

        public void setYysl(int yysl) {
            this.yysl = yysl;
        }

        public String getRoomno() {
            return roomno;
        }

        public void setRoomno(String roomno) {
            this.roomno = roomno;
        }

        public String getRnrs() {
            return rnrs;
        }

        public void setRnrs(String rnrs) {
            this.rnrs = rnrs;
        }

        public String getSyzt() {
            return syzt;
        }

        public void setSyzt(String syzt) {
            this.syzt = syzt;
        }

        public String getYybz() {
            return yybz;
        }

        public void setYybz(String yybz) {
            this.yybz = yybz;
        }

        public String getBelongdw() {
            return belongdw;
        }

        public void setBelongdw(String belongdw) {
            this.belongdw = belongdw;
        }


        public List<MeetingRoomReserve> getReserveList() {
            return reserveList;
        }

        /**
         * The parameter name differs from the field, but the setter simply replaces the whole list
         * reference.
         */
        public void setReserveList(List<MeetingRoomReserve> reserve) {
            this.reserveList = reserve;
        }

        /**
         * Plain mutable record of ten strings; every field has a getter and setter and none is
         * derived.
         */
        public static class MeetingRoomReserve {
            private String sqsj; // 申请时间
            /**
             * Repeated in every booking; nothing here checks that it matches the enclosing room's
             * roomno.
             */
            private String roomno; // 房间编号
            /**
             * Start and end times are raw strings with no parsing and no check that the end
             * follows the start.
             */
            private String kssj; // 开始时间
            private String jssj; // 结束时间
            private String sqr; // 申请人
            private String sqrname; // 申请人名称
            private String sqid; // 申请ID
            private String sqsm; // 申请说明
            private String sqdw; // 申请单位
            /**
             * Getter and setter pass the value through untouched; no formatting or masking is
             * applied.
             */
            private String sqrmphone; // 申请人手机

            public String getSqsj() {
                return sqsj;
            }

            public void setSqsj(String sqsj) {
                this.sqsj = sqsj;
            }

            public String getRoomno() {
                return roomno;
            }

            public void setRoomno(String roomno) {
                this.roomno = roomno;
            }

            public String getKssj() {
                return kssj;
            }

            public void setKssj(String kssj) {
                this.kssj = kssj;
            }

            public String getJssj() {
                return jssj;
            }

            public void setJssj(String jssj) {
                this.jssj = jssj;
            }

            public String getSqr() {
                return sqr;
            }

            public void setSqr(String sqr) {
                this.sqr = sqr;
            }

            public String getSqrname() {
                return sqrname;
            }

            public void setSqrname(String sqrname) {
                this.sqrname = sqrname;
            }

            public String getSqid() {
                return sqid;
            }

            public void setSqid(String sqid) {
                this.sqid = sqid;
            }

            public String getSqsm() {
                return sqsm;
            }

            public void setSqsm(String sqsm) {
                this.sqsm = sqsm;
            }

            public String getSqdw() {
                return sqdw;
            }

            public void setSqdw(String sqdw) {
                this.sqdw = sqdw;
            }

            public String getSqrmphone() {
                return sqrmphone;
            }

            public void setSqrmphone(String sqrmphone) {
                this.sqrmphone = sqrmphone;
            }
        }
    }
}
