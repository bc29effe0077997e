package com.renvora.jngs.qingjia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.ScrolllistView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * Detail screen for a leave request waiting for the user's review: it shows the request and the
 * opinions so far, and passes ("1") or rejects ("2") it with the typed opinion.
 */
public class qingjia_wodeshenhe_Activity extends AbstractCwdtActivity {
	private single_qingjia_info qingjia_info = new single_qingjia_info();
	private ArrayList<single_qingjiashenpi_state> arrayList_yijian = new ArrayList<single_qingjiashenpi_state>();
	private qingjiayijian_listAdapter yijianlistAdapter;
	private EditText edt_shenheyijian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qingjia_wodeshenhe);
		PrepareComponents();
		SetAppTitle(getIntent().getStringExtra("doctitle"));
		try {
			qingjia_info = (single_qingjia_info) getIntent().getExtras().getSerializable("data");
		} catch (Exception e) {}
		if (qingjia_info == null) {
			qingjia_info = new single_qingjia_info();
		}

		((TextView) getView(R.id.qingjiaren)).setText("请假人：" + qingjia_info.UserName);
		((TextView) getView(R.id.qingjialeixing)).setText("请假类型：" + qingjia_info.leavetypename);
		((TextView) getView(R.id.qingjiayuanyin)).setText("请假原因：" + qingjia_info.remark);
		((TextView) getView(R.id.kaishishijian)).setText("开始时间：" + qingjia_info.leavestart);
		((TextView) getView(R.id.jieshushijian)).setText("结束时间：" + qingjia_info.leaveend);
		edt_shenheyijian = (EditText) getView(R.id.edt_shenheyijian);

		ScrolllistView yijianlistView = (ScrolllistView) getView(R.id.qianpiyijian_list);
		yijianlistAdapter = new qingjiayijian_listAdapter(this, arrayList_yijian);
		yijianlistView.setAdapter(yijianlistAdapter);

		((Button) getView(R.id.btn_tongguo)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shenhe("1");
			}
		});
		((Button) getView(R.id.btn_bohui)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 驳回必须写明意见
				if (edt_shenheyijian.getText().toString().trim().equals("")) {
					Tools.ShowToast("请填写驳回意见");
				} else {
					shenhe("2");
				}
			}
		});

		if (!qingjia_info.id.equals("")) {
			get_shenheyijian_infos gsheheInfos = new get_shenheyijian_infos();
			gsheheInfos.dataHandler = getshenheyijianHandler;
			gsheheInfos.askleaveid = qingjia_info.id;
			gsheheInfos.RunDataAsync();
		}
	}

	private Handler getshenheyijianHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				arrayList_yijian.clear();
				for (single_qingjiashenpi_state state : (ArrayList<single_qingjiashenpi_state>) msg.obj) {
					// 0为未处理，只列出已处理的意见
					if (!state.roamstatus.equals("0")) {
						arrayList_yijian.add(state);
					}
				}
				yijianlistAdapter.clearCacheViews();
				yijianlistAdapter.notifyDataSetChanged();
			}
		}
	};

	private void shenhe(String roamstatus) {
		set_shenheyijian_infos ssi = new set_shenheyijian_infos();
		ssi.askleaveid = qingjia_info.id;
		ssi.roamstatus = roamstatus;
		ssi.roamremark = edt_shenheyijian.getText().toString();
		ssi.touser = qingjia_info.currentuser;
		ssi.dataHandler = shenheHandler;
		ssi.RunDataAsync();
	}

	private Handler shenheHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// arg2 is the id the server returned; above 0 means it was saved.
			if (msg.arg1 == 0 && msg.arg2 > 0) {
				Tools.ShowToast("审核成功");
				finish();
			} else {
				Tools.ShowToast("审核失败，请重试");
			}
		}
	};
}
