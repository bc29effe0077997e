/*
 * Shows a non-cancelable dialog listing the certificate files that CertFileFilter accepts in the
 * certificate directory, with a file browser rooted at external storage for importing more.
 * Choosing an entry records its path and opens a password prompt. onStatus checks the password
 * against that file and either prompts again or passes file and password to loginWithCert. Without
 * SDK login the dialog closes and hands them to the CertResultListener; with it they feed a VPN
 * login whose outcome LoginListener uses to close the dialog. currentPage tells Back which of the
 * two views is showing.
 */
package com.garsadex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.garsadex.activity.view.BrowserListener;
import com.garsadex.activity.view.CertListener;
import com.garsadex.activity.view.CertManageView;
import com.garsadex.activity.view.FileBrowserView;
import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.auth.AuthManager;
import com.garsadex.auth.AuthResultListener;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.StatusCallback;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.ssl.vpn.common.CryptoUtil;
import com.garsadex.ssl.vpn.common.IoUtil;
import com.garsadex.ssl.vpn.common.UiStrings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CertManageDialog extends Dialog implements CertListener, BrowserListener,
		StatusCallback {
	BaseAuthActivity activity = null;
	private LinearLayout container = null;
	private CertManageView certView = null;
	private FileBrowserView fileBrowser = null;
	// 0: certificate list, 1: file browser
	private int currentPage = 0;
	/**
	 * Path of the entry picked in the list; onStatus checks the password against it and logs in
	 * with it.
	 */
	private String selectedFilePath = null;
	/**
	 * Source path held while the overwrite confirmation is open, then copied by copySelectedCert.
	 */
	private String pendingFilePath = null;
	private File storageDir;
	private CertResultListener listener = null;
	private AuthManager authManager = null;
	VpnController loginHelper = null;
	private boolean autoLogin = false;
	/**
	 * A single instance, so dismissDialog removes the same listener the constructor added.
	 */
	private final AuthResultListener authListener = new LoginListener(this);

	public CertManageDialog(BaseAuthActivity activity, CertResultListener listener,
			boolean enableSdkLogin) {
		super(activity, LayoutUtils.getDialogTheme(activity));
		autoLogin = enableSdkLogin;

		// Without SDK login, authManager and loginHelper stay null, so their uses in this class
		// sit behind autoLogin checks.
		if (enableSdkLogin) {
			authManager = AuthManager.getInstance();
			authManager.addAuthResultListener(authListener);
			loginHelper = authManager.getVpnClient();
		}

		this.activity = activity;
		this.listener = listener;
		// Android requires window features to be requested before setContentView adds content.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.setCancelable(false);
		container = new LinearLayout(activity);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		container.setLayoutParams(params);
		setContentView(container);
		certView = new CertManageView(activity);
		container.addView(certView);
		certView.setCertEventListener(this);
		LayoutUtils.setupDialogWindow(activity, this);
		loadCertList(null);
	}

	@Override
	public void dismissDialog() {
		cancel();
		if (autoLogin) {
			authManager.removeAuthResultListener(authListener);
		}
	}

	@Override
	public void onCertSelected(String certName, Object certData) {
		// The cast holds because loadCertList stores each entry's File as its item data.
		selectedFilePath = ((File) certData).getAbsolutePath();
		new PasswordPromptDialog(activity, this).showPasswordDialog();
	}

	@Override
	public void showFileBrowser() {
		// The browser is built and added on first use only; later calls reuse it and swap
		// visibility with the list.
		if (fileBrowser == null) {
			storageDir = Environment.getExternalStorageDirectory();
			fileBrowser = new FileBrowserView(activity, storageDir);
			fileBrowser.setOnBrowserListener(this);
			container.addView(fileBrowser);
		}
		certView.setVisibility(View.GONE);
		fileBrowser.setVisibility(View.VISIBLE);
		currentPage = 1;
	}

	@Override
	public void onCertDeleted(String certName, Object certData) {
		if (certData != null) {
			File certFile = (File) certData;
			certFile.delete();
		}
	}

	/**
	 * Without SDK login, closes the dialog and reports file and password to the listener; with it,
	 * starts the login and leaves the dialog open for LoginListener to close.
	 */
	public void loginWithCert(String filePath, String password) {
		if (!autoLogin) {
			cancel();
			if (listener != null) {
				listener.onCertReady(filePath, password);
			}
		} else {
			// All three parameters are set before vpnLogin(0); LoginListener hides the progress on
			// cancel or logout.
			loginHelper.setLoginParam("GarsadexSdk.AutoLogin.Off.Key", "false");
			loginHelper.setLoginParam("CertAuth.Certs.P12File", filePath);
			loginHelper.setLoginParam("CertAuth.Certs.PassWord", password);
			activity.showProgress(UiStrings.Text.loginProgressTitle, UiStrings.Text.loginProgressMessage);
			loginHelper.vpnLogin(0);
		}
	}

	/**
	 * Copies pendingFilePath over the same-named file in the certificate directory and returns to
	 * the list with the copy selected; pendingFilePath must already be set, as onFilePicked does.
	 */
	final void copySelectedCert() {
		String targetPath = CryptoUtil.getCertDirectory() + "/"
				+ new File(pendingFilePath).getName();
		copyFile(pendingFilePath, targetPath);
		fileBrowser.setVisibility(View.GONE);
		certView.setVisibility(View.VISIBLE);
		currentPage = 0;
		loadCertList(targetPath);
	}

	@Override
	public void onFilePicked(File selectedFile) {
		if (selectedFile == null) {
			Log.error("CertManageDialog", "Copy file is Empty!");
			return;
		}
		// Only the file name is kept, so /sdcard/a/client.p12 and /sdcard/b/client.p12 map to the
		// same target and the second import asks before overwriting.
		String targetPath = CryptoUtil.getCertDirectory() + "/" + selectedFile.getName();
		File copiedFile = new File(targetPath);

		if (copiedFile.exists()) {
			pendingFilePath = selectedFile.getAbsolutePath();
			Dialog confirmDialog = buildPasswordDialog();
			confirmDialog.show();
		} else {
			copyFile(selectedFile.getAbsolutePath(), targetPath);
			fileBrowser.setVisibility(View.GONE);
			certView.setVisibility(View.VISIBLE);
			currentPage = 0;
			loadCertList(targetPath);
		}
	}

	/**
	 * Rebuilds the list and selects the entry whose absolute path equals selectedValue; a null
	 * directory or a null listFiles result (missing or unreadable directory) leaves the view
	 * unchanged.
	 */
	private void loadCertList(String selectedValue) {
		String certsPath = CryptoUtil.getCertDirectory();
		if (certsPath != null) {
			File certsDir = new File(certsPath);
			File[] p12Files = certsDir.listFiles(new CertFileFilter(this));
			if (p12Files != null) {
				certView.refresh();
				for (int i = 0; i < p12Files.length; i++) {
					String fileName = p12Files[i].getName();
					certView.setItem(fileName, p12Files[i]);
					if (p12Files[i].getAbsolutePath().equals(selectedValue)) {
						certView.setSelectedItem(i);
					}
				}
				certView.notifyListChanged();
			}
		}
	}

	/**
	 * On a copy error a partly written target is removed and the user is told; the caller still
	 * switches pages and reloads the list, so a failed copy shows up as an entry that is missing.
	 */
	private void copyFile(String sourcePath, String destinationPath) {
		InputStream inputStream = null;
		OutputStream outputStream = null;
		try {
			inputStream = new FileInputStream(sourcePath);
			outputStream = new FileOutputStream(destinationPath);
			byte buffer[] = new byte[2048];
			int length;
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
			// Closing inside the try sends a failing close of the output to the catch, which
			// deletes the partial target; the later closeQuietly calls then find closed streams.
			inputStream.close();
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (outputStream != null) {
				IoUtil.closeQuietly(outputStream);
				new File(destinationPath).delete();
			}
			Toast.makeText(activity, "Certificate copy failed", Toast.LENGTH_SHORT).show();
		} finally {
			IoUtil.closeQuietly(inputStream);
			IoUtil.closeQuietly(outputStream);
		}
	}

	@Override
	public void onBackPressed() {
		// Page 0 closes the whole dialog and page 1 only returns to the list; with
		// setCancelable(false), Dialog's own onBackPressed does not cancel.
		if (currentPage == 0) {
			dismissDialog();
		} else {
			fileBrowser.setVisibility(View.GONE);
			certView.setVisibility(View.VISIBLE);
			currentPage = 0;
		}
		super.onBackPressed();
	}

	@Override
	public void onStatus(String password) {
		// A null password is checked as the empty string; a wrong one shows an error and a fresh
		// prompt, so prompting repeats until a valid password or a cancel.
		String passwordToValidate = (password == null) ? "" : password;

		boolean isValid = CryptoUtil.checkCertPassword(selectedFilePath, passwordToValidate);
		if (isValid) {
			loginWithCert(selectedFilePath, passwordToValidate);
		} else {
			Toast.makeText(activity, UiStrings.Text.certPasswordError,
					Toast.LENGTH_SHORT).show();
			new PasswordPromptDialog(activity, this).showPasswordDialog();
		}
	}

	@Override
	public void onCancel() {
		// Routed through onBackPressed, so a cancel on the list page closes the dialog and on the
		// browser page returns to the list.
		onBackPressed();
	}

	private Dialog buildPasswordDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		AlertDialog overwriteDialog = builder
				.setTitle(UiStrings.Text.overwriteTitle)
				.setIcon(
						android.R.drawable.ic_dialog_info)
				.setMessage(UiStrings.Text.overwriteMessage)
				.setCancelable(false)
				.setPositiveButton(UiStrings.Text.confirmButton,
						new OverwriteConfirmListener(this))
				.setNegativeButton(UiStrings.Text.cancelButton,
						new OverwriteCancelListener(this)).create();
		return overwriteDialog;
	}
}
