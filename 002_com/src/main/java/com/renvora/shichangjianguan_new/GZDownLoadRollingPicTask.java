package com.renvora.shichangjianguan_new;

import android.content.Context;
import android.widget.ImageView;

import com.renvora.plat.util.DownLoadRollingPicTask;

/**
 * 首页轮播图的下载任务
 */
public class GZDownLoadRollingPicTask extends DownLoadRollingPicTask {

	public GZDownLoadRollingPicTask(Context parentActivity, String picUrlString, ImageView ivImageView) {
		super(parentActivity, picUrlString, ivImageView);
	}
}
