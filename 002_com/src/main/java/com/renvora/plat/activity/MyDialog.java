package com.renvora.plat.activity;

import android.content.Context;

/**
 * 平台包名下的确认对话框：即 com.renvora.jngs.activity.MyDialog
 */
public class MyDialog extends com.renvora.jngs.activity.MyDialog {
	public interface DialogClickListener extends com.renvora.jngs.activity.MyDialog.DialogClickListener {
	}

	public MyDialog(Context context, int theme, String title, String leftText, String rightText,
			com.renvora.jngs.activity.MyDialog.DialogClickListener listener) {
		super(context, theme, title, leftText, rightText, listener);
	}
}
