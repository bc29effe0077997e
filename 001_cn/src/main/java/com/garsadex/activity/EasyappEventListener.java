/*
 * Drives EasyappUtil's login on auth events: state 5 or 6 selects a line at the configured server
 * address when no VPN address is set, and otherwise shows progress and logs in with the stored
 * login type. Progress codes 1, 4 and 6 exit the app.
 */
package com.garsadex.activity;

import com.garsadex.activity.password.AuthEventListener;

import com.garsadex.ssl.vpn.common.UiStrings;

class EasyappEventListener implements AuthEventListener {
	final EasyappUtil outer;

	EasyappEventListener(EasyappUtil easyappUtil) {
		outer = easyappUtil;
	}

	@Override
	public void onStateChanged(int currentState) {
		if (currentState == 5 || currentState == 6) {
			if (outer.vpnAddress == null) {
				EasyappUtil.selectLine(outer, outer.config.serverAddress);
			} else {
				outer.showProgress(UiStrings.Text.loginProgressTitle, UiStrings.Text.loginProgressMessage);
				EasyappUtil.login(outer, outer.loginType);
			}
		}
	}

	@Override
	public void onProgress(int progressCode) {
		if (progressCode == 1 || progressCode == 4 || progressCode == 6) {
			outer.exitApp();
		}
	}
}
