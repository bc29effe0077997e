/*
 * Lets the user set a new login password. Pressing submit runs prepareUserData, which builds a
 * fresh fm_single_userinfo_Data holding only the password and checks both fields. Only when that
 * passes does changeUserInfo show a progress dialog and hand the data to fm_changeUserInfo to run
 * asynchronously. submitHandler then closes the dialog and acts on the reply.
 */
package com.renvora.jngs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renvora.jngs.dataopt.fm_changeUserInfo;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class EditUserInfoActivity extends AbstractCwdtActivity {
	private EditText edt_password;
	private EditText edt_repassword;
	private Button btn_submit;
	private Button btn_cancel;

	private fm_single_userinfo_Data cUserinfo_Data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_farm_edituserinfo);
		this.PrepareComponents();
		this.SetAppTitle("修改密码");
		btn_TopRightButton.setVisibility(View.GONE);
		initGui();
	}

	/**
	 * arg1 0 means success and closes the screen; 1 keeps it open for a retry; other values only
	 * close the dialog.
	 */
	private Handler submitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			closeProgressDialog();
			switch (msg.arg1) {
				case 0:
					Tools.ShowToast("信息更新成功！");
					finish();
					break;
				case 1:
					Tools.ShowToast("信息更新失败，请重试！");
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Relies on prepareUserData having just filled cUserinfo_Data; calling it first would send
	 * stale or null data.
	 */
	protected void changeUserInfo() {
		showProgressDialog("", "正在提交用户信息，请稍候...");
		fm_changeUserInfo userRegist = new fm_changeUserInfo();
		userRegist.retRows = cUserinfo_Data;
		userRegist.dataHandler = submitHandler;
		userRegist.RunDataAsync();
	}

	/**
	 * Returns true only when the password is non-empty and the repeat matches exactly; input is
	 * not trimmed, so " " counts as a password.
	 */
	protected boolean prepareUserData() {
		boolean valid = false;

		// A new object on every attempt, so a failed check never leaves an earlier value behind.
		cUserinfo_Data = new fm_single_userinfo_Data();
		cUserinfo_Data.Password = edt_password.getText().toString();
		if (cUserinfo_Data.Password.equals("")) {
			Tools.ShowToast("请输入正确的登录密码！");
		} else {
			String repwd = edt_repassword.getText().toString();
			if (repwd.equals("")) {
				Tools.ShowToast("请输入重复密码！");
			} else if (!repwd.equals(cUserinfo_Data.Password)) {
				Tools.ShowToast("两次输入的密码不一致！");
			} else {
				valid = true;
			}
		}
		return valid;
	}

	private View.OnClickListener submitOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if (prepareUserData())
				changeUserInfo();
		}
	};

	private void initGui() {

		edt_password = (EditText) this.findViewById(R.id.edt_password);
		edt_repassword = (EditText) this.findViewById(R.id.edt_repassword);
		btn_submit = (Button) this.findViewById(R.id.btn_submit);
		btn_cancel  = (Button) this.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
			}
		});
		btn_submit.setOnClickListener(submitOnClickListener);
	}
}
