/*
 * Decides whether the VPN session may go on, using the client's rank and the server's
 * authorization result, and runs the periodic check that keeps deciding it. The rank is fixed at
 * construction from four isolation flags. checkAuthorization then rejects at once, starts the
 * interval timer, or first runs line selection on a worker thread. Timer ticks go to the native
 * layer and server answers arrive through setAuthorizationResult. Outcomes are posted as messages
 * to AuthorHandler on the main looper, which shows a toast and may schedule LogoutTask.
 */
package com.garsadex.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.classloaderhook.HookedApplication;
import com.garsadex.config.InjectManager;
import com.garsadex.config.VpnConfig;
import com.garsadex.ssl.vpn.common.AppMonitor;
import com.garsadex.ssl.vpn.common.IntervalTask;
import com.garsadex.ssl.vpn.common.IntervalTimer;
import com.garsadex.ssl.vpn.common.IpUtils;
import com.garsadex.ssl.vpn.common.MonitorListener;
import com.garsadex.ssl.vpn.common.ObjectStore;
import com.garsadex.ssl.vpn.common.SharedPrefs;
import com.garsadex.ssl.vpn.common.UiStrings;
import com.garsadex.ssl.vpn.line.LineListener;
import com.garsadex.ssl.vpn.utils.network.HttpClient2;
import com.garsadex.work.AWorkConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

public final class AuthorManager
  implements LineListener
{
  Context context;
  private boolean resultReceived = false;
  /**
   * Period of the author check in milliseconds. 3600000 is one hour, until setAuthorizationResult
   * supplies a server value.
   */
  long checkInterval = 3600000L;
  /**
   * Guards checkAuthorization against re-entry. It is cleared by reset and by LogoutTask after a
   * logout.
   */
  boolean checkInProgress = false;
  /**
   * Set to true by LogoutTask and back to false when a check returns 1.
   */
  public boolean loggedOut;
  /**
   * 2 when any isolation feature is on, otherwise 1. Only rank 2 leads to server checks.
   */
  private int clientRank;
  /**
   * Last result from setAuthorizationResult, which reportAuthorizationResult posts again.
   */
  private int authorResult;
  /**
   * Only positive server values replace this, so a zero or negative rank keeps the previous one.
   */
  private int serverRank;
  private final MonitorListener connectListener = new ConnectListener(this);
  private final MonitorListener disconnectListener = new DisconnectListener(this);
  private final IntervalTask timerCallback = new AuthorCheckCallback(this);
  AuthorHandler handler;
  IntervalTimer timer;
  /**
   * True while network errors (-4) have shortened the timer period to 60 s.
   */
  boolean shortIntervalActive = false;

  /**
   * Address from line selection, converted by IpUtils.ipToLong. It and selectedPort are passed to
   * the VPN client as login parameters.
   */
  long selectedAddr;
  int selectedPort;
  VpnConfig config;
  AuthManager vpnManager;

  /**
   * The handler is bound to the main looper, so result handling runs on the UI thread whatever
   * thread posts it. The constructor then copies the bundled key files if they are absent and
   * fixes the client rank from the loaded config.
   */
  AuthorManager()
  {
    this.handler = new AuthorHandler(this, Looper.getMainLooper());
    this.timer = new IntervalTimer();
    this.context = HookedApplication.getInstance().getApplicationContext();
    this.vpnManager = AuthManager.getInstance();
    this.config = InjectManager.getInstance().getConfig();

    ensureKeyFiles();
    initClientRank();
  }

  /**
   * 初始化无界客户端的权限等级
   *
   */
  private void initClientRank()
  {
    // Uses the same four flags as isIsolationEnabled, so the rank is 2 exactly when isolation is
    // enabled.
    if ((this.config.fileSeparateEnabled) || (this.config.shareIsolateEnabled) ||
      (this.config.disallowCaptureScreen) ||
      (this.config.clipboardIsolateActive)) {
      this.clientRank = 2;
    } else {
      this.clientRank = 1;
    }
    Log.debug("AuthorManager", "init clent rank to " + this.clientRank);
  }

  /**
   * 是否启用了隔离功能
   *
   * @return true: enable isolation, false, disable isolation;
   */
  private boolean isIsolationEnabled()
  {
    return (this.config.fileSeparateEnabled) ||
      (this.config.clipboardIsolateActive) ||
      (this.config.shareIsolateEnabled) ||
      (this.config.disallowCaptureScreen);
  }

  public int getClientRank()
  {
    return this.clientRank;
  }

  /**
   * Cancels the timer and clears both flags. The next checkAuthorization then starts over, and
   * verifyRank falls back to the isolation test.
   */
  public void reset() {
    this.checkInProgress = false;
    setResultReceived(false);

    this.timer.cancel();
  }

  public void setResultReceived(boolean received)
  {
    this.resultReceived = received;
  }

  /**
   * Returns true only when a rejection (-5 or -2) has been posted. Nothing runs while a check is
   * in progress or for a rank-1 client, and only login type 0 is checked. Afterwards
   * checkInProgress is the opposite of the result, so every non-rejection path blocks re-entry,
   * including the skipped awork login.
   */
  public boolean checkAuthorization(int loginType)
  {
    if ((this.checkInProgress) || (this.clientRank <= 1)) {
      if (this.clientRank <= 1) {
        Log.info("AuthorManager", "ClientRank is BASIC, not need to check server authorization rank");
      }
      return false;
    }

    boolean result = false;

    if (AWorkConfig.getInstance().getLoginType() == 0)
    {
      boolean vpnEnabled;
      boolean isAuthored;
      boolean isPassAuthEmm;
      int shreadRank;
      // Login type 19 decides by the rank in the session info. Other types decide by the stored
      // authorized flag and the client's pass-auth value.
      if (loginType != 19) {
        vpnEnabled = this.config.vpnEnabled;
        isAuthored = SharedPrefs.getBoolean("IS_AUTHORED_BOO1L");
        isPassAuthEmm = TextUtils.equals(
          AuthManager.getInstance().getVpnClient().getPassAuthEmm(), "1");
        Log.info("AuthorManager", "isVpnEnbaled/isAuthored/isPassAuthEmm " + vpnEnabled + "/" + isAuthored + "/" + isPassAuthEmm);
        // With the config unchanged since construction, rank 2 means isolation is on, so this path
        // posts -5 and rejects.
        if ((!isAuthored) && (!isPassAuthEmm)) {
          Log.info("AuthorManager", "enable vpn and login in normal without authored , check author state");
          result = rejectIfUnauthorized();
        } else if (vpnEnabled) {
          Log.info("AuthorManager", "enable vpn and login in normal with authored , init timer check");
          startIntervalCheck();
        } else {
          // With VPN disabled, a line must be chosen first. handleSelectMessage starts the timer
          // once selection succeeds.
          Log.info("AuthorManager", "disable vpn and  login in normal with authored, must select line first");

          startSelectLine();
        }

      }
      else
      {
        // -1 means no author entry and is rejected as unauthorized. -2 means the entry could not
        // be read, and checks run periodically. Other values are compared with the client rank.
        shreadRank = parseAuthResult(this.vpnManager.getSessionInfo());
        Log.info("AuthorManager", "init shread rank to " + shreadRank);
        if (shreadRank == -1) {
          result = rejectIfUnauthorized();
        } else if (shreadRank == -2) {
          startIntervalCheck();
        } else if (!AuthNativesManager.nIsFitAuth(this.clientRank, shreadRank))
        {
          postCheckResult(-2);
          result = true;
        } else {
          startIntervalCheck();
        }
      }

    }
    else
    {
      Log.info("AuthorManager", "login in awork, do not need authored check");
    }

    this.checkInProgress = (!result);

    return result;
  }

  /**
   * After a server answer has arrived, a server rank of 1 or less posts -2 and fails. Before any
   * answer, the check fails only when isolation is on.
   */
  public boolean verifyRank() {
    if (this.resultReceived)
    {
      if (this.serverRank <= 1)
      {
        postCheckResult(-2);
        return false;
      }

    }
    else if (rejectIfUnauthorized()) {
      postCheckResult(-5);
      return false;
    }

    return true;
  }

  /**
   * Scans CRLF-separated lines for one containing Auth.Author.Result and parses the part after
   * '='. "Auth.Author.Result=3" gives 3. A matching line that does not split into exactly two
   * parts sets -2 and scanning continues. A non-number gives -2 and stops. No match or empty input
   * gives -1.
   */
  private int parseAuthResult(String sessionInfo)
  {
    int rank = -1;
    if (!TextUtils.isEmpty(sessionInfo)) {
      String[] lines = sessionInfo.split("\r\n");
      for (int j = 0; j < lines.length; j++) {
        if (lines[j].indexOf("Auth.Author.Result") != -1)
        {
          rank = -2;
          String[] keyValue = lines[j].split("=");
          if (keyValue.length == 2)
            try {
              rank = Integer.valueOf(keyValue[1]).intValue();
              break;
            } catch (NumberFormatException e) {
              rank = -2;
              Log.error("AuthorManager", "format session rank error: " + e.getMessage());
              break;
            }

        }

      }

    }

    return rank;
  }

  /**
   * Posts -5 and returns true when isolation is on. Otherwise nothing happens and it returns
   * false.
   */
  private boolean rejectIfUnauthorized()
  {
    boolean isReject = false;

    if (isIsolationEnabled()) {
      postCheckResult(-5);
      isReject = true;
    }
    return isReject;
  }

  /**
   * The interval arrives in minutes: 30 becomes 30*1000*60 = 1800000 ms. The timer restarts at
   * once with that period only when the value is positive and different from the current one.
   * Results 1 and -4 are stored as authorized, for later checkAuthorization calls.
   */
  public void setAuthorizationResult(int authorResult, int checkInterval, int serverRank)
  {
    int i = checkInterval * 1000 * 60;
    this.authorResult = authorResult;
    if ((i > 0) && (this.checkInterval != i)) {
      this.checkInterval = i;
      this.timer.reschedule(0L, this.checkInterval);
    }
    if (serverRank > 0) {
      this.serverRank = serverRank;
    }
    Log.info("AuthorManager", "setAuthorizationResult: " + authorResult + "|" + i + "|" + serverRank);

    SharedPrefs.putBoolean("IS_AUTHORED_BOO1L", Boolean.valueOf((authorResult == 1) || (authorResult == -4)));

    setResultReceived(true);
  }

  public void reportAuthorizationResult() {
    postCheckResult(this.authorResult);
  }

  /**
   * Sends message 0 to AuthorHandler, so the code is handled later on the main thread, not in the
   * caller.
   */
  public void postCheckResult(int authorResult) {
    Message message = this.handler.obtainMessage(0);
    message.arg1 = authorResult;
    this.handler.sendMessage(message);
  }

  /**
   * The first check runs immediately and then every checkInterval ms. Connect and disconnect
   * listeners are registered with AppMonitor.
   */
  public void startIntervalCheck() {
    Log.info("AuthorManager", "init author interval check");
    this.timer.start(this.timerCallback, 0L, this.checkInterval);
    registerListeners();
  }

  /*
   * Downloads the server's public key into the app's files directory.
   */
  public boolean downloadPubKey()
  {
    boolean result = false;

    String vpc_url = InjectManager.getInstance().getConfig().vpnAddress;
    ObjectStore store = ObjectStore.getInstance();
    InetAddress selectedInetAddress = (InetAddress)store.get("Settings_SelectedVpnAddr", null);
    int port = ((Integer)store.get("Settings_SelectedVpnPort", Integer.valueOf(0))).intValue();
    if ((selectedInetAddress != null) && (port != 0)) {
      vpc_url = "https://" + selectedInetAddress.getHostAddress() + ":" + port;
    }

    if ((!HttpClient2.isHttp(vpc_url)) && (!HttpClient2.isHttps(vpc_url))) {
      vpc_url = "https://" + vpc_url;
    }
    vpc_url = vpc_url + "/com/emm_pubkey_svpn.enc.key";
    try {
      com.garsadex.d.a.a req = com.garsadex.d.a.a.a(vpc_url);
      if (vpc_url.startsWith("https://")) {
        req.j();
        req.k();
      }

      // When req.c() is true, a fresh temp file is passed to req.a, made readable and renamed over
      // the final key name. Otherwise false is returned. Exceptions are logged and also give
      // false.
      if (req.c())
      {
        File tmpKey = new File(this.context.getFilesDir(), "emm_pubkey_svpn.enc.key.tmp");
        if (tmpKey.exists()) {
          tmpKey.delete();
        }
        req.a(tmpKey);
        tmpKey.setReadable(true);

        File downloadKey = new File(this.context.getFilesDir(), "emm_pubkey_svpn.enc.key");
        if (downloadKey.exists()) {
          downloadKey.delete();
        }
        tmpKey.renameTo(downloadKey);
        result = true;
      } else {
        result = false;
        return result;
      }
    } catch (Exception e) {
      Log.error("AuthorManager", e.getMessage());
    }
    return result;
  }

  /**
   * Maps a result code to toast text. 1 and -4 give an empty string, so AuthorHandler shows
   * nothing for them, and -100 shares the -2 text.
   */
  public String getResultMessage(int resultCode)
  {
    String resultStr = "";
    switch (resultCode) {
    case 1:
    case -4:
        break;
    case -7:
      resultStr = UiStrings.Texts.authorCodeMinus7;

      break;
    case -6:
      resultStr = UiStrings.Texts.authorCodeMinus6;

      break;
    case -5:
      resultStr = UiStrings.Texts.authorIsolationUnauthorized;

      break;
    case -3:
      resultStr = UiStrings.Texts.authorCodeMinus3;

      break;
    case -2:
      resultStr = UiStrings.Texts.authorRankMismatch;

      break;
    case 0:
    case -1:
      resultStr = UiStrings.Texts.authorCheckFailed;
      break;
    case -100:
      resultStr = UiStrings.Texts.authorRankMismatch;

      break;
    case 2:
      resultStr = UiStrings.Texts.authorCode2;
      break;
    default:
      resultStr = UiStrings.Texts.authorCodeOther;
    }
    return resultStr;
  }

  /**
   * The new Handler binds to the calling thread's looper. Since AuthorHandler calls this on the
   * main thread, LogoutTask runs after the current message.
   */
  final void scheduleLogout() {
    Handler delayedHandler = new Handler();
    delayedHandler.postDelayed(new LogoutTask(this), 0L);
  }

  private void registerListeners() {
    AppMonitor.getInstance().registerConnectListener(this.connectListener);
    AppMonitor.getInstance().registerDisconnectListener(this.disconnectListener);
  }

  /**
   * Copies both bundled key files from assets into the files directory when missing. Returns true
   * only if neither copy failed.
   */
  private boolean ensureKeyFiles()
  {
    boolean isFileSet = false;
    boolean downloadPubKeyFile = ensureAssetFile("emm_pubkey_svpn.enc.key", false);

    boolean otpPubKeyFile = ensureAssetFile("emm_pubkey_sxf.key", false);

    isFileSet = (downloadPubKeyFile) && (otpPubKeyFile);
    return isFileSet;
  }

  /**
   * An existing file is kept unless isForcedRedeploy is set. A failed copy or setReadable gives
   * false.
   */
  private boolean ensureAssetFile(String fileName, boolean isForcedRedeploy)
  {
    boolean isAssetFileExist = true;
    File pubKeyFile = new File(this.context.getFilesDir(), fileName);
    if ((!pubKeyFile.exists()) || (isForcedRedeploy)) {
      pubKeyFile.delete();
      if (!copyAssetToFile(this.context, pubKeyFile, fileName)) {
        isAssetFileExist = false;
      }
      else if (!pubKeyFile.setReadable(true)) {
        Log.error("AuthorManager", "set read able failed");
        isAssetFileExist = false;
      }
    }

    return isAssetFileExist;
  }

  /**
   * Copies in 1024-byte chunks until read returns no bytes. Returns true only when the whole copy
   * succeeded, and tries to close both streams either way.
   */
  private boolean copyAssetToFile(Context context, File target, String assetsFile)
  {
    boolean rel = false;
    InputStream in = null;
    OutputStream out = null;
    try {
      in = context.getAssets().open(assetsFile);
      out = new FileOutputStream(target);
      byte[] buff = new byte[1024];
      int size = 0;
      while ((size = in.read(buff)) > 0) {
        out.write(buff, 0, size);
      }
      rel = true;
    } catch (Exception e) {
      e.printStackTrace();

      Log.error("AuthorManager", "Extract pubkey file failed");
    }
    finally
    {
      try
      {
        if (out != null)
          out.close();
        if (in != null)
          in.close();
      }
      catch (Exception e) {
        Log.error("AuthorManager", e.getMessage());
      }
    }

    return rel;
  }

  /**
   * Returns false without doing anything when no VPN address is configured. Otherwise selection
   * runs on a new thread and reports through onContent or onError.
   */
  final boolean startSelectLine()
  {
    boolean task = true;

    String url = this.config.vpnAddress;
    if (TextUtils.isEmpty(url)) {
      task = false;
    } else {
      new Thread(new SelectLineTask(this, url)).start();
    }

    return task;
  }

  @Override
  public void onContent(String content)
  {
    Log.info("AuthorManager", "select line success return info");

    Message message = this.handler.obtainMessage();
    message.what = 1;
    if (TextUtils.isEmpty(content)) {
      Log.error("AuthorManager", "select line failed, addr is empty");
      message.arg1 = 1;
    } else {
      String addrPart = content.substring(8).trim();
      if (addrPart.equals("")) {
        Log.error("AuthorManager", "select line failed, addr = " + content);
        message.arg1 = 1;
      } else {
        String[] strings = addrPart.split(":");
        if (strings.length > 1)
          this.selectedPort = Integer.parseInt(strings[1]);
        else {
          this.selectedPort = 443;
        }
        try
        {
          InetAddress inetAddress = InetAddress.getByName(strings[0]);
          String addr = inetAddress.getHostAddress();
          if (TextUtils.isEmpty(addr)) {
            Log.error("AuthorManager", "inetAddress get host address is empty");
            message.arg1 = 1;
          } else {
            this.selectedAddr = IpUtils.ipToLong(addr);
            // A resolved address still counts as a failure when no network is available.
            if (isNetworkAvailable())
              message.arg1 = 0;
            else
              message.arg1 = 1;
          }
        } catch (UnknownHostException e) {
          Log.error("AuthorManager", "select line catch UnknownHostException");
          message.arg1 = 1;
        }
      }
    }
    this.handler.sendMessage(message);
  }

  @Override
  public void onError(int reason)
  {
    Log.info("AuthorManager", "select line failed return info");

    Message message = this.handler.obtainMessage();
    message.what = 1;
    message.arg1 = 1;
    this.handler.sendMessage(message);
  }

  private boolean isNetworkAvailable() {
    ConnectivityManager manager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // True only when a connectivity service exists and its active network reports that it is
    // available.
    return (manager != null) &&
      (manager.getActiveNetworkInfo() != null) &&
      (manager.getActiveNetworkInfo().isAvailable());
  }

  /**
   * Created lazily on the first call, through the holder class.
   */
  public static final AuthorManager getInstance()
  {
    return AuthorManagerHolder.instance;
  }
}
