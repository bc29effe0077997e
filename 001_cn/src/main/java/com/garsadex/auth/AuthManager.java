/*
 * Process-wide authentication hub around one VpnController: it starts VPN setup toward a server,
 * tracks started activities and a skip flag to decide whether authentication is needed, and fans
 * VPN results out to registered AuthResultListeners and one AuthSessionListener.
 * setApplicationContext must run before the first getInstance, because the constructor reads the
 * static context. Callbacks get a snapshot of the listener list, newest registration first, and
 * stop at the first listener that returns true. The authType read in startVpnInit later picks
 * which event onVpnResult records.
 */
package com.garsadex.auth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.config.InjectManager;
import com.garsadex.ssl.easyapp.GarsadexAuthForward;
import com.garsadex.ssl.easyapp.VpnControllerFactory;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.ssl.vpn.VpnException;
import com.garsadex.ssl.vpn.VpnResultListener;
import com.garsadex.ssl.vpn.common.CryptoUtil;
import com.garsadex.ssl.vpn.common.EventRecorder;
import com.garsadex.ssl.vpn.common.IpUtils;
import com.garsadex.work.AWorkConfig;
import com.garsadex.work.ReloginInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * 认证相关的操作类，内置Vpn
 *
 */
public class AuthManager implements VpnResultListener {

  /**
   * Set by setApplicationContext; the constructor throws while it is null, and inside the holder's
   * static initializer that surfaces as ExceptionInInitializerError.
   */
  private static Context appContext = null;

  private final VpnController vpnClient;
  /**
   * Raw list of AuthResultListener; every access synchronizes on the list itself, and the same
   * listener may be added more than once.
   */
  private List listeners = new ArrayList(4);
  /**
   * Started minus stopped activities; isIdle reports true only at zero.
   */
  private int activityCount = 0;
  private int taskId = 0;
  /**
   * Copied from the injected config on each startVpnInit and read by onVpnResult to choose which
   * failure or success event to record.
   */
  private int authType = 0;
  private boolean skipAuth = false;
  private String notes = "";
  private ReloginInfo session;
  private AuthSessionListener authSessionListener;
  private String sdkVersion;

  AuthManager() {
    if (null == appContext) {
      throw new IllegalStateException("MUST call setApplicationContext first");
    }
    vpnClient = VpnControllerFactory.getController();
    // A VpnException from init is swallowed so the singleton is still built.
    try {
      vpnClient.init(appContext, this);
    } catch (VpnException e) {
      // ignore
    }
    loadSdkVersion();
  }

  public static void setApplicationContext(Context context) {
    if (null != appContext) {
      Log.warn("EasyApp.AuthManager", "call setApplicationContext twice, sContext=" + appContext);
    }
    appContext = context;
  }

  public static AuthManager getInstance() {
    return AuthManagerHolder.instance;
  }

  /**
   * Returns false on a null host, a null address string or a failed vpnInit; only after vpnInit
   * succeeds is the encoded address passed to setServer.
   */
  public synchronized boolean startVpnInit(InetAddress host, int port) {
    // Runs before the host checks, so even a call that returns false has already reset the
    // controller.
    vpnClient.vpnReset();

    if (null == host) {
      Log.error("EasyApp.AuthManager", "startVpnInit failed: host addr error.");
      return false;
    }
    String ipAddr = host.getHostAddress();
    if (null == ipAddr) {
      Log.error("EasyApp.AuthManager", "startVpnInit failed: host addr error.");
      return false;
    }

    authType = InjectManager.getInstance().getConfig().authType;
    long ipLong = IpUtils.ipToLong(ipAddr);
    if (!vpnClient.vpnInit(ipLong, port)) {
      Log.error("EasyApp.AuthManager", "startVpnInit failed: vpnInit failed");
      return false;
    }
    vpnClient.setServer(CryptoUtil.encodeAddress(ipAddr, port));
    return true;
  }

  /** The same as startVpnInit, under the name the lock screen calls. */
  public boolean connect(InetAddress host, int port) {
    return startVpnInit(host, port);
  }

  /**
   * A null session only clears the field; a non-null one is also forwarded in string form with
   * code 1.
   */
  public void setSession(ReloginInfo session) {
    this.session = session;
    if (null != session) {
      GarsadexAuthForward.vpnSessionCallback(1, session.toString());
    }
  }

  public ReloginInfo getSession() {
    return session;
  }

  public String getSessionInfo() {
    // Asks the forward with code 0 and an empty string and returns its reply.
    return GarsadexAuthForward.vpnSessionCallback(0, "");
  }

  public boolean isIdle() {
    return 0 == activityCount;
  }

  public int getTaskId() {
    return taskId;
  }

  public void onActivityStarted(Activity activity) {
    ++activityCount;
    // Keeps the task of the most recently started activity; stopping an activity leaves it
    // unchanged.
    taskId = activity.getTaskId();
  }

  public void onActivityStopped(Activity activity) {
    --activityCount;
  }

  public VpnController getVpnClient() {
    return vpnClient;
  }

  public void setSkipAuth(boolean flag) {
    skipAuth = flag;
  }

  public boolean isSkipAuth() {
    return skipAuth;
  }

  /**
   * True only when the config demands authentication, the controller is not logged in, skipAuth is
   * off and the AWork login type is not 1; any one failing condition gives false.
   */
  public boolean shouldAuthenticate() {
    return InjectManager.getInstance().getConfig().authRequired && !vpnClient.isLoggedIn() && !skipAuth &&
      (AWorkConfig.getInstance().getLoginType() != 1);
  }

  public void addAuthResultListener(AuthResultListener listener) {
    if (null != listener) {
      synchronized (listeners) {
        listeners.add(listener);
      }
    }
  }

  public void removeAuthResultListener(AuthResultListener listener) {
    if (null != listener) {
      synchronized (listeners) {
        // Scans from the end and compares by reference, so for a listener added twice only its
        // latest entry is removed; an unregistered listener leaves the list unchanged.
        int i = listeners.size() - 1;
        for (; i >= 0; --i) {
          if (listeners.get(i) == listener) {  // 比对地址
            break;
          }
        }
        if (i >= 0) {
          listeners.remove(i);
        }
      }
    }
  }

  /** The same as addAuthResultListener, under the name the lock screen calls. */
  public void registerListener(AuthResultListener listener) {
    addAuthResultListener(listener);
  }

  /** The same as removeAuthResultListener, under the name the lock screen calls. */
  public void unregisterListener(AuthResultListener listener) {
    removeAuthResultListener(listener);
  }

  public void clearAuthResultListeners() {
    Log.info("EasyApp.AuthManager", "clearAuthResultListener");
    synchronized (listeners) {
      listeners.clear();
    }
  }

  public void setAuthSessionListener(AuthSessionListener listener) {
    authSessionListener = listener;
  }

  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public String getSdkVersion() {
    return sdkVersion;
  }

  /**
   * Falls back to "0" when the package lookup fails or the meta-data value is empty or absent.
   */
  private void loadSdkVersion() {
    try {
      String packageName = appContext.getPackageName();
      PackageManager pm = appContext.getPackageManager();
      PackageInfo pInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
      sdkVersion = pInfo.applicationInfo.metaData.getString("com.garsadex.inject.easyapp_sdk_version");
    } catch (PackageManager.NameNotFoundException e) {
      Log.error("EasyApp.AuthManager", e.getMessage());
    }

    if (TextUtils.isEmpty(sdkVersion)) {
      sdkVersion = "0";
    }
    Log.info("EasyApp.AuthManager", "current sdk version is " + sdkVersion);
  }

  @Override
  public void onVpnResult(int result, int nextAuthType, AuthResult event) {
    int last;
    // This local notes shadows the field; the value from setNotes is neither read nor changed
    // here.
    String notes = event.getNotes();

    // 将副本传给应用，避免在迭代器中被修改的问题
    AuthResultListener[] listenerArray = null;
    // Copying under the lock lets a callback add or remove listeners without disturbing the
    // dispatch in progress.
    synchronized (listeners) {
      listenerArray = new AuthResultListener[listeners.size()];
      listeners.toArray(listenerArray);
    }

    switch (result) {
      case -2:
        Log.info("EasyApp.AuthManager", "RESULT_VPN_INIT_FAIL: "
          + buildResultMessage(result, nextAuthType, notes, vpnClient.vpnGeterr()));
        // Walks from the last registered listener backwards and stops at the first that returns
        // true; with no listeners the loop does nothing.
        last = listenerArray.length - 1;
        for (; last >= 0 && !listenerArray[last].onVpnInitFailed(this); --last) {
        }
        return;

      case -1:
        Log.info("EasyApp.AuthManager", "RESULT_VPN_AUTH_FAIL: "
          + buildResultMessage(result, nextAuthType, notes, vpnClient.vpnGeterr()));
        // Events depend on the authType from the last startVpnInit; for type 2 the nextAuthType
        // picks one, and any unlisted combination records nothing.
        switch (authType) {
          case 0:
            EventRecorder.record(6902, "anonymous-user auth failed");
            break;
          case 1:
            EventRecorder.record(6904, "public-user auth failed");
            break;
          case 2:
            switch (nextAuthType) {
              case 0:
                EventRecorder.record(6906, "cert auth failed");
                break;
              case 1:
                EventRecorder.record(6927, "password auth failed");
                break;
              case 2:
                EventRecorder.record(6908, "sms auth failed");
                break;
              case 7:
                EventRecorder.record(6910, "token auth failed");
                break;
              case 19:
                EventRecorder.record(6932, "shared session auth failed");
                break;
            }

            break;
        }

        last = listenerArray.length - 1;
        for (; last >= 0 && !listenerArray[last].onAuthFailed(nextAuthType, notes, this); --last) {
        }
        return;

      case 1:
        Log.info("EasyApp.AuthManager", "RESULT_VPN_INIT_SUCCESS: "
          + buildResultMessage(result, nextAuthType, notes, null));
        last = listenerArray.length - 1;
        for (; last >= 0 && !listenerArray[last].onVpnInitSucceeded(this); --last) {
        }
        return;

      case 2:
        Log.info("EasyApp.AuthManager", "RESULT_VPN_AUTH_SUCCESS: "
          + buildResultMessage(result, nextAuthType, notes, null));
        // Success events are recorded only for authType 2, chosen by the value getTimeout returns.
        if (authType == 2) {
          switch (vpnClient.getTimeout()){
            case 0:
              EventRecorder.record(6905, "cert auth passed");
              break;
            case 1:
              EventRecorder.record(6926, "password auth passed");
              break;
            case 2:
              EventRecorder.record(6907, "sms auth passed");
              break;
            case 7:
              EventRecorder.record(6909, "token auth passed");
              break;
            case 19:
              EventRecorder.record(6931, "shared session auth passed");
              break;
          }

        }
        // The session listener gets the items before any result listener runs, and only when both
        // are non-null.
        if ((null != event.getItems()) && (null != authSessionListener)) {
          authSessionListener.onSessionAuthorized(event.getItems());
        }

        last = listenerArray.length - 1;
        for (; last >= 0 && !listenerArray[last].onAuthSucceeded(nextAuthType, notes, this); --last) {
        }
        return;

      case 3:
        Log.info("EasyApp.AuthManager", "RESULT_VPN_AUTH_LOGOUT: "
          + buildResultMessage(result, nextAuthType, notes, vpnClient.vpnGeterr()));
        // Logout tells the session listener first, then the result listeners.
        if (null != authSessionListener) {
          authSessionListener.onSessionLoggedOut();
        }

        last = listenerArray.length - 1;
        for (; last >= 0 && !listenerArray[last].onAuthLoggedOut(this); --last) {
        }
        return;

      case 4:
        Log.info("EasyApp.AuthManager", "RESULT_VPN_AUTH_CANCEL: "
          + buildResultMessage(result, nextAuthType, notes, vpnClient.vpnGeterr()));
        last = listenerArray.length - 1;
        for (; last >= 0 && !listenerArray[last].onAuthCancelled(this); --last) {
        }
        return;

      // Unknown codes are only logged; no listener is called.
      default:
        Log.info("EasyApp.AuthManager", "Unknown Result: "
          + buildResultMessage(result, nextAuthType, notes, vpnClient.vpnGeterr()));
    }
  }

  // VPN 状态变化
  @Override
  public void onVpnStatusChanged(int status) {
    // 将副本传给应用，避免在迭代器中被修改的问题
    AuthResultListener[] listenerArray = null;
    synchronized (listeners) {
      listenerArray = new AuthResultListener[listeners.size()];
      listeners.toArray(listenerArray);
    }

    // Same snapshot and newest-first, stop-on-true dispatch as onVpnResult.
    int i = listenerArray.length - 1;
    for (; i >= 0 && !listenerArray[i].onVpnEvent(status); --i) {
    }
  }

  /**
   * Builds the log text: (-1, 1, "x", "e") gives "result: -1, nextAuthType: 1, notes: x, err: e";
   * a null err drops the err part, and a null notes prints as null.
   */
  private String buildResultMessage(int result, int nextAuthType,
                                    String notes, String err) {
    StringBuilder sb = new StringBuilder();
    sb.append("result: ").append(result)
      .append(", nextAuthType: ").append(nextAuthType)
      .append(", notes: ").append(notes);

    if (null != err) {
      sb.append(", err: ").append(err);
    }

    return sb.toString();
  }
}
