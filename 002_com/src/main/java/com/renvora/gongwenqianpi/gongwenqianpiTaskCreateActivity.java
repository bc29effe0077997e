package com.renvora.gongwenqianpi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu.MainActivity;
import com.renvora.plat.util.HttpConnection;
import com.renvora.plat.workflowdata.singleRemoteAttacheData;
import com.renvora.plat.workflowdata.singleTaskItemInfo;
import com.renvora.shichangjianguan_new.R;
import com.renvora.workflow.WorkFlowAttachesManagerActivity;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新建签批：主题、内容、依次审批的人员和附件，一并上传到 postroamdocument
 */
public class gongwenqianpiTaskCreateActivity extends AbstractCwdtActivity {
	private EditText edt_tcap_title;
	private EditText edt_tcap_content;
	private Button btn_jieshouren;
	private Button btn_fujian;
	// 审批人编号，逗号分隔
	private String roamusers = "";
	private ArrayList<singleRemoteAttacheData> attacheDatas = new ArrayList<singleRemoteAttacheData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_create);
		PrepareComponents();
		if (baseBundle.getString(APP_TITLE) != null) {
			SetAppTitle(baseBundle.getString(APP_TITLE));
		}
		if (btn_TopRightButton != null) {
			btn_TopRightButton.setVisibility(View.GONE);
		}
		findViewById(R.id.btn_jiezhishijian).setVisibility(View.GONE);
		edt_tcap_title = (EditText) findViewById(R.id.edt_tcap_title);
		edt_tcap_content = (EditText) findViewById(R.id.edt_tcap_content);
		btn_jieshouren = (Button) findViewById(R.id.btn_jieshouren);
		btn_jieshouren.setText("选择审批人");
		btn_fujian = (Button) findViewById(R.id.txt_fujianchakan);

		btn_jieshouren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(gongwenqianpiTaskCreateActivity.this, MainActivity.class);
				intent.putExtra("display", "multiple");
				startActivityForResult(intent, 10);
			}
		});
		btn_fujian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				singleTaskItemInfo st = new singleTaskItemInfo();
				st.item_name = edt_tcap_title.getText().toString();
				Intent intent = new Intent(gongwenqianpiTaskCreateActivity.this, WorkFlowAttachesManagerActivity.class);
				intent.putExtra(WorkFlowAttachesManagerActivity.EXT_CURRENT_TASKTYPE, st);
				intent.putExtra(WorkFlowAttachesManagerActivity.EXT_CURRENT_ATTACHES, attacheDatas);
				startActivityForResult(intent, 101);
			}
		});
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		if (requestCode == 10 && data.getStringExtra("data1") != null) {
			roamusers = data.getStringExtra("data1").replace("|", ",");
			String names = data.getStringExtra("data2");
			btn_jieshouren.setText(names == null || names.length() == 0 ? "选择审批人" : names.replace("\n", "，"));
		} else if (requestCode == 101 && data.getExtras() != null) {
			attacheDatas = (ArrayList<singleRemoteAttacheData>) data.getExtras().get(WorkFlowAttachesManagerActivity.EXT_CURRENT_ATTACHES);
			btn_fujian.setText("附件（" + attacheDatas.size() + "）");
		}
	}

	private void submit() {
		final String doctitle = edt_tcap_title.getText().toString().trim();
		if (doctitle.length() == 0) {
			Tools.ShowToast(this, "请填写主题");
			return;
		}
		if (roamusers.length() == 0) {
			Tools.ShowToast(this, "请选择审批人");
			return;
		}
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("doctitle", doctitle);
		params.put("docremark", edt_tcap_content.getText().toString().trim());
		params.put("roamusers", roamusers);
		params.put("postuser", Const.curUserInfo.UserId);
		final ArrayList<File> files = new ArrayList<File>();
		for (singleRemoteAttacheData attache : attacheDatas) {
			files.add(new File(attache.fullStringPath));
		}
		showProgressDialog("", "签批提交中，请稍候");
		new Thread(new Runnable() {
			public void run() {
				Message msg = postHandler.obtainMessage();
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

	private Handler postHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeProgressDialog();
			if (msg.arg1 == 0) {
				Tools.ShowToast(gongwenqianpiTaskCreateActivity.this, "签批已发起");
				finish();
			} else {
				Tools.ShowToast(gongwenqianpiTaskCreateActivity.this, "签批提交失败，请重试");
			}
		}
	};
}
