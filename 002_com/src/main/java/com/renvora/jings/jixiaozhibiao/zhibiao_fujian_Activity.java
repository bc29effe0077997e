/*
 * Lists the attachments passed in the "fujian" extra as tappable rows, downloads the tapped one to
 * external storage and then opens it. onCreate splits the comma-separated list, and fujians and
 * intview add one row per entry, storing the full URL in the row's tag. A tap calls xiazaifujian,
 * which checks the storage state and hands off to readdownload. There a background thread creates
 * a FileDownloader and posts size, progress and error messages to handler, which updates the bar
 * and percent text on the main thread and opens the file once progress reaches the size.
 */
package com.renvora.jings.jixiaozhibiao;

import com.renvora.jngs.data.Const;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.io.File;

public class zhibiao_fujian_Activity extends AbstractCwdtActivity {
    // 组织所有的文件
    private LinearLayout fujianbuju;
    // 附件列表

    private String fujianlist = "";
    private TextView resultView;
    private FileDownloader downer;
    private ProgressBar progressBar;
    private String doc_url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhibiao_fujian_activity);
        PrepareComponents();
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(
                com.renvora.yxplatform.R.drawable.fanhui));


        SetAppTitle("附件列表");
        Intent intent_start = getIntent();
        String fujian = intent_start.getStringExtra("fujian");
        if (fujian != null) {
            fujianlist = fujian;
        }

        fujianbuju = (LinearLayout) findViewById(R.id.fujianbuju);
        progressBar = (ProgressBar) findViewById(R.id.downloadbar);
        resultView = (TextView) findViewById(R.id.resultView);
        fujians(fujianlist);

    }

    /**
     * Each comma-separated entry becomes one row, numbered from 1 in order. An empty list still
     * yields one entry, the empty string, because split returns the whole string when no comma is
     * found.
     */
    private void fujians(String data) {
        String[] datas = data.split(",");
        for (int i = 0; i < datas.length; i++) {
            intview(datas[i], i);
        }
    }

    private void intview(final String datas, int ii) {
        String fujiandata = datas;
        String itemData;
        int num = ii + 1;
        String fujianmum = num + "";
        // Relative paths get Const.BASE_URL and a slash prepended, so "doc/a.pdf" becomes BASE_URL
        // + "/doc/a.pdf"; an entry beginning with "http" is kept as is.
        if (!fujiandata.startsWith("http")) {
            fujiandata = Const.BASE_URL + "/" + fujiandata;
        }
        itemData = fujiandata;
        View convertView = LayoutInflater.from(this).inflate(
                R.layout.fujian_list_activity, null);
        TextView shijian_text = (TextView) convertView
                .findViewById(R.id.fujian_name);
        shijian_text.setText("附件" + fujianmum);
        shijian_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The listener reads the URL from the row's tag. The tag is set just below, before
                // the row is added, so it is present by the time a tap can happen.
                if (!"".equals(convertView.getTag().toString())) {
                    String fujianData = convertView.getTag().toString();
                    progressBar.setVisibility(View.VISIBLE);
                    xiazaifujian(fujianData);
                } else {
                    Toast.makeText(zhibiao_fujian_Activity.this,
                            "下载失败", Toast.LENGTH_LONG).show();
                }

            }
        });
        convertView.setTag(itemData);
        fujianbuju.addView(convertView);

    }

    /**
     * 下载附件
     */
    private void xiazaifujian(final String url) {
        // Downloading needs mounted external storage, and the file is saved under its root
        // directory. Without mounted storage, only the storage error message is shown.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            readdownload(url, Environment.getExternalStorageDirectory());
        } // 判断是否存在内存卡
        else {
            Toast.makeText(this, R.string.sdcarderror, Toast.LENGTH_LONG)
                    .show();
        }
    }

    public void readdownload(final String path, final File saveDir) {
        // doc_url records the latest requested URL; each thread downloads the path it was given.
        this.doc_url = path;
        // The network work runs off the main thread. Every result reaches the UI only as a Message
        // posted to handler, which runs where views may be touched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 加载下载地址
                    // 连接指定的资源
                    final FileDownloader loader = new FileDownloader(
                            zhibiao_fujian_Activity.this, path, saveDir, 1);
                    downer = loader;
                    // 获取文件大小
                    int len = loader.getFileSize();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);
                    /** 开始下载 **/
                    loader.download(new DownloadProgressListener() {
                        @Override
                        public void onDownloadSize(int size) {// 可以实时得到文件下载的长度
                            Message msg = new Message();
                            msg.what = 3;
                            // The loader travels with each progress message so the handler can
                            // find the saved file when the download completes.
                            msg.obj = loader;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);// 向主线程发送消息
                        }
                    });
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = -1;
                    msg.getData().putString("error", "读取文件失败");
                    handler.sendMessage(msg);
                }

            }
        }).start();

    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // The percent is the share of the maximum, truncated: 512 of 2048 gives
                        // 0.25 and shows 25%.
                        float res = (float) size
                                / (float) progressBar.getMax();
                        int result = (int) (res * 100);
                        resultView.setText(result + "%");
                        if (progressBar.getMax() == size) {
                            Toast.makeText(zhibiao_fujian_Activity.this,
                                    "文件下载完成", Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 2:
                        progressBar.setMax(msg.getData().getInt("size"));
                        break;
                    case 3:
                        int size1 = msg.getData().getInt("size");
                        progressBar.setProgress(size1);
                        float res1 = (float) size1
                                / (float) progressBar.getMax();
                        int result1 = (int) (res1 * 100);
                        resultView.setText(result1 + "%");
                        // Completion is detected by exact equality with the maximum, so the file
                        // opens only if the final reported size matches the size sent first.
                        if (progressBar.getMax() == size1) {
                            // 当下载完毕则打开文件
                            try {
                                // A completed download opens with an intent from OpenFiles; if no
                                // app can handle it, a message is shown.
                                String pathurl = ((FileDownloader) msg.obj).getFile()
                                        .getAbsolutePath();
                                OpenFiles openFiles = new OpenFiles();
                                Intent intent = openFiles.openFile(pathurl);
                                startActivity(intent);
                            } catch (ActivityNotFoundException e2) {
                                Toast.makeText(zhibiao_fujian_Activity.this,
                                        "没有可以打开此文件的应用", Toast.LENGTH_LONG).show();
                            }
                        }

                        break;
                    case -1:
                        String error = msg.getData().getString("error");
                        Toast.makeText(zhibiao_fujian_Activity.this, error,
                                Toast.LENGTH_LONG).show();
                        break;
                }
            }
            super.handleMessage(msg);
        }

    };
}
