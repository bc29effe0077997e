/*
 * Runs on the main looper and turns posted messages into actions. Message 0 carries an
 * authorization-check result in arg1, and message 1 carries a line-selection result in arg1. A
 * check result either keeps the session, shortens the timer period to one minute, or cancels the
 * timer and schedules a logout. A selection result either passes the chosen address and port to
 * the VPN client and starts interval checks, or retries selection a minute later.
 */
package com.garsadex.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.garsadex.activity.ToastQueue;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.VpnController;

final class AuthorHandler extends Handler
{
  final AuthorManager manager;

  public AuthorHandler(AuthorManager manager, Looper looper)
  {
    super(looper);
    this.manager = manager;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      handleAuthorCheck(message.arg1);

      break;
    case 1:
      handleSelectMessage(message.arg1);

      break;
    default:
      Log.error("AuthorManager", "unkown msg check message");

      break;
    }
  }

  public void handleSelectMessage(int result)
  {
    switch (result) {
    case 0:
      // Address and port were stored by AuthorManager.onContent just before it sent this message.
      VpnController vpnconfig = this.manager.vpnManager.getVpnClient();
      vpnconfig.setLoginParam("InjectConfig.vpnEnabled", String.valueOf(this.manager.config.vpnEnabled));
      vpnconfig.setLoginParam("Author.Timer.Select.Addr", String.valueOf(this.manager.selectedAddr));
      vpnconfig.setLoginParam("Author.Timer.Select.Port", String.valueOf(this.manager.selectedPort));
      this.manager.startIntervalCheck();

      break;
    case 1:
      // This Handler is created on the main looper thread, so the retry runs there after 60000 ms,
      // one minute.
      Handler delayHandler = new Handler();
      delayHandler.postDelayed(new RetrySelectLineTask(this), 60000L);

      break;
    default:
      Log.error("AuthorManager", "unkow select line check message");
    }
  }

  public void handleAuthorCheck(int result) {
    boolean isNeedLogout = true;
    Log.info("AuthorManager", "handle author timer check = " + result);

    String resultMessage = this.manager.getResultMessage(result);

    // Results 1, -100 and -5 keep the session, and so does -4. Results 0, -1 and -3, and every
    // code not listed here, such as -2, end in logout.
    switch (result) {
    case 1:
      this.manager.loggedOut = false;
      isNeedLogout = false;
      break;
    case 0:
    case -1:
    case -3:
      break;
    case -4:
      Log.error("AuthorManager", "author timer check have network error");
      // A first network error switches the timer to a 60 s period. A second one while the period
      // is already short falls through to the -100 case, which also avoids logout.
      if (!this.manager.shortIntervalActive) {
        Log.error("AuthorManager", "short timer interval check to 60000");
        this.manager.timer.reschedule(60000L, 60000L);
        this.manager.shortIntervalActive = true;
        isNeedLogout = false;
        break;
      }
    case -100:
      isNeedLogout = false;

      break;
    case -5:
      isNeedLogout = false;
    }

    // Any other result while the period is short restores the normal period, by default 3600000
    // ms.
    if ((this.manager.shortIntervalActive) && (result != -4)) {
      this.manager.timer.reschedule(this.manager.checkInterval, this.manager.checkInterval);
      this.manager.shortIntervalActive = false;
    }

    if (!TextUtils.isEmpty(resultMessage)) {
      ToastQueue.getInstance().showMessage(this.manager.context, resultMessage, 2000L);
    }

    if (isNeedLogout) {
      this.manager.timer.cancel();
      this.manager.scheduleLogout();
    }
  }
}
