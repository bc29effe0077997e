package com.renvora.jngs.duchakaohe;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 督查清单：列出本次督查（inspid）要修订的指标，点一项填写批复意见
 */
public class ducha_qingdan_Activity extends AbstractCwdtActivity {
	private ArrayList<singlezhibiaoqiyexuanzedata> datas = new ArrayList<singlezhibiaoqiyexuanzedata>();
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ducha_qingdan);
		PrepareComponents();
		SetAppTitle("督查清单");

		ListView lv_qingdan = (ListView) getView(R.id.lv_qingdan);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return datas.size();
			}

			@Override
			public Object getItem(int position) {
				return datas.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.general_single_item, null);
				}
				singlezhibiaoqiyexuanzedata item = datas.get(position);
				((TextView) convertView.findViewById(R.id.txt_general_title)).setText(item.zbmc);
				((TextView) convertView.findViewById(R.id.txt_general_time)).setText(item.beizhu);
				return convertView;
			}
		};
		lv_qingdan.setAdapter(adapter);
		lv_qingdan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showRemarkDialog(datas.get(position));
			}
		});

		get_insp_checklist checklist = new get_insp_checklist();
		checklist.inspid = baseBundle.getString("inspid", "");
		checklist.jgsid = baseBundle.getString("jgsid", "");
		checklist.userid = baseBundle.getString("uid", "");
		checklist.dataHandler = listHandler;
		checklist.RunDataAsync();
	}

	private Handler listHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				datas.clear();
				datas.addAll((ArrayList<singlezhibiaoqiyexuanzedata>) ((Bundle) msg.obj).getSerializable("basezbdata"));
				adapter.notifyDataSetChanged();
			} else {
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
		}
	};

	private void showRemarkDialog(final singlezhibiaoqiyexuanzedata item) {
		final EditText edt = new EditText(this);
		edt.setMinLines(3);
		new AlertDialog.Builder(this).setTitle(item.zbmc).setView(edt)
				.setPositiveButton("提交", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						add_insp_remark remark = new add_insp_remark();
						remark.listid = item.listid;
						remark.remark = edt.getText().toString();
						remark.dataHandler = remarkHandler;
						remark.RunDataAsync();
					}
				}).setNegativeButton("取消", null).show();
	}

	private Handler remarkHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				Tools.ShowToast("批复意见已提交");
			} else {
				Tools.ShowToast("提交失败，请重试");
			}
		}
	};
}
