/*
 * Downloads a print document whose address arrives in the "docurl" intent extra, shows the
 * download progress, then opens the file and closes. Tapping the print button completes a relative
 * address with Const.BASE_URL and, if external storage is mounted, calls readdownload, which does
 * the work on a worker thread. That thread reports the file size, each progress update and any
 * failure to handler as Messages, and handler updates progressBar and resultView on the main
 * thread. The downer field is shared between the two threads: the worker assigns it, and handler
 * reads its file once the progress reaches the maximum.
 */
package com.renvora.jings.richangjianguan;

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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.Tools;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

import java.io.File;

//打印历史文体
public class LiShiJiLu_dayin_activity extends WorkFlowFormActivity {
    /**
     * Its maximum is the file size from message 2, and its progress is the downloaded size from
     * each message 3.
     */
    private ProgressBar progressBar;
    private TextView   resultView;
    private Button     dayin;
    private ImageView  guanbi;
    /**
     * Assigned on the worker thread in readdownload; handler uses it to find the saved file when
     * the download completes.
     */
    private FileDownloader downer;
    private String docurl;
    /**
     * Sent back to the caller as the "biluok" extra of the result intent.
     */
    private boolean isbiluOK = false;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        // Must run before setContentView, or Android throws when the title feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lishijiludayin_activity);
        initview();
    }

    private void initview() {
        // Without this extra, docurl stays null and the print button only shows the empty-address
        // toast.
        if (this.getIntent().getExtras().getString("docurl") != null) {
            docurl = this.getIntent().getExtras().getString("docurl");
        }
        progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
        resultView = (TextView) this.findViewById(R.id.resultView);
        dayin = (Button) this.findViewById(com.renvora.shichangjianguan_new.R.id.dayin);
        guanbi = (ImageView) this.findViewById(R.id.guanbi);
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                LiShiJiLu_dayin_activity.this.finish();
            }
        });

        //打印按钮事件
        dayin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if(docurl != null && !"".equals(docurl)){
                    //如果URL不以http开头拼接
                    if(!docurl.startsWith("http")){
                        // Any address not starting with "http", which also covers "https", is
                        // treated as relative; "files/a.pdf" becomes Const.BASE_URL followed by
                        // "files/a.pdf". The field is rewritten in place.
                        docurl = Const.BASE_URL + docurl;
                    }
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                    } else {
                        Toast.makeText(LiShiJiLu_dayin_activity.this,
                                R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }

                    Tools.ShowToast(
                            LiShiJiLu_dayin_activity.this.getApplicationContext(), "正在生成打印文件.");
                }else{
                    Tools.ShowToast(
                            LiShiJiLu_dayin_activity.this.getApplicationContext(), "打印文件地址为空！");
                }
            }
        });
    }

    /**
     * Runs the download off the main thread so the UI stays responsive, and reports only through
     * handler: what=2 with the total size first, then what=3 for each progress callback, or
     * what=-1 with an error text if any step throws.
     */
    public void readdownload(final String path, final File savepdf1) {
        new Thread(new Runnable() {
            @Override
            public void run() {	//run方法写在子线程中
                try {
                    downer = new FileDownloader(LiShiJiLu_dayin_activity.this, path,
                            savepdf1, 3);
                    // The size is sent before the download starts, so handler sets progressBar's
                    // maximum before the first progress message arrives in the same queue.
                    int len = downer.getFileSize();
                    Message systemData = new Message();
                    systemData.what = 2;
                    systemData.getData().putInt("size", len);
                    handler.sendMessage(systemData);
                    downer.download(new DownloadProgressListener() {
                        @Override
                        public void onDownloadSize(int size) {
                            Message systemData = new Message();
                            systemData.what = 3;
                            systemData.getData().putInt("size", size);
                            handler.sendMessage(systemData);
                        }
                    });
                } catch (Exception e) {
                    Message systemData = new Message();
                    systemData.what = -1;
                    systemData.getData().putString("error", "读取文件失败");
                    handler.sendMessage(systemData);
                }
            }
        }).start();


    }

    /**
     * Runs on the main thread, and the what code of each message selects the step.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        float num = (float) size
                                / (float) progressBar.getMax();
                        int result = (int) (num * 100);
                        resultView.setText(result + "%");
                        if (progressBar.getMax() == size) {
                            Toast.makeText(LiShiJiLu_dayin_activity.this, "文件下载完成",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 2:
                        int fileSize = msg.getData().getInt("size");
                        progressBar.setMax(fileSize);
                        break;
                    case 3:
                        int downloadedSize = msg.getData().getInt("size");
                        progressBar.setProgress(downloadedSize);
                        float num1 = (float) downloadedSize
                                / (float) progressBar.getMax();
                        // The percentage is truncated: 512 of 2048 gives 0.25, which shows as 25%.
                        int result1 = (int) (num1 * 100); // 计算进度
                        resultView.setText(result1 + "%");
                        // Completion is detected only by exact equality with the maximum. Once it
                        // is complete, the saved file is opened with the intent from OpenFiles.
                        // The shared "biluOk" flag is set to "true", and the same intent is
                        // returned as the result before the activity finishes.
                        if (progressBar.getMax() == downloadedSize) {
                            String pathurl = downer.getFile().getAbsolutePath();
                            OpenFiles openfile = new OpenFiles();
                            Intent intent = openfile.openFile(pathurl);
                            startActivity(intent);
                            intent.putExtra("biluok", isbiluOK);
                            GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                            setResult(Activity.RESULT_OK, intent);
                            setResult(100, intent);
                            finish();
                        }
                        break;
                    case -1:
                        // The failure is only reported in a Toast, and the progress and the open
                        // activity stay as they were.
                        String error = msg.getData().getString("error");
                        Toast.makeText(LiShiJiLu_dayin_activity.this, error,
                                Toast.LENGTH_LONG).show();
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };
}
