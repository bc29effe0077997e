package com.renvora.jngs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import com.renvora.plat.util.ResourceUtils;
import com.renvora.shichangjianguan_new.R;

/**
 * 所有界面的基类：标准标题栏（左侧返回、右侧按钮、标题）、进度框和分页的当前页
 */
public abstract class AbstractCwdtActivity extends Activity {
	// 启动界面时传入标题的键
	public static String APP_TITLE = "APP_TITLE";
	public static String LogTag = "AbstractCwdtActivity";

	public Button btn_TopLeftButton;
	public Button btn_TopRightButton;
	public TextView tv_apptitle;
	public Dialog progressDialog;
	// 启动界面时传入的参数
	public Bundle baseBundle;
	// 当前分页页面
	public String strCurrentPage = "1";
	// 已查找过的控件
	private HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseBundle = getIntent().getExtras();
		if (baseBundle == null) {
			baseBundle = new Bundle();
		}
	}

	/**
	 * 绑定标题栏控件，左侧按钮关闭当前界面
	 */
	public void PrepareComponents() {
		tv_apptitle = (TextView) findViewById(R.id.apptitle);
		btn_TopLeftButton = (Button) findViewById(ResourceUtils.getId(this, "quxiaobutton"));
		btn_TopRightButton = (Button) findViewById(ResourceUtils.getId(this, "editbutton"));
		if (btn_TopLeftButton != null) {
			btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	/**
	 * 按编号查找控件，查到后缓存
	 */
	public View getView(int id) {
		View view = viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			if (view != null) {
				viewCache.put(id, view);
			}
		}
		return view;
	}

	public void SetAppTitle(String title) {
		if (tv_apptitle == null) {
			tv_apptitle = (TextView) findViewById(R.id.apptitle);
		}
		if (tv_apptitle != null && title != null) {
			tv_apptitle.setText(title);
		}
	}

	public void showProgressDialog(String title, String msg) {
		closeProgressDialog();
		progressDialog = ProgressDialog.show(this, title, msg, true, true);
	}

	public void setProgressMessage(String msg) {
		if (progressDialog instanceof ProgressDialog) {
			((ProgressDialog) progressDialog).setMessage(msg);
		}
	}

	public void closeProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
}
