/*
 * Downloads the file at urlString into a local file named after the URL's last path segment and
 * shows progress while it runs. doInBackground streams the response into the file in 1 KB chunks,
 * adds each chunk to iprogress and calls publishProgress. onProgressUpdate then sets the bar and a
 * whole-number percentage from iprogress and iLen. When the task ends, onPostExecute posts a
 * message with arg1 = 1 to handler, whatever the result.
 */
package com.renvora.jngs.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvora.plat.util.DownLoadRollingPicTask;
import com.renvora.plat.util.Tools;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * 带进度显示的文件下载
 *
 */
public class DownLoadfileWithProgress_shengji extends DownLoadRollingPicTask {

	/**
	 * Total size from the response header, and bytes written so far; both are read by
	 * onProgressUpdate on the UI thread.
	 */
	protected int iLen = 0;
	protected int iprogress = 0;
	/**
	 * A plain Handler with no handleMessage; callers assign their own to be told when the download
	 * ends.
	 */
	public Handler handler = new Handler();
	private ProgressBar progressBar;
	private TextView textView;

	public DownLoadfileWithProgress_shengji(Context parentActivity, String picUrlString,
			ImageView ivImageView,	ProgressBar progressbar,TextView textview) {
		super(parentActivity, picUrlString, ivImageView);
		progressBar = progressbar;
		textView = textview;
	}

	@Override
	protected File doInBackground(String... params) {

		File toReturn = null;
		if (urlString == null)
			return null;
		String fileName = "";
		// Example: ".../files/app.apk" gives "app.apk", and a URL ending in "/" gives "".
		if (urlString.length() != 0)
			fileName = urlString.substring(urlString.lastIndexOf("/") + 1);

		File imageFile = Tools.getImageFileByName(fileName);
		if (imageFile == null)
			return null;

		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url_mail = new URL(urlString);
			HttpURLConnection conn_mail = (HttpURLConnection) url_mail
					.openConnection();

			// 设置超时间为5秒
			conn_mail.setConnectTimeout(5 * 1000);
			// 设置请求方式
			conn_mail.setRequestMethod("GET");
			conn_mail.setDoInput(true);
			// 判断请求Url是否成功
			if (conn_mail.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// This is -1 when the server sends no length; onProgressUpdate then skips every
				// update because it needs iLen > 0.
				iLen = conn_mail.getContentLength(); // 根据响应获取文件大小
				is = conn_mail.getInputStream();
				fos = new FileOutputStream(imageFile);
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					iprogress += len; // 获取当前下载量
					publishProgress(progressBar);
				}
				is.close();
				fos.close();
				// Only a complete 200 response sets the result; any other status returns null
				// without creating the file.
				toReturn = imageFile;
			}
		} catch (Exception ex) {
			// Closes whichever streams were opened and deletes the partial file, so a failed
			// download leaves no truncated file and returns null.
			closeQuietly(is);
			closeQuietly(fos);
			if(imageFile.exists()){
				imageFile.delete();
			}
			Log.e(LogTag, ex.getMessage());
		}

		return toReturn;
	}

	private static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (Exception ignored) {
		}
	}

	@Override
	protected void onPostExecute(File result) {

		Message msg = new Message();
		msg.arg1 = 1;
		handler.sendMessage(msg);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onProgressUpdate(View... values) {

		if (progressBar != null && iLen > 0) {
			progressBar.setMax(iLen);
			progressBar.setProgress(iprogress);
			// Example: 512 of 2048 bytes gives 0.25, which formats as "25%"; the "0" pattern drops
			// decimals by rounding.
			float size = (float) iprogress / iLen;
			DecimalFormat df = new DecimalFormat("0");
			String filesize = df.format(size * 100);
			textView.setText(filesize + "%");
		}
	}

}
