/*
 * Timer task that runs on the Timer thread and only posts a tick message, so the UI is changed on
 * the handler's thread.
 */
package com.garsadex.activity.view;

import java.util.TimerTask;

class SmsCountdownTask extends TimerTask {

  final SmsAuthViewImpl smsView;
  SmsCountdownTask(SmsAuthViewImpl impl) {
      smsView = impl;
  }

@Override
public void run() {
	smsView.countdownHandler.sendEmptyMessage(1);
}

}
