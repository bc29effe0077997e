package com.renvora.jngs.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：标题、左右两个按钮和右上角的关闭
 */
public class MyDialog extends Dialog implements View.OnClickListener {
	private String title;
	private String leftText;
	private String rightText;
	private DialogClickListener listener;
	private Button btnLeft;
	private Button btnRight;
	private TextView guanbi;

	public interface DialogClickListener {
		public void onLeftBtnClick(Dialog dialog);

		public void onRightBtnClick(Dialog dialog);

		// 关闭按钮，默认关闭对话框
		default void onguanbiBtnClick(Dialog dialog) {
			dialog.dismiss();
		}
	}

	public MyDialog(Context context, int theme, String title, String leftText, String rightText,
			DialogClickListener listener) {
		super(context, theme);
		this.title = title;
		this.leftText = leftText;
		this.rightText = rightText;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = getContext();
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad / 2, pad, pad);
		root.setBackgroundColor(0xFFFFFFFF);

		guanbi = new TextView(context);
		guanbi.setText("×");
		guanbi.setGravity(Gravity.RIGHT);
		guanbi.setOnClickListener(this);
		root.addView(guanbi);

		TextView tvTitle = new TextView(context);
		tvTitle.setText(title);
		tvTitle.setTextColor(0xFF333333);
		tvTitle.setGravity(Gravity.CENTER);
		tvTitle.setPadding(0, pad / 2, 0, pad);
		root.addView(tvTitle);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		btnLeft = new Button(context);
		btnLeft.setText(leftText);
		btnLeft.setOnClickListener(this);
		btnRight = new Button(context);
		btnRight.setText(rightText);
		btnRight.setOnClickListener(this);
		buttons.addView(btnLeft, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(btnRight, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		if (TextUtils.isEmpty(leftText)) btnLeft.setVisibility(View.GONE);
		if (TextUtils.isEmpty(rightText)) btnRight.setVisibility(View.GONE);
		root.addView(buttons);
		setContentView(root);
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			dismiss();
		} else if (v == btnLeft) {
			listener.onLeftBtnClick(this);
		} else if (v == btnRight) {
			listener.onRightBtnClick(this);
		} else if (v == guanbi) {
			listener.onguanbiBtnClick(this);
		}
	}
}
