/*
 * Queries the aWork auth content provider for login, account, session and pattern-lock data, and
 * caches a derived login type. Every provider request goes through callAuthProvider, which
 * attaches this app's VPN address, user name and version markers. Most public methods first run
 * queryVpnUrls and isSameVpnUrl, so data is read only when aWork's VPN address hashes the same as
 * ours. State kept across calls is the status, version and loginType cached by initLoginType, the
 * session id marked invalid, and the last-hidden timestamp used for the lock timeout.
 * setApplicationContext must run before the first getInstance.
 */
package com.garsadex.work;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.config.InjectManager;
import com.garsadex.config.VpnConfig;
import com.garsadex.activitylock.model.LockState;
import com.garsadex.ssl.vpn.common.CryptoUtil;
import com.garsadex.ssl.vpn.common.Timeouts;
import com.garsadex.ssl.vpn.common.UiStrings;
import com.garsadex.ssl.vpn.common.Utf8Constants;
import com.garsadex.sso.AuthInfo;

/**
 * Reads aWork's login and lock state through its content provider.
 */
public class AWorkConfig implements Utf8Constants {

  /**
   * Static so it can be set before the singleton exists; both the constructor and callAuthProvider
   * depend on it being non-null.
   */
  private static Context appContext = null;

  private AWorkStatus aWorkStatus;

  private AWorkVersionInfo aWorkVersion;

  /**
   * Guards initLoginType so the provider is queried once unless force is passed.
   */
  private boolean initialized = false;

  // 0: no aWork, 1: native auth, 2: switch to aWork
  int loginType = 0;

  // session id marked invalid by markSessionInvalid()
  String invalidSession = null;

  /**
   * Local copy of when the app was last hidden, in milliseconds since the epoch; isLockTimeout
   * refetches it from aWork only when it looks stale.
   */
  private long lastHiddenTime = 0;

  /**
   * Keeps registerLoginStateReceiver from registering the same receiver twice.
   */
  private boolean receiverRegistered = false;

  /**
   * Given this instance so the receiver can read loginType and reset invalidSession.
   */
  private final BroadcastReceiver loginStateReceiver = new AWorkLoginStateReceiver(this);

  /**
   * The throw happens during the holder's class initialization, so calling getInstance before
   * setApplicationContext fails that call and leaves the holder class unusable for later calls.
   */
  AWorkConfig() {
    if (appContext == null) {
      throw new IllegalStateException("MUST call setApplicationContext() first");
    }
  }


  public static void setApplicationContext(Context context) {
    appContext = context;
  }


  /**
   * The holder class is initialized on first access, so the instance is created lazily, and JVM
   * class initialization makes that creation happen once.
   */
  public static AWorkConfig getInstance() {
    return AWorkConfigHolder.INSTANCE;
  }

  /**
   * @param force whether to re-query
   */
  public void initLoginType(boolean force) {
    if (!initialized || force) {
      initialized = true;
      // queryAWorkStatus returns EMPTY on a URL mismatch or a null provider reply, which leads to
      // loginType 0 below. For example, a matching URL with l3vpn off and offline login on yields
      // 1, and with both off it yields 2.
      aWorkStatus = queryAWorkStatus();
      /**
       * <ul>
       * <li>没有集成 Work，使用普通登陆</li>
       * <li>集成Work，并且使用 L3VPN 拨号进行资源隧道，登陆平台使用原生</li>
       * <li>集成Work，并且使用 Easyapp 登陆方案，使用 Awork方案</li>
       * </ul>
       */
      if (!aWorkStatus.hasAWork) {
        loginType = 0;
      } else if (aWorkStatus.l3vpnEnabled || aWorkStatus.offlineLogin) {
        loginType = 1;
      } else {
        loginType = 2;
      }

      // Version is queried even when aWork is absent; a null reply becomes an empty bundle, so
      // activityLockVersion defaults to 0.
      aWorkVersion = queryAWorkVersion();

      Log.info("WorkConfig", "initLoginTypeInWork: " + //
              "\n\taWorkStatus=" + aWorkStatus + "\n\taWorkVersion=" + aWorkVersion + //
              "\n\tloginType=" + loginType);
    }
  }


  /**
   * @param checkAWork whether to check that aWork uses the same VPN url as EasyApp
   *
   * @return Whether need Relogin with current loginType
   */
  public boolean shouldRelogin(boolean checkAWork) {
    boolean reloginAvailable;
    VpnConfig config = InjectManager.getInstance().getConfig();
    // With checkAWork, the provider is asked live whether the VPN URLs match; otherwise the
    // loginType cached by initLoginType stands in for that check. hideIconEnabled makes relogin
    // available in either branch.
    if (checkAWork) {
      reloginAvailable = (isVpnUrlMatched() && (config.vpnEnabled || config.patternLockEnabled))//
              || config.hideIconEnabled;
    } else {
      reloginAvailable = (loginType != 0 //
              && (config.vpnEnabled || config.patternLockEnabled))//
              || config.hideIconEnabled;
    }
    // Even when relogin is available, it is refused while isSessionExpired is true. For example,
    // hideIconEnabled true, with aWork logged in under a twf id different from invalidSession,
    // gives false.
    return reloginAvailable && !isSessionExpired();
  }

  public void registerLoginStateReceiver() {
    if (!receiverRegistered) {
      receiverRegistered = true;
      // Matches only this action, which AWorkLoginStateReceiver checks again before acting.
      IntentFilter filter = new IntentFilter("com.garsadex.action.ACTION_WORK_LOGIN_STATE_CHANGED");
      appContext.registerReceiver(loginStateReceiver, filter);

    }
  }

  public int getLoginType() {
    return loginType;
  }

  public AWorkVersionInfo getAWorkVersionInfo() {
    return aWorkVersion;
  }

  public AWorkStatus getAWorkStatus() {
    return aWorkStatus;
  }


  /**
   * check whether aWork and EasyApp have the same VPN Url.
   */
  public boolean isVpnUrlMatched() {
    // Each call reaches the provider; nothing here is cached.
    Bundle responseBundle = queryVpnUrls();
    return isSameVpnUrl(responseBundle);
  }

  /**
   * session not expired if aWork and EasyApp has different VPN Url,
   * or aWork is not logged in
   */
  public boolean isSessionExpired() {
    boolean sessionExpired = false;

    Bundle responseBundle = queryVpnUrls();
    if (isSameVpnUrl(responseBundle)) {
      responseBundle = queryAuthProvider("get_login_info");
      if (responseBundle != null && responseBundle.getBoolean("key.boolean.vpn_logined", false)) {
        String twfId = getTwfId();
        // Returns true only when the URLs match, aWork reports a VPN login, and its twf id is
        // non-null and differs from the id stored by markSessionInvalid; any failed step leaves it
        // false.
        if (twfId != null && !twfId.equals(invalidSession)) {
          sessionExpired = true;
        }
      }
    }
    return sessionExpired;
  }

  public void markSessionInvalid(ReloginInfo reloginInfo) {
    String sessionId = null;
    if (reloginInfo != null) {
      sessionId = reloginInfo.sessionId;
    }
    Log.info("WorkConfig", "markSessionInvlid: " + sessionId);
    // A null reloginInfo stores null, which clears the mark, since no non-null twf id equals null.
    invalidSession = sessionId;
  }

  /**
   * Return the relogin info. null if account or session invalid
   * or aWork and EasyApp has different VPN Url.
   */
  public ReloginInfo getReloginInfo() {
    ReloginInfo reloginInfo = null;
    // Makes up to four provider calls: URLs, twf id (which checks the URLs again), account and
    // author info. The session id must be non-empty, and reloginType is 1 here. authorResult stays
    // null when the author query fails, and is "" when its key is missing.
    Bundle responseBundle = queryVpnUrls();
    if (isSameVpnUrl(responseBundle)) {
      String sessionId = getTwfId();
      if (sessionId != null && !TextUtils.equals(sessionId, "")) {
        responseBundle = queryAuthProvider("get_vpn_account");
        if (responseBundle != null) {
          String username = responseBundle.getString("key.string.vpn_user", "");
          // The password arrives encrypted and is decrypted before it goes into ReloginInfo.
          String password =
                  CryptoUtil.decrypt(responseBundle.getString("key.string.vpn_password", ""));

          String authorResult = null;
          responseBundle = queryAuthProvider("get_author_info");
          if (responseBundle != null) {
            authorResult = responseBundle.getString("key.int.author.rank", "");
          }
          reloginInfo = new ReloginInfo(sessionId, 1, username, //
                  password, authorResult);
        }
      }
    }

    return reloginInfo;
  }

  public static void startAWorkLogin(Context context) {
    Intent intent = new Intent("com.garsadex.vpn.ACTION_LOGIN_AWORK");
    try {
      // A non-Activity context has no task to start into, so Android requires
      // FLAG_ACTIVITY_NEW_TASK.
      if (!(context instanceof Activity)) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
    } catch (Exception e) {
      Toast.makeText(context, //
              UiStrings.Texts.startAWorkFailed, Toast.LENGTH_SHORT).show();
    }

  }

  /**
   * check whether aWork and EasyApp have the same VPN Url, do the query if matched.
   */
  private AWorkStatus queryAWorkStatus() {
    if (!isSameVpnUrl(queryVpnUrls())) {
      Log.debug("WorkConfig", "vpn url not same as aWork's VPN url");
      return AWorkStatus.EMPTY;
    }

    Bundle result = queryAuthProvider("get_login_info");
    if (result == null) {
      Log.error("WorkConfig", "aWork return null result");
      return AWorkStatus.EMPTY;
    }

    // Any reply that arrives makes hasAWork true, even if every flag in it is false.
    return new AWorkStatus(result);
  }

  private AWorkVersionInfo queryAWorkVersion() {
    Bundle result = queryAuthProvider("get_awork_version_info");
    if (result == null) {
      result = Bundle.EMPTY;
    }

    return new AWorkVersionInfo(result);
  }

  /**
   * compares the VPN url returned by aWork with EasyApp's VPN url.
   */
  private boolean isSameVpnUrl(Bundle responseBundle) {
    boolean check = false;
    // No reply, or a reply without the input_vpn_url key, counts as a mismatch.
    if (responseBundle != null && responseBundle.containsKey("key.string.input_vpn_url")) {
      String vpnUrl = CryptoUtil.hash(responseBundle.getString("key.string.input_vpn_url"));
      String easyAppVpnUrl =
              CryptoUtil.hash(InjectManager.getInstance().getConfig().vpnAddress);
      // Both sides are hashed before comparison, and if both hashes are null the check fails, so
      // two missing addresses never match.
      if ((vpnUrl != null) || (easyAppVpnUrl != null)) {
        if (TextUtils.equals(vpnUrl, easyAppVpnUrl)) {
          check = true;
        }
      }
    }
    return check;
  }

  public Bundle queryVpnUrls() {
    return queryAuthProvider("get_all_vpn_url");
  }

  public String getSelectedVpnUrl() {
    Bundle bundle = queryVpnUrls();
    if (!isSameVpnUrl(bundle)) {
      return null;
    } else {
      // The bundle is non-null here because isSameVpnUrl returned true.
      return bundle.getString("key.string.selected_vpn_url");
    }
  }

  public AuthInfo getVpnAuthInfo() {
    AuthInfo authInfo = null;
    if (isSameVpnUrl(queryVpnUrls())) {
      Bundle result = queryAuthProvider("get_vpn_account");
      if (result != null) {
        // Missing user, password or certificate fields become empty strings rather than null.
        authInfo = AuthInfo.create(result.getString("key.string.vpn_user", ""),
                CryptoUtil.decrypt(result.getString("key.string.vpn_password", "")),
                result.getString("key.string.vpn_cert", ""));
      }
    }
    return authInfo;
  }

  public LockInfo getLockInfo() {
    LockInfo lockInfo = null;
    if (isSameVpnUrl(queryVpnUrls())) {
      Bundle result = queryAuthProvider("get_lock_info");
      if (result == null) {
        Log.error("WorkConfig", "get lock password fail");
      } else if (!result.getBoolean("key.boolean.in_workarea")) {
        Log.warn("WorkConfig", "EMM APP not allowed in personal area");
      } else {
        String lockPassword = result.getString("key.string.lock_password", "");
        // These defaults apply when aWork omits the counters: 5 allowed wrong unlocks and 0 used.
        int maxUnlockWrongTimes = result.getInt("key.int.max_unlock_wrong_times", 5);
        int unlockWrongTimes = result.getInt("key.int.unlock_wrong_times", 0);

        lockInfo = new LockInfo(lockPassword, maxUnlockWrongTimes, unlockWrongTimes);
      }
    }
    return lockInfo;
  }

  /**
   * reads the current lock state from aWork.
   */
  public LockState getActivityLockInfo() {
    // Unlike getLockInfo, this skips the VPN URL check and falls back to LockState.DEFAULT when
    // the provider returns nothing.
    Bundle result = queryAuthProvider("get_lock_info");
    return result == null ? LockState.DEFAULT : new LockState(result);
  }

  public String getTwfId() {
    String twfId = null;
    // Returns null on a URL mismatch but "" when the provider reply is missing, so callers can
    // tell the two apart.
    if (!isSameVpnUrl(queryVpnUrls())) {
      return twfId;
    }
    Bundle result = queryAuthProvider("get_twf_id");
    if (result == null) {
      Log.error("WorkConfig", "get twfid fail");
      twfId = "";
    } else {
      twfId = result.getString("key.string.twf_id", "");
    }
    return twfId;
  }

  public void incUnlockWrongTimes() {
    if (!isSameVpnUrl(queryVpnUrls())) {
      return;
    }
    Bundle result = queryAuthProvider("inc_unlock_wrong_times");
    if (result == null) {
      Log.error("WorkConfig", "unknown error");
    } else {
      // getInt yields 0 when the key is missing, so a reply without a result code counts as
      // success.
      int errCode = result.getInt("key.int.result");
      if (errCode != 0) {
        Log.error("WorkConfig", "error code:%d", errCode);
      }
    }
  }

  public void resetUnlockWrongTimes() {
    if (!isSameVpnUrl(queryVpnUrls())) {
      return;
    }
    Bundle result = queryAuthProvider("reset_unlock_wrong_times");
    if (result == null) {
      Log.error("WorkConfig", "unknown error");
    } else {
      int errCode = result.getInt("key.int.result");
      if (errCode != 0) {
        Log.error("WorkConfig", "error code:%d", errCode);
      }
    }
  }

  public boolean isLockTimeout() {
    // 检查是否超时(手势密码)
    long curTime = System.currentTimeMillis();
    // When the local timestamp is older than LOCK_TIMEOUT, aWork's stored time may be newer, so it
    // is refetched before deciding. A fresh local value answers without any provider call.
    if (curTime - lastHiddenTime > Timeouts.LOCK_TIMEOUT) {
      lastHiddenTime = getLastHiddenTime();
    }
    // If the refetch fails or the URLs differ, getLastHiddenTime returns 0, so the difference
    // exceeds the timeout and the lock reports timed out.
    return (curTime - lastHiddenTime > Timeouts.LOCK_TIMEOUT);
  }

  private long getLastHiddenTime() {
    long lastHiddenTime = 0;
    if (!isSameVpnUrl(queryVpnUrls())) {
      return lastHiddenTime;
    }
    Bundle result = queryAuthProvider("get_last_hidden_time");
    if (result == null) {
      Log.error("WorkConfig", "unknown error");
    } else {
      lastHiddenTime = result.getLong("key.long.last_hidden_time", 0L);
    }
    return lastHiddenTime;
  }

  public void updateLastHiddenTime() {
    // The local time is updated before the URL check, so isLockTimeout still has a current value
    // when aWork is not consulted.
    lastHiddenTime = System.currentTimeMillis();
    if (!isSameVpnUrl(queryVpnUrls())) {
      return;
    }
    Bundle result = queryAuthProvider("update_last_hidden_time");
    if (result == null) {
      Log.error("WorkConfig", "unknown error");
    } else {
      int errCode = result.getInt("key.int.result");
      if (errCode != 0) {
        Log.error("WorkConfig", "error code: " + errCode);
      }
    }
  }

  public void clearLockPassword() {
    // The result is ignored; failures are only logged inside callAuthProvider.
    queryAuthProvider("clear_lock_password");
  }

  public void requestPatternLock() {
    queryAuthProvider("request_pattern_lock");
  }

  public boolean tryUnlockPattern(String pwd) {
    Bundle extra = new Bundle();
    extra.putString("key.string.lock_password", pwd);
    // Calls callAuthProvider directly because the attempted password must travel in the extras.
    Bundle result = callAuthProvider("try_unlock_pattern", null, extra);
    // Only an explicit result code of 0 unlocks; a null reply, or a missing code (default -1),
    // means failure.
    return result != null && result.getInt("key.int.result", -1) == 0;
  }

  private Bundle queryAuthProvider(String method) {
    return callAuthProvider(method, null, null);
  }

  /**
   * Every provider call passes through here. It adds this app's VPN address, user name and version
   * markers to the extras so aWork can identify the caller. Resolver exceptions are caught and
   * come back as a null result.
   */
  private Bundle callAuthProvider(String method, String arg, Bundle extras) {
    Bundle result = null;
    if (appContext == null) {
      Log.error("WorkConfig", "try get config before init config");
    } else {
      try {
        Uri uri = Uri.parse("content://com.garsadex.vpn.client.authinfo");
        ContentResolver resolver = appContext.getContentResolver();
        if (extras == null) {
          // A caller's bundle is filled in place, so the caller's extras object gains these keys
          // too.
          extras = new Bundle();
        }
        VpnConfig config =
                InjectManager.getInstance().getConfig();
        // The author version is sent as a string, while the EasyApp version goes as an int under
        // its own key.
        extras.putString("key.int.author.version",
                String.valueOf(2));
        extras.putString("key.string.input_vpn_url", config.vpnAddress);
        extras.putString("key.string.vpn_user", config.vpnUsername);
        extras.putInt("key.int.easyapp.version", 2);
        result = resolver.call(uri, method, arg, extras);
      } catch (Exception e) {
        Log.error("WorkConfig", "get config fail");
      }
    }

    return result;
  }

}
