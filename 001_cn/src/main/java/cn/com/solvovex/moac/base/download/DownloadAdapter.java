package cn.com.solvovex.moac.base.download;

/**
 * A Runnable download worker. The executor calls run() on a background thread.
 */
public interface DownloadAdapter extends Runnable{

    /**
     * 取消下载
     */
    public void cancel();

    /**
     * 获取当前进度
     */
    public int getProgress();

    public long getLength();
}
