package com.renvora.jngs.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 二维码对话框：标题、二维码图片、左右两个按钮和右上角的关闭
 */
public class MyDialog_erweima extends Dialog implements View.OnClickListener {
	private String title;
	private String leftText;
	private String rightText;
	private Bitmap img;
	private DialogClickListener listener;
	private Button btnLeft;
	private Button btnRight;
	private TextView guanbi;

	public interface DialogClickListener {
		public void onLeftBtnClick(Dialog dialog);

		public void onRightBtnClick(Dialog dialog);

		public void onguanbiBtnClick(Dialog dialog);
	}

	public MyDialog_erweima(Context context, int theme, String title, String leftText, String rightText,
			Bitmap img, DialogClickListener listener) {
		super(context, theme);
		this.title = title;
		this.leftText = leftText;
		this.rightText = rightText;
		this.img = img;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = getContext();
		float density = context.getResources().getDisplayMetrics().density;
		int pad = (int) (16 * density);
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
		tvTitle.setPadding(0, pad / 2, 0, pad / 2);
		root.addView(tvTitle);

		ImageView ivCode = new ImageView(context);
		ivCode.setImageBitmap(img);
		int size = (int) (200 * density);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		lp.bottomMargin = pad;
		root.addView(ivCode, lp);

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
