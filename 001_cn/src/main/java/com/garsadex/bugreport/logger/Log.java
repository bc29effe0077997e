/*
 * Gives a static logging front end that filters by level and hands messages to native code, which
 * writes them to a log file for each process. Each message is tagged with the calling class,
 * method and line. init must run once with a Context. It records the pid and the process and
 * package names, installs CrashHandler, builds the storage directories and restores the saved
 * level. It then opens the native log file, prunes old crash files and logs device info.
 * CrashHandler shares the level, directories and process name, and calls writeLogcatTo,
 * truncateFile and forwardUncaughtException while it handles a crash.
 */
package com.garsadex.bugreport.logger;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Log
{
    /**
     * Minimum android.util.Log priority that gets through: each logging method sends its message
     * only when logLevel is at or below its own level, so INFO lets INFO, WARN and ERROR through
     * but drops DEBUG.
     */
    private static int logLevel = android.util.Log.INFO;
    private static String lineSeparator = "\n";
    /**
     * Set by init from getProcessName and read by CrashHandler and the crash-file prefixes, so it
     * stays null until init runs.
     */
    static String processName = null;
    private static String packageName = null;
    private static int pid = -1;

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Digits only, most significant first, so file names built with it sort by time when compared
     * as strings; trimLogFiles depends on this.
     */
    static SimpleDateFormat fileNameDateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA);

    static  private String processLogDir = null;
    /**
     * Ends with a slash, so trimLogFiles joins file names to it directly; null until init finds
     * mounted external storage.
     */
    static String crashLogDir = null;
    private static String baseDir = null;

    /**
     * Set only at the end of the mounted-storage branch, so when external storage is missing a
     * later init call repeats the whole setup.
     */
    private static boolean initialized = false;
    /**
     * The default handler init found before CrashHandler replaced it; crash handling ends by
     * passing the exception here.
     */
    private static Thread.UncaughtExceptionHandler previousHandler = null;

    public Log()
    {

    }

    /**
     * Keeps only the last maxSize bytes of directory/filename; CrashHandler uses it to cap crash
     * logs.
     */
    static  void truncateFile(String directory, String filename, int maxSize) throws IOException
    {
        keepFileTail(directory,filename, maxSize);
    }

    static private void callPreviousHandler(Thread thread, Throwable ex)
    {
        // When no handler existed before CrashHandler, the exception goes no further.
        if (previousHandler != null)
            previousHandler.uncaughtException(thread, ex);
    }

    static void forwardUncaughtException(Thread thread, Throwable ex)
    {
        callPreviousHandler(thread, ex);
    }
    
    public static void init(Context context)
    {
        if (!initialized) {
            pid = android.os.Process.myPid();
            processName = getProcessName(context);
            packageName = context.getPackageName();

            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

            // CrashHandler is installed only when a default handler already exists and is not
            // itself a CrashHandler; with no existing handler nothing is installed, and the
            // instanceof check stops a second CrashHandler from wrapping the first.
            if (handler != null && !(handler instanceof CrashHandler)) {
                previousHandler = handler;
                android.util.Log.i("Log", "handler:" + handler + " " + handler.getClass().getName());
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
            }

            lineSeparator = System.getProperty("line.separator");



            // Without mounted external storage there is no base directory, so the rest of setup
            // and the initialized flag are skipped.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                error("Log", "no sdcard.");
            } else {
                try {
                    // Colons in process names such as pkg:remote become dashes in the log file
                    // name.
                    String logName = processName.replace(':', '-');

                    baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                            "/garsadex/" + packageName;
                    processLogDir = baseDir + "/process/";
                    crashLogDir = baseDir + "/crash/";
                    String mainLogFile = processLogDir + logName + ".log";
                    mainLogFile = mainLogFile.replace(':', '_');
                    //init log config
                    logLevel = getSavedLogLevel(context);
                    // The saved level, or WARN if none was saved, is loaded just before this and
                    // is passed to the native side with setLogLevel once the file is open.
                    initLogFile(mainLogFile, 0);
                    Log.setLogLevel(logLevel);

                    // Keeps at most 10 crash logs and 5 dump files for this process.
                    trimCrashLogFiles();


                    trimCrashDumpFiles();

                    logDeviceInfo();

                } catch (Exception e) {
                    // Any failure during setup, such as a null process name, is logged, and init
                    // still marks itself initialized.
                    error("Log", "", e);
                }
                info("Log", "log init finish");
                initialized = true;
            }
        }
    }


    /**
     * 把设备信息写入log
     */
    private static void logDeviceInfo()
    {
        StringBuilder info = new StringBuilder();

        info.append(getDeviceInfo());

        info("Log", "deviceInfo:" + info.toString());
    }

    private static void trimLogFiles(String prefix, String suffix, int amount)
    {
        // An empty prefix or suffix would match every file in the directory, so the trim is
        // refused.
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(suffix)) {
            error("Log", "args is null.");
            return;
        }

        File crashDir = new File(crashLogDir);
        // There is nothing to trim if the crash directory does not exist yet.
        if (!crashDir.isDirectory()) {
            return;
        }


        //get the crash dir file name list
        int exitCode = -1;
        StringBuilder output = new StringBuilder();

        try {
            // The directory is listed by running ls, and its output is read to the end before
            // waitFor so the process is not left blocked on a full pipe.
            String [] command = {"ls", crashLogDir};
            java.lang.Process process = Runtime.getRuntime().exec(command);

            output = new StringBuilder();
            InputStream outputStream = process.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(outputStream));
            char[] buffer = new char[1024];
            int read;
            try {
                while ((read = br.read(buffer)) != -1) {
                    output.append(buffer, 0, read);
                }
            }
            finally {
                try{
                    br.close();
                }catch(Exception e) {
                    error("Log", "reader close failed.", e);
                }
            }

            //wait to exit
            process.waitFor();
            exitCode = process.exitValue();

        } catch (Exception e) {
            error("Log", "get " + suffix + " list failed.", e);
        }

        // exitCode stays -1 when exec or reading throws, so any failure to list ends the trim
        // here.
        if (exitCode != 0) {
            error("Log", "ls exec failed.exitcode:" + exitCode);
            return;
        }

        String [] filenames = output.toString().split("\n");
        if (filenames == null || filenames.length < 1) {
            info("Log", "filenames is empty.");
            return;
        }

        List<String> logFileNames = new ArrayList<String>();
        for (String filename: filenames) {
            // Only this process's files with the given extension count toward the limit.
            if (filename.startsWith(prefix) && filename.endsWith(suffix))
                logFileNames.add(filename);

        }
        info("Log", suffix + " file list size:" + logFileNames.size());
        // Names carry a yyyyMMdd-HHmmss time, so an ascending sort puts the oldest first and the
        // first size - amount entries are deleted; for example, 12 matching logs with amount 10
        // loses the two oldest.
        if (logFileNames.size() > amount) {
            Collections.sort(logFileNames, new StringComparator());
            int number = logFileNames.size() - amount;
            info("Log", "clear " + number + " " + suffix + " file.");
            for (int i = 0; i < number; i++) {
                try {
                    // crashLogDir ends in "/", so plain concatenation gives a full path; each rm
                    // is waited for and then released.
                    String[] command = new String[]{"rm", crashLogDir + logFileNames.get(i)};
                    java.lang.Process rmProcess = Runtime.getRuntime().exec(command);
                    try {
                        rmProcess.waitFor();
                    } finally {
                        rmProcess.destroy();
                    }
                } catch (Exception e) {
                    error("Log", "delete " + suffix + " file failed.", e);
                }
            }
        }
    }

    private static void trimCrashLogFiles()
    {
        String prefix =  "crash-" + processName.replace(':', '-') + "--";
        String suffix = ".log";
        trimLogFiles(prefix, suffix, 10);
    }

    private static void trimCrashDumpFiles()
    {
        String prefix = "crash-" + processName.replace(':', '-') + "--";
        String suffix = ".dmp";
        trimLogFiles(prefix, suffix, 5);

    }

    static boolean writeLogcatTo(String filedir, String filename)
    {
        // Puts a slash between the directory and the name.
        return writeLogcat(filedir + "/" + filename);
    }

    // Keeps only the last maxSize bytes of the file.
    private static void keepFileTail(String directory, String filename, int maxSize) throws IOException
    {
        String path = directory + "/" + filename;
        File file = new File(path);
        // Files at or under maxSize are left alone.
        if (file.length() > maxSize) {
            String tmpFile = directory + "/tmp_" + System.currentTimeMillis();
            File tmpFd = new File(tmpFile);
            // The original is renamed aside so a new empty file can take its path and receive the
            // tail.
            file.renameTo(tmpFd);
            File newFd = new File(path);
            if (!newFd.exists())
                newFd.createNewFile();

            RandomAccessFile rdm = new RandomAccessFile(tmpFile, "r");
            try {
                // For a 30720-byte file and maxSize 25600, this seeks to byte 5120 and copies the
                // last 25600 bytes; the clamp to 0 keeps the seek position valid.
                long startPos = rdm.length() - maxSize;
                rdm.seek(startPos >= 0 ? startPos : 0);
                byte[] bytes = new byte[1024];
                int count;
                FileOutputStream out = new FileOutputStream(newFd);
                try {
                    while ((count = rdm.read(bytes)) != -1) {
                        out.write(bytes, 0, count);
                    }

                    out.flush();
                } finally {
                    out.close();
                }
            } finally {
                rdm.close();
            }
            // The renamed original is removed once its tail has been copied.
            if (tmpFd.exists())
                tmpFd.delete();

        }
    }

    public static String getDeviceInfo() {
        return String.format("Android version: %s(%s), API: %d\nManufacturer:    %s\nModel:           %s\nProduct:         %s\nID:              %s\nBoard/CPU:       %s/%s\n", Build.VERSION.RELEASE,
                Build.VERSION.INCREMENTAL, Build.VERSION.SDK_INT,
                Build.MANUFACTURER, Build.MODEL, Build.PRODUCT, Build.ID,
                Build.BOARD, Build.CPU_ABI);
    }

    private static boolean writeLogcat(String path)
    {
        try {

            File crashLogFile = new File(path);
            // An old file is removed first so the size check below reflects only this dump.
            if (crashLogFile.exists()) {
                crashLogFile.delete();
            }
            // -d dumps the current buffer and exits, -v threadtime adds date, time, pid and tid to
            // each line, and -f writes to path; waitFor blocks until the dump ends.
            String[] command = new String[]{"logcat", "-d", "-v", "threadtime", "-f", path};
            Runtime.getRuntime().exec(command).waitFor();

        } catch (Exception e) {
           error("Log", "writeLogcat failed.", e);
        }

        File file = new File(path);
        // Success means a non-empty file exists, whether or not exec threw.
        return file.exists() && file.length() > 0;
    }

    public static String formatMessage(String msg, StackTraceElement traceElement)
    {
        String fullClassName = traceElement.getClassName();
        String className = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
        String methodName = traceElement.getMethodName();
        int lineNumber = traceElement.getLineNumber();

        return  String.format(Locale.CHINA, "[%s:%s:%d] %s", className, methodName, lineNumber, msg);
    }

    public static String getCrashLogDir()
    {
        return crashLogDir;
    }

    public static String getProcessName(Context context)
    {
        String processName = null;
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks for this pid among the running app processes and returns null if none matches.
        for (ActivityManager.RunningAppProcessInfo process: manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }

        return processName;
    }

    public static void setLevel(Context context, int level)
    {
        // Clamps into VERBOSE..ERROR (2..6), so a level of 1 becomes 2 and a level of 7 becomes 6.
        if (level < android.util.Log.VERBOSE)
            level = android.util.Log.VERBOSE;

        if (level > android.util.Log.ERROR)
            level = android.util.Log.ERROR;

        logLevel = level;
        Log.setLogLevel(level);

        // Stored under the same file and key that getSavedLogLevel reads, so init restores it on
        // the next start.
        SharedPreferences prefs = context.getSharedPreferences("Log.Level", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Log.last.Level", level);
        editor.apply();
    }

    public static int getSavedLogLevel(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("Log.Level", Context.MODE_PRIVATE);

        // Falls back to WARN when no level was ever saved.
        return prefs.contains("Log.last.Level") ? prefs.getInt("Log.last.Level", android.util.Log.WARN) : android.util.Log.WARN;
    }

    public static String getStackTraceString(Throwable t)
    {
        String ret = "";

        // A null throwable gives the text unknown exception instead of failing.
        if (t == null) {
            ret = "unknown exception";
        } else {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            pw.flush();

            ret = sw.toString();
        }
        return ret;
    }

    public static void error(String tag, String msg)
    {
        if (logLevel <=android.util.Log.ERROR) {
            // Index 0 of a fresh stack trace is this method and index 1 is its caller, so the
            // message shows where error was called from.
            StackTraceElement[] el = new Throwable().getStackTrace();

            nativeLog(android.util.Log.ERROR, tag, formatMessage(msg, el[1]));
        }
    }

    public static void error(String tag, String format, Object ... args)
    {
        if (logLevel <= android.util.Log.ERROR) {
            StackTraceElement[] el = new Throwable().getStackTrace();
            // Formatting happens only after the level check, so calls that are filtered out skip
            // String.format.
            String msg = String.format(format, args);
            nativeLog(android.util.Log.ERROR, tag, formatMessage(msg, el[1]));
        }
    }

    public static void error(String tag, String msg, Throwable throwable)
    {
        if (logLevel <= android.util.Log.ERROR) {
            StackTraceElement[] el = new Throwable().getStackTrace();

            // The stack trace follows the message on its own line.
            msg = msg + '\n' + getStackTraceString(throwable);
            nativeLog(android.util.Log.ERROR, tag, formatMessage(msg, el[1]));

        }
    }

    public static void warn(String tag, String msg)
    {
        // Same pattern as error at WARN priority; it gets through when logLevel is anything from
        // VERBOSE to WARN.
        if (logLevel <= android.util.Log.WARN) {
            StackTraceElement[] el = new Throwable().getStackTrace();

            nativeLog(android.util.Log.WARN, tag, formatMessage(msg, el[1]));
        }
    }
    public static void warn(String tag, String format, Object ... args)
    {
        if (logLevel <= android.util.Log.WARN) {
            StackTraceElement[] el = new Throwable().getStackTrace();
            String msg = String.format(format, args);
            nativeLog(android.util.Log.WARN, tag, formatMessage(msg, el[1]));
        }
    }
    public static void warn(String tag, String msg, Throwable throwable)
    {
        if (logLevel <= android.util.Log.WARN) {
            StackTraceElement[] el = new Throwable().getStackTrace();
            msg = msg + '\n' + getStackTraceString(throwable);
            nativeLog(android.util.Log.WARN, tag, formatMessage(msg, el[1]));
        }
    }

    public static void info(String tag, String msg)
    {
        // Same pattern at INFO priority, which the default logLevel lets through.
        if (logLevel <= android.util.Log.INFO) {
            StackTraceElement[] el = new Throwable().getStackTrace();

            nativeLog(android.util.Log.INFO, tag, formatMessage(msg, el[1]));
        }
    }
    public static void info(String tag, String format, Object ... args)
    {
        if (logLevel <= android.util.Log.INFO) {
            StackTraceElement[] el = new Throwable().getStackTrace();
            String msg = String.format(format, args);
            nativeLog(android.util.Log.INFO, tag, formatMessage(msg, el[1]));
        }
    }
    public static void info(String tag, String msg, Throwable throwable)
    {
        if (logLevel <= android.util.Log.INFO) {
            StackTraceElement[] el = new Throwable().getStackTrace();
            msg = msg + '\n' + getStackTraceString(throwable);
            nativeLog(android.util.Log.INFO, tag, formatMessage(msg, el[1]));
        }

    }

    public static void debug(String tag, String msg)
    {
        // DEBUG messages get through only after setLevel or a saved level lowers logLevel to DEBUG
        // or VERBOSE.
        if (logLevel <= android.util.Log.DEBUG) {
            StackTraceElement[] el = new Throwable().getStackTrace();

            nativeLog(android.util.Log.DEBUG, tag, formatMessage(msg, el[1]));
        }
    }
    public static void debug(String tag, String format, Object ... args)
    {
        if (logLevel <= android.util.Log.DEBUG) {
            StackTraceElement[] el = new Throwable().getStackTrace();
            String msg = String.format(format, args);
            nativeLog(android.util.Log.DEBUG, tag, formatMessage(msg, el[1]));
        }

    }
    public static void debug(String tag, String msg, Throwable throwable)
    {
        if (logLevel <= android.util.Log.DEBUG) {
            StackTraceElement[] el = new Throwable().getStackTrace();
            msg = msg + '\n' + getStackTraceString(throwable);
            nativeLog(android.util.Log.DEBUG, tag, formatMessage(msg, el[1]));
        }

    }

    /**
     * The same as debug, under the names the lock models and the SSO web pages call.
     */
    public static void d(String tag, String msg)
    {
        if (logLevel <= android.util.Log.DEBUG) {
            StackTraceElement[] el = new Throwable().getStackTrace();

            nativeLog(android.util.Log.DEBUG, tag, formatMessage(msg, el[1]));
        }
    }
    /**
     * Behaves like debug(tag, format, args), formatting only when DEBUG gets through.
     */
    public static void printf(String tag, String format, Object ... args)
    {
        if (logLevel <= android.util.Log.DEBUG) {
            StackTraceElement[] el = new Throwable().getStackTrace();
            String msg = String.format(format, args);
            nativeLog(android.util.Log.DEBUG, tag, formatMessage(msg, el[1]));
        }
    }

    /**
     * Implemented in native code.
     */
    private static native boolean initLogFile(String file, int type);
    /**
     * Receives the level, the tag and the message tagged with the caller, after the Java side has
     * filtered it.
     */
    private static native void nativeLog(int level, String tag, String log);
    /**
     * Keeps the native level in step with logLevel; init and setLevel both call it after they
     * change the field.
     */
    private static native void setLogLevel(int level);
}
