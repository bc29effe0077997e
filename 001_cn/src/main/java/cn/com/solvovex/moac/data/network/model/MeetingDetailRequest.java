/*
 * Request body naming one meeting by meetid. The value is passed to the constructor and can be
 * changed later with setMeetid.
 */
package cn.com.solvovex.moac.data.network.model;

public class MeetingDetailRequest extends BaseRequest {

    private String meetid;

    public MeetingDetailRequest(String meetid) {
        this.meetid = meetid;
    }

    public String getMeetid() {
        return meetid;
    }

    public void setMeetid(String meetid) {
        this.meetid = meetid;
    }
}
