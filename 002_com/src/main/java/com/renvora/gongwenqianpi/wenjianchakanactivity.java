/*
 * Shows one attachment record taken from the intent and lets the user open it, downloading it
 * first when no local copy exists. The icon is chosen from substrings of the attachment's real
 * name. The view button either opens the local file or starts a background FileDownloader. That
 * thread reports progress to a Handler: what 2 sets the ring's maximum, 3 reports bytes so far,
 * and -1 carries an error. When progress equals the maximum, the handler opens the file through
 * OpenFiles. The retry button deletes any local copy first and uses its own downloader and handler
 * pair, which mirror the first pair.
 */
package com.renvora.gongwenqianpi;

import com.renvora.jngs.data.Const;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.StringUtils;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.RoundProgressBar;
import com.renvora.shichangjianguan_new.R;

import java.io.File;

public class wenjianchakanactivity extends Activity {
    private Button chakan;
    private Button chongshi;

    private RoundProgressBar pb_gress;
    private single_enclosure_application fileInfo;
    private FileDownloader downer;
    private FileDownloader downer_chongshi;
    /**
     * Set to true only when the view button starts a download. The main handler clears it on
     * completion (what 3) or on failure (what -1). The retry path never reads or writes it.
     */
    private boolean downloading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.wenjianchakan);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();


        fileInfo = new single_enclosure_application();

        // The intent must carry extras with a serializable record under "wenjianxinxi", and its
        // realname must be non-null, because realname is read below without a check.
        fileInfo = (single_enclosure_application) bundle.getSerializable("wenjianxinxi");

        ImageView wenjianleixing = findViewById(R.id.top_leixing);
        // Each test is a plain substring match anywhere in realname, not an extension check. Every
        // matching block calls setImageResource, so the last match wins: "a.mp4.txt" ends with the
        // text icon. If nothing matches, the image is left unchanged.
        if (fileInfo.realname.contains("mp4")
                || fileInfo.realname.contains("avi")
                || fileInfo.realname.contains("3gp")
                || fileInfo.realname.contains("rmvb")
                || fileInfo.realname.contains("wmv")
                || fileInfo.realname.contains("mkv")
                || fileInfo.realname.contains("flv")) {

            wenjianleixing.setImageResource(R.drawable.wj_mp4);// 视频文件
        }
        if (fileInfo.realname.contains("mp3") || fileInfo.realname.contains("wma")
                || fileInfo.realname.contains("ogg") || fileInfo.realname.contains("wav")) {
            wenjianleixing.setImageResource(R.drawable.wj_mp3);// 声音文件
        }
        if (fileInfo.realname.contains("jpg") || fileInfo.realname.contains("png")
                || fileInfo.realname.contains("ico") || fileInfo.realname.contains("bmp")
                || fileInfo.realname.contains("gif")) {
            wenjianleixing.setImageResource(com.renvora.yxplatform.R.drawable.wj_png);// 图片文件
        }

        // This is the only test that includes the dot, so a name merely containing "doc" without
        // ".doc" does not match.
        if (fileInfo.realname.contains(".doc")) {
            wenjianleixing.setImageResource(R.drawable.wj_word);// Word文件
        }
        if (fileInfo.realname.contains("txt")) {
            wenjianleixing.setImageResource(R.drawable.wj_txt);// 文本文件
        }

        this.chakan = (Button) this.findViewById(R.id.chakan);
        this.chongshi = (Button) this.findViewById(R.id.chongshi);
        this.pb_gress = (RoundProgressBar) this.findViewById(R.id.progressBar1);

        TextView filename = (TextView) this.findViewById(R.id.filename);

        // 如果文件存在改变进度条样式
        String path = Const.DACJ_ATTACH_URL + StringUtils.utf8Encode(fileInfo.filename);
        try {
            // The local copy is looked up only by the part of the URL after its last '/'. If it is
            // found, the ring is shown at 100 so a cached file looks already downloaded.
            if (fileIsExists(path)) {
                pb_gress.setProgress(100);
            }
        } catch (Exception ex) {

        }

        filename.setText(fileInfo.realname);

        // 关闭页面
        ImageView guanbi = (ImageView) this.findViewById(R.id.guanbi);
        // Tapping either the close icon or the background finishes the activity. The content area
        // below swallows its own taps so they never reach the background.
        guanbi.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                wenjianchakanactivity.this.finish();
            }
        });

        // 布局的点击事件
        RelativeLayout beijing = (RelativeLayout) this.findViewById(R.id.beijing);
        beijing.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                wenjianchakanactivity.this.finish();
            }
        });

        // 内容区域点击不做处理，避免关闭页面
        LinearLayout neirong = (LinearLayout) this.findViewById(R.id.neirong);
        neirong.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

            }
        });

        // 查看按钮
        chakan.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignores repeated taps while a download started by this button is still running.
                if (downloading) {
                    return;
                }
                String path = Const.DACJ_ATTACH_URL + StringUtils.utf8Encode(fileInfo.filename);
                // Both download and open require external storage to be mounted; otherwise only a
                // toast is shown.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 存在

                    if (!fileIsExists(path)) {// 判断本地是否存在此文件

                        chakan.setText("下载中...");
                        downloading = true;
                        // The file is saved under Tools.getApplicationWorkDirectory(), and the
                        // handler opens it once the reported size reaches the ring's maximum.
                        readdownload(path, Tools.getApplicationWorkDirectory());

                    } else {

                        // 取得文件名
                        String pathurl = Tools.getImageFileByName(path.substring(path.lastIndexOf(47) + 1))
                                .getAbsolutePath();
                        // 文件打开方式
                        OpenFiles openFiles = new OpenFiles();
                        // Here the file already exists locally, so no download is started.
                        // lastIndexOf(47) searches for the '/' character (char code 47) to take
                        // the file name.
                        Intent intent = openFiles.openFile(pathurl);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(wenjianchakanactivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                }

            }
        });

        // 重试按钮
        chongshi.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The ring is reset before any check, so it reads 0 even when storage is missing
                // or deletion fails.
                pb_gress.setProgress(0);
                String path = Const.DACJ_ATTACH_URL + StringUtils.utf8Encode(fileInfo.filename);
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 存在

                    if (fileIsExists(path)) {// 判断本地是否存在此文件
                        // If the local file cannot be deleted, nothing is downloaded and the
                        // button text stays as it was.
                        if (delete(path)) {
                            chakan.setText("下载中...");
                            // The retry download does not check or set the downloading flag, so it
                            // can run while a view-button download is in progress.
                            readdownload_chongshi(path, Tools.getApplicationWorkDirectory());
                        }

                    } else {
                        chakan.setText("下载中...");
                        readdownload_chongshi(path, Tools.getApplicationWorkDirectory());
                    }
                } else {
                    Toast.makeText(wenjianchakanactivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the thread that creates
     * the activity. That is the UI thread, which lets it touch views safely on behalf of the
     * download thread.
     */
    private Handler wenjianxiazaihandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        // Sets the progress and shows a success toast once size equals the ring's
                        // maximum.
                        int size = msg.getData().getInt("size");
                        pb_gress.setProgress(size);
                        int i = (int) ((float) size / (float) pb_gress.getMax() * 100);

                        if (pb_gress.getMax() == size) {
                            Tools.ShowToast("文件下载成功！");
                        }

                        break;
                    case 2:
                        int len = msg.getData().getInt("size");
                        // The maximum comes from getFileSize() and is set before any progress
                        // message, because the download thread sends this message first.
                        pb_gress.setMax(len);
                        break;
                    case 3:
                        int size3 = msg.getData().getInt("size");
                        pb_gress.setProgress(size3);
                        int j = (int) ((float) size3 / (float) pb_gress.getMax() * 100);
                        // Completion is detected by exact equality. For example, with a max of
                        // 2048, a report of 2048 opens the file, while a final report of 2047
                        // would never open it.
                        if (pb_gress.getMax() == size3) {
                            // 下载完成的设置路径取自downloader
                            String pathurl = downer.getFile().getAbsolutePath();
                            // 文件打开方式
                            OpenFiles openFiles = new OpenFiles();
                            Intent intent = openFiles.openFile(pathurl);
                            startActivity(intent);
                            chakan.setText("查看");
                            chakan.setTextSize(18f);
                            // Restoring the label and clearing the flag lets the view button be
                            // used again.
                            downloading = false;
                        }
                        break;
                    case -1:
                        // On failure the flag is cleared so the user can tap again, but the label
                        // keeps its "下载中..." text.
                        downloading = false;
                        String error = msg.getData().getString("error");
                        Tools.ShowToast(error);
                        break;
                }
            }
            super.handleMessage(msg);
        }

        ;
    };

    /**
     * Runs the download off the UI thread; every UI change goes back through wenjianxiazaihandler.
     * Messages from this one thread reach the handler's queue in send order, so the maximum is
     * always set before progress arrives.
     */
    public void readdownload(final String path, final File saveDir) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 实例化downloader
                    downer = new FileDownloader(wenjianchakanactivity.this, path, saveDir, 1);
                    // 取得实际文件长度
                    int len = downer.getFileSize();
                    // 通知进程滚动条读取长度
                    android.os.Message msg = new android.os.Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    wenjianxiazaihandler.sendMessage(msg);

                    // download() runs on this worker thread, and the listener posts each reported
                    // size as a what 3 message.
                    downer.download(new DownloadProgressListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onDownloadSize(int size) {
                            // 通知handler更新UI，当前的下载长度
                            android.os.Message msg = new android.os.Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            wenjianxiazaihandler.sendMessage(msg);
                        }

                    });

                } catch (Exception e) {// 发送失败消息

                    // Any exception, from creation, size lookup or download, becomes one what -1
                    // message carrying a fixed error text.
                    android.os.Message msg = new android.os.Message();
                    msg.what = -1;
                    msg.getData().putString("error", "文件读取失败");
                    wenjianxiazaihandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Same message protocol as wenjianxiazaihandler, but it reads downer_chongshi and never
     * touches the downloading flag.
     */
    private Handler wenjianxiazaihandler_chongshi = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        pb_gress.setProgress(size);
                        int i = (int) ((float) size / (float) pb_gress.getMax() * 100);

                        if (pb_gress.getMax() == size) {
                            Tools.ShowToast("文件下载成功！");
                        }

                        break;
                    case 2:
                        int len = msg.getData().getInt("size");
                        pb_gress.setMax(len);
                        break;
                    case 3:
                        int size3 = msg.getData().getInt("size");
                        pb_gress.setProgress(size3);
                        int j = (int) ((float) size3 / (float) pb_gress.getMax() * 100);
                        if (pb_gress.getMax() == size3) {
                            // 下载完成的设置路径取自downloader
                            String pathurl = downer_chongshi.getFile().getAbsolutePath();
                            // 文件打开方式
                            OpenFiles openFiles = new OpenFiles();
                            Intent intent = openFiles.openFile(pathurl);
                            startActivity(intent);
                            chakan.setText("查看");
                            chakan.setTextSize(18f);
                        }
                        break;
                    case -1:
                        String error = msg.getData().getString("error");
                        Tools.ShowToast(error);
                        break;
                }
            }
            super.handleMessage(msg);
        }

        ;
    };

    /**
     * Mirrors readdownload but stores its downloader in downer_chongshi and reports to the retry
     * handler. Each call replaces the previous downloader reference.
     */
    public void readdownload_chongshi(final String path, final File saveDir) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 实例化downloader
                    downer_chongshi = new FileDownloader(wenjianchakanactivity.this, path, saveDir, 1);
                    // 取得实际文件长度
                    int len = downer_chongshi.getFileSize();
                    // 通知进程滚动条读取长度
                    android.os.Message msg = new android.os.Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    wenjianxiazaihandler_chongshi.sendMessage(msg);

                    downer_chongshi.download(new DownloadProgressListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onDownloadSize(int size) {
                            // 通知handler更新UI，当前的下载长度
                            android.os.Message msg = new android.os.Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            wenjianxiazaihandler_chongshi.sendMessage(msg);
                        }

                    });

                } catch (Exception e) {// 发送失败消息

                    android.os.Message msg = new android.os.Message();
                    msg.what = -1;
                    msg.getData().putString("error", "文件读取失败");
                    wenjianxiazaihandler_chongshi.sendMessage(msg);
                }
            }
        }).start();
    }

    // 判断本地是否已存在此文件
    public boolean fileIsExists(String filename) {
        try {
            // Maps the URL to a local File by its last path segment. Any exception, for example
            // from the helper, is treated as "not present", so the method returns true only for a
            // file that exists.
            File f = Tools.getImageFileByName(filename.substring(filename.lastIndexOf(47) + 1));
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    // 删除本地的文件
    public boolean delete(String lujing) {

        // The local file is derived the same way as in fileIsExists. The method returns false when
        // the file is null, missing or a directory; otherwise it returns the result of
        // File.delete().
        File file = Tools.getImageFileByName(lujing.substring(lujing.lastIndexOf(47) + 1));
        if (file != null && file.exists() && !file.isDirectory()) {
            boolean res = file.delete();
            return res;
        } else {

            return false;
        }

    }

}
