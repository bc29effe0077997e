/*
 * Lets a user change their password. The save button validates the three fields, disables itself
 * and shows a progress dialog. A worker thread then runs sgyUpdatePassWord with the old and new
 * text and posts its iRet as the message code to a Handler built in onCreate. That Handler closes
 * the dialog, shows a toast chosen by the code and re-enables the button; code 0 also closes the
 * screen, while cancel closes it without any request.
 */
package com.renvora.jngs.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renvora.jngs.dataopt.sgyUpdatePassWord;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class ModifyPassActivity extends AbstractCwdtActivity {
	private EditText modifypass_etOldpass;
	private EditText modifypass_etNewpass1;
	private EditText modifypass_etNewpass2;
	private Button modifypass_btnSave;
	private Button modifypass_btnCancel;

	/**
	 * Created on the UI thread in onCreate, so handleMessage runs there even though updatePassWord
	 * sends from a background thread.
	 */
	private Handler handler;

	SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifypass);
		SetAppTitle("密码修改");
		PrepareComponents();

		preferences = getSharedPreferences("phonemedical", Context.MODE_APPEND);

		modifypass_etOldpass = (EditText) findViewById(R.id.activity_modifypass_etOldpass);
		modifypass_etNewpass1 = (EditText) findViewById(R.id.activity_modifypass_etNewpass1);
		modifypass_etNewpass2 = (EditText) findViewById(R.id.activity_modifypass_etNewpass2);
		modifypass_btnSave = (Button) findViewById(R.id.activity_modifypass_btnSave);
		modifypass_btnCancel = (Button) findViewById(R.id.activity_modifypass_btnCancel);

		modifypass_btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		modifypass_btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkPwd()) {
					// Stays disabled until the handler answers so a second tap cannot start a
					// parallel request.
					modifypass_btnSave.setEnabled(false);
					showProgressDialog("更改密码", "数据传输中，请稍候...");
					updatePassWord(modifypass_etOldpass.getText().toString(), modifypass_etNewpass1.getText().toString());
				}
			}
		});

		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				if (progressDialog != null) {
					progressDialog.dismiss();
				}

				// Codes 0 to 3 each get a toast; any other value only dismisses the dialog and
				// re-enables the button.
				switch (msg.what) {
					case 0:
						Tools.ShowToast(ModifyPassActivity.this, "密码更改成功");
						ModifyPassActivity.this.finish();
						break;
					case 1:
						Tools.ShowToast(ModifyPassActivity.this, "旧密码验证错误，请确认旧密码");
						break;
					case 2:
						Tools.ShowToast(ModifyPassActivity.this, "当前用户不存在，请重新登录系统");
						break;
					case 3:
						Tools.ShowToast(ModifyPassActivity.this, "用户密码修改失败，请重试...");
						break;
					default:
						break;
				}

				modifypass_btnSave.setEnabled(true);
			}
		};
	}

	protected void updatePassWord(String oldpwd, String newpwd) {
		// Copied into final locals so the anonymous Runnable can capture them.
		final String strold = oldpwd;
		final String strnew = newpwd;

		new Thread(new Runnable() {
			@Override
			public void run() {
				sgyUpdatePassWord supw = new sgyUpdatePassWord();
				supw.newpwdString = strnew;
				supw.oldpwdString = strold;
				supw.RunData();

				// obtainMessage binds the message to handler, so sendToTarget delivers it to
				// handleMessage above.
				Message msgMessage = handler.obtainMessage();
				msgMessage.what = supw.iRet;
				msgMessage.sendToTarget();
			}
		}).start();
	}

	/**
	 * Checks stop at the first failure, so only one toast appears; a blank field means exactly "",
	 * so spaces pass. Returns true only when all three are filled and both new entries match.
	 */
	protected boolean checkPwd() {
		boolean bRet = true;

		if (modifypass_etOldpass.getText().toString().equals("")) {
			Tools.ShowToast(ModifyPassActivity.this, "请输入旧密码");
			bRet = false;
		} else if (modifypass_etNewpass1.getText().toString().equals("")) {
			Tools.ShowToast(ModifyPassActivity.this, "请输入新密码");
			bRet = false;
		} else if (modifypass_etNewpass2.getText().toString().equals("")) {
			Tools.ShowToast(ModifyPassActivity.this, "请输入确认密码");
			bRet = false;
		} else if (!modifypass_etNewpass2.getText().toString().equals(modifypass_etNewpass1.getText().toString())) {
			Tools.ShowToast(ModifyPassActivity.this, "新密码两次输入不同");
			bRet = false;
		}
		return bRet;
	}
}
