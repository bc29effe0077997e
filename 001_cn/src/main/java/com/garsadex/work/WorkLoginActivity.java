/*
 * Blocking screen that asks the user to switch to aWork login and closes once aWork holds a usable
 * session. onCreate shows a non-cancelable dialog, registers the login-state receiver and reads
 * the launch extras. If the VPN is still logged in here, it starts a logout tracked by
 * LoginAuthCallback. checkLoginAndFinish is the exit point, reached from onResume, from that
 * callback and from AWorkLoginStateReceiver, and it waits while logoutStarted is true.
 */
package com.garsadex.work;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.garsadex.activity.BaseAuthActivity;
import com.garsadex.activity.EasyappUtil;
import com.garsadex.activitylock.ActivityLock;
import com.garsadex.auth.AuthResultListener;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.classloaderhook.HookedActivity;
import com.garsadex.ssl.vpn.common.UiStrings;
import com.garsadex.sso.DialogThemeWrapper;

/**
 * in order to prompt user to switch to awork login.
 */
public class WorkLoginActivity extends BaseAuthActivity {
  private AWorkConfig awConfig;
  private boolean startEasyAppIfLoggedIn = false;
  /**
   * Reason code passed on to EasyappUtil; defaults to 0 when the launching intent lacks it.
   */
  private int showMeReason;
  /**
   * True from a successful logout request until the logged-out callback, and checkLoginAndFinish
   * does nothing meanwhile.
   */
  boolean logoutStarted = false;
  private AlertDialog loginDialog = null;

  private final AuthResultListener authCallback = new LoginAuthCallback(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    // The string table must be ready before the dialog reads its texts.
    UiStrings.init();
    showLoginDialog();

    awConfig = AWorkConfig.getInstance();
    awConfig.registerLoginStateReceiver();

    Intent intent = getIntent();
    startEasyAppIfLoggedIn = intent.getBooleanExtra(//
            "extra_start_easyapp_if_awork_loggedin", false);
    showMeReason = intent.getIntExtra("EasyApp.ShowMeReason", 0);

    // An existing local VPN login is dropped first, so the user relogs through aWork. If the
    // logout call cannot start, the local session is cleared at once and the listener detached.
    if (vpnSdk.isLoggedIn()) {
      authManager.addAuthResultListener(authCallback);
      if (vpnSdk.vpnLogout()) {
        logoutStarted = true;
        showProgress(UiStrings.Texts.logoutTitle, UiStrings.Texts.logoutMessage);
      } else {
        Log.debug("WorkLoginActivity", "invoke logout method failed.");
        logoutStarted = false;
        vpnSdk.clearLocalSession();
        authManager.removeAuthResultListener(authCallback);
      }
    }
  }

  private void showLoginDialog() {
    DialogThemeWrapper themedContext = new DialogThemeWrapper(this,
            android.R.style.Theme_Holo_Light_Dialog);

    DialogInterface.OnClickListener listener = new ReloginDialogListener(this);

    loginDialog = new AlertDialog.Builder(themedContext) //
            .setTitle(UiStrings.Texts.dialogTitle) //
            .setMessage(UiStrings.Texts.dialogMessage) //
            .setNegativeButton(UiStrings.Texts.negativeButton, listener) //
            .setPositiveButton(UiStrings.Texts.positiveButton, listener) //
            .setCancelable(false) //
            .create();

    loginDialog.show();
    // Button views exist only after show(). Replacing their click listeners keeps the dialog open,
    // since the default handler dismisses it after calling the DialogInterface listener.
    loginDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(//
            new ExitClickListener(this));
    loginDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(//
            new AWorkLoginClickListener(this));
  }

  private void dismissLoginDialog() {
    if (loginDialog != null) {
      loginDialog.dismiss();
      loginDialog = null;
    }
  }

  public void checkLoginAndFinish() {
    // isSessionExpired is true when aWork is logged in with a matching URL and an unmarked
    // session, which signals leaving this screen.
    if (!logoutStarted && awConfig.isSessionExpired()) {
      if (startEasyAppIfLoggedIn) {
        Intent intent;
        // Copying the hooked launch intent keeps its extras and data, with the action forced to
        // MAIN.
        if (com.garsadex.classloaderhook.HookedActivity.hookIntent != null) {
          intent = new Intent(HookedActivity.hookIntent);
          intent.setAction(Intent.ACTION_MAIN);
        } else {
          intent = new Intent();
        }
        intent.setClass(this, EasyappUtil.class);
        intent.putExtra("EasyApp.ShowMeReason", showMeReason);
        // FORWARD_RESULT hands this activity's result target to the started activity, since this
        // one finishes right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
      }
      finish();
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Returning from the aWork login screen lands here, so the session is rechecked each time the
    // screen comes back.
    if (!logoutStarted) {
      checkLoginAndFinish();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismissing avoids leaking the dialog window when the activity is destroyed.
    dismissLoginDialog();
  }

  @Override
  public void onBackPressed() {
    //do nothing, only two buttons of dialog can handle the back key
  }

  final void exitApp() {
    // The lock is released before System.exit ends the process with status 1.
    ActivityLock.getInstance().release();
    System.exit(1);
  }

}
