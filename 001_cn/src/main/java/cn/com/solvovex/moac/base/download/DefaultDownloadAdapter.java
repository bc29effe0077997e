package cn.com.solvovex.moac.base.download;

import android.util.Log;

import cn.com.solvovex.moac.utils.NetUtil;
import cn.com.solvovex.moac.utils.NumberUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * 从网络上下载文件，并且提供状态，主要是下载进度。
 */

public class DefaultDownloadAdapter implements DownloadAdapter {

    /**
     * Downloads one task into a "_temp" file and renames it to the final name on success. Progress
     * is counted in tenths of a percent.
     */
    private static final String TAG = "DefaultDownloadAdapter";

    private DownloadTask task;
    private volatile boolean enable = false;
    private int total = -1;

    /**
     * [ current, notified ]
     * current 是当前进度 ＊10
     * notified 是已经通知到的进度
     */
    private int[] progress = {0, -1};

    private int[] downloaded = {0};

    private DownloadStatusCallback callback;

    public DefaultDownloadAdapter(DownloadTask task) {
        this.task = task;
        this.callback = task.getProxyCallback();
    }

    @Override
    public void run() {
        enable = true;
        HttpURLConnection connection = NetUtil.connect(task.getUrl(), 60 * 1000);

        InputStream is = null;
        FileOutputStream fos = null;

        File fileFolder = new File(task.getPath());
        File tempFile = new File(task.getPath() + File.separator + task.getFileName() + "_temp");

        int responseCode = -1;

        try {
            // A null connection or any code other than 200 fails the download. In the null case
            // the reported code stays -1.
            if (connection == null || (responseCode = connection.getResponseCode()) != HttpURLConnection.HTTP_OK) {
                callback.onDownloadFail("download fail : " + responseCode);
                // close and return
                return;
            }

            total = connection.getContentLength();
            // Content length is -1 when unknown. onStart then gets 0, and the progress division
            // below produces a negative value or zero.
            callback.onStart(total > 0 ? total : 0);
            is = connection.getInputStream();
            if (!fileFolder.exists()) {
                fileFolder.mkdirs();
            }
            if (tempFile.exists()) {
                // Any earlier partial temp file is removed so the write starts from empty.
                tempFile.delete();
            }
            tempFile.createNewFile();
            fos = new FileOutputStream(tempFile);
            byte[] bytes = new byte[4096];
            int len;
            long[] times = {0, 0};
            // Cancel is checked between 4096-byte reads, so a blocked read delays stopping until
            // it returns.
            while (enable && (len = is.read(bytes)) != -1) {
                fos.write(bytes, 0, len);
                downloaded[0] += len;
                progress[0] = (int) ((float) downloaded[0] / total * 1000);
                if (progress[0] != progress[1]) {
                    progress[1] = progress[0];
                    Log.d(TAG, "download progress : " + progress[1]);

                    times[0] = System.currentTimeMillis();
                    // 通知间隔超过 300ms 或下载完成时才回调进度
                    if (times[0] - times[1] > 300 || progress[1] == 1000) {
                        times[1] = times[0];
                        callback.onProgress(progress[1], progress[1] <= 0 ? 0 : progress[1] / 10f,
                                NumberUtil.formatToPercent(progress[1] > 0 ? progress[1] / 10f : 0));
                    }
                }
            }
            // Cancelled tasks never reach the final file name. The partial temp file is deleted.
            if (!enable) {
                // 取消了下载
                tempFile.delete();
                Log.e(TAG, "download canceled.");
                callback.onCancel();
                return;
            }
            // 清除原来已存在的文件
            File file = new File(task.getPath() + File.separator + task.getFileName());
            if (file.exists()) {
                file.delete();
            }
            // 使用临时文件作为下载文件
            tempFile.renameTo(file);
            callback.onDownloadSuccess(new File(file.getAbsolutePath()));

        } catch (Exception e) {
            e.printStackTrace();
            // 删除临时文件
            tempFile.delete();
            callback.onDownloadFail("download Fail : " + e.getMessage());
        } finally {

            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    @Override
    public void cancel() {
        // Only sets the flag. The running loop notices it after the current read.
        this.enable = false;
    }

    @Override
    public int getProgress() {
        // Hides the initial -1 sentinel. Returns tenths of a percent.
        return progress[1] == -1 ? 0 : progress[1];
    }

    @Override
    public long getLength() {
        return total;
    }

}
