package cn.com.solvovex.moac.service.model;

/**
 * Posted by IMService when the chat socket connects (type 1) or is lost (type 2, with a hint).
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

    public String getMessage() {
        return message;
    }
}
