/*
 * Shows nine options and returns the chosen number of hours as a string under the "shijian" extra
 * with RESULT_OK. Every option layout shares one click listener, which maps the clicked view's id
 * to a value from "0.5" to "8" and then closes the screen.
 */
package com.renvora.jngs.gongzuorizhi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class shijianxuanze_Activity extends AbstractCwdtActivity {

	private LinearLayout banxiaoshi;
	private LinearLayout yixiaoshi;
	private LinearLayout erxiaoshi;
	private LinearLayout sanxiaoshi;
	private LinearLayout sixiaoshi;
	private LinearLayout wuxiaoshi;
	private LinearLayout liuxiaoshi;
	private LinearLayout qixiaoshi;
	private LinearLayout baxiaoshi;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shijianxuanze_activity);
		PrepareComponents();
		SetAppTitle("选择时间");
		banxiaoshi=(LinearLayout) findViewById(R.id.banxiaoshi_l);
		yixiaoshi=(LinearLayout) findViewById(R.id.yixiaoshi_l);
		erxiaoshi=(LinearLayout) findViewById(R.id.erxiaoshi_l);
		sanxiaoshi=(LinearLayout) findViewById(R.id.sanxiaoshi_l);
		sixiaoshi=(LinearLayout) findViewById(R.id.sixiaoshi_l);
		wuxiaoshi=(LinearLayout) findViewById(R.id.wuxiaoshi_l);
		liuxiaoshi=(LinearLayout) findViewById(R.id.liuxiaoshi_l);
		qixiaoshi=(LinearLayout) findViewById(R.id.qixiaoshi_l);
		baxiaoshi=(LinearLayout) findViewById(R.id.baxiaoshi_l);
		
		// All nine layouts use the same listener, which tells them apart by view id.
		banxiaoshi.setOnClickListener(shijianxuanze);
		yixiaoshi.setOnClickListener(shijianxuanze);
		erxiaoshi.setOnClickListener(shijianxuanze);
		sanxiaoshi.setOnClickListener(shijianxuanze);
		sixiaoshi.setOnClickListener(shijianxuanze);
		wuxiaoshi.setOnClickListener(shijianxuanze);
		liuxiaoshi.setOnClickListener(shijianxuanze);
		qixiaoshi.setOnClickListener(shijianxuanze);
		baxiaoshi.setOnClickListener(shijianxuanze);
	}
	private View.OnClickListener shijianxuanze = new View.OnClickListener()
	{	
		@Override
		public void onClick(View v) {
			// Starts at "0.5", so a click from any id the switch does not list still returns half
			// an hour.
			String shijian="0.5";
			switch (v.getId()) {
			case R.id.banxiaoshi_l:
				shijian="0.5";
				break;
			case R.id.yixiaoshi_l:
				shijian="1";
				break;
			case R.id.erxiaoshi_l:
				shijian="2";
				break;
			// Example: tapping the layout with id sanxiaoshi_l sets "3", which is then returned.
			case R.id.sanxiaoshi_l:
				shijian="3";
				break;
			case R.id.sixiaoshi_l:
				shijian="4";
				break;
			case R.id.wuxiaoshi_l:
				shijian="5";
				break;
			case R.id.liuxiaoshi_l:
				shijian="6";
				break;
			case R.id.qixiaoshi_l:
				shijian="7";
				break;
			case R.id.baxiaoshi_l:
				shijian="8";
				break;
			default:
				break;
			}
			Intent intent = new Intent();
			// Sent as a String such as "0.5", so a caller that needs a number has to parse it.
			intent.putExtra("shijian", shijian);
			setResult(RESULT_OK, intent);
			// A single tap ends the screen; there is no separate confirm step.
			finish();
		}
	};
}
