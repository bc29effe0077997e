package com.renvora.attach;

/**
 * 现场照片：与证据照片相同，上传到现场检查附件的接口
 */
public class XianChangImageListActivity extends richangzhengjuImageListActivity {

	@Override
	protected String getScreenTitle() {
		return "现场照片";
	}

	@Override
	protected String getUploadUrl() {
		return com.renvora.data2.Const.urlXianChangAttach_Url;
	}
}
