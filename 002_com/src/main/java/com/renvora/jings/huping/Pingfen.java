package com.renvora.jings.huping;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.getKeshirenyuanData;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 互评打分：选本科室的一位同事，每个指标选一个等级，提交（add_kaoke_pingjia）
 */
public class Pingfen extends AbstractCwdtActivity {
	private Spinner spin_beipingjiaren;
	private LinearLayout lay_zhibiao;
	private ArrayList<singlekeshirenyuan_Data> users = new ArrayList<singlekeshirenyuan_Data>();
	// 指标号 -> 该指标的各等级
	private LinkedHashMap<String, ArrayList<mr_pingjia_history>> zhibiaos = new LinkedHashMap<String, ArrayList<mr_pingjia_history>>();
	// 指标号 -> 该指标的等级选择框
	private HashMap<String, Spinner> levelSpinners = new HashMap<String, Spinner>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huping);
		PrepareComponents();
		SetAppTitle("打分");
		spin_beipingjiaren = (Spinner) getView(R.id.spin_beipingjiaren);
		lay_zhibiao = (LinearLayout) getView(R.id.lay_zhibiao);
		((Button) getView(R.id.btn_tijiao)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tijiao();
			}
		});

		getKeshirenyuanData getUsers = new getKeshirenyuanData();
		getUsers.departmentId = Const.curUserInfo.department_id;
		getUsers.dataHandler = usersHandler;
		getUsers.RunDataAsync();

		Getpingjiazhibiao getZhibiao = new Getpingjiazhibiao();
		getZhibiao.dataHandler = zhibiaoHandler;
		getZhibiao.RunDataAsync();
	}

	private Handler usersHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 != 0 || msg.obj == null) {
				Tools.ShowToast("获取人员失败，请确认网络是否已经连接");
				return;
			}
			users.clear();
			ArrayList<String> names = new ArrayList<String>();
			// 不给自己打分
			for (singlekeshirenyuan_Data user : (ArrayList<singlekeshirenyuan_Data>) msg.obj) {
				if (!user.UserId.equals(Const.curUserInfo.UserId)) {
					users.add(user);
					names.add(user.UserName);
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(Pingfen.this,
					android.R.layout.simple_spinner_item, names);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin_beipingjiaren.setAdapter(adapter);
		}
	};

	private Handler zhibiaoHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 != 0) {
				Tools.ShowToast("获取指标失败，请确认网络是否已经连接");
				return;
			}
			zhibiaos.clear();
			for (mr_pingjia_history row : (ArrayList<mr_pingjia_history>) msg.obj) {
				ArrayList<mr_pingjia_history> levels = zhibiaos.get(row.itemid);
				if (levels == null) {
					levels = new ArrayList<mr_pingjia_history>();
					zhibiaos.put(row.itemid, levels);
				}
				levels.add(row);
			}
			lay_zhibiao.removeAllViews();
			levelSpinners.clear();
			for (String itemid : zhibiaos.keySet()) {
				ArrayList<mr_pingjia_history> levels = zhibiaos.get(itemid);
				TextView tv = new TextView(Pingfen.this);
				tv.setText(levels.get(0).zhibiao_name);
				lay_zhibiao.addView(tv);
				ArrayList<String> names = new ArrayList<String>();
				for (mr_pingjia_history level : levels) {
					names.add(level.levelname + "（" + level.score + "分）");
				}
				Spinner sp = new Spinner(Pingfen.this);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(Pingfen.this,
						android.R.layout.simple_spinner_item, names);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp.setAdapter(adapter);
				lay_zhibiao.addView(sp);
				levelSpinners.put(itemid, sp);
			}
		}
	};

	private void tijiao() {
		int pos = spin_beipingjiaren.getSelectedItemPosition();
		if (pos < 0 || pos >= users.size()) {
			Tools.ShowToast("请选择被评价人");
			return;
		}
		if (zhibiaos.isEmpty()) {
			Tools.ShowToast("没有可评价的指标");
			return;
		}
		HashMap<String, mr_pingjia_history> shuzuming = new HashMap<String, mr_pingjia_history>();
		for (String itemid : zhibiaos.keySet()) {
			int levelPos = levelSpinners.get(itemid).getSelectedItemPosition();
			shuzuming.put(itemid, zhibiaos.get(itemid).get(Math.max(levelPos, 0)));
		}
		Pingfenjikou pfjk = new Pingfenjikou();
		pfjk.uid = Const.curUserInfo.UserId;
		pfjk.seluserid = users.get(pos).UserId;
		pfjk.shuzuming = shuzuming;
		pfjk.dataHandler = tijiaoHandler;
		pfjk.RunDataAsync();
	}

	private Handler tijiaoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				Tools.ShowToast("打分成功");
				finish();
			} else {
				Tools.ShowToast("打分失败，请重试");
			}
		}
	};
}
