/*
 * Keeps the lock settings as a string map and saves it, encrypted with the value of
 * AppSignatureUtils.getSignatureMd5, to one file per user under a hidden directory. init must run
 * first; until then load and save only log, and the lock checks return defaults. The lock and
 * resource checks read map values such as LockPassword, AuthFailedTimes, LastAppHiddenTime,
 * ResourceLastAccessTime and ResourceValidityPeriod. startResourceTimer seeds the resource values
 * and starts a Timer whose ResourceTimeUpdateTask polls the VPN client every 5 seconds. The task
 * passes changes to a ResourceTimeHandler, which merges them into the map and saves.
 */
package com.garsadex.activitylock;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.easyapp.GarsadexAuthForward;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.ssl.vpn.common.AppSignatureUtils;
import com.garsadex.ssl.vpn.common.ConfigParser;
import com.garsadex.ssl.vpn.common.CryptoUtil;
import com.garsadex.ssl.vpn.common.LockPolicy;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class LockConfigManager {
    /**
     * init runs only once: later calls with another user or storage choice are ignored while this
     * flag is true.
     */
    private boolean initialized = false;
    /**
     * When false, isResourceExpired always reports false and startResourceTimer starts no timer.
     */
    private boolean resourceCheckEnabled = true;
    /**
     * load replaces this whole map with the parsed LockConfig map, so references taken earlier go
     * stale.
     */
    private Map config = new HashMap();
    private String configFilePath;
    private String deviceKey;
    private String deviceIdentity;
    /**
     * ResourceTimeUpdateTask reads traffic values through this field, so it is package-visible; it
     * stays null until init.
     */
    VpnController vpnClient = null;
    /**
     * Non-null while the resource timer runs; startResourceTimer checks it so that only one timer
     * exists at a time.
     */
    private Timer timer = null;

    LockConfigManager() {}

    public static LockConfigManager getInstance() {
        return LockConfigHolder.instance;
    }

    public void init(
            Context applicationContext,
            String userId,
            boolean useExternalStoragePreferably,
            boolean isResourceTimerNeeded,
            VpnController vpnController) {
        if (!initialized) {
            this.resourceCheckEnabled = isResourceTimerNeeded;
            this.vpnClient = vpnController;
            File homeDir = new File(applicationContext.getFilesDir(), ".easyapp_directory");
            // External storage is used only when requested and mounted; otherwise the app's
            // private files directory is used.
            if (useExternalStoragePreferably
                    && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdcard = Environment.getExternalStorageDirectory();
                homeDir = new File(sdcard, ".easyapp_directory");
            }

            if (!homeDir.isDirectory()) {
                // A plain file with the directory's name is removed first, because mkdirs cannot
                // create a directory over it.
                homeDir.delete();
                homeDir.mkdirs();
            }

            // The signature MD5 is the encryption key for the file. The signature key is combined
            // with userId to make the file name, so each user gets a separate file.
            deviceKey = AppSignatureUtils.getSignatureMd5(applicationContext);
            deviceIdentity = AppSignatureUtils.getSignatureKey(applicationContext);

            String configFile =
                    GarsadexAuthForward.generateFileName(userId, deviceIdentity);

            configFilePath = new File(homeDir, configFile + "_EXT").getAbsolutePath();
            initialized = true;
        }
    }

    public void setConfig(String key, String val) {
        config.put(key, val);
    }

    public String getConfig(String key, String defaultVal) {
        String ret;
        // A missing key, or a key mapped to null, returns defaultVal. A value that is not a String
        // throws ClassCastException.
        if ((ret = (String) config.get(key)) == null) {
            ret = defaultVal;
        }

        return ret;
    }

    public void clearConfig() {
        config.clear();
    }

    public void load() {
        if (initialized) {
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(configFilePath);
                byte[] buffer = new byte[1024];
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                while (true) {
                    int n = fis.read(buffer);
                    if (n == -1) {
                        break;
                    }

                    output.write(buffer, 0, n);
                }

                buffer = output.toByteArray();
                buffer = CryptoUtil.decrypt(buffer, deviceKey);
                // If decryption returns null, the current map is left untouched.
                if (buffer == null) {
                    return;
                }

                Map p = ConfigParser.parse(new String(buffer));
                // Only a LockConfig entry that holds a Map replaces the config; any other
                // decrypted content clears the map.
                if (p != null && p.containsKey("LockConfig")) {
                    Object lockConfig = p.get("LockConfig");
                    if (lockConfig instanceof Map) {
                        config = (Map) lockConfig;
                        return;
                    }
                }

                config.clear();
            } catch (Exception e) {
                // A missing file, a read error or a parse error is logged, and the map keeps its
                // previous contents.
                Log.error("EasyApp.Lock.Config", "load config fail", e);
            } finally {
                if (fis != null) {
                    closeQuietly(fis);
                }
            }
        } else {
            Log.info("EasyApp.Lock.Config", "LockConfigManager not init yet");
        }
    }

    public void save() {
        if (initialized) {
            StringBuilder sb =
                    new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<LockConfig>\n");

            for (Object o : config.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // Each entry is written as an element named by its key; for example,
                // LockPassword=abc becomes <LockPassword>abc</LockPassword>.
                sb.append("<")
                        .append((String) entry.getKey())
                        .append(">")
                        .append(entry.getValue())
                        .append("</")
                        .append((String) entry.getKey())
                        .append(">\n");
            }

            sb.append("</LockConfig>");
            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(configFilePath);
                // The whole document is encrypted with deviceKey and overwrites the file. A
                // failure is only logged.
                fos.write(CryptoUtil.encrypt(sb.toString().getBytes(), deviceKey));
            } catch (Exception e) {
                Log.error("EasyApp.Lock.Config", "save lock config failed", e);
            } finally {
                if (fos != null) {
                    closeQuietly(fos);
                }
            }
        } else {
            Log.info("EasyApp.Lock.Config", "LockConfigManager not init yet");
        }
    }

    public boolean isLockEnabled() {
        if (initialized) {
            String pwd = getConfig("LockPassword", null);
            // The lock needs a non-empty password and fewer than 5 recorded failures, so
            // AuthFailedTimes "5" disables it. A non-numeric count throws NumberFormatException.
            int failCount = Integer.parseInt(getConfig("AuthFailedTimes", "0"));
            return !TextUtils.isEmpty(pwd) && failCount < 5;
        }

        return false;
    }

    public boolean isLockExpired() {
        // Expired once the remaining time is zero or less. Before init the remaining time is
        // Long.MAX_VALUE, so the lock never expires.
        return getRemainingHiddenTime() <= 0L;
    }

    public long getRemainingHiddenTime() {
        if (initialized) {
            try {
                long now = System.currentTimeMillis();
                long lastHiddenTime = Long.parseLong(getConfig("LastAppHiddenTime", "0"));
                // If the in-memory hide time is already past the timeout, the file is reloaded and
                // the value read again before deciding.
                if (now - lastHiddenTime > LockPolicy.lockTimeout) {
                    load();
                    lastHiddenTime = Long.parseLong(getConfig("LastAppHiddenTime", "0"));
                }

                Log.info("EasyApp.Lock.Config", "now: " + now + ", lastHiddenTime: " + lastHiddenTime);

                // For example, with a timeout of 60000, a hide time of 1000000 and now at 1030000,
                // the result is 60000 + 1000000 - 1030000 = 30000 ms left.
                return LockPolicy.lockTimeout + lastHiddenTime - now;
            } catch (Exception e) {
                Log.info("EasyApp.Lock.Config", "get last app hidden time failed");
            }
        }

        // Before init, or when the stored time cannot be parsed, the result is Long.MAX_VALUE,
        // which means not expired.
        return Long.MAX_VALUE;
    }

    public boolean isResourceExpired() {
        if (this.resourceCheckEnabled) {
            try {
                long prevResAccessTime = Long.parseLong(getConfig("ResourceLastAccessTime", "0"));
                long timeoutSeconds = Long.parseLong(getConfig("ResourceValidityPeriod", "0"));

                // Resource times are in seconds, unlike the hide time, which is in milliseconds.
                // For example, with a last access at 1000 and a period of 300, now at 1301 gives
                // 301 > 300, so expired; now at 1300 is not expired.
                long currTime = System.currentTimeMillis() / 1000L;
                Log.debug(
                        "EasyApp.Lock.Config",
                        "prev: " + prevResAccessTime + ", timeout: " + timeoutSeconds + ", curr: " + currTime);
                return (currTime - prevResAccessTime) > timeoutSeconds;
            } catch (Exception e) {
                Log.error("EasyApp.Lock.Config", "parse session time failed", e);
            }
        }

        // When the check is disabled, or a value cannot be parsed, the result is not expired.
        return false;
    }

    public void startResourceTimer() {
        if (this.resourceCheckEnabled && timer == null) {
            // Seeds the access time with the current time in seconds and the validity period with
            // getTrafficOut, and saves both before the task is created. The task's constructor
            // reads ResourceLastAccessTime as its baseline, so this order matters.
            setConfig("ResourceLastAccessTime", Long.toString(System.currentTimeMillis() / 1000L));
            setConfig("ResourceValidityPeriod", Long.toString(vpnClient.getTrafficOut()));
            save();

            timer = new Timer();
            ResourceTimeHandler handler = new ResourceTimeHandler(this);
            // The first run is immediate, then the task repeats every 5000 ms on the Timer's own
            // thread.
            timer.schedule(new ResourceTimeUpdateTask(this, handler), 0L, 5000L);
        }
    }

    public void stopResourceTimer() {
        if (timer != null) {
            // cancel stops future runs and purge removes the cancelled task. Setting the field to
            // null lets startResourceTimer create a new timer.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void closeQuietly(Closeable stream) {
        try {
            stream.close();
        } catch (Exception e) {
        }
    }
}
