/*
 * Collects a user name and password for the second-factor login and sends them through
 * vpnLogin(1), optionally after RandCodeActivity supplies a captcha code. onPasswordSubmit stores
 * the credentials, then either starts RandCodeActivity under request 2 when needRandCode is set or
 * logs in at once. onActivityResult resumes the login with the returned randcode, and the login
 * outcome reaches the screen through authListener.
 */
package com.garsadex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import com.garsadex.activity.password.LoginEventListener;
import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.activity.view.NextPassAuthView;
import com.garsadex.auth.AuthResultListener;
import com.garsadex.ssl.vpn.common.UiStrings.Texts;

/**
 * Second-factor name and password login. The auth listener stays registered until cancel or destroy.
 */
public class NextPassAuthActivity extends BaseAuthActivity implements LoginEventListener {

	private NextPassAuthView passView = null;
	private String username = null;
	private String password = null;
	boolean needRandCode = false;
	/**
	 * Stays empty until a captcha is entered, so a login without one sends an empty
	 * svpn_rand_code.
	 */
	private String randCode = "";

	private final AuthResultListener authListener = new NextPassAuthCallback(this);

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		applyTheme();
		LayoutUtils.adjust(this);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		passView = new NextPassAuthView(this);
		passView.setEventListener(this);
		setContentView(passView);

		Window window = getWindow();
		window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		
		authManager.addAuthResultListener(this.authListener);
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// A session that is already logged in closes this screen on every resume.
		if (this.vpnSdk.isLoggedIn()) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		authManager.removeAuthResultListener(this.authListener);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back goes through onCancel so the auth listener is removed before the screen finishes.
		this.onCancel();
	}

	@Override
	public void onCancel() {
		authManager.removeAuthResultListener(this.authListener);
		finish();
	}

	@Override
	public void onPasswordSubmit(String username, String password) {
		// A null or empty user name only shows a toast; the password is not checked here.
		if (username == null || username.length() == 0) {
			Toast.makeText(this, Texts.emptyUsernameMessage, Toast.LENGTH_SHORT).show();
			return;
		}
		this.username = username;
		this.password = password;

		if (needRandCode) {
			Intent intent = new Intent(this, RandCodeActivity.class);
			startActivityForResult(intent, 2);
		} else {
			login();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((resultCode == RESULT_OK) && (requestCode == 2)) {
			this.randCode = data.getExtras().getString("randcode");
			login();
		}
	}

	private void login() {
		this.showProgress(Texts.progressTitle, Texts.loggingInMessage);
		vpnSdk.setLoginParam("GarsadexSdk.AutoLogin.Off.Key", "false");
		vpnSdk.setLoginParam("NamePasswordAuth.name", this.username);
		vpnSdk.setLoginParam("NamePasswordAuth.password", this.password);
		vpnSdk.setLoginParam("NamePasswordAuth.svpn_rand_code", this.randCode);
		vpnSdk.vpnLogin(1);
	}

}
