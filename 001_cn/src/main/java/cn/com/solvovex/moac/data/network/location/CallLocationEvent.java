package cn.com.solvovex.moac.data.network.location;

/**
 * Posted on the EventBus by a screen that needs the location: 1 while it wants location updates
 * (on start), 0 when it no longer does (on destroy).
 */
public class CallLocationEvent {

    private final int state;

    public CallLocationEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
