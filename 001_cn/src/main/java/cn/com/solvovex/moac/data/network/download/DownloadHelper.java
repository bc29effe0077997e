/*
 * Contract for starting and stopping HTTP file downloads and for managing the observers that
 * receive their status updates.
 */
package cn.com.solvovex.moac.data.network.download;

import javax.inject.Singleton;

@Singleton
public interface DownloadHelper {
    void addDownloadObserver(DataWatcher watcher);

    void removeDownloadObserver(DataWatcher watcher);

    void removeAllObservers();

    void stopDownload();

    void downloadFileHttp(String url, double length, String localPath, String fileName);
}
