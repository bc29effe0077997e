package cn.com.solvovex.moac.service.model;

/**
 * Posted by IMService when the chat connection changes: type 1 connected, type 2 connecting or
 * lost, with the hint to show.
 */
public class ReconnectedEvent {
    int type;
    String message;

    public ReconnectedEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }
}
