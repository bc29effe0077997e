package com.renvora.jngs.dangzuzhi;

import android.content.Context;
import android.widget.ImageView;

/**
 * 列表图片的下载：即 com.renvora.jngs.minshengxinwen.DownLoadPic_topimg
 */
public class DownLoadPic_bszn extends com.renvora.jngs.minshengxinwen.DownLoadPic_topimg {
	public DownLoadPic_bszn(Context parentActivity, String picUrlString, ImageView ivImageView) {
		super(parentActivity, picUrlString, ivImageView);
	}
}
