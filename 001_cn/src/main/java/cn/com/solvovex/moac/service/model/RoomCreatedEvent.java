package cn.com.solvovex.moac.service.model;

/**
 * Posted by IMService when the server answers a createqun frame: the room name and "success" or
 * the failure result.
 */
public class RoomCreatedEvent {
    String roomName;
    String result;

    public RoomCreatedEvent(String roomName, String result) {
        this.roomName = roomName;
        this.result = result;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getResult() {
        return result;
    }
}
