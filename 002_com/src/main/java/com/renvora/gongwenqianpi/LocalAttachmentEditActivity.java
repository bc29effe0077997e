package com.renvora.gongwenqianpi;

import android.os.Handler;
import android.os.Message;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.data.Const;
import com.renvora.plat.util.HttpConnection;
import com.renvora.plat.workflowdata.singleRemoteAttacheData;
import com.renvora.workflow.WorkFlowAttachesManagerActivity;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 为签批单据（id）添加本地附件：拍照或从相册选取，确定时把新附件上传到 postroamdocument
 */
public class LocalAttachmentEditActivity extends WorkFlowAttachesManagerActivity {

	@Override
	protected void returnAttaches() {
		final ArrayList<File> files = new ArrayList<File>();
		for (singleRemoteAttacheData attache : attacheDatas) {
			if ("0".equals(attache.id)) {
				files.add(new File(attache.fullStringPath));
			}
		}
		if (files.isEmpty()) {
			finish();
			return;
		}
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", baseBundle.getString("id", "0"));
		params.put("postuser", Const.curUserInfo.UserId);
		showProgressDialog("", "附件上传中，请稍候");
		new Thread(new Runnable() {
			public void run() {
				Message msg = uploadHandler.obtainMessage();
				msg.arg1 = 1;
				try {
					String reply = HttpConnection.HttpUploadRes(Const.urlgongwenqianpi_Url, params, files);
					if (new JSONObject(reply).getJSONObject("result").getInt("id") > 0) {
						msg.arg1 = 0;
					}
				} catch (Exception e) {
				}
				msg.sendToTarget();
			}
		}).start();
	}

	private Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeProgressDialog();
			if (msg.arg1 == 0) {
				Tools.ShowToast(LocalAttachmentEditActivity.this, "附件已上传");
				finish();
			} else {
				Tools.ShowToast(LocalAttachmentEditActivity.this, "附件上传失败，请重试");
			}
		}
	};
}
