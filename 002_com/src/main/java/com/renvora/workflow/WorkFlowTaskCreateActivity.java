package com.renvora.workflow;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.tongxunlu.MainActivity;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 新建工作任务：标题、内容、接收人和截止日期；
 * 传入被驳回的任务（EXT_CURRENT_APPLICATION）时修改后重新下发
 */
public class WorkFlowTaskCreateActivity extends WorkFlowFormActivity {
	private EditText edt_tcap_title;
	private EditText edt_tcap_content;
	private Button btn_jieshouren;
	private Button btn_jiezhishijian;
	// 接收人编号，逗号分隔
	private String jieshourenid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_create);
		PrepareComponents();
		prepareBaseInfo();
		if (baseBundle.getString(APP_TITLE) != null) {
			SetAppTitle(baseBundle.getString(APP_TITLE));
		}
		if (btn_TopRightButton != null) {
			btn_TopRightButton.setVisibility(View.GONE);
		}
		findViewById(R.id.txt_fujianchakan).setVisibility(View.GONE);
		edt_tcap_title = (EditText) findViewById(R.id.edt_tcap_title);
		edt_tcap_content = (EditText) findViewById(R.id.edt_tcap_content);
		btn_jieshouren = (Button) findViewById(R.id.btn_jieshouren);
		btn_jiezhishijian = (Button) findViewById(R.id.btn_jiezhishijian);

		if (baseBundle.get(EXT_CURRENT_APPLICATION) != null) {
			tcap_application = (single_tcap_application) baseBundle.get(EXT_CURRENT_APPLICATION);
			tcaps_id = tcap_application.app_tcapid;
			edt_tcap_title.setText(tcap_application.app_title);
			edt_tcap_content.setText(tcap_application.app_content);
			jieshourenid = tcap_application.app_worktarget;
			if (!tcap_application.app_order_date.startsWith("1900")) {
				btn_jiezhishijian.setText(tcap_application.app_order_date);
			}
		}

		btn_jieshouren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WorkFlowTaskCreateActivity.this, MainActivity.class);
				intent.putExtra("display", "multiple");
				startActivityForResult(intent, 10);
			}
		});
		btn_jiezhishijian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(WorkFlowTaskCreateActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						Calendar date = Calendar.getInstance();
						date.set(year, month, dayOfMonth, 23, 59);
						tcap_application.app_order_date = new SimpleDateFormat("yyyy/M/d H:mm").format(date.getTime());
						btn_jiezhishijian.setText(tcap_application.app_order_date);
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		submitTaskItemsHandler = resultHandler;
		UpdateTaskHandler = resultHandler;
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	private void submit() {
		app_title = edt_tcap_title.getText().toString().trim();
		app_content = edt_tcap_content.getText().toString().trim();
		if (app_title.length() == 0) {
			Tools.ShowToast(this, "请填写标题");
			return;
		}
		if (jieshourenid.length() == 0) {
			Tools.ShowToast(this, "请选择接收人");
			return;
		}
		// 下发给接收人，待其接收（步骤4）
		tcap_application.app_title = app_title;
		tcap_application.app_content = app_content;
		tcap_application.app_workstep = "4";
		tcap_application.app_worktarget = jieshourenid;
		tcap_application.app_worktargetgroup = "0";
		showProgressDialog("", "任务提交中，请稍候");
		if (tcap_application.ID != null && !tcap_application.ID.equals("") && !tcap_application.ID.equals("0")) {
			updateWorkFlowTask();
		} else {
			createWorkFlowTask();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10 && data != null && data.getStringExtra("data1") != null) {
			// 选择界面返回"|"分隔的编号和换行分隔的姓名
			jieshourenid = data.getStringExtra("data1").replace("|", ",");
			String names = data.getStringExtra("data2");
			btn_jieshouren.setText(names == null || names.length() == 0 ? "选择接收人" : names.replace("\n", "，"));
		}
	}

	private Handler resultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeProgressDialog();
			if (msg.arg1 == 0) {
				Tools.ShowToast(WorkFlowTaskCreateActivity.this, "任务已下发");
				finish();
			} else {
				Tools.ShowToast(WorkFlowTaskCreateActivity.this, "任务提交失败，请重试");
			}
		}
	};
}
