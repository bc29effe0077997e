package com.renvora.attach;

import android.os.Handler;
import android.os.Message;

import com.renvora.jings.richangjianguan.CheckUnitInfoActivity;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.data.Const;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * 日常检查的证据照片：完成时把照片逐张上传到当前检查单位，全部成功后交回调用的界面
 */
public class richangzhengjuImageListActivity extends ImageListActivity {

	@Override
	protected String getScreenTitle() {
		return "证据照片";
	}

	protected String getUploadUrl() {
		return Const.urlrichangAttach_Url;
	}

	private final HashSet<String> uploadedFiles = new HashSet<String>();

	@Override
	protected void onComplete() {
		showProgressDialog("上传", "照片上传中，请稍候...");
		final String unitId = baseBundle.getString("hasunitid") != null ? baseBundle.getString("hasunitid")
				: CheckUnitInfoActivity.singleUnitInfo == null ? "" : CheckUnitInfoActivity.singleUnitInfo.HasUnitId;
		new Thread(new Runnable() {
			@Override
			public void run() {
				int failed = 0;
				for (HashMap<String, String> item : AllarrList) {
					if (uploadedFiles.contains(item.get("filename"))) {
						continue;
					}
					JSONObject ret = Tools.UpLoadRes(getUploadUrl(), unitId, item.get("title"), unitName, "",
							new File(item.get("filename")));
					if (ret == null) {
						failed++;
					} else {
						uploadedFiles.add(item.get("filename"));
					}
				}
				uploadHandler.sendEmptyMessage(failed);
			}
		}).start();
	}

	/** 照片已随本次检查上传，关闭时不留在共用的 AllarrList 中给任务登记等上传 */
	@Override
	public void finish() {
		super.finish();
		AllarrList.clear();
	}

	private Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeProgressDialog();
			if (msg.what == 0) {
				richangzhengjuImageListActivity.super.onComplete();
			} else {
				Tools.ShowToast(richangzhengjuImageListActivity.this, msg.what + "张照片上传失败，请重试");
			}
		}
	};
}
