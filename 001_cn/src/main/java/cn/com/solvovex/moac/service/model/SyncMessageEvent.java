package cn.com.solvovex.moac.service.model;

/**
 * Posted by MainPresenter around the offline message sync: 4369 when it starts, 4370 when it ends.
 */
public class SyncMessageEvent {
    int syncType;

    public SyncMessageEvent(int syncType) {
        this.syncType = syncType;
    }

    public int getSyncType() {
        return syncType;
    }
}
