package cn.com.solvovex.moac.update.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import cn.com.solvovex.moac.update.bean.UpdateInfo;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.LogUtils;

import com.dou361.download.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the offered apk (extra "update", action 0) into the download folder, broadcasts the
 * progress in percent ("type") to the update dialog, and installs the apk when it is complete.
 */
public class DownloadingService extends Service {

    private static final String TAG = "DownloadingService";

    private boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getIntExtra("action", -1) == 0 && !downloading) {
            final UpdateInfo info = (UpdateInfo) intent.getSerializableExtra("update");
            if (info != null) {
                downloading = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        download(info.getUpdateUrl());
                        downloading = false;
                        stopSelf();
                    }
                }).start();
            }
        }
        return START_NOT_STICKY;
    }

    private void download(String url) {
        File file = new File(DownloadManager.getInstance(this).getDownPath(), url.substring(url.lastIndexOf("/") + 1));
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                LogUtils.E(TAG, "download failed: " + response.code());
                return;
            }
            long total = response.body().contentLength();
            long done = 0;
            long sent = -1;
            InputStream in = response.body().byteStream();
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long progress = total > 0 ? done * 100 / total : 0;
                    if (progress != sent && progress < 100) {
                        progress(progress);
                        sent = progress;
                    }
                }
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } finally {
                    try {
                        in.close();
                    } finally {
                        response.close();
                    }
                }
            }
            progress(100);
            FileUtils.installApk(this, file.getAbsolutePath(), null);
        } catch (Exception e) {
            LogUtils.E(TAG, "download failed", e);
        }
    }

    private void progress(long progress) {
        Intent intent = new Intent("com.dou361.updateInfo.downloadBroadcast");
        intent.putExtra("type", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
