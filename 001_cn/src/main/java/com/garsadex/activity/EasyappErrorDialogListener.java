/*
 * Shows EasyappUtil's token dialog on any progress event; the event code is not examined.
 */
package com.garsadex.activity;

class EasyappErrorDialogListener extends NoOpAuthListener {
	final EasyappUtil outer;

	EasyappErrorDialogListener(EasyappUtil easyappUtil) {
		outer = easyappUtil;
	}

	@Override
	public void onProgress(int eventCode) {
		outer.tokenDialog.show();
	}
}
