/*
 * On success EasyappUtil checks permissions and proceeds; on cancellation it shows the permission
 * rationale, as EasyappRetryListener also does.
 */
package com.garsadex.activity;

class EasyappStateListener implements AuthResultCallback {
	final EasyappUtil outer;

	EasyappStateListener(EasyappUtil easyappUtil) {
		outer = easyappUtil;
	}

	@Override
	public void onAuthenticated() {
		outer.checkPermissionsAndProceed();
	}

	@Override
	public void onCancelled() {
		outer.showPermissionRationale();
	}
}
