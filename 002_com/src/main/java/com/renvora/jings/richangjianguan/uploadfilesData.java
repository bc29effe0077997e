/*
 * Sends form fields and files to the postfile endpoint on a new thread and reports the result
 * through a handler bound to the main looper.
 */
package com.renvora.jings.richangjianguan;

import com.renvora.jngs.data.Const;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvora.plat.util.HttpConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 上传文件
 */
public class uploadfilesData {
	public HashMap<String, String> hasmap = new HashMap<String, String>();
	public ArrayList<File> files = new ArrayList<File>();
	public String interfaceUrl = "";
	public Handler dataHandler = null;

	public uploadfilesData() {
		interfaceUrl = Const.BASE_URL + "/interface/postfile.aspx";
		dataHandler = new Handler(Looper.getMainLooper()); // 可在工作线程中创建
	}

	/**
	 * Fill hasmap and files before calling; each call starts its own thread, and the message has
	 * arg1 0 with the reply text in obj when the reply is non-empty, otherwise arg1 1 and no obj.
	 */
	public void RunDataAsync() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String resultString = HttpConnection.HttpUploadRes(
						interfaceUrl, hasmap, files);
				Message msg = new Message();
				if (!resultString.equals("")){
					msg.arg1 = 0;
				  msg.obj = resultString;
				}else {
					msg.arg1 = 1;
				}
				dataHandler.sendMessage(msg);
			}
		}).start();
	}
}
