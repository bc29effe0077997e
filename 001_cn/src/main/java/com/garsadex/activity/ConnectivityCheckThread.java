/*
 * Background thread that tests whether host and port can be reached and posts message 42 to the
 * handler, with arg1 set to 1 when reachable and 2 when not. Delivery waits until 500 ms after
 * startTime; for example, a check that ends 200 ms after start is sent with a 300 ms delay.
 */
package com.garsadex.activity;

import android.os.Message;

import com.garsadex.ssl.easyapp.GarsadexAuthForward;

class ConnectivityCheckThread extends Thread {
	ConnectivityCheckThread(final EasyappUtil easyappUtil, final String host,
			final short port, final long time, final UtilMessageHandler msg) {
		this.util = easyappUtil;
		this.host = host;
		this.port = port;
		this.startTime = time;
		this.handler = msg;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 42;
		if (GarsadexAuthForward.canConnectTo(this.host, this.port)) {
			msg.arg1 = 1;
		} else {
			msg.arg1 = 2;
		}
		final long realTime = System.currentTimeMillis();
		if (realTime - this.startTime < 500L) {
			this.handler.sendMessageDelayed(msg, 500L
					- (realTime - this.startTime));
		} else {
			this.handler.sendMessage(msg);
		}
	}

	final EasyappUtil util;
	final String host;
	final short port;
	final long startTime;
	final UtilMessageHandler handler;
}
