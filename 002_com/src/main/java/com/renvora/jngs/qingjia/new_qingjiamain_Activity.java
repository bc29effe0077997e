package com.renvora.jngs.qingjia;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.DateTimePickerDialog;
import com.renvora.plat.util.TimeUtils;
import com.renvora.plat.workflowdata.singleTcapData;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.Date;

/**
 * Apply for leave, or for an official trip when started with gongwutype "1": pick the type, the
 * start and end time and the reason, then submit.
 */
public class new_qingjiamain_Activity extends AbstractCwdtActivity {
	private Spinner spin_leavetype;
	private Button btn_leavestart;
	private Button btn_leaveend;
	private EditText edt_leavereason;
	private ArrayList<singleTcapData> leavetypes = new ArrayList<singleTcapData>();
	private ArrayAdapter<String> typeAdapter;
	private String qjfl = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_qingjiamain);
		PrepareComponents();
		SetAppTitle(baseBundle.getString(APP_TITLE));
		qjfl = baseBundle.getString("gongwutype", "0");

		spin_leavetype = (Spinner) getView(R.id.spin_leavetype);
		btn_leavestart = (Button) getView(R.id.btn_leavestart);
		btn_leaveend = (Button) getView(R.id.btn_leaveend);
		edt_leavereason = (EditText) getView(R.id.edt_leavereason);
		typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new ArrayList<String>());
		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_leavetype.setAdapter(typeAdapter);

		btn_leavestart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickTime(btn_leavestart, "选择开始时间");
			}
		});
		btn_leaveend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickTime(btn_leaveend, "选择结束时间");
			}
		});
		((Button) getView(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});

		get_leavetype_info glt = new get_leavetype_info();
		glt.qjfl = qjfl;
		glt.dataHandler = leavetypeHandler;
		glt.RunDataAsync();
	}

	private void pickTime(final Button target, String title) {
		final DateTimePickerDialog dlg = new DateTimePickerDialog(this);
		dlg.setTitle(title);
		Date current = TimeUtils.StringToDate(target.getText().toString());
		dlg.setDate(current == null ? new Date() : current);
		dlg.setButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dlg.datePicker.clearFocus();
				dlg.timePicker.clearFocus();
				target.setText(TimeUtils.formatDateTime(dlg.getDate()));
			}
		});
		dlg.setButton2("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dlg.dismiss();
			}
		});
		dlg.show();
	}

	private Handler leavetypeHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// get_leavetype_info marks success with arg1 1, but a failed request also arrives with
			// arg1 1 and the reply text, so the list itself tells success
			if (msg.arg1 == 1 && msg.obj instanceof ArrayList) {
				leavetypes = (ArrayList<singleTcapData>) msg.obj;
				typeAdapter.clear();
				for (singleTcapData type : leavetypes) {
					typeAdapter.add(type.tcap_name);
				}
				typeAdapter.notifyDataSetChanged();
			} else {
				Tools.ShowToast("获取请假类型失败，请确认网络是否已经连接");
			}
		}
	};

	private void submit() {
		String start = btn_leavestart.getText().toString();
		String end = btn_leaveend.getText().toString();
		int pos = spin_leavetype.getSelectedItemPosition();
		if (pos < 0 || pos >= leavetypes.size()) {
			Tools.ShowToast("请选择类型");
		} else if (start.equals("") || end.equals("")) {
			Tools.ShowToast("请选择开始和结束时间");
		} else if (!TimeUtils.StringToDate(start).before(TimeUtils.StringToDate(end))) {
			Tools.ShowToast("结束时间要晚于开始时间");
		} else if (edt_leavereason.getText().toString().trim().equals("")) {
			Tools.ShowToast("请填写事由");
		} else {
			add_workeraskleave_info add = new add_workeraskleave_info();
			add.leavetype = leavetypes.get(pos).ID;
			add.leavestart = start;
			add.leaveend = end;
			add.remark = edt_leavereason.getText().toString();
			add.qjfl = qjfl;
			add.dataHandler = submitHandler;
			add.RunDataAsync();
		}
	}

	private Handler submitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				Tools.ShowToast("提交成功");
				finish();
			} else {
				Tools.ShowToast("提交失败：" + msg.obj);
			}
		}
	};
}
