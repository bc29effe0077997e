/*
 * Shows EasyappUtil's SMS dialog on any progress event; the event code is not examined.
 */
package com.garsadex.activity;

class EasyappLoginDialogListener extends NoOpAuthListener {
	final EasyappUtil outer;

	EasyappLoginDialogListener(EasyappUtil easyappUtil) {
		outer = easyappUtil;
	}

	@Override
	public void onProgress(int eventCode) {
		outer.smsDialog.show();
	}
}
