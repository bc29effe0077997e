// Stand-in for dou361 download's record of one download (not served).
package com.dou361.download;

public class DownloadModel {

    private final int downloadState;
    private final String downloadTotalSize;

    public DownloadModel(int downloadState, String downloadTotalSize) {
        this.downloadState = downloadState;
        this.downloadTotalSize = downloadTotalSize;
    }

    /**
     * 3 when the download finished.
     */
    public int getDOWNLOAD_STATE() {
        return downloadState;
    }

    /**
     * The size in bytes, as a decimal string.
     */
    public String getDOWNLOAD_TOTALSIZE() {
        return downloadTotalSize;
    }
}
