package cn.com.solvovex.moac.data.network.download;

import java.util.Observable;
import java.util.Observer;

/**
 * Observer of the downloads (added with DownloadHelper.addDownloadObserver): each status that
 * DataChanger posts arrives in notifyUpdate; bare notifications without an entry are ignored.
 */
public abstract class DataWatcher implements Observer {

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof DownloadEntry) {
            notifyUpdate((DownloadEntry) data);
        }
    }

    public abstract void notifyUpdate(DownloadEntry data);
}
