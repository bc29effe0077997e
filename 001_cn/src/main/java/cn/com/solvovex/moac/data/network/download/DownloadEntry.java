package cn.com.solvovex.moac.data.network.download;

import java.io.File;

/**
 * State of one download as AppDownloadHelper posts it: the status, the percent done, the saved
 * file once finished and the error message on failure.
 */
public class DownloadEntry {

    public enum DownloadStatus {
        downloading, finish, cancel, error
    }

    private DownloadStatus status;
    private int progress;
    private File file;
    private String message;

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
