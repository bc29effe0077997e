package com.renvora.plat.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

/**
 * 文件下载：构造时取得文件长度和文件名，download 保存到目录并回报进度
 */
public class FileDownloader {
	private Context context;
	private String downloadUrl;
	private File saveFile;
	private int fileSize = 0;
	private int threadNum;

	/**
	 * @param threadNum 下载线程数（按一个连接顺序下载）
	 */
	public FileDownloader(Context context, String downloadUrl, File fileSaveDir, int threadNum) {
		this.context = context;
		this.downloadUrl = downloadUrl;
		this.threadNum = threadNum;
		if (!fileSaveDir.exists()) {
			fileSaveDir.mkdirs();
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new RuntimeException("server no response ");
				}
				fileSize = conn.getContentLength();
				saveFile = new File(fileSaveDir, getFileName(conn));
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private String getFileName(HttpURLConnection conn) throws Exception {
		String disposition = conn.getHeaderField("Content-Disposition");
		if (disposition != null && disposition.toLowerCase().contains("filename=")) {
			String name = disposition.substring(disposition.toLowerCase().indexOf("filename=") + 9);
			int end = name.indexOf(';');
			if (end >= 0) {
				name = name.substring(0, end);
			}
			name = URLDecoder.decode(name.replace("\"", "").trim(), "UTF-8");
			name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
			if (name.length() > 0 && !name.equals(".") && !name.equals("..")) {
				return name;
			}
		}
		String path = new URL(downloadUrl).getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (name.length() == 0) {
			name = String.valueOf(System.currentTimeMillis());
		}
		return URLDecoder.decode(name, "UTF-8");
	}

	public int getFileSize() {
		return fileSize;
	}

	public File getFile() {
		return saveFile;
	}

	/**
	 * 下载文件，返回已下载的字节数
	 */
	public int download(DownloadProgressListener listener) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
		conn.setConnectTimeout(5 * 1000);
		int downloadSize = 0;
		try {
			InputStream is = conn.getInputStream();
			try {
				FileOutputStream fos = new FileOutputStream(saveFile);
				try {
					byte[] buffer = new byte[8192];
					int len;
					while ((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
						downloadSize += len;
						if (listener != null) {
							listener.onDownloadSize(downloadSize);
						}
					}
				} finally {
					fos.close();
				}
			} finally {
				is.close();
			}
		} finally {
			conn.disconnect();
		}
		return downloadSize;
	}
}
