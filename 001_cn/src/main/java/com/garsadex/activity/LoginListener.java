/*
 * Ends CertManageDialog's SDK certificate login on auth events: cancel and logout hide the
 * progress, disconnect the VPN client and dismiss the dialog, returning true, while success only
 * dismisses it and returns false. Dismissing also unregisters this listener.
 */
package com.garsadex.activity;

import com.garsadex.auth.AuthManager;
import com.garsadex.auth.AuthResultAdapter;

class LoginListener extends AuthResultAdapter {
	final CertManageDialog outer;

	LoginListener(CertManageDialog certDialog) {
		outer = certDialog;
	}

	@Override
	public boolean onAuthCancelled(AuthManager authManager) {
		outer.activity.dismissProgress();
		outer.loginHelper.disconnect();
		outer.dismissDialog();
		return true;
	}

	@Override
	public boolean onAuthLoggedOut(AuthManager authManager) {
		outer.activity.dismissProgress();
		outer.loginHelper.disconnect();
		outer.dismissDialog();
		return true;
	}

	@Override
	public boolean onAuthSucceeded(int authResultCode, String resultMessage,
			AuthManager authManager) {
		outer.dismissDialog();
		return false;
	}
}
