/*
 * Default uncaught-exception handler that logs the crash and shows a toast for about two seconds
 * outside isolated processes. It then passes the exception to the handler that was installed
 * before it, or kills the process itself when there was none.
 */
package com.garsadex.classloaderhook;

import android.content.Context;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.process.ProcessInfo;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Package-visible because ToastThread reads it to build the crash toast.
     */
    final Context context;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        Log.error("CrashHandler", "UnHandledException");
        ex.printStackTrace();

        showCrashToast();

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // With no earlier handler to end the process, it is killed here, and System.exit runs
            // only if killProcess has not already ended it.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private void showCrashToast() {
        Log.info("CrashHandler", "showToastAndExit");
        if (!ProcessInfo.isIsolatedProcess()) {
            new ToastThread(this).start();
            try {
                // The toast thread runs on its own, so this sleep keeps the crashing thread from
                // moving on to termination for about two seconds. An interrupt just ends the wait
                // early.
                Thread.sleep(2000);
            } catch (InterruptedException e1) {
            }
        }
    }
}
