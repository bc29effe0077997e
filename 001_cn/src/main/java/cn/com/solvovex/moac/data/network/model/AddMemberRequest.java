/*
 * Request whose constructor sets roomId and emps; BaseRequest.toMap sends both under those exact
 * field names, alongside the inherited device fields.
 */
package cn.com.solvovex.moac.data.network.model;

public class AddMemberRequest extends BaseRequest {

    String roomId;
    String emps;

    public AddMemberRequest(String roomId, String emps) {
        this.roomId = roomId;
        this.emps = emps;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getEmps() {
        return emps;
    }

    public void setEmps(String emps) {
        this.emps = emps;
    }
}
