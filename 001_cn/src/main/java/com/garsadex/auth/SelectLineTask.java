/*
 * Runs line selection for the configured VPN address on its own thread, with AuthorManager as the
 * listener for the outcome.
 */
package com.garsadex.auth;

import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.line.LineSelector;

class SelectLineTask implements Runnable {
	final AuthorManager manager;
	final String url;

	SelectLineTask(AuthorManager manager,String url) {
		this.manager = manager;
		this.url=url;
	}

	@Override
	public void run() {
		String selectStr = this.url;
		// Trimming can leave an empty string. That case is reported as an error, so the handler
		// schedules a retry.
		if (selectStr != null)
			selectStr = selectStr.trim();
		if (TextUtils.isEmpty(selectStr)) {
			Log.error("AuthorManager", "select url is empty!");
			this.manager.onError(-1);
		} else {
			LineSelector selector = new LineSelector().createNextHandler();
			selector.setListener(this.manager);
			selector.handleUrl(selectStr);
		}
	}
}
