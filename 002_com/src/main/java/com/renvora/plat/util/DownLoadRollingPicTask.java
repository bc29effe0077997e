package com.renvora.plat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.renvora.jings.richangjianguan.Tools;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载一张图片到图片缓存目录（已缓存的直接使用），完成后显示在 ImageView 中
 */
public class DownLoadRollingPicTask extends AsyncTask<String, View, File> {
	public static String LogTag = "DownLoadRollingPicTask";
	protected Context context;
	protected String urlString;
	protected ImageView imView;

	public DownLoadRollingPicTask(Context parentActivity, String picUrlString, ImageView ivImageView) {
		this.context = parentActivity;
		this.urlString = picUrlString;
		this.imView = ivImageView;
	}

	@Override
	protected File doInBackground(String... params) {
		if (urlString == null || urlString.length() == 0) {
			return null;
		}
		// 缓存文件名取最后一个"="或"/"之后的部分
		String fileName = urlString.substring(Math.max(urlString.lastIndexOf('='), urlString.lastIndexOf('/')) + 1);
		File imgfile = Tools.getImageFileByName(fileName);
		if (imgfile == null) {
			return null;
		}
		if (imgfile.exists()) {
			return imgfile;
		}
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream os = null;
		try {
			conn = (HttpURLConnection) new URL(urlString).openConnection();
			conn.setConnectTimeout(5000);
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = conn.getInputStream();
				os = new FileOutputStream(imgfile);
				byte[] buffer = new byte[4096];
				int len;
				while ((len = is.read(buffer)) != -1) {
					os.write(buffer, 0, len);
				}
				is.close();
				os.close();
				return imgfile;
			}
		} catch (Exception e) {
			if (imgfile.exists()) {
				imgfile.delete();
			}
			Log.e(LogTag, "" + e.getMessage());
		} finally {
			closeQuietly(is);
			closeQuietly(os);
			if (conn != null) {
				conn.disconnect();
			}
		}
		return null;
	}

	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			Log.e(LogTag, "" + e.getMessage());
		}
	}

	@Override
	protected void onPostExecute(File result) {
		if (result == null || !result.exists() || imView == null) {
			return;
		}
		Bitmap bmp = BitmapFactory.decodeFile(result.getAbsolutePath());
		if (bmp == null) {
			result.delete();
		} else {
			imView.setImageBitmap(bmp);
		}
	}
}
