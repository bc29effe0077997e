package com.garsadex.ssl.easyapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.garsadex.auth.AuthResult;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.VpnCallback;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.ssl.vpn.VpnDelegateExt;
import com.garsadex.ssl.vpn.VpnResultListener;
import com.garsadex.ssl.vpn.common.IoUtil;
import com.garsadex.ssl.vpn.common.IpUtils;
import com.garsadex.ssl.vpn.common.StringsManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The VPN controller: it logs in to the gateway step by step (certificate, password, SMS code,
 * challenge, captcha; auth types 0, 1, 2, 6 and the session relogin 19) over the gateway's plain
 * HTTP login API, keeps the session and hands it to the native side, where the SDK's requests use it.
 * Results go to the VpnResultListener on the main thread.
 */
class GatewayVpnController implements VpnController {
    private static final String TAG = "EasyApp.VpnController";
    static final int STATUS_IDLE = 0, STATUS_INIT = 1, STATUS_AUTHING = 2, STATUS_ONLINE = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> loginParams = new HashMap<>();
    private VpnResultListener listener;
    private VpnDelegateExt delegateExt;
    private String gatewayUrl;
    private String server;
    private boolean autoLogin;
    private volatile int status = STATUS_IDLE;
    private String twfId;
    private String pendingId;
    private String challenge = "";
    private String error = "";
    private int errorCode = 0;
    private int retryCount = 0;
    private int lastAuthType = 1;
    private long smsSentAt = 0;
    private long trafficIn = 0;
    private long trafficOut = 0;

    @Override
    public void init(Context context, VpnResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean vpnInit(long ip, int port) {
        if (ip == 0 || port <= 0) {
            return false;
        }
        gatewayUrl = "http://" + IpUtils.longToIp(ip) + ":" + port;
        status = STATUS_INIT;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean up = request("GET", "/", null) != null;
                post(up ? 1 : -2, 0, null, up ? "" : StringsManager.uiStrings.cannotConnectMessage);
            }
        }, "vpn-init").start();
        return true;
    }

    @Override
    public boolean vpnLogin(final int authType) {
        if (gatewayUrl == null) {
            return false;
        }
        lastAuthType = authType;
        status = STATUS_AUTHING;
        new Thread(new Runnable() {
            @Override
            public void run() {
                login(authType);
            }
        }, "vpn-login").start();
        return true;
    }

    private void login(int authType) {
        String path;
        Map<String, String> form = new HashMap<>();
        switch (authType) {
            case 0:
                path = "/login/certificate";
                String certificate = certificate(param("CertAuth.Certs.P12File"), param("CertAuth.Certs.PassWord"));
                if (certificate == null) {
                    fail(authType, StringsManager.uiStrings.unknownErrorMessage);
                    return;
                }
                form.put("certificate", certificate);
                break;
            case 1:
                path = "/login/password";
                form.put("name", param("NamePasswordAuth.name"));
                form.put("password", param("NamePasswordAuth.password"));
                form.put("captcha", param("NamePasswordAuth.svpn_rand_code"));
                break;
            case 2:
                path = "/login/sms";
                form.put("code", param("SmsAuth.code"));
                break;
            case 6:
                path = "/login/challenge";
                form.put("answer", param("ChallengeAuth.answer"));
                break;
            case 19:
                // the session held is checked with the gateway's session call and goes on if alive
                path = "/session";
                break;
            default:
                fail(authType, StringsManager.uiStrings.notSupportedMessage);
                return;
        }
        String answer = request("POST", path, form);
        if (answer == null) {
            fail(authType, StringsManager.uiStrings.cannotConnectMessage);
            return;
        }
        try {
            JSONObject json = new JSONObject(answer);
            String message = json.optString("message", "");
            if (json.optInt("result") != 1) {
                if (json.has("session")) {
                    // a session that must first change its password: the SDK's requests use it
                    GarsadexAuthForward.nSetVpnSession(gatewayUrl, json.optString("session"));
                }
                fail(authType, message);
            } else if (json.optInt("next", -1) != -1) {
                pendingId = json.optString("session");
                challenge = json.optString("challenge", "");
                status = STATUS_AUTHING;
                post(2, json.optInt("next"), null, message);
            } else {
                online(json.optString("session"), authType, message);
            }
        } catch (Exception e) {
            fail(authType, StringsManager.uiStrings.unknownErrorMessage);
        }
    }

    /** The certificate of the PKCS#12 file, Base64, as the gateway compares it; null if it does not open. */
    private static String certificate(String file, String password) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password.toCharArray());
            Certificate cert = store.getCertificate(store.aliases().nextElement());
            return Base64.encodeToString(cert.getEncoded(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.warn(TAG, "certificate " + file + " failed: " + e);
            return null;
        } finally {
            IoUtil.closeQuietly(in);
        }
    }

    private String param(String name) {
        String value = loginParams.get(name);
        return value == null ? "" : value;
    }

    private void online(String session, int authType, String message) {
        twfId = session;
        pendingId = null;
        errorCode = 0;
        error = "";
        retryCount = 0;
        status = STATUS_ONLINE;
        GarsadexAuthForward.nSetVpnSession(gatewayUrl, session);
        post(2, -1, null, message);
        Log.info(TAG, "online, auth type " + authType);
    }

    private void fail(int authType, String message) {
        error = message;
        errorCode = -1;
        retryCount++;
        status = twfId != null ? STATUS_ONLINE : STATUS_INIT;
        post(-1, authType, null, message);
    }

    private void post(final int result, final int next, final ArrayList items, final String notes) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVpnResult(result, next, new AuthResult(items, notes));
                }
            }
        });
    }

    /** One request to the gateway with the current session; returns the body, or null. */
    private byte[] fetch(String method, String path, Map<String, String> form) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(gatewayUrl + path).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod(method);
            String session = pendingId != null ? pendingId : twfId;
            if (session != null) {
                conn.setRequestProperty("TWFID", session);
            }
            if (form != null) {
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> entry : form.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                byte[] body = sb.toString().getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
                trafficOut += body.length;
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            in.close();
            trafficIn += bytes.size();
            return bytes.toByteArray();
        } catch (Exception e) {
            Log.warn(TAG, method + " " + path + " failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private String request(String method, String path, Map<String, String> form) {
        byte[] body = fetch(method, path, form);
        try {
            return body == null ? null : new String(body, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public int vpnQueryStatus() {
        return status;
    }

    @Override
    public int vpnGetRndCode() {
        if (gatewayUrl == null) {
            return -1;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final byte[] image = fetch("GET", "/captcha", null);
                if (image != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (delegateExt != null) {
                                delegateExt.onImageReceived(image);
                            }
                        }
                    });
                }
            }
        }, "vpn-randcode").start();
        return 0;
    }

    @Override
    public String vpnGeterr() {
        return error;
    }

    @Override
    public boolean vpnLogout() {
        if (twfId == null) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                request("POST", "/logout", new HashMap<String, String>());
                clearSession();
                status = STATUS_INIT;
                post(3, -1, null, "");
            }
        }, "vpn-logout").start();
        return true;
    }

    @Override
    public boolean vpnReset() {
        status = gatewayUrl == null ? STATUS_IDLE : STATUS_INIT;
        pendingId = null;
        error = "";
        errorCode = 0;
        return true;
    }

    @Override
    public void setServer(String serverAndPort) {
        server = serverAndPort;
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    @Override
    public void connect() {
        vpnLogin(lastAuthType);
    }

    @Override
    public void disconnect() {
        vpnLogout();
    }

    @Override
    public boolean isLoggedIn() {
        return twfId != null && status == STATUS_ONLINE;
    }

    @Override
    public boolean setLoginParam(String name, String value) {
        if (name == null) {
            return false;
        }
        loginParams.put(name, value == null ? "" : value);
        return true;
    }

    @Override
    public void setCallback(VpnCallback callback) {
    }

    /** AuthManager reads the type of the last login step here. */
    @Override
    public int getTimeout() {
        return lastAuthType;
    }

    @Override
    public String getSessionId() {
        return twfId;
    }

    @Override
    public void clearSession() {
        twfId = null;
        pendingId = null;
        GarsadexAuthForward.nSetVpnSession(gatewayUrl == null ? "" : gatewayUrl, "");
    }

    @Override
    public void setDelegateExt(VpnDelegateExt delegateExt) {
        this.delegateExt = delegateExt;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public void requestSmsCode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (request("POST", "/login/send_sms", new HashMap<String, String>()) != null) {
                    smsSentAt = System.currentTimeMillis();
                }
            }
        }, "vpn-sms").start();
    }

    @Override
    public String getChallengeMsg() {
        return challenge;
    }

    @Override
    public boolean getSmsIsStillValid() {
        return System.currentTimeMillis() - smsSentAt < 60000L;
    }

    @Override
    public String getLoginUrl() {
        return gatewayUrl;
    }

    @Override
    public int getLineStatus(int lineIndex) {
        return status == STATUS_ONLINE ? 1 : 0;
    }

    @Override
    public long getTrafficIn() {
        return trafficIn;
    }

    @Override
    public long getTrafficOut() {
        return trafficOut;
    }

    @Override
    public String getPassAuthEmm() {
        return isLoggedIn() ? "1" : "0";
    }
}
