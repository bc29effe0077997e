package com.renvora.jings.jianguanshujuchaxun;

import android.os.Bundle;

import com.renvora.jngs.activity.ShowInWebActivity;

/**
 * 综合查询中点开的链接：在网页界面中打开 EXT_URL，标题取 cntitle
 */
public class zongheSearchDetailActivity extends ShowInWebActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SetAppTitle(baseBundle.getString("cntitle"));
	}
}
