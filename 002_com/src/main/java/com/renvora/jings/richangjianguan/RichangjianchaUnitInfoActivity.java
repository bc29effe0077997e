package com.renvora.jings.richangjianguan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvora.jings.jianguanshujuchaxun.ContactsActivityNew;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.mjson.getRichangCheckItemsList;
import com.renvora.plat.data.singleContact;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgySendRichangjiancha;
import com.renvora.xml.singleAddCheckUnits;

import java.util.ArrayList;
import java.util.Date;

/**
 * 日常检查：被检查单位（输入名称后在单位库中验证选定）、两名检查人员和本类检查的评分项（GetScoreItem），
 * 逐项选择符合或不符合后提交评分（PostScoreItem），再进入处理意见界面
 * <p>
 * 药品、医疗器械、特种设备等通用检查直接使用本界面；各行业的 *_one_Activity 继承本界面，
 * 用自己的评分请求提交，把结果放进自己的 *_const，并进入自己的处理意见界面
 */
public class RichangjianchaUnitInfoActivity extends AbstractCwdtActivity {
	private static final int REQUEST_JIANGUANREN1 = 1;
	private static final int REQUEST_JIANGUANREN2 = 2;
	private static final int REQUEST_DANWEI = 3;

	protected singleAddCheckUnits qiyedata = new singleAddCheckUnits();
	protected String cntitle = "";
	protected String classname = "";
	protected String itemid = "";
	protected String checktype = "";
	protected ArrayList<singleCheckItemJson> checkitems = new ArrayList<singleCheckItemJson>();
	protected singleContact jianguanren1 = new singleContact();
	protected singleContact jianguanren2 = new singleContact();
	// 检查开始时间，进入本界面时记下
	protected Date kaishiTime = new Date();

	// 提交后的统计结果
	protected int submitID = 0;
	protected boolean isweifa = false;
	protected int fenshu = 0;
	// 0：全部符合；1：只有一般项不符合；2：关键项或重点项不符合
	protected int panduan = 0;
	protected int guanjianxianggeshu = 0, zhongdianxianggeshu = 0, putongxianggeshu = 0;
	protected String guanjianxiangxuhao = "", zhongdianxiangxuhao = "", putongxiangxuhao = "";

	private Button btn_jianguanren1, btn_jianguanren2;

	private Handler itemsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeProgressDialog();
			if (msg.arg1 == 0 && msg.obj != null) {
				checkitems = (ArrayList<singleCheckItemJson>) msg.obj;
				showCheckItems();
			} else {
				Tools.ShowToast(getApplicationContext(), "检查项目获取失败");
			}
		}
	};

	private Handler submitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeProgressDialog();
			btn_TopRightButton.setEnabled(true);
			if (msg.arg1 <= 0) {
				Tools.ShowToast(getApplicationContext(), "评分提交失败");
				return;
			}
			submitID = msg.arg1;
			GlobalData.SetSharedData(getApplicationContext(), "submitID", String.valueOf(submitID));
			GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
			// 检查记录的开始时间为进入本界面的时间，结束时间为评分提交的时间
			RiChangDianTiRecordActivty.DianTiKaiShiTimer = kaishiTime;
			RiChangDianTiRecordActivty.DianTiJieSuTimer = new Date();
			saveResult();
			Intent intent = nextIntent();
			intent.putExtra("cntitle", cntitle);
			intent.putExtra("classname", classname);
			intent.putExtra("itemid", itemid);
			intent.putExtra("isweifa", isweifa);
			intent.putExtra("task_id", String.valueOf(submitID));
			intent.putExtra("submitID", String.valueOf(submitID));
			intent.putExtra("biluOk", "false");
			intent.putExtra("checkitems", checkitems);
			intent.putExtra("company", qiyedata);
			startActivity(intent);
			finish();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.richangjiandu_one);
		PrepareComponents();
		cntitle = baseBundle.getString("cntitle", "");
		classname = baseBundle.getString("classname", "");
		itemid = baseBundle.getString("itemid", "");
		checktype = baseBundle.getString("checktype", "");
		singleAddCheckUnits company = (singleAddCheckUnits) baseBundle.getSerializable("company");
		if (company != null) {
			qiyedata = company;
		}
		SetAppTitle(cntitle);
		((TextView) findViewById(R.id.danweimingcheng)).setText("被检查单位：" + qiyedata.unit_name);
		// 输入单位名称后验证：在单位库中查到并选中的单位作为被检查单位返回
		findViewById(R.id.btn_yanzheng).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RichangjianchaUnitInfoActivity.this, RichangyanzhengSelectCompanyList.class);
				intent.putExtra("cntitle", "选择被检查单位");
				intent.putExtra("unitname", ((EditText) findViewById(R.id.et_qiyeming)).getText().toString().trim());
				startActivityForResult(intent, REQUEST_DANWEI);
			}
		});

		// 第一检查人员默认为当前用户
		jianguanren1.id = Const.curUserold.id;
		jianguanren1.name = Const.curUserold.name;
		btn_jianguanren1 = addJianguanrenButton(R.id.jianguanren1, REQUEST_JIANGUANREN1);
		btn_jianguanren2 = addJianguanrenButton(R.id.jianguanren2, REQUEST_JIANGUANREN2);
		showJianguanren();

		btn_TopRightButton.setText("下一步");
		btn_TopRightButton.setVisibility(View.VISIBLE);
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});

		showProgressDialog("加载", "正在获取检查项目...");
		getRichangCheckItemsList items = new getRichangCheckItemsList();
		items.itemid = itemid;
		items.dataHandler = itemsHandler;
		items.RunDataAsync();
	}

	private Button addJianguanrenButton(int id, final int requestCode) {
		Button btn = (Button) findViewById(id);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RichangjianchaUnitInfoActivity.this, ContactsActivityNew.class);
				intent.putExtra("displaytyep", "singleone");
				startActivityForResult(intent, requestCode);
			}
		});
		return btn;
	}

	private void showJianguanren() {
		btn_jianguanren1.setText("检查人员一：" + jianguanren1.name);
		btn_jianguanren2.setText("检查人员二：" + jianguanren2.name);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 单位验证界面选中一家单位时以结果码 3 返回
		if (requestCode == REQUEST_DANWEI && resultCode == 3) {
			qiyedata = (singleAddCheckUnits) data.getSerializableExtra("company");
			((TextView) findViewById(R.id.danweimingcheng)).setText("被检查单位：" + qiyedata.unit_name);
			return;
		}
		// 联系人界面单选后把选中的人放在 keyuanidInfo 中
		if (ContactsActivityNew.keyuanidInfo == null || resultCode == RESULT_CANCELED) {
			return;
		}
		if (requestCode == REQUEST_JIANGUANREN1) {
			jianguanren1 = ContactsActivityNew.keyuanidInfo;
		} else if (requestCode == REQUEST_JIANGUANREN2) {
			jianguanren2 = ContactsActivityNew.keyuanidInfo;
		}
		showJianguanren();
	}

	/**
	 * 每个检查项一行：序号、内容、级别，下面是符合/不符合
	 */
	private void showCheckItems() {
		LinearLayout list = (LinearLayout) findViewById(R.id.checkitem_list);
		list.removeAllViews();
		for (final singleCheckItemJson item : checkitems) {
			TextView tv = new TextView(this);
			tv.setText(item.sortby + "、" + item.checkitem + "（" + item.levels + "）");
			list.addView(tv);
			RadioGroup rg = new RadioGroup(this);
			rg.setOrientation(RadioGroup.HORIZONTAL);
			RadioButton rbOk = new RadioButton(this);
			rbOk.setText("符合");
			rbOk.setId(View.generateViewId());
			RadioButton rbNo = new RadioButton(this);
			rbNo.setText("不符合");
			rbNo.setId(View.generateViewId());
			rg.addView(rbOk);
			rg.addView(rbNo);
			final int idNo = rbNo.getId();
			rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					item.bSelectIndex = checkedId == idNo ? 1 : 0;
					item.postscore = item.bSelectIndex == 1 ? item.defaultscore_no : item.defaultscore_ok;
				}
			});
			rg.check(rbOk.getId());
			list.addView(rg);
		}
	}

	/**
	 * 统计不符合项，提交评分
	 */
	private void submit() {
		if (jianguanren1.id.length() == 0 || jianguanren2.id.length() == 0) {
			Tools.ShowToast(this, "请选择两名检查人员");
			return;
		}
		if (checkitems.size() == 0) {
			Tools.ShowToast(this, "没有检查项目");
			return;
		}
		countResult();
		btn_TopRightButton.setEnabled(false);
		showProgressDialog("提交", "正在提交检查结果...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = submitHandler.obtainMessage();
				msg.arg1 = postScore();
				submitHandler.sendMessage(msg);
			}
		}).start();
	}

	private void countResult() {
		fenshu = 0;
		guanjianxianggeshu = zhongdianxianggeshu = putongxianggeshu = 0;
		guanjianxiangxuhao = zhongdianxiangxuhao = putongxiangxuhao = "";
		for (singleCheckItemJson item : checkitems) {
			try {
				fenshu += Integer.parseInt(item.postscore.trim());
			} catch (Exception e) {
			}
			if (item.bSelectIndex != 1) {
				continue;
			}
			if (item.levels.contains("关键")) {
				guanjianxianggeshu++;
				guanjianxiangxuhao = join(guanjianxiangxuhao, item.sortby);
			} else if (item.levels.contains("重点")) {
				zhongdianxianggeshu++;
				zhongdianxiangxuhao = join(zhongdianxiangxuhao, item.sortby);
			} else {
				putongxianggeshu++;
				putongxiangxuhao = join(putongxiangxuhao, item.sortby);
			}
		}
		isweifa = guanjianxianggeshu + zhongdianxianggeshu + putongxianggeshu > 0;
		panduan = guanjianxianggeshu + zhongdianxianggeshu > 0 ? 2 : (putongxianggeshu > 0 ? 1 : 0);
	}

	private static String join(String list, String xuhao) {
		return list.length() == 0 ? xuhao : list + "、" + xuhao;
	}

	/**
	 * 提交评分，返回服务器给的本次检查的编号（submitID），失败为 0；在后台线程中调用
	 */
	protected int postScore() {
		sgySendRichangjiancha send = new sgySendRichangjiancha();
		send.unit_name = qiyedata.unit_name;
		send.unit_corperator = qiyedata.unit_corperator;
		send.unit_address = qiyedata.unit_address;
		send.unit_phone_num = qiyedata.unit_phone_num;
		send.check_main_person_id = jianguanren1.id;
		send.check_minor_person_id = jianguanren2.id;
		send.itemid = itemid;
		send.docname = cntitle;
		send.checktype = checktype;
		send.arrrightContent = checkitems;
		send.RunData();
		return send.nRet;
	}

	/**
	 * 各行业界面把统计结果放进自己的 *_const
	 */
	protected void saveResult() {
	}

	/**
	 * 提交后进入的处理意见界面
	 */
	protected Intent nextIntent() {
		return new Intent(this, RiChangCheckDocsManage.class);
	}
}
