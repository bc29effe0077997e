package com.renvora.jings.richangjianguan;

import android.os.Bundle;

import com.renvora.attach.ImageListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 现场检查取证照片：打开时列出调用界面交来的已拍照片（AllarrList），再拍的照片加在后面，
 * 完成后整个列表以结果码 2 交回 CheckDocsManage
 */
public class ImageListActivity_shigong extends ImageListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<HashMap<String, String>> hasImages = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("AllarrList");
		if (hasImages != null) {
			for (HashMap<String, String> item : hasImages) {
				addImage(new File(item.get("filename")));
			}
		}
	}

	/** 照片只随本次检查（以结果交回 CheckDocsManage），关闭时不留在 ImageListActivity 共用的 AllarrList 中给任务登记等上传 */
	@Override
	public void finish() {
		super.finish();
		AllarrList.clear();
	}
}
