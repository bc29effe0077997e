// Stand-in for dou361 download's manager (not served): the download folder and the records of downloads.
package com.dou361.download;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * A record is kept per URL in the shared preferences "dou361_download" as "state,total size".
 */
public class DownloadManager {

    private static DownloadManager instance;

    private final Context context;
    private final SharedPreferences records;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        records = this.context.getSharedPreferences("dou361_download", Context.MODE_PRIVATE);
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * The folder downloads are saved in, made when missing.
     */
    public String getDownPath() {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The record of the URL's download, or null when there is none.
     */
    public DownloadModel getDownloadByUrl(String url) {
        String record = records.getString(url, null);
        if (record == null) {
            return null;
        }
        String[] parts = record.split(",", 2);
        return new DownloadModel(Integer.parseInt(parts[0]), parts.length > 1 ? parts[1] : "");
    }

    /**
     * Forgets every record and deletes the files in the download folder.
     */
    public void deleteAllDownload() {
        records.edit().clear().apply();
        File[] files = new File(getDownPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
