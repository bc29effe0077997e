/*
 * Lets the user browse external storage for a certificate file and copies it into the cert
 * directory under its own file name. The copy's path is returned as the pathname extra with
 * RESULT_OK. When a file of that name already exists, the source path is remembered in
 * pendingFilePath and a confirm dialog is shown; importSelected copies that remembered path. A
 * failed copy finishes the screen with RESULT_CANCELED.
 */
package com.garsadex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;

import com.garsadex.activity.view.BrowserListener;
import com.garsadex.activity.view.FileBrowserView;
import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.CryptoUtil;
import com.garsadex.ssl.vpn.common.IoUtil;
import com.garsadex.ssl.vpn.common.UiStrings.Texts;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImportCertActivity extends BaseAuthActivity implements
		BrowserListener {

	FileBrowserView browserView;
	private File rootDir;

	private String pendingFilePath = null;

	private boolean copySucceeded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.applyTheme();
		LayoutUtils.adjust(this);

		getWindow().requestFeature(Window.FEATURE_NO_TITLE); // Removes Title
																// Bar

		this.rootDir = Environment.getExternalStorageDirectory();

		browserView = new FileBrowserView(this, rootDir);
		browserView.setOnBrowserListener(this);

		setContentView(browserView);
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (vpnSdk.isLoggedIn()) {
			finish();
		}
	}

	/**
	 * copySucceeded is reset first and set only after the final flush, so callers read it right
	 * after this call to learn the outcome.
	 */
	private void copyFile(String sourcePath, String destinationPath) {
		InputStream in = null;
		OutputStream out = null;
		copySucceeded = false;
		try {
			in = new FileInputStream(sourcePath);
			out = new FileOutputStream(destinationPath);

			// The copy uses 2 KB chunks. Errors are printed and leave copySucceeded false.
			byte[] buf = new byte[2048];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			out.flush();
			copySucceeded = true;
		} catch (Exception e) {
			e.printStackTrace();
			// On failure, the output is closed before its file is deleted, so no partial
			// certificate remains. If the source could not be opened, out stays null and nothing
			// is deleted.
			if (out != null) {
				IoUtil.closeQuietly(out);
				new File(destinationPath).delete();
			}
		} finally {
			IoUtil.closeQuietly(in);
			IoUtil.closeQuietly(out);
		}
	}

	@Override
	public void onFileSelected(File file) {
		if (file == null) {
			Log.error("ImportCert", "Copy file is Empty!");
			return;
		}

		// Picking /sdcard/a.p12, for example, targets a.p12 inside the cert directory. The
		// existing-file check decides between asking first and copying at once.
		String destCertPath = CryptoUtil.getCertDir() + "/" + file.getName();
		File destcertFile = new File(destCertPath);
		if (destcertFile.exists()) {
			this.pendingFilePath = file.getAbsolutePath();
			Dialog dialog = buildConfirmDialog();
			dialog.show();
		} else {
			copyFile(file.getAbsolutePath(), destCertPath);
			if (!copySucceeded) {
				setResult(RESULT_CANCELED);
				ImportCertActivity.this.finish();
				return;
			}

			Intent intent = new Intent();
			intent.putExtra("pathname", destCertPath);
			setResult(RESULT_OK, intent);
			ImportCertActivity.this.finish();
		}
	}

	private Dialog buildConfirmDialog() {
		Dialog dlg = new AlertDialog.Builder(ImportCertActivity.this)
				.setTitle(Texts.certExistsTitle)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(Texts.certExistsMessage)
				.setCancelable(false)
				.setPositiveButton(Texts.overwriteText,
						new ImportCertConfirmListener(this))
				.setNegativeButton(Texts.cancelImportText,
						new ImportCertCancelListener(this)).create();
		return dlg;
	}

	/**
	 * Reads pendingFilePath, so it depends on onFileSelected having taken its existing-file
	 * branch, which sets that field.
	 */
	final void importSelected() {
		File srcCertFile = new File(this.pendingFilePath);
		String destCertPath = CryptoUtil.getCertDir() + "/"
				+ srcCertFile.getName();
		copyFile(srcCertFile.getAbsolutePath(), destCertPath);
		if (!copySucceeded) {
			setResult(RESULT_CANCELED);
			ImportCertActivity.this.finish();
			return;
		}

		Intent intent = new Intent();
		intent.putExtra("pathname", destCertPath);
		setResult(RESULT_OK, intent);
		ImportCertActivity.this.finish();
	}

	/**
	 * Cancelling the browser finishes without setting a result, so the caller sees the default
	 * RESULT_CANCELED.
	 */
	@Override
	public void onCancel() {
		ImportCertActivity.this.finish();
	}

}
