package com.renvora.jings.jixiaozhibiao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyGetCheckUnitsByCX;
import com.renvora.xml.singleCheckUnitByCX;

import java.util.ArrayList;

/**
 * 企业详情：按企业列表传来的上次检查记录id（checkrealid）取回被检查单位和两名检查人员并显示
 */
public class QiYeXiangQing_activity extends AbstractCwdtActivity {

	private String checkrealid = "";

	private TextView checkunitname;
	private TextView checkunitaddress;
	private TextView checkunitcontact1;
	private TextView checkunitlawer;
	private TextView checkunitmonintor1;
	private TextView checkunitmonintor2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jixiao_xiangqing_activity);
		this.PrepareComponents();
		this.SetAppTitle("企业详情");

		Intent intent = this.getIntent();
		String check_real_id = intent.getStringExtra("checkrealid");
		if (check_real_id != null)
			checkrealid = check_real_id;

		checkunitname = (TextView) findViewById(R.id.checkunitname);
		checkunitaddress = (TextView) findViewById(R.id.checkunitaddress);
		checkunitcontact1 = (TextView) findViewById(R.id.checkunitcontact1);
		checkunitlawer = (TextView) findViewById(R.id.checkunitlawer);
		checkunitmonintor1 = (TextView) findViewById(R.id.checkunitmonintor1);
		checkunitmonintor2 = (TextView) findViewById(R.id.checkunitmonintor2);

		getCheckUnit();
	}

	// 按检查记录id取单位和检查人员
	private void getCheckUnit() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				sgyGetCheckUnitsByCX getCheckUnit = new sgyGetCheckUnitsByCX();
				getCheckUnit.real_id = checkrealid;
				boolean bRet = getCheckUnit.RunJsonData();
				Message msg = CheckUnitHandler.obtainMessage();
				if (bRet && getCheckUnit.retRows.size() > 0) {
					msg.what = 0;
					msg.obj = getCheckUnit.retRows;
				} else {
					msg.what = 1;
				}
				msg.sendToTarget();
			}
		}).start();
	}

	private Handler CheckUnitHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				singleCheckUnitByCX unit = ((ArrayList<singleCheckUnitByCX>) msg.obj).get(0);
				checkunitname.setText(unit.unit_name);
				checkunitaddress.setText(unit.unit_address);
				checkunitcontact1.setText(unit.unit_phone_num);
				checkunitlawer.setText(unit.unit_corperator);
				checkunitmonintor1.setText("  " + unit.check_main_person);
				checkunitmonintor2.setText("  " + unit.check_minor_person);
			} else {
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
		}
	};
}
