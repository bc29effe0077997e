/*
 * Holds the fields of a request: meetid, fkxx, bz and a list of employee numbers, plus an FkxxType
 * enum that pairs each display label with the code placed in fkxx. The getters replace null
 * values: the list getter creates and stores an empty list, and getBz returns an empty string.
 * getTkhempnolistStr flattens the list into one semicolon-terminated string.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.ArrayList;
import java.util.List;

public class MeetingDetailInfoFankuiRequest extends BaseRequest {

    /**
     * 会议id
     */
    private String meetid;

    /**
     * 反馈信息
     */
    private String fkxx;

    private String bz;

    /**
     * 替开会人员工号
     */
    private List<String> tkhempnolist;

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

    /**
     * 每个工号后接英文;
     */
    public String getTkhempnolistStr() {
        if (tkhempnolist == null) tkhempnolist = new ArrayList<>();
        String result = "";
        for (String string : tkhempnolist) {
            result += string + ";";
        }
        return result;
    }

    /**
     * Creates the list on the first call and keeps it, so entries that callers add to the returned
     * list become part of this request.
     */
    public List<String>  getTkhempnolist() {
        if(tkhempnolist==null) tkhempnolist=new ArrayList<>();
        return tkhempnolist;
    }

    public void setTkhempnolist(List<String> tkhempnolist) {
        this.tkhempnolist = tkhempnolist;
    }

    public String getBz() {
        return bz == null ? "" : bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }


    /**
     * Pairs each option's label, returned by getName, with the code returned by getValue. KEYI,
     * WUFA and ZHAOREN map to "01", "02" and "03".
     */
    public enum FkxxType {
        NONE("请选择...", ""),
        KEYI("可以参会", "01"),
        WUFA("无法参会", "02"),
        ZHAOREN("找人参会", "03");
        FkxxType(String _name, String _value) {
            name = _name;
            value = _value;
        }

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
