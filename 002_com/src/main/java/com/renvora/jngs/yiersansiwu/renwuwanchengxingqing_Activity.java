/*
 * Shows one project's details and lets the user confirm or reject it. onCreate reads the id and
 * name from the Intent through iniView, then getdatas fetches the record asynchronously.
 * dataHandler stores the returned singlexiangmu_data and calls iniView again to fill the fields.
 * The two buttons call chulidata with "1" or "0", which sends the decision and the remark text
 * through getchuliData. tijiaoHandler closes the progress dialog and finishes the screen when that
 * succeeds.
 */
package com.renvora.jngs.yiersansiwu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class renwuwanchengxingqing_Activity extends AbstractCwdtActivity {
	/**
	 * Copied from the Intent extra "name" and used as the screen title; it stays empty when either
	 * extra is missing.
	 */
	private String xm_name = "";
	private String xmid = "";
	private LinearLayout btn, shuoming;
	private Button btn_tongyi, btn_bohui;
	private TextView xm_danwei, xm_nashuirensbh, xm_guimo, xm_hetongguimo,
			xm_jungongriqi, xm_banshichu, xm_shuxing, xm_yijiaoshuijin,
			xm_yingjiaoshuijin, xm_dizhi;// 项目信息
	private TextView sg_name, sg_danwei, sg_hetongjiage, sg_shijijiage,
			sg_waiguanhao, sg_shuiwujiguan, sg_jiansheguimo, // 施工单位信息
			sg_yujiaoshuikuan, sg_kaigongriqi, sg_lianxiren, sg_lianxifangshi,
			sg_shuihao, sg_banshichu;
	private EditText sm;
	/**
	 * Starts as an empty record, so the first iniView pass shows blank fields; it is replaced
	 * wholesale when the detail request succeeds.
	 */
	private singlexiangmu_data xiangmudatas = new singlexiangmu_data();
	/**
	 * Created in chulidata and dismissed by tijiaoHandler, so it exists only from the first
	 * submission on.
	 */
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiangmuxiangqing_activity);
		PrepareComponents();
		// iniView must run before SetAppTitle because it copies the name extra into xm_name, and
		// before getdatas because it sets xmid.
		iniView();
		this.SetAppTitle(xm_name);
		getdatas();
	}

	/**
	 * Runs twice: once from onCreate with the empty record and again after the data arrives. Each
	 * run re-reads the Intent, looks up the views and reattaches both click listeners, so the
	 * screen reflects whatever xiangmudatas holds at that moment.
	 */
	public void iniView() {
		Intent intent = this.getIntent();
		String id = intent.getStringExtra("id");
		String name = intent.getStringExtra("name");
		// Both extras must be present; if either is null the previous xmid and xm_name are kept,
		// which on the first run are empty strings.
		if (id == null || name == null) {

		} else {
			this.xmid = id;
			this.xm_name = name;
		}
		sm = (EditText) this.findViewById(R.id.sm);
		btn = (LinearLayout) this.findViewById(R.id.lay_buttom);
		shuoming = (LinearLayout) this.findViewById(R.id.shuoming);
		shuoming.setVisibility(View.VISIBLE);
		// The button bar is shown only when the record's status is "未确认". On the first pass bz_sh
		// is empty, so the buttons appear only after the loaded record reports that status;
		// nothing here hides them again.
		if (xiangmudatas.bz_sh.equals("未确认")) {
			btn.setVisibility(View.VISIBLE);
		}
		btn_tongyi = (Button) this.findViewById(R.id.btn_tongyi);
		btn_tongyi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The decision code sent as bz_sh is "1" here and "0" for the reject button.
				chulidata("1");
		}
		});
		btn_bohui = (Button) this.findViewById(R.id.btn_bohui);
		btn_bohui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				chulidata("0");
			}
		});
		xm_danwei = (TextView) this.findViewById(R.id.xm_danwei);
		xm_danwei.setText(xiangmudatas.js_dwname);
		xm_nashuirensbh = (TextView) this.findViewById(R.id.xm_nashuirensbh);
		xm_nashuirensbh.setText(xiangmudatas.js_nsrbh);
		xm_guimo = (TextView) this.findViewById(R.id.xm_guimo);
		xm_guimo.setText(xiangmudatas.js_gm);
		xm_hetongguimo = (TextView) this.findViewById(R.id.xm_hetongguimo);
		xm_hetongguimo.setText(xiangmudatas.js_htgm);
		xm_jungongriqi = (TextView) this.findViewById(R.id.xm_jungongriqi);
		xm_jungongriqi.setText(xiangmudatas.js_jgsj);
		xm_banshichu = (TextView) this.findViewById(R.id.xm_banshichu);
		xm_banshichu.setText(xiangmudatas.js_bsc);
		xm_shuxing = (TextView) this.findViewById(R.id.xm_shuxing);
		xm_shuxing.setText(xiangmudatas.js_sx);
		xm_yijiaoshuijin = (TextView) this.findViewById(R.id.xm_yijiaoshuijin);
		xm_yijiaoshuijin.setText(xiangmudatas.js_yijiaosj);
		xm_yingjiaoshuijin = (TextView) this
				.findViewById(R.id.xm_yingjiaoshuijin);
		xm_yingjiaoshuijin.setText(xiangmudatas.js_yingjiaosj);
		xm_dizhi = (TextView) this.findViewById(R.id.xm_dizhi);
		xm_dizhi.setText(xiangmudatas.js_dz);
		sg_name = (TextView) this.findViewById(R.id.sg_name);
		sg_name.setText(xiangmudatas.sg_gcname);
		sg_danwei = (TextView) this.findViewById(R.id.sg_danwei);
		sg_danwei.setText(xiangmudatas.sg_dwname);
		sg_waiguanhao = (TextView) this.findViewById(R.id.sg_waiguanhao);
		sg_waiguanhao.setText(xiangmudatas.sg_dwwgh);
		sg_shuiwujiguan = (TextView) this.findViewById(R.id.sg_shuiwujiguan);
		sg_shuiwujiguan.setText(xiangmudatas.sg_swjg);
		sg_jiansheguimo = (TextView) this.findViewById(R.id.sg_jiansheguimo);
		sg_jiansheguimo.setText(xiangmudatas.sg_jsgm);
		sg_hetongjiage = (TextView) this.findViewById(R.id.sg_hetongjiage);
		sg_hetongjiage.setText(xiangmudatas.sg_htjg);
		sg_shijijiage = (TextView) this.findViewById(R.id.sg_shijijiage);
		sg_shijijiage.setText(xiangmudatas.sg_sjjk);
		sg_yujiaoshuikuan = (TextView) this.findViewById(R.id.sg_yujiaoshuikuan);
		sg_yujiaoshuikuan.setText(xiangmudatas.sg_yjxje);
		sg_kaigongriqi = (TextView) this.findViewById(R.id.sg_kaigongriqi);
		sg_kaigongriqi.setText(xiangmudatas.sg_kgrq);
		sg_lianxiren = (TextView) this.findViewById(R.id.sg_lianxiren);
		sg_lianxiren.setText(xiangmudatas.sg_lxr);
		sg_lianxifangshi = (TextView) this.findViewById(R.id.sg_lianxifangshi);
		sg_lianxifangshi.setText(xiangmudatas.sg_lxfs);
		sg_shuihao = (TextView) this.findViewById(R.id.sg_shuihao);
		sg_shuihao.setText(xiangmudatas.sg_dwsh);
		sg_banshichu = (TextView) this.findViewById(R.id.sg_banshichu);
		sg_banshichu.setText(xiangmudatas.sg_bsc);
	}

	/**
	 * The result comes back on dataHandler; strCurrentPage comes from the base activity and is
	 * passed through unchanged.
	 */
	public void getdatas() {
		get_xiangmuxiangqing gwa = new get_xiangmuxiangqing();
		gwa.xmid = this.xmid;
		gwa.dataHandler = dataHandler;
		gwa.currentPage = strCurrentPage;
		gwa.RunDataAsync();
	}

	/**
	 * Built with the no-argument Handler constructor while the activity is constructed, so
	 * messages run on that thread's looper. arg1 0 means success, with obj holding the record.
	 */
	private Handler dataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				xiangmudatas = (singlexiangmu_data) msg.obj;
				iniView();
			} else {
				Toast.makeText(renwuwanchengxingqing_Activity.this, "获取数据失败",
						Toast.LENGTH_LONG).show();
			}
		}
	};
	private Handler tijiaoHandler = new Handler() {
		public void handleMessage(Message msg) {
			// arg1 is 0 when getchuliData saw a positive id in the reply; the dialog is dismissed
			// on both paths before the toast.
			if (msg.arg1 == 0) {
				progressDialog.dismiss();
				Tools.ShowToast("处理完成");
				finish();
			} else {
				progressDialog.dismiss();
				Tools.ShowToast("处理失败");
			}
		}
	};
	public void chulidata(String bz_sh){
		progressDialog = ProgressDialog.show(this, "请稍等", "正在处理数据.......",
				true);
		getchuliData chuli = new getchuliData();
		chuli.xmid = xmid;
		chuli.bz_sh = bz_sh;
		// The remark typed into sm goes out as info; an empty box sends an empty string.
		chuli.info = sm.getText().toString();
		chuli.dataHandler = tijiaoHandler;
		chuli.RunDataAsync();
	}
}
