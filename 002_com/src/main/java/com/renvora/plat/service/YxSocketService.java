package com.renvora.plat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.util.YxPushManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 推送长连接：连接 Const.SERVER_ADDR:SERVER_PORT，登录（1#用户编号##）后逐行接收推送命令交给
 * YxPushManager；ACTION_SEND_MSG 把 data 中的一行（如回执）发给服务器。断开后按
 * SOCKETRECONNECT_TIME 秒重连
 */
public class YxSocketService extends Service {
	public static final String TAG = "YxSocketService";
	public static final String ACTION_SEND_MSG = "ACTION_SEND_MSG";

	private volatile Socket socket;
	private volatile boolean running = false;
	private Thread worker;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!running) {
			running = true;
			worker = new Thread(new Runnable() {
				@Override
				public void run() {
					connectLoop();
				}
			});
			worker.start();
		}
		if (intent != null && ACTION_SEND_MSG.equals(intent.getAction()) && intent.getStringExtra("data") != null) {
			final String line = intent.getStringExtra("data");
			new Thread(new Runnable() {
				@Override
				public void run() {
					send(line);
				}
			}).start();
		}
		return START_STICKY;
	}

	private void connectLoop() {
		while (running) {
			try {
				Socket s = new Socket();
				s.connect(new InetSocketAddress(Const.SERVER_ADDR, Const.SERVER_PORT), 10000);
				socket = s;
				send("1#" + Const.strUserID + "##");
				BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
				while (running) {
					String line = reader.readLine();
					if (line == null) {
						break;
					}
					if (line.trim().length() > 0) {
						YxPushManager.DataReceived("socket", line);
					}
				}
			} catch (Exception e) {
				Log.e(TAG, "" + e.getMessage());
			}
			closeSocket();
			if (running) {
				try {
					Thread.sleep(Const.SOCKETRECONNECT_TIME * 1000L);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	private synchronized void send(String line) {
		try {
			Socket s = socket;
			if (s != null && s.isConnected()) {
				OutputStream os = s.getOutputStream();
				os.write((line + "\n").getBytes("UTF-8"));
				os.flush();
			}
		} catch (Exception e) {
			Log.e(TAG, "" + e.getMessage());
		}
	}

	private void closeSocket() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
		}
		socket = null;
	}

	@Override
	public void onDestroy() {
		running = false;
		closeSocket();
		if (worker != null) {
			worker.interrupt();
		}
		super.onDestroy();
	}
}
