/*
 * On each tick of the author check timer, asks the native layer for an authorization check.
 */
package com.garsadex.auth;

import com.garsadex.ssl.vpn.common.IntervalTask;

class AuthorCheckCallback implements IntervalTask {
	final AuthorManager mManager;

	AuthorCheckCallback(AuthorManager manager) {
		this.mManager = manager;
	}

	@Override
	public void onTick() {
		AuthNativesManager.getInstance().nRequetAuthorCheck();
	}
}
