/*
 * On any progress event, shows EasyappUtil's challenge dialog and sets its tips to the challenge
 * prefix followed by the client's current challenge message.
 */
package com.garsadex.activity;

import com.garsadex.ssl.vpn.common.UiStrings;

class EasyappChallengeDialogListener extends NoOpAuthListener {
	final EasyappUtil outer;

	EasyappChallengeDialogListener(EasyappUtil easyappUtil) {
		outer = easyappUtil;
	}

	@Override
	public void onProgress(int eventCode) {
		outer.challengeDialog.show();
		outer.challengeDialog.getAuthView().setTips(
				UiStrings.Text.challengePrefix + outer.authClient.getChallengeMsg());
	}
}
