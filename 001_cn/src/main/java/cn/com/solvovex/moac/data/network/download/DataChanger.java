/*
 * Broadcasts DownloadEntry updates to registered observers. postStatus marks the Observable
 * changed first, because notifyObservers dispatches nothing otherwise.
 */
package cn.com.solvovex.moac.data.network.download;

import java.util.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataChanger extends Observable {
    private static final String TAG = "DataChanger";

    @Inject
    public DataChanger() {
    }

    public void postStatus(DownloadEntry entry) {
        setChanged();
        notifyObservers(entry);
    }
}
