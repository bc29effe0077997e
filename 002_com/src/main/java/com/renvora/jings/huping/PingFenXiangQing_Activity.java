/*
 * Loads the mutual-evaluation records for one month and shows them one person at a time. onCreate
 * takes a serialized pingfenjilu from the Intent, and gethuipingjie starts a dialog and an
 * asynchronous Gethupingxiangqing request. Its result arrives in getlistHandler, which splits the
 * flat record list into groups of seven, one per person. For each group it adds a clickable name
 * row to the names container, then fills the fixed seven-row detail panel with the first group
 * through intview. A second handler can add name rows from a department staff list that
 * getpersondata fetches.
 */
package com.renvora.jings.huping;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.activity.CustomProgressDialog;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.getKeshirenyuanData;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.List;

public class PingFenXiangQing_Activity extends AbstractCwdtActivity {
	private TextView name_1, text_name;
	private TextView name, zongfen;
	private TextView pingfen;
	private TextView leixing_1, dengji, fenshu;
	private TextView leixing_2, dengji_2, fenshu_2;
	private TextView leixing_3, dengji_3, fenshu_3;
	private TextView leixing_4, dengji_4, fenshu_4;
	private TextView leixing_5, dengji_5, fenshu_5;
	private TextView leixing_6, dengji_6, fenshu_6;
	private TextView leixing_7, dengji_7, fenshu_7;
	private ProgressBar myProgressBar1;
	private ProgressBar myProgressBar2;
	private ProgressBar myProgressBar3;
	private ProgressBar myProgressBar4;
	private ProgressBar myProgressBar5;
	private ProgressBar myProgressBar6;
	private ProgressBar myProgressBar7;
	/**
	 * Replaced in onCreate by the "tmpApplication" extra. Only its month is read, to build the
	 * request.
	 */
	private pingfenjilu pingfenjiludata = new pingfenjilu();
	/**
	 * Created lazily by startProgressDialog and set back to null on dismiss, so each load shows a
	 * fresh dialog.
	 */
	private CustomProgressDialog progressDialog = null;
	private LinearLayout names;
	private ArrayList<singlekeshirenyuan_Data> userlist = new ArrayList<singlekeshirenyuan_Data>();
	private ArrayList<hupingxiangqing> pingfenjilu1;
	private List<ArrayList<hupingxiangqing>> dataLists = new ArrayList<ArrayList<hupingxiangqing>>();
	/**
	 * After a successful load, dataLists is assigned this same list object.
	 */
	private List<ArrayList<hupingxiangqing>> dataList = new ArrayList<ArrayList<hupingxiangqing>>();
	private View headerview;
	private Handler getlistHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			// The dialog is dismissed for every message, before the what code is checked.
			stopProgressDialog();
			switch (msg.what) {

			case 0:
				try {

					ArrayList<hupingxiangqing> tmpArrayList = (ArrayList<hupingxiangqing>) msg.obj;
					if (tmpArrayList.size() > 0) {
						int k = 1;
						// Records are taken in consecutive runs of seven. With 15 records, j runs
						// 0 and 1, making groups from indexes 0–6 and 7–13, and record 14 is left
						// ungrouped. With fewer than seven and dataList still empty,
						// dataList.get(0) below throws, and the catch turns that into the error
						// toast.
						for (int j = 0; j < (tmpArrayList.size() / 7); j++) {
							pingfenjilu1 = new ArrayList<hupingxiangqing>();
							for (int i = (k - 1) * 7; i < k * 7; i++) {
								pingfenjilu1.add(tmpArrayList.get(i));

							}

							dataList.add(j, pingfenjilu1);
							k++;

						}

						dataLists = dataList;
						if (dataLists.size() != 0) {
							for (int j = 0; j < dataLists.size(); j++) {
								Z_headerView(dataLists.get(j), j);
							}
						}

						// The first person's group is shown by default.
						intview(dataList.get(0));

					}
				} catch (Exception e) {
					Toast.makeText(PingFenXiangQing_Activity.this, "数据获取出错！", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	};
	/**
	 * Read once when the activity object is built. Later reassignment of Const.curUserold does not
	 * reach this field.
	 */
	private String departmentId = Const.curUserold.department_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉窗口标题
		setContentView(R.layout.pingfenxiangqing_activity);
		PrepareComponents();
		TextView apptitle = (TextView) findViewById(R.id.apptitle);
		apptitle.setText("互评记录");
		pingfenjiludata = (pingfenjilu) getIntent().getExtras().getSerializable("tmpApplication");

		names = (LinearLayout) findViewById(R.id.names);

		gethuipingjie();

	}

	/**
	 * Adds a name row for one staff member. A tap shows each group j whose record at position j
	 * has the same user name, so a later match replaces an earlier one on screen.
	 */
	public void headerView(final singlekeshirenyuan_Data datas, int i) {
		headerview = LayoutInflater.from(this).inflate(R.layout.pingfen_renyuan_activity, null);
		text_name = (TextView) headerview.findViewById(R.id.text_name);
		names.addView(headerview);
		text_name.setText(datas.UserName);
		text_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (dataList.size() > 0) {
					for (int j = 0; j < dataList.size(); j++) {
						if (dataList.get(j).size() > 0) {
							if (dataList.get(j).get(j).UserName.equals(datas.UserName)) {
								intview(dataList.get(j));
							}
						}
					}
				}
			}
		});

		headerview.setTag(datas);

	}

	/**
	 * Adds a name row labelled with the group's first record. A tap scans dataList for a group
	 * whose first record has that name, and on the first match shows group i, the index captured
	 * when the row was built. Errors during a comparison are swallowed and the scan continues.
	 */
	public void Z_headerView(final ArrayList<hupingxiangqing> datas, final int i) {
		headerview = LayoutInflater.from(this).inflate(R.layout.pingfen_renyuan_activity, null);
		text_name = (TextView) headerview.findViewById(R.id.text_name);
		text_name.setText(datas.get(0).UserName);

		text_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (dataList.size() > 0) {
					for (int j = 0; j < dataList.size(); j++) {
						if (dataList.get(j).size() > 0) {
							try {
								if (dataList.get(j).get(0).UserName.equals(datas.get(0).UserName)) {
									intview(dataList.get(i));
									return;
								}
							} catch (Exception e) {
							}

						}
					}
				}
			}
		});
		headerview.setTag(datas);
		names.addView(headerview);

	}

	/**
	 * Needs at least seven records: rows one to seven are filled in order from indexes 0–6 with
	 * indicator name, level name and score. Views are looked up again on each call, so the fields
	 * follow the current layout.
	 */
	private void intview(ArrayList<hupingxiangqing> datas) {
		pingfen = (TextView) findViewById(R.id.dafen);
		name = (TextView) findViewById(R.id.name);
		zongfen = (TextView) findViewById(R.id.zongfen);
		// 加载获取的数据
		name.setText(datas.get(0).UserName);
		zongfen.setText(datas.get(0).totalscore);
		leixing_1 = (TextView) findViewById(R.id.leixing_1);
		dengji = (TextView) findViewById(R.id.dengji);
		fenshu = (TextView) findViewById(R.id.fenshu);
		leixing_1.setText(datas.get(0).zhibiao_name);
		dengji.setText(datas.get(0).levelname);
		fenshu.setText(datas.get(0).score);
		myProgressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		leixing_2 = (TextView) findViewById(R.id.leixing_2);
		dengji_2 = (TextView) findViewById(R.id.dengji2);
		fenshu_2 = (TextView) findViewById(R.id.fenshu2);
		leixing_2.setText(datas.get(1).zhibiao_name);
		dengji_2.setText(datas.get(1).levelname);
		fenshu_2.setText(datas.get(1).score);
		// This bar's id comes from com.renvora.yxplatform.R rather than this app's R.
		myProgressBar2 = (ProgressBar) findViewById(com.renvora.yxplatform.R.id.progressBar2);

		leixing_3 = (TextView) findViewById(R.id.leixing_3);
		dengji_3 = (TextView) findViewById(R.id.dengji3);
		fenshu_3 = (TextView) findViewById(R.id.fenshu3);
		leixing_3.setText(datas.get(2).zhibiao_name);
		dengji_3.setText(datas.get(2).levelname);
		fenshu_3.setText(datas.get(2).score);
		myProgressBar3 = (ProgressBar) findViewById(R.id.progressBar3);

		leixing_4 = (TextView) findViewById(R.id.leixing_4);
		dengji_4 = (TextView) findViewById(R.id.dengji4);
		fenshu_4 = (TextView) findViewById(R.id.fenshu4);
		leixing_4.setText(datas.get(3).zhibiao_name);
		dengji_4.setText(datas.get(3).levelname);
		fenshu_4.setText(datas.get(3).score);
		myProgressBar4 = (ProgressBar) findViewById(R.id.progressBar4);

		leixing_5 = (TextView) findViewById(R.id.leixing_5);
		dengji_5 = (TextView) findViewById(R.id.dengji5);
		fenshu_5 = (TextView) findViewById(R.id.fenshu5);
		leixing_5.setText(datas.get(4).zhibiao_name);
		dengji_5.setText(datas.get(4).levelname);
		fenshu_5.setText(datas.get(4).score);
		myProgressBar5 = (ProgressBar) findViewById(R.id.progressBar5);

		leixing_6 = (TextView) findViewById(R.id.leixing_6);
		dengji_6 = (TextView) findViewById(R.id.dengji6);
		fenshu_6 = (TextView) findViewById(R.id.fenshu6);
		leixing_6.setText(datas.get(5).zhibiao_name);
		dengji_6.setText(datas.get(5).levelname);
		fenshu_6.setText(datas.get(5).score);
		myProgressBar6 = (ProgressBar) findViewById(R.id.progressBar6);

		leixing_7 = (TextView) findViewById(R.id.leixing_7);
		dengji_7 = (TextView) findViewById(R.id.dengji7);
		fenshu_7 = (TextView) findViewById(R.id.fenshu7);
		leixing_7.setText(datas.get(6).zhibiao_name);
		dengji_7.setText(datas.get(6).levelname);
		fenshu_7.setText(datas.get(6).score);
		myProgressBar7 = (ProgressBar) findViewById(R.id.progressBar7);

		if (datas.size() > 0) {

			// A failure while setting one bar leaves the bars after it unchanged.
			try {
				myProgressBar1.setProgress(zhuanInt(datas.get(0).score));
				myProgressBar2.setProgress(zhuanInt(datas.get(1).score));
				myProgressBar3.setProgress(zhuanInt(datas.get(2).score));
				myProgressBar4.setProgress(zhuanInt(datas.get(3).score));
				myProgressBar5.setProgress(zhuanInt(datas.get(4).score));
				myProgressBar6.setProgress(zhuanInt(datas.get(5).score));
				myProgressBar7.setProgress(zhuanInt(datas.get(6).score));
			} catch (Exception e) {

			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The request carries the chosen month and the inherited strCurrentPage. Its reply is posted
	 * to getlistHandler.
	 */
	public void gethuipingjie() {
		startProgressDialog();

		Gethupingxiangqing gethuipingjirkou = new Gethupingxiangqing();
		gethuipingjirkou.month = pingfenjiludata.month;
		gethuipingjirkou.currentPage = strCurrentPage;
		gethuipingjirkou.dataHandler = getlistHandler;
		gethuipingjirkou.RunDataAsync();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void startProgressDialog() {
		if (progressDialog == null)
			progressDialog = CustomProgressDialog.createDialog(this);

		progressDialog.show();
	}

	private void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Parses the score as an integer and multiplies it by 5 for the progress bar: "12" gives 60
	 * and "20" gives 100. A non-integer such as "8.5" is logged and counts as 0.
	 */
	public int zhuanInt(String score) {
		int maxi = 0;
		try {
			maxi = Integer.parseInt(score);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return maxi * 5;
	}

	private Handler shijulistHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			// arg1 0 means success with the staff list in obj. Any other value only shows the
			// retry toast.
			if (msg.arg1 == 0) {
				ArrayList<singlekeshirenyuan_Data> userlist_result = new ArrayList<singlekeshirenyuan_Data>();
				userlist_result = (ArrayList<singlekeshirenyuan_Data>) msg.obj;
				if (userlist_result.size() != 0) {	
					for (int i = 0; i < userlist_result.size(); i++) {
						headerView(userlist_result.get(i), i);
					}
				}
			} 
			else {
				Tools.ShowToast("列表获取失败，请返回重试");
			}
		}
	};

	/**
	 * Sends the department id captured at construction, with results delivered to
	 * shijulistHandler.
	 */
	private void getpersondata() {
		getKeshirenyuanData getperson = new getKeshirenyuanData();
		getperson.dataHandler = shijulistHandler;
		getperson.departmentId = departmentId;
		getperson.RunDataAsync();
	}
}
