/*
 * Lists the certificate files in the cert directory and lets the user pick one and enter its
 * password. The certificate is then returned to the caller or, when the screen is started with the
 * NextAuth.Cert extra, used to log in directly. Choosing an item stores its path in
 * selectedCertPath; onStatus then checks the password against that file and hands both to
 * returnOrLogin. Adding a certificate goes through ImportCertActivity under request 291, and its
 * returned path stays in pendingCertPath until onResume reloads the list and selects it.
 */
package com.garsadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.garsadex.activity.view.CertListener;
import com.garsadex.activity.view.CertManageView;
import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.auth.AuthResultListener;
import com.garsadex.ssl.vpn.StatusCallback;
import com.garsadex.ssl.vpn.common.CryptoUtil;
import com.garsadex.ssl.vpn.common.UiStrings.Texts;

import java.io.File;
import java.io.FileFilter;

public class CertManageActivity extends BaseAuthActivity implements
		CertListener, StatusCallback {
	private CertManageView certView = null;
	private String selectedCertPath = null;
	private String pendingCertPath = null;
	private boolean nextAuth = false;

	/**
	 * Receives the auth result of the direct login that returnOrLogin starts in next-auth mode.
	 */
	private final AuthResultListener certListener = new CertManageAuthCallback(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.applyTheme();
		LayoutUtils.adjust(this);

		// Find out if next auth.
		Intent intent = getIntent();
		this.nextAuth = intent.getBooleanExtra("NextAuth.Cert", false);
		if (this.nextAuth) {
			// The listener is registered only for next-auth, matching its removal in onBack and onDestroy.
			this.authManager.addAuthResultListener(this.certListener);
		}

		getWindow().requestFeature(Window.FEATURE_NO_TITLE); // Removes Title
																// Bar

		certView = new CertManageView(this);

		setContentView(certView);
		certView.setCertEventListener(this);

		refreshCertList(null);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Exit directly if authorized.
		if (vpnSdk.isLoggedIn()) {
			finish();
		}

		// Refresh view handling import result
		else if (this.pendingCertPath != null) {
			// Android delivers onActivityResult before onResume, so a path returned by the import
			// screen is already here. Clearing it afterwards keeps later resumes from reselecting
			// it.
			refreshCertList(this.pendingCertPath);
			this.pendingCertPath = null;
		}
	}

	/**
	 * A null cert directory or a failed listing leaves the view unchanged. The item whose absolute
	 * path equals selectPath is selected by its index; a null selectPath selects nothing.
	 */
	private void refreshCertList(String selectPath) {
		String certDir = CryptoUtil.getCertDir();
		if (certDir == null) {
			return;
		}
		File cdir = new File(certDir);
		FileFilter filter = new CertFileFilter(this);
		File[] list = cdir.listFiles(filter);
		if (list != null) {
			certView.refresh();
			for (int i = 0; i < list.length; i++) {
				String label = list[i].getName();
				certView.setItem(label, list[i]);
				if (list[i].getAbsolutePath().equals(selectPath)) {
					certView.setSelectedItem(i);
				}
			}
			certView.notifyListChanged();
		}
	}

	@Override
	public void onBack() {
		if (nextAuth) {
			authManager.removeAuthResultListener(this.certListener);
		}

		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	@Override
	protected void onDestroy() {
		if (nextAuth) {
			authManager.removeAuthResultListener(this.certListener);
		}
		super.onDestroy();
	}

	@Override
	public void onItemSelected(String item, Object tag) {
		File f = (File) tag;
		this.selectedCertPath = f.getAbsolutePath();

		new PasswordPromptDialog(this, this).showPasswordDialog();
	}

	@Override
	public void onAddCert() {
		Intent intent = new Intent(this, ImportCertActivity.class);
		startActivityForResult(intent, 291);
	}

	@Override
	public void onItemDelete(String item, Object tag) {
		if (tag != null) {
			File f = (File) tag;
			f.delete();
		}
	}

	/**
	 * Outside next-auth mode, the path and password go back to the caller as pathname and password
	 * extras. In next-auth mode they become certificate login params and vpnLogin(0) starts behind
	 * a progress dialog.
	 */
	private void returnOrLogin(String path, String password) {
		if (!nextAuth) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("pathname", path);
			bundle.putString("password", password);
			intent.putExtras(bundle);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
			vpnSdk.setLoginParam("GarsadexSdk.AutoLogin.Off.Key", "false");
			vpnSdk.setLoginParam("CertAuth.Certs.P12File", path);
			vpnSdk.setLoginParam("CertAuth.Certs.PassWord", password);

			showProgress(Texts.progressTitle, Texts.loggingInMessage);
			vpnSdk.vpnLogin(0);
		}
	}

	@Override
	public void onStatus(String password) {
		// A null password is checked as an empty string. A wrong password shows a toast and
		// reopens the prompt for the same certificate.
		if (password == null) {
			password = "";
		}

		if (CryptoUtil.verifyCertPassword(this.selectedCertPath, password)) {
			returnOrLogin(this.selectedCertPath, password);
		} else {
			Toast.makeText(this, Texts.wrongCertPasswordMessage, Toast.LENGTH_SHORT).show();
			new PasswordPromptDialog(this, this).showPasswordDialog();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 291) {
			if (resultCode == RESULT_OK) {
				this.pendingCertPath = data.getExtras().getString("pathname");
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
}
