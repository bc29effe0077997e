/*
 * Shows the leave report in a WebView. The page URL is built from Const.BASE_URL plus
 * "/Interface/AskLeaveLogReport.aspx?userarea=" and the current user's OrganizationId.
 */
package com.renvora.jngs.kaoqinguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class QingjiajiluActivity extends AbstractCwdtActivity{
	private WebView web_detail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nj_policydetail_main);
		Intent intent = getIntent();
		intent.getStringExtra("cntitle");
		intent.getStringExtra("detail");
		SetAppTitle("请假报表");
		// btn_TopRightButton can be used only after PrepareComponents, so it is hidden after this
		// call.
		PrepareComponents();
		btn_TopRightButton.setVisibility(View.GONE);
		web_detail = (WebView) findViewById(R.id.web_detail);
		String urlString = Const.BASE_URL + "/Interface/AskLeaveLogReport.aspx?";
		urlString += "userarea=" + Const.curUserInfo.OrganizationId;
		web_detail.loadUrl(urlString);
	}

	
}
