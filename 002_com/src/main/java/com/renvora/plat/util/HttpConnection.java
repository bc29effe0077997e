package com.renvora.plat.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP 连接：向接口提交数据并取回应答
 */
public class HttpConnection {
	public static int CONNECT_TIMEOUT = 30000;

	/**
	 * 以 POST 方式提交字符串，返回应答的全文；连接失败时返回 "error:" 开头的说明
	 */
	public static String GetConnectionPostResult(String strUrl, String strPost) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(strUrl).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(CONNECT_TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream os = conn.getOutputStream();
			os.write(strPost.getBytes("UTF-8"));
			os.close();
			int code = conn.getResponseCode();
			InputStream is = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			String body = is == null ? "" : readAll(is);
			if (code >= 400) {
				return "error:" + code + " " + body;
			}
			return body;
		} catch (Exception e) {
			return "error:" + e.getMessage();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 上传一个附件和参数，返回应答的 JSON；失败时为空的 JSON
	 */
	public static org.json.JSONObject UploadAttach(String strUrl, java.util.HashMap<String, String> params,
			java.io.File file) {
		java.util.ArrayList<java.io.File> files = new java.util.ArrayList<java.io.File>();
		files.add(file);
		try {
			return new org.json.JSONObject(HttpUploadRes(strUrl, params, files));
		} catch (org.json.JSONException e) {
			return new org.json.JSONObject();
		}
	}

	/**
	 * 以 multipart/form-data 上传参数和文件，返回应答的全文；失败时返回空串
	 */
	public static String HttpUploadRes(String strUrl, java.util.HashMap<String, String> params,
			java.util.ArrayList<java.io.File> files) {
		String boundary = "----" + System.currentTimeMillis();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(strUrl).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(CONNECT_TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream os = conn.getOutputStream();
			for (java.util.Map.Entry<String, String> en : params.entrySet()) {
				os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + en.getKey()
						+ "\"\r\n\r\n" + en.getValue() + "\r\n").getBytes("UTF-8"));
			}
			for (java.io.File file : files) {
				os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
						+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				InputStream is = new java.io.FileInputStream(file);
				byte[] buf = new byte[4096];
				int n;
				while ((n = is.read(buf)) > 0) {
					os.write(buf, 0, n);
				}
				is.close();
				os.write("\r\n".getBytes("UTF-8"));
			}
			os.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
			os.close();
			if (conn.getResponseCode() >= 400) {
				return "";
			}
			return readAll(conn.getInputStream());
		} catch (Exception e) {
			return "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	static String readAll(InputStream is) throws java.io.IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = is.read(buf)) > 0) {
			bos.write(buf, 0, n);
		}
		is.close();
		return bos.toString("UTF-8");
	}
}
