/*
 * Routes an auth outcome back to EasyappUtil: success continues with the read-phone-state
 * permission handling, cancellation shows the permission rationale.
 */
package com.garsadex.activity;

class EasyappRetryListener implements AuthResultCallback {
	final EasyappUtil outer;

	EasyappRetryListener(EasyappUtil easyappUtil) {
		outer = easyappUtil;
	}

	@Override
	public void onAuthenticated() {
		outer.handleReadPhoneStatePermission();
	}

	@Override
	public void onCancelled() {
		outer.showPermissionRationale();
	}
}
