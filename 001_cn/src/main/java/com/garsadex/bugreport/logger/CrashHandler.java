/*
 * Handles an uncaught exception once Log.init has set it as the default handler. It logs the crash
 * and saves a logcat dump in the crash directory. If the dump is missing or empty, it writes only
 * the stack trace instead. It then cuts the file to its last 25600 bytes, passes the exception to
 * the handler that was installed before, and exits. Log supplies the process name, crash directory
 * and file-name date format, so Log.init must have run first.
 */
package com.garsadex.bugreport.logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

class CrashHandler implements Thread.UncaughtExceptionHandler
{
    CrashHandler() {
        super();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e)
    {

        assert Log.processName != null;

        BufferedWriter output = null;
        try {
            Log.error("Log", Log.processName + " has crashed.", e);
            String pname = Log.processName.replace(':', '-');
            String crashDir = Log.crashLogDir;
            String time = Log.fileNameDateFormat.format(new Date());
            // A process named a.b:svc gives crash-a.b-svc--<time>.log, which matches the prefix
            // Log uses when it trims old crash logs.
            String crashLogFileName = "crash-" + pname.replace(':', '-') + "--" + time + ".log";

            boolean result = Log.writeLogcatTo(crashDir, crashLogFileName);
            if (!result) {
                Log.warn("Log", "writeCrashLog failed.");
                File file = new File(crashDir + crashLogFileName);

                if (!file.exists()) {
                    if (!file.createNewFile()) {
                        Log.error("Log", "file " + file.getAbsolutePath() + " create failed.");
                        // System.exit does not return, so on this path the finally block never
                        // runs and the earlier handler is not called.
                        System.exit(-1);
                    }
                }

                //write crash info
                String stacktrace = Log.getStackTraceString(e);
                try {
                    output = new BufferedWriter(new FileWriter(file));
                    output.write(stacktrace);
                    output.flush();
                    Log.info("Log", "output.write");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }

            Log.truncateFile(crashDir, crashLogFileName, 25 * 1024);

        } catch (Exception ex) {
            try {
                Log.error("Log", "uncaughtException. ", ex);
            } catch (Exception e1) {
                e1.printStackTrace();
                ex.printStackTrace();
            }

        } finally {
            if (output != null ){
                try {
                    output.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }
            Log.forwardUncaughtException(t, e);
        }
        System.exit(-1);

    }
}
