package com.renvora.shichangjianguan_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;
import android.view.InflateException;
import android.view.LayoutInflater;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout of the app's resources, as the screens and list adapters do; anything that
 * breaks inflation fails.
 * Every activity the manifest declares must be a built class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String pkg = "com.renvora.shichangjianguan_new";
        int theme = app.getResources().getIdentifier("AppTheme", "style", pkg);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, theme));
        List<String> names = new ArrayList<>();
        Properties config = new Properties();
        try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        try (ZipFile ap = new ZipFile(config.getProperty("android_resource_apk"))) {
            for (Enumeration<? extends ZipEntry> e = ap.entries(); e.hasMoreElements(); ) {
                String n = e.nextElement().getName();
                if (n.startsWith("res/layout/")) names.add(n.substring(11, n.length() - 4));
            }
        }
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            try {
                inflater.inflate(app.getResources().getIdentifier(name, "layout", pkg), null);
            } catch (InflateException e) {
                Throwable c = e;
                while (c.getCause() != null) c = c.getCause();
                failed.add(name + ": " + c);
            }
        }
        assertTrue("no layouts", names.size() > 300);
        assertTrue(names.size() + " layouts, failed: " + failed, failed.isEmpty());
    }

    @Test
    public void everyDeclaredActivityIsBuilt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo("com.renvora.shichangjianguan_new", PackageManager.GET_ACTIVITIES).activities;
        List<String> missing = new ArrayList<>();
        for (ActivityInfo a : activities) {
            try {
                Class.forName(a.name, false, getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                missing.add(a.name);
            }
        }
        assertTrue("no activities", activities.length > 300);
        assertTrue("declared but not built: " + missing, missing.isEmpty());
    }

    @Test
    public void notifySoundsKeepTheirNumbers() {
        Context app = RuntimeEnvironment.getApplication();
        // notifyService builds android.resource://<package>/2131099657 and /2131099651
        assertEquals("com.renvora.shichangjianguan_new:raw/shake", app.getResources().getResourceName(2131099657));
        assertEquals("com.renvora.shichangjianguan_new:raw/duty", app.getResources().getResourceName(2131099651));
    }
}
