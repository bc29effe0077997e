/*
 * Logs the VPN client out and marks AuthorManager as logged out. It then opens
 * EasyappUtilNonTransparent with reason 1 from the current foreground activity.
 */
package com.garsadex.auth;

import android.app.Activity;
import android.content.Intent;

import com.garsadex.activity.EasyappUtilNonTransparent;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.AppMonitor;

class LogoutTask implements Runnable {
	final AuthorManager manager;

	LogoutTask(AuthorManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		AuthManager.getInstance().getVpnClient().vpnLogout();
		this.manager.loggedOut = true;
		Activity frontAc = AppMonitor.getInstance().getFrontActivity();
		if (frontAc == null)
			Log.error("AuthorManager",
					"get front activity is null, can not bring to easyapp util");
		else {
			Log.info("AuthorManager", "get front activity success");
			Intent intent = new Intent(frontAc,
					EasyappUtilNonTransparent.class);
			intent.putExtra("EasyApp.ShowMeReason", 1);
			// SINGLE_TOP reuses an instance already on top instead of stacking another.
			intent.setFlags(Intent.FLAG_FROM_BACKGROUND | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			frontAc.startActivity(intent);
		}
		// Clearing this lets the next checkAuthorization call run again.
		this.manager.checkInProgress = false;
	}
}
