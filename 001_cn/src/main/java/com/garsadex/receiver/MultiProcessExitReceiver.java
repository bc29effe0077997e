package com.garsadex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;

/**
 * With file separation the app's processes leave together: a process that exits broadcasts
 * ACTION_EXIT within the package and the others end themselves.
 */
public class MultiProcessExitReceiver extends BroadcastReceiver {
    public static final String ACTION_EXIT = "com.garsadex.action.MULTI_PROCESS_EXIT";

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(ACTION_EXIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new MultiProcessExitReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new MultiProcessExitReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_EXIT.equals(intent.getAction()) && context.getPackageName().equals(intent.getPackage())
                && intent.getIntExtra("pid", -1) != Process.myPid()) {
            Process.killProcess(Process.myPid());
        }
    }
}
