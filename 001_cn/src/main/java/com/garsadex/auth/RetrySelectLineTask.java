/*
 * Posted one minute after a failed line selection, to start selection again through the same
 * AuthorManager.
 */
package com.garsadex.auth;

import com.garsadex.bugreport.logger.Log;

class RetrySelectLineTask implements Runnable {
	final AuthorHandler handler;

	RetrySelectLineTask(AuthorHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		Log.info("AuthorManager", "start select line again!");
		this.handler.manager.startSelectLine();
	}
}
