/*
 * Loads a downloaded image file into the ImageView handed to the base download task, scaling it to
 * a 100 by 130 dp bitmap; files that cannot be decoded are deleted.
 */
package com.renvora.azdg.zhuantitaolun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.renvora.plat.util.DownLoadRollingPicTask;
import com.renvora.plat.util.Tools;

import java.io.File;

public  class DownLoadPic_zttlximg extends DownLoadRollingPicTask {

	public String filepath = "";
	/**
	 * 
	 * @param parentActivity
	 * @param url
	 * @param imageView
	 */
	public DownLoadPic_zttlximg(Context parentActivity, String url,ImageView imageView) 
	{
		super(parentActivity,url,imageView);
	}
	
	@Override
	protected void onPostExecute(File result) 
	{
		if (result==null || !result.exists()) {
			return;
		}
		// Recorded before decoding, so filepath keeps the path even when the file turns out not to
		// be an image and is deleted below.
		filepath = result.getAbsolutePath();

		Bitmap bmp = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		bmp = BitmapFactory.decodeFile(result.getAbsolutePath(), opts);

		if (bmp == null) {
			// 加载失败
			result.delete();

		} else
		{
			// 加载成功
			bmp = Tools.CompressImage(bmp, Tools.dip2px(context, 100),Tools.dip2px(context, 130));
			imView.setImageBitmap(bmp);
			imView.clearAnimation();
		}

	}
}
