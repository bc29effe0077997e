package com.renvora.jngs.activity;

import android.app.Dialog;
import android.content.Context;

import com.renvora.shichangjianguan_new.R;

/**
 * 加载中的对话框
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context) {
		super(context);
	}

	public static CustomProgressDialog createDialog(Context context) {
		CustomProgressDialog dialog = new CustomProgressDialog(context);
		dialog.setContentView(R.layout.customprogressdialog);
		dialog.setCancelable(true);
		return dialog;
	}
}
