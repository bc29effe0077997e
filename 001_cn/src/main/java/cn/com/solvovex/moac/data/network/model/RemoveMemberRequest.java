/*
 * Request naming a roomId and an emps string. Both fields are package-private and can still be
 * changed through setters after construction.
 */
package cn.com.solvovex.moac.data.network.model;

public class RemoveMemberRequest extends BaseRequest {
    String roomId;
    String emps;

    public RemoveMemberRequest(String roomId, String emps) {
        this.roomId = roomId;
        this.emps = emps;
    }

    public String getEmps() {
        return emps;
    }

    public void setEmps(String emps) {
        this.emps = emps;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
