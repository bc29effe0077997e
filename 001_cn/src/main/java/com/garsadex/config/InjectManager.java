package com.garsadex.config;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.util.Printer;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.ConfigParser;
import com.garsadex.ssl.vpn.common.IoUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Holds what was injected into the package: the original application, the auth activity, the
 * solution and the VpnConfig. They are read from the asset easyapp/config.xml, whose
 * &lt;config&gt; element has one child per field of VpnConfig (the original application is
 * &lt;application&gt;, the auth activity &lt;authActivity&gt;, the app's own launcher
 * &lt;launcherActivity&gt;).
 */
public class InjectManager {
    private static final String TAG = "EasyApp.InjectManager";
    static final String CONFIG_ASSET = "easyapp/config.xml";

    private static final InjectManager instance = new InjectManager();

    private Context context;
    private boolean injected = false;
    private int solution = 0;
    private String applicationName = null;
    private String authActivity = "com.garsadex.activity.EasyappUtil";
    private String launcherActivity = null;
    private final VpnConfig config = new VpnConfig();

    public static InjectManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context;
        InputStream in = null;
        try {
            in = context.getAssets().open(CONFIG_ASSET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            Map root = ConfigParser.parse(new String(out.toByteArray(), "UTF-8"));
            if (root != null && root.get("config") instanceof Map) {
                apply((Map) root.get("config"));
                injected = true;
            }
        } catch (Exception e) {
            Log.warn(TAG, "no injected config", e);
        } finally {
            IoUtil.closeQuietly(in);
        }
    }

    private void apply(Map values) throws IllegalAccessException {
        applicationName = text(values.get("application"), applicationName);
        authActivity = text(values.get("authActivity"), authActivity);
        launcherActivity = text(values.get("launcherActivity"), launcherActivity);
        solution = Integer.parseInt(text(values.get("solution"), "0"));
        for (Field field : VpnConfig.class.getFields()) {
            Object value = values.get(field.getName());
            if (value == null) {
                continue;
            }
            Class type = field.getType();
            String s = text(value, "");
            if (type == boolean.class) {
                field.setBoolean(config, Boolean.parseBoolean(s));
            } else if (type == int.class) {
                field.setInt(config, Integer.parseInt(s));
            } else if (type == String.class) {
                field.set(config, s);
            } else if (value instanceof Map) {
                Object item = ((Map) value).values().iterator().next();
                ((Collection) field.get(config)).addAll(item instanceof Collection ? (Collection) item : Arrays.asList(item));
            }
        }
    }

    private static String text(Object value, String def) {
        return value instanceof String && !TextUtils.isEmpty((String) value) ? ((String) value).trim() : def;
    }

    public VpnConfig getConfig() {
        return config;
    }

    public boolean isInjected() {
        return injected;
    }

    public int getSolution() {
        return solution;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public ComponentName getAuthActivity() {
        return new ComponentName(context, authActivity);
    }

    /** The app's own launcher, which the auth activity opens once the user got through. */
    public ComponentName getLauncherActivity() {
        return launcherActivity == null ? null : new ComponentName(context, launcherActivity);
    }

    public void dump(Printer printer, String prefix) {
        printer.println(prefix + "injected=" + injected + " solution=" + solution);
        printer.println(prefix + "application=" + applicationName + " authActivity=" + authActivity
                + " launcherActivity=" + launcherActivity);
        for (Field field : VpnConfig.class.getFields()) {
            try {
                printer.println(prefix + field.getName() + "=" + field.get(config));
            } catch (IllegalAccessException e) {
                // public fields only
            }
        }
    }
}
