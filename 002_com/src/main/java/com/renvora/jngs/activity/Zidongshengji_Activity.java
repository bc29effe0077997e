package com.renvora.jngs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.plat.util.OpenFiles;

import java.io.File;

/**
 * 自动升级：下载新版本安装包（downURL）并显示进度，下载完成后打开安装
 */
public class Zidongshengji_Activity extends AbstractCwdtActivity {
	private String downURL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		downURL = baseBundle.getString("downURL");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		tv_apptitle = new TextView(this);
		tv_apptitle.setTextSize(18);
		tv_apptitle.setText("版本升级");
		root.addView(tv_apptitle);
		ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		root.addView(progressBar);
		TextView textView = new TextView(this);
		root.addView(textView);
		setContentView(root);
		if (downURL == null || downURL.length() == 0) {
			Tools.ShowToast(this, "没有新版本的下载地址");
			finish();
			return;
		}
		DownLoadfileWithProgress_shengji task = new DownLoadfileWithProgress_shengji(this, downURL, null, progressBar,
				textView);
		task.handler = doneHandler;
		task.execute();
	}

	private Handler doneHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			File apk = Tools.getImageFileByName(downURL.substring(downURL.lastIndexOf("/") + 1));
			if (apk != null && apk.exists()) {
				startActivity(OpenFiles.openFile(apk.getAbsolutePath()));
			} else {
				Tools.ShowToast(Zidongshengji_Activity.this, "新版本下载失败");
			}
			finish();
		}
	};
}
