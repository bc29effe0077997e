/*
 * Downloads files over HTTP on background threads and reports progress, completion and errors to
 * observers through the injected DataChanger. downloadFileHttp starts one DownloadThread per call
 * and keeps it in threadList. stopDownload interrupts and flags every kept thread, then empties
 * the list. Each thread writes the response body to desPath/fileName and posts its own
 * DownloadEntry, so observers are called on that download thread.
 */
package cn.com.solvovex.moac.data.network.download;

import cn.com.solvovex.moac.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDownloadHelper implements DownloadHelper {
    private static final String TAG = "AppDownloadHelper";
    DataChanger mDataChanger;
    /**
     * Threads started by downloadFileHttp. stopDownload clears it, so a later stop does not reach
     * threads that were already stopped.
     */
    List<DownloadThread> threadList = new ArrayList<>();

    @Inject
    public AppDownloadHelper(DataChanger dataChanger) {
        mDataChanger = dataChanger;
    }

    @Override
    public void addDownloadObserver(DataWatcher watcher) {
        mDataChanger.addObserver(watcher);
    }

    @Override
    public void removeDownloadObserver(DataWatcher watcher) {
        mDataChanger.deleteObserver(watcher);
    }

    @Override
    public void removeAllObservers() {
        mDataChanger.deleteObservers();
    }

    @Override
    public void stopDownload() {
        for (DownloadThread thread : threadList) {
            if (thread != null) {
                thread.interrupt();
                // The abandon flag is what ends the copy loop. It is checked after each read, so
                // the thread quits at its next chunk and posts no error.
                thread.setAbandon(true);
            }
        }
        threadList.clear();
    }

    @Override
    public void downloadFileHttp(String url, double length, String localPath, String fileName) {
        DownloadThread thread = new DownloadThread(url, length, localPath, fileName);
        thread.start();
        threadList.add(thread);
    }


    class DownloadThread extends Thread {
        private String fileUrl;
        private double fileSize;
        private String desPath;
        private String fileName;
        /**
         * Volatile so that a write from stopDownload's thread is seen by this thread's copy loop.
         */
        private volatile boolean abandon = false;

        public DownloadThread(String fileUrl, double fileSize, String desPath, String fileName) {
            this.fileUrl = fileUrl;
            this.fileSize = fileSize;
            this.desPath = desPath;
            this.fileName = fileName;
        }
        public void setAbandon(boolean abandon) {
            this.abandon = abandon;
        }

        @Override
        public void run() {
            DownloadEntry entry = new DownloadEntry();
            File saveFile = null;
            HttpURLConnection conn = null;
            InputStream is = null;
            OutputStream os = null;
            try {
                URL url = new URL(fileUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");   // 设置请求方式
                conn.setRequestProperty("Charset", "UTF-8");
                conn.connect();

                // 文件保存的本地路径
                saveFile = new File(desPath + File.separatorChar + fileName);
                // Creates any missing parent folders before FileOutputStream opens the file, since
                // opening would otherwise fail.
                if (!saveFile.getParentFile().exists()) {
                    saveFile.getParentFile().mkdirs();
                }
                // 获取网络的输入流
                is = new BufferedInputStream(conn.getInputStream());
                // 向相应位置写入
                os = new FileOutputStream(saveFile);
                byte[] buffer = new byte[1024];
                long total = 0;
                int len;
                while ((len = is.read(buffer)) != -1) {
                    // 下载被取消时中断，不作为错误上报
                    if (abandon) {
                        // Jumps to the catch, which lets this one exception type pass without
                        // deleting the file or posting an error.
                        throw new IllegalThreadStateException();
                    }
                    total += len;
                    os.write(buffer, 0, len);
                    // Percentage of fileSize, e.g. 51200 bytes of 102400 gives 50. If fileSize is
                    // 0, the double division yields Infinity and the cast gives Integer.MAX_VALUE.
                    int progress = (int) (total / fileSize * 100);
                    mDataChanger.notifyObservers();
                    entry.setStatus(DownloadEntry.DownloadStatus.downloading);
                    // Posts only when the whole percent changes, so observers get about one call
                    // per percent rather than one per 1 KB chunk.
                    if (progress == entry.getProgress()) {
                        continue;
                    }
                    entry.setProgress(progress);
                    mDataChanger.postStatus(entry);
                }
                // Closing here flushes the file before the finish status is posted. The finally
                // block closes again, which closeQuietly tolerates.
                is.close();
                os.close();
                entry.setFile(saveFile);
                entry.setStatus(DownloadEntry.DownloadStatus.finish);
                mDataChanger.postStatus(entry);
            } catch (Exception e) {
                // Any other failure (bad URL, connection or I/O) deletes the partial file and
                // posts an error status with the exception message. saveFile is still null if the
                // failure came before it was set.
                if (!(e instanceof IllegalThreadStateException)) {
                    FileUtils.deleteFileExit(saveFile);
                    entry.setStatus(DownloadEntry.DownloadStatus.error);
                    entry.setMessage(e.getLocalizedMessage());
                    mDataChanger.postStatus(entry);
                }
            } finally {
                closeQuietly(is);
                closeQuietly(os);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * Closes c and ignores null and IOException, so cleanup in finally cannot replace the outcome
     * already posted.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
