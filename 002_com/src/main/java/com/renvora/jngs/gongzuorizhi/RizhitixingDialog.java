package com.renvora.jngs.gongzuorizhi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * 工作日志提醒：到提醒时间时弹出提醒的时间和内容
 */
public class RizhitixingDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		singleRilitixingdata info = (singleRilitixingdata) getIntent().getSerializableExtra("info_tomain");
		String content = info == null ? "" : info.TixingShijian + "\n" + info.Tixingneirong;
		new AlertDialog.Builder(this).setTitle("日志提醒").setMessage(content)
				.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						finish();
					}
				}).show();
	}
}
