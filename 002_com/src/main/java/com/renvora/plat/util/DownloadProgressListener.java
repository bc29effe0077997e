package com.renvora.plat.util;

/**
 * 下载进度回调
 */
public interface DownloadProgressListener {
	/**
	 * @param size 已下载的字节数
	 */
	public void onDownloadSize(int size);
}
