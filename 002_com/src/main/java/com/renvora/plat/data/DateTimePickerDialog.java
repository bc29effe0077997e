package com.renvora.plat.data;

import android.content.Context;

/**
 * 平台包名下的日期时间选择框：即 com.renvora.jngs.data.DateTimePickerDialog
 */
public class DateTimePickerDialog extends com.renvora.jngs.data.DateTimePickerDialog {
	public DateTimePickerDialog(Context context) {
		super(context);
	}
}
