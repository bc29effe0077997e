/*
 * Shows a verify-code view whose image address comes from the back_image SSO parameter, and hands
 * submissions to SsoVerifyCodeListener. The back key is ignored on this screen.
 */
package com.garsadex.activity;

import android.os.Bundle;
import android.view.Window;

import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.activity.view.SSOVerifyCodeView;
import com.garsadex.sso.SsoConfig;

public class SSOVerifyCodeActivity extends BaseAuthActivity {
	private static final String TAG = SSOVerifyCodeActivity.class
			.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.applyTheme();
		LayoutUtils.adjust(this);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE); // Removes Title
																// Bar

		String verifyCodeURL = SsoConfig
				.getParam("back_image");
		SSOVerifyCodeView verifyCodeView = new SSOVerifyCodeView(this,
				verifyCodeURL);
		verifyCodeView
				.setOnVerifyCodeSubmitListener(new SsoVerifyCodeListener(this));
		setContentView(verifyCodeView);
	}

	@Override
	public void onBackPressed() {
	}
}
