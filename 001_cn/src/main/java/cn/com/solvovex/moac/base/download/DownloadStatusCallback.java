package cn.com.solvovex.moac.base.download;

import java.io.File;

/**
 * Download lifecycle events. Through DownloadManager's proxy they are delivered on the main
 * thread.
 */
public interface DownloadStatusCallback {

    /**
     * 下载完成时调用
     */
    public void onDownloadSuccess(File targetFile);

    /**
     * 下载失败时调用
     */
    public void onDownloadFail(String error);

    /**
     * 下载进度状态
     *
     * @param percentStr   进度百分比
     */
    public void onProgress(int progress, float percentFloat, String percentStr);

    /**
     * 取消时调用
     */
    public void onCancel();

    /**
     * 开始下载时调用
     */
    public void onStart(long fileSize);

    /**
     * 开始等待调用
     */
    public void onWaiting();
}
