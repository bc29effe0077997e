/*
 * Application that the process creates first. In attachBaseContext it sets up logging, crash
 * handling and, per VpnConfig flags, file crypto, clipboard, screen-capture and share isolation,
 * and network hooks. When the injection solution is 1 or 2, it then instantiates the Application
 * named by InjectManager and attaches it to the same base context. restoreOriginalApplication,
 * reached from onCreate and from getPackageName, puts that original application into the
 * framework's ContextImpl, LoadedApk and ActivityThread fields via ReflectionHelper. onCreate also
 * runs the original onCreate and attaches activity tracking to the resulting application. Isolated
 * processes skip everything except crash handling, file hooks, multidex and the
 * load/attach/restore of the original application.
 */
package com.garsadex.classloaderhook;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.StringBuilderPrinter;

import com.garsadex.activitylock.ForegroundTracker;
import com.garsadex.auth.AuthManager;
import com.garsadex.auth.SessionManager;
import com.garsadex.bugreport.BugReporter;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.config.InjectManager;
import com.garsadex.config.VpnConfig;
import com.garsadex.config.signature.SignatureManager;
import com.garsadex.hook.ActivityHookRegistry;
import com.garsadex.hook.ActivityManagerProxy;
import com.garsadex.hook.AmHook;
import com.garsadex.hook.SimplePackageManagerProxy;
import com.garsadex.process.ProcessInfo;
import com.garsadex.receiver.MultiProcessExitReceiver;
import com.garsadex.sec.clipboard.ClipboardIsolator;
import com.garsadex.sec.hook.CameraRestrictionManager;
import com.garsadex.sec.hook.ContentProviderHook;
import com.garsadex.sec.screen.ScreenCaptureGuard;
import com.garsadex.sec.share.HookHolder;
import com.garsadex.sec.share.PackageFilter;
import com.garsadex.ssl.easyapp.CryptoFilesManager;
import com.garsadex.ssl.easyapp.EasyAppManager;
import com.garsadex.ssl.easyapp.NetworkHookManager;
import com.garsadex.ssl.easyapp.GarsadexAuthForward;
import com.garsadex.ssl.vpn.common.AppSignatureUtils;
import com.garsadex.ssl.vpn.common.CommonEnvironment;
import com.garsadex.support.multidex.MultiDexInstaller;
import com.garsadex.work.AWorkConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

public class HookedApplication extends Application {
    public HookedApplication() {
    }

    /**
     * Assigned in attachBaseContext and null before it runs.
     */
    private static HookedApplication instance;
    public static HookedApplication getInstance() {
        return instance;
    }

    /**
     * The base context passed to attachBaseContext, which getBaseContext returns and reflection
     * reads as a ContextImpl.
     */
    private Context attachedContext;
    private Handler mMainHandler;
    /**
     * Captured before the original application is attached, and compared with its loader
     * afterwards to detect a replaced class loader.
     */
    private ClassLoader originalClassLoader;
    private Application originalApplication;
    /**
     * Set only at the end of attachBaseContext, and it gates the swap performed from
     * getPackageName.
     */
    private boolean appCreated = false;
    /**
     * True while restoreOriginalApplication runs, so getPackageName calls made during the
     * reflective swap do not start it again.
     */
    private boolean restoring = false;
    private InjectManager injectManager;
    private VpnConfig config;
    private ActivityHookRegistry activityHookRegistry;
    private SignatureManager contextWrapper;
    private HookHolder securityManager;

    private TrimMemoryListener memoryListener;

    public HookHolder getSecurityManager() {
        return securityManager;
    }

    public SignatureManager getContextWrapper() {
        return contextWrapper;
    }

    public ActivityHookRegistry getActivityHookRegistry() {
        return activityHookRegistry;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    @Override
    public Context getBaseContext() {
        return attachedContext;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        BugReporter.prepare();

        attachedContext = base;
        HookedApplication.instance = this;
        mMainHandler = new Handler();

        // This must come before attachOriginalApplication, which compares against it.
        originalClassLoader = getClassLoader();

        Log.setLevel(attachedContext, 4);
        injectManager = InjectManager.getInstance();
        injectManager.init(attachedContext);
        config = injectManager.getConfig();

        Log.info("EasyApp.HookedApplication", "Inject Manager:\n" + describeInjectManager(injectManager));

        installCrashHandler(attachedContext);

        Log.info("EasyApp.HookedApplication", "filecrypt:" + config.fileCryptoEnabled + " separate:" + config.fileSeparateEnabled);
        // File hooks go in ahead of multidex and the original application, and ahead of the
        // isolated-process return, so both kinds of process get them.
        if (config.fileCryptoEnabled || config.fileSeparateEnabled) {
            setupFileCrypto(attachedContext, config);
        }

        // Multidex is installed only for solution 2 on an injected app.
        if (isFullInjection(injectManager)) {
            installMultiDex(attachedContext);
        }

        if (ProcessInfo.isIsolatedProcess()) {
            // Load and attach each catch their own exceptions. If loading fails, it is only logged
            // and attaching is still attempted.
            if (needsOriginalApp(injectManager)) {
                loadOriginalApplication();
            }
            if (needsOriginalApp(injectManager)) {
                attachOriginalApplication();
            }
            appCreated = true;
            Log.info("EasyApp.HookedApplication", "Isolated Process, early return");
            return;
        }

        // Crash reporting, signature checks and all isolation hooks below are set only in
        // non-isolated processes.
        initCrashReporting(attachedContext);

        Log.info("EasyApp.HookedApplication", "Inject Manager:\n" + describeInjectManager(injectManager));

        EasyAppManager.init(attachedContext);

        AWorkConfig.setApplicationContext(attachedContext);
        AuthManager.setApplicationContext(attachedContext);
        SessionManager.setApplicationContext(attachedContext);
        SimplePackageManagerProxy.setContext(attachedContext);

        initSignatureCheck(attachedContext);

        CommonEnvironment.init(attachedContext);

        if (config.clipboardIsolateEnabled) {
            ClipboardIsolator.install(attachedContext, config.clipboardIsolateMode);
        }

        if (config.disallowCaptureScreen) {
            ScreenCaptureGuard.install(attachedContext);
        }

        if (config.shareIsolateEnabled) {
            // securityManager stays null when share isolation is off, and registerActivityHook
            // checks for that before binding.
            securityManager = HookHolder.create(attachedContext, new PackageFilter(attachedContext, config.shareIsolateMode, config.allowSharePackages));
        }

        if (config.hideIconEnabled) {
            AmHook.getInstance().enableShortcutBlocking();
        }
        // The native environment receives the app data directory, which is the parent of the files
        // directory.
        GarsadexAuthForward.initNativeEnvironment(getFilesDir().getParent());
        if (config.vpnEnabled) {
            installNetworkHook(attachedContext);
        }
        AmHook.getInstance().enableStripFlags();
        // UC registers its activity hook here; all other packages do it in onCreate
        if (!isNonUcPackage()) {
            registerActivityHook();
        }

        if (needsOriginalApp(injectManager)) {
            loadOriginalApplication();
        }

        if (needsOriginalApp(injectManager)) {
            attachOriginalApplication();
        }
        // Set after load and attach, whether or not they succeeded.
        appCreated = true;
        Log.info("EasyApp.HookedApplication", "attachBaseContext");
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void initCrashReporting(Context baseContext) {
        Log.setLevel(baseContext, 4);

        ApplicationInfo info = baseContext.getApplicationInfo();
        // Example: on API 30 with targetSdk 28, or on any pre-M device, init runs unconditionally.
        // On API 30 with targetSdk 30, it runs only if WRITE_EXTERNAL_STORAGE is already granted,
        // and otherwise BugReporter is not initialized.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || info.targetSdkVersion < Build.VERSION_CODES.M) {
            BugReporter.init(baseContext);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && baseContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            BugReporter.init(baseContext);
        }
    }

    private boolean isNonUcPackage() {
        return !"com.UCMobile".equals(attachedContext.getPackageName());
    }

    private void installCrashHandler(Context attachedContext) {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Installs only when the current default is not already a CrashHandler, so repeated calls
        // do not wrap CrashHandler in itself. The existing handler becomes the delegate.
        if (handler == null || !(handler instanceof CrashHandler)) {
            CrashHandler crashHandler = new CrashHandler(attachedContext, Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }

    private void initSignatureCheck(Context attachedContext) {
        try {
            PackageManager pm = attachedContext.getPackageManager();
            // If reading signatures fails, the error is ignored, and the SignatureManager is still
            // created and registered below.
            PackageInfo info = pm.getPackageInfo(attachedContext.getPackageName(), PackageManager.GET_SIGNATURES);
            AppSignatureUtils.setSignatures(info.signatures);
        } catch (Exception e) {
        }
        contextWrapper = new SignatureManager(attachedContext);
        SimplePackageManagerProxy.getInstance().setSignatureSource(contextWrapper);
    }

    private void registerActivityHook() {
        activityHookRegistry = ActivityHookRegistry.getInstance();
        if (securityManager != null) {
            securityManager.bindActivityHookRegistry(activityHookRegistry);
        }
        if (activityHookRegistry != null) {
            // HookedActivity is registered as the entry activity and BaseAuthActivity as exempt,
            // plus one extra exempt activity for one specific package.
            activityHookRegistry.addEntryActivity("com.garsadex.classloaderhook.HookedActivity");
            activityHookRegistry.addExemptActivity("com.garsadex.activity.BaseAuthActivity");
            if ("com.garsadex.emm.media".equals(attachedContext.getPackageName())) {
                activityHookRegistry.addExemptActivity("com.garsadex.emm.providers.media.KeepAliveActivity");
            }
            // The hook is enabled here only for an injected app. Otherwise its enabled state is
            // left as the registry has it.
            if (injectManager.isInjected()) {
                activityHookRegistry.setEnabled(true);
            }

            Log.info("EasyApp.HookedApplication", "registerActivityHook ok");
        }
    }

    @Override
    public String getPackageName() {
        // injectManager is null until attachBaseContext sets it, so earlier calls fall back to the
        // framework value.
        if (injectManager == null) {
            return super.getPackageName();
        }
        Log.debug("EasyApp.HookedApplication", "getPackageName, mIsInjected: " + injectManager.isInjected() + ", mHasCreateApp: " + appCreated + ", mRestoring: " + restoring);
        // Each call made after attachBaseContext has finished, while an original application
        // exists, runs restoreOriginalApplication again. The restoring flag blocks the recursion
        // from getPackageName calls made during the swap.
        if (needsOriginalApp(injectManager) && originalApplication != null && appCreated && !restoring) {
            restoreOriginalApplication();
        }
        // The name always comes from the stored base context, not from super.
        return attachedContext.getPackageName();
    }

    private void setupFileCrypto(Context attachedContext, VpnConfig configs) {
        CryptoFilesManager.getInstance().installFileHook(attachedContext, configs);
        // Camera restriction and the exit receiver are only for separation mode, and the receiver
        // is not registered in isolated processes.
        if (configs.fileSeparateEnabled) {
            CameraRestrictionManager.create(attachedContext);
            if (!ProcessInfo.isIsolatedProcess()) {
                MultiProcessExitReceiver.register(attachedContext);
            }
        }
        AmHook.getInstance().enableTaskHiding();
        ContentProviderHook.installHook(attachedContext);
    }

    private void installNetworkHook(Context context) {
        NetworkHookManager.getInstance().initNetworkHook(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.info("EasyApp.HookedApplication", "onCreate");
        if (ProcessInfo.isIsolatedProcess()) {
            // Even in isolated processes, the original application is swapped in and its onCreate
            // runs before returning.
            if (needsOriginalApp(injectManager) && originalApplication != null) {
                restoreOriginalApplication();
                originalApplication.onCreate();
            }
            Log.info("EasyApp.HookedApplication", "isolated process, early return");
            return;
        }
        // Swapping comes first so the original onCreate sees itself as the process application in
        // the framework fields.
        if (needsOriginalApp(injectManager) && originalApplication != null) {
            restoreOriginalApplication();
            originalApplication.onCreate();

            // ActivityThread.currentApplication is read, and originalApplication is used when
            // reflection yields nothing.
            Application realApplication = getRealApplication();
            Log.info("EasyApp.HookedApplication", "realApplication=" + realApplication);
            if (realApplication == null) {
                realApplication = originalApplication;
            }

            ActivityManagerProxy.getInstance().attach(realApplication);
            if (isNonUcPackage()) {
                registerActivityHook();
            }
            ForegroundTracker.init(realApplication);
        }
    }

    private Application getRealApplication() {
        Object app = ReflectionHelper.invokeStatic("android.app.ActivityThread", "currentApplication", ReflectionHelper.EMPTY_TYPES);
        if (app instanceof Application) {
            return (Application) app;
        }
        return null;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (ProcessInfo.isIsolatedProcess()) {
            return;
        }
        if (memoryListener != null) {
            memoryListener.onTrimMemory(level);
        }
        // The listener hears every level. Only at TRIM_MEMORY_COMPLETE, the highest level, is the
        // cache also cleared.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            EasyAppManager.getInstance().getCacheManager().clear();
        }
    }

    /**
     * Example: injected with solution 1 means this returns true and isFullInjection false.
     * Solution 2 makes both true, and solution 0 or a non-injected app makes both false.
     */
    private static boolean needsOriginalApp(InjectManager injectManager) {
        int solution = injectManager.getSolution();
        return injectManager.isInjected() && (solution == 1 || solution == 2);
    }

    private static boolean isFullInjection(InjectManager injectManager) {
        return injectManager.isInjected() && injectManager.getSolution() == 2;
    }

    private void installMultiDex(Context sourceBaseContext) {
        MultiDexInstaller.install(sourceBaseContext);
        try {
            // Adds the app's own APK path to MultiDex's static installedApk set. If the class or
            // field is absent, the exception is ignored.
            Class<?> clazz = Class.forName("android.support.multidex.MultiDex");
            Field field = clazz.getDeclaredField("installedApk");
            field.setAccessible(true);
            Set<String> set = (Set<String>) field.get(null);
            String sourceDir = getApplicationInfo().sourceDir;
            set.add(sourceDir);
        } catch (Exception ex) {
        }
    }

    private void loadOriginalApplication() {
        try {
            Log.info("EasyApp.HookedApplication", "Loading Originally Application...");
            String oriApplicationName = injectManager.getApplicationName();
            if (TextUtils.isEmpty(oriApplicationName)) {
                Log.warn("EasyApp.HookedApplication", "Originally Application name is EMPTY!");
                return;
            }

            Object contextImpl = attachedContext;
            // LoadedApk's ApplicationInfo.className is rewritten to the original name before the
            // class is instantiated through its public no-arg constructor.
            Object loadedApk = ReflectionHelper.getFieldValue("android.app.ContextImpl", "mPackageInfo", contextImpl);
            ApplicationInfo applicationInfo = (ApplicationInfo) ReflectionHelper.getFieldValue("android.app.LoadedApk", "mApplicationInfo", loadedApk);
            applicationInfo.className = oriApplicationName;

            // Class.forName resolves the name through this class's own loader.
            originalApplication = (Application) Class.forName(oriApplicationName).newInstance();
            Log.info("EasyApp.HookedApplication", "Load Originally Application done.");
        } catch (Exception e) {
            Log.warn("EasyApp.HookedApplication", "loadOriginalApplication failed:", e);
        }
    }


    private void attachOriginalApplication() {
        try {
            Log.info("EasyApp.HookedApplication", "attaching Originally Application...");
            // The hidden Application.attach(Context) gives the original application the same base
            // context this object received.
            Method attachMethod = Application.class.getDeclaredMethod("attach", Context.class);
            attachMethod.setAccessible(true);
            attachMethod.invoke(originalApplication, attachedContext);

            ClassLoader newClassLoader = originalApplication.getClassLoader();
            // If the original application reports a different loader from the one captured at
            // start, FixedClassLoader is inserted as that loader's parent.
            if (originalClassLoader != newClassLoader) {
                Log.warn("EasyApp.HookedApplication", "ClassLoader changed, try fix it");
                FixedClassLoader.install(originalClassLoader, newClassLoader);
            }
            Log.info("EasyApp.HookedApplication", "attach Originally Application done: ");
        } catch (Exception e) {
            Log.warn("EasyApp.HookedApplication", "attach Originally Application failed: ", e);
        }
    }


    private void restoreOriginalApplication() {
        try {
            Log.info("EasyApp.HookedApplication", "Restoring Originally Application...");
            restoring = true;

            Object currentContext = attachedContext;

            // setFieldValue throws on any reflection failure, which skips the remaining steps and
            // lands in the catch below.
            ReflectionHelper.setFieldValue("android.app.ContextImpl", "mOuterContext", currentContext,originalApplication);
            Object loadedApk = ReflectionHelper.getFieldValue("android.app.ContextImpl", "mPackageInfo", currentContext);
            ReflectionHelper.setFieldValue("android.app.LoadedApk", "mApplication", loadedApk, originalApplication);

            Object acvitityThread = ReflectionHelper.getFieldValue("android.app.LoadedApk", "mActivityThread", loadedApk);
            ReflectionHelper.setFieldValue("android.app.ActivityThread", "mInitialApplication", acvitityThread, originalApplication);
            // Example: [this] becomes [], then [orig], then [orig, this], so this object is moved
            // behind the original. A null list from getFieldValue throws here and is caught below.
            List<Application> allApplications = (List<Application>) ReflectionHelper.getFieldValue("android.app.ActivityThread", "mAllApplications", acvitityThread);
            allApplications.remove(this);
            if (!allApplications.contains(originalApplication)) {
                allApplications.add(originalApplication);
            }
            if (!allApplications.contains(this)) {
                allApplications.add(this);
            }

            Log.info("EasyApp.HookedApplication", "Restore Originally Application done.");
        } catch (Exception e) {
            Log.warn("EasyApp.HookedApplication", "restoreOriginalApplication failed.", e);
        } finally {
            // Cleared in finally, so a failed swap does not block later attempts from
            // getPackageName.
            restoring = false;
        }
    }


    /**
     * Has no effect on a non-injected app or before registerActivityHook has created the registry.
     */
    public void setHookEnabled(boolean enabled) {
        if (injectManager.isInjected() && activityHookRegistry != null) {
            activityHookRegistry.setEnabled(enabled);
        }
    }

    public void setMemoryListener(TrimMemoryListener listener) {
        memoryListener = listener;
    }

    private static String describeInjectManager(InjectManager mgr) {
        StringBuilder sb = new StringBuilder(256);
        // The InjectManager dump is written into the builder with a four-space indent, for
        // logging.
        mgr.dump(new StringBuilderPrinter(sb), "    ");
        return sb.toString();
    }

}
