package com.renvora.plat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;

import java.io.File;

/**
 * 拍照：打开相机，照片存到图片目录，路径放在 picPath（连同传入的 iTarget）交回调用的界面
 */
public class CaptureActivity extends AbstractCwdtActivity {
	private static final int REQUEST_CAPTURE = 1;
	private static final String KEY_FILE = "captureFile";
	private File captureFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.getString(KEY_FILE) != null) {
			// 相机返回前界面被回收过，照片路径从保存的状态里取回
			captureFile = new File(savedInstanceState.getString(KEY_FILE));
			return;
		}
		captureFile = Tools.getImageFileByName("capture_" + Tools.getFileCurrDateStr() + ".jpg");
		if (captureFile == null) {
			Tools.ShowToast(this, "没有可用的存储卡");
			finish();
			return;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
		startActivityForResult(intent, REQUEST_CAPTURE);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (captureFile != null) {
			outState.putString(KEY_FILE, captureFile.getAbsolutePath());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && captureFile != null && captureFile.exists()) {
			Intent result = new Intent();
			result.putExtra("iTarget", getIntent().getIntExtra("iTarget", 0));
			result.putExtra("picPath", captureFile.getAbsolutePath());
			setResult(RESULT_OK, result);
		}
		finish();
	}
}
