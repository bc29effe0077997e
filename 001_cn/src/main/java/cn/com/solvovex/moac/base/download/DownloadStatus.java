package cn.com.solvovex.moac.base.download;

/**
 * Task states. Only WAITING and DOWNLOADING count as active for duplicate checks in enqueue.
 */
public enum DownloadStatus {
    /**
     * 对应onProgress，onStart
     */
    DOWNLOADING,
    /**
     * 对应onDownloadSuccess
     */
    SUCCESS,
    /**
     * 对应onDownloadFail
     */
    FAIL,
    /**
     * 对应onWaiting
     */
    WAITING,
    /**
     * 对应onCancel
     */
    CANCELED;
}
