/*
 * Describes one download: its source URL and the target file name and folder, all fixed at
 * construction, plus mutable state shared with the download code. Status and the cancel flag are
 * volatile, so a change made on one thread is seen by others. Progress and length are read through
 * the attached adapter and are 0 until one is set. The proxy callback is set from within the
 * package, and refreshCallback swaps only the listener it forwards to.
 */
package cn.com.solvovex.moac.base.download;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * 下载任务
 */
public class DownloadTask {
    private volatile DownloadStatus status; //状态
    /**
     * Nothing sets this back to false, so a cancelled task stays cancelled.
     */
    private volatile boolean canceled = false; //是否已经取消

    /** ========Inner Adapter======== */
    private DownloadManager.CallbackProxy proxyCallback;
    private DownloadAdapter adapter;
    private final String url; //下载地址
    private final String fileName; //保存的文件名
    private final String path; //保存的路径

    public DownloadTask(@NonNull String url) {
        this(url, null, null);
    }

    public DownloadTask(@NonNull String url, String path) {
        this(url, null, path);
    }

    public DownloadTask(@NonNull String url, String name, String path) {
        this.url= url;

        if (TextUtils.isEmpty(name)) {
            int idx = url.lastIndexOf("/");

            if (idx != -1 && url.length() > idx + 1) {
                this.fileName= url.substring(idx + 1, url.length());
            } else {
                this.fileName= "" + System.nanoTime();
            }
        } else {
            this.fileName= name;
        }

        // A null or empty path falls back to a LitchiDownload folder on external storage, and that
        // default ends with "/".
        if (TextUtils.isEmpty(path)) {
            this.path= Environment.getExternalStorageDirectory().getAbsolutePath() + "/LitchiDownload/";
        } else {
            this.path= path;
        }
    }

    public String getUrl() {
        return this.url;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getPath() {
        return this.path;
    }

    DownloadManager.CallbackProxy getProxyCallback() {
        return this.proxyCallback;
    }

    void setProxyCallback(DownloadManager.CallbackProxy callback) {
        this.proxyCallback= callback;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public DownloadAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(DownloadAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 仅替换回调，不影响下载
     */
    public void refreshCallback(DownloadStatusCallback callback) {
        if (proxyCallback != null) {
            proxyCallback.setCallback(callback);
        }
    }

    /**
     * 标记为已取消，并取消正在进行的下载
     */
    public void cancel() {
        // The flag is set before the adapter is told, so a task cancelled before any adapter is
        // attached still reports isCanceled() as true.
        this.canceled = true;
        if (adapter != null) {
            adapter.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public int getProgress() {
        return adapter == null ? 0 : adapter.getProgress();
    }

    public long getLength() {
        return adapter == null ? 0 : adapter.getLength();
    }
}
