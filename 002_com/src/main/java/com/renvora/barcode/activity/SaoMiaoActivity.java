package com.renvora.barcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.renvora.jings.richangjianguan.Tools;

import java.io.File;

/**
 * 扫一扫：拍下二维码或条形码，识别后把内容（data）交回调用的界面
 */
public class SaoMiaoActivity extends Activity {
	private static final int REQUEST_CAPTURE = 1;
	private File captureFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 相机是另一个应用，照片放在存储卡的图片目录（和其他拍照界面一样），不能放在本应用私有的缓存目录
		captureFile = Tools.getImageFileByName("saomiao.jpg");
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || !captureFile.exists()) {
			finish();
			return;
		}
		String text = decode(BitmapFactory.decodeFile(captureFile.getAbsolutePath()));
		if (text == null) {
			Tools.ShowToast(this, "没有识别出二维码，请重试");
		} else {
			Intent ret = new Intent();
			ret.putExtra("data", text);
			setResult(RESULT_OK, ret);
		}
		finish();
	}

	/**
	 * 识别图片中的二维码或条形码，识别不出时返回 null
	 */
	public static String decode(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			Result result = new MultiFormatReader().decode(
					new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
			return result.getText();
		} catch (Exception e) {
			return null;
		}
	}
}
