package com.renvora.attach;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renvora.jings.xianchangjiancha.DownLoadPic_userinfo;
import com.renvora.jings.xianchangjiancha.getpicture;
import com.renvora.jngs.data.Const;
import com.renvora.plat.util.OpenFiles;

import java.util.ArrayList;

/**
 * 现场照片：与证据照片相同，上传到现场检查附件的接口；打开时列出这条检查记录已上传的照片，点一下下载查看
 */
public class XianChangImageListActivity extends richangzhengjuImageListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getpicture stored = new getpicture();
		stored.hasunitid = baseBundle.getString("hasunitid");
		stored.dataHandler = storedHandler;
		stored.RunDataAsync();
	}

	@Override
	protected String getScreenTitle() {
		return "现场照片";
	}

	@Override
	protected String getUploadUrl() {
		return com.renvora.data2.Const.urlXianChangAttach_Url;
	}

	/**
	 * 已上传的照片各占一个按钮，排在拍照、完成之下
	 */
	private Handler storedHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 != 0) {
				return;
			}
			ViewGroup root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
			for (final String address : (ArrayList<String>) msg.obj) {
				Button photo = new Button(XianChangImageListActivity.this);
				photo.setText(address.substring(address.lastIndexOf('/') + 1));
				photo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DownLoadPic_userinfo task = new DownLoadPic_userinfo(XianChangImageListActivity.this, Const.BASE_URL + address, null);
						task.handler = openHandler;
						task.execute();
					}
				});
				root.addView(photo, 2);
			}
		}
	};

	private Handler openHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			startActivity(OpenFiles.openFile((String) msg.obj));
		}
	};
}
