package com.renvora.plat.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * 列表行中的图片下载：与轮播图相同，下载后显示在行的 ImageView 中
 */
public class DownLoadPicTaskForListView extends DownLoadRollingPicTask {

	public DownLoadPicTaskForListView(Context parentActivity, String picUrlString, ImageView ivImageView) {
		super(parentActivity, picUrlString, ivImageView);
	}
}
