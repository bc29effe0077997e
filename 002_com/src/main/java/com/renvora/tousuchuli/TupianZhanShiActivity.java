package com.renvora.tousuchuli;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.plat.util.DownLoadPicTaskForListView;

/**
 * 投诉附件图片：整屏显示传入的 path（完整地址，或服务器上的相对路径），点一下关闭
 */
public class TupianZhanShiActivity extends AbstractCwdtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String path = getIntent().getStringExtra("path");
		if (path == null) {
			path = "";
		}
		if (!path.startsWith("http")) {
			path = path.startsWith("/") ? Const.BASE_URL + path : Const.DACJ_ATTACH_URL + path;
		}
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setContentView(imageView);
		new DownLoadPicTaskForListView(this, path, imageView).execute();
	}
}
