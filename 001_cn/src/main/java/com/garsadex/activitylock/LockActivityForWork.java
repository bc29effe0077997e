/*
 * Work pattern lock screen. On resume it reloads the shared LockModel and shows either a warning
 * view (modes 1 and 2, chosen from AWorkConfig and LockModel.isSupported) or the pattern view
 * (mode 0). In mode 0, refreshLockState chooses an invalid, frozen or normal state from the
 * model's retry, freeze and wrong-count values, and showDialog keeps at most one fragment per tag.
 * Type 1 only returns the drawn pattern; other types verify through LockModel, and type 0 clears
 * the ActivityMonitor lock on exit. Dialog buttons route back by fragment tag to the switch-user
 * and reset flows.
 */
package com.garsadex.activitylock;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.garsadex.activity.BaseAuthActivity;
import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.activitylock.model.LockModel;
import com.garsadex.activitylock.view.ForgotListener;
import com.garsadex.activitylock.view.LockPageView;
import com.garsadex.activitylock.view.LockWarningView;
import com.garsadex.activitylock.view.SubmitListener;
import com.garsadex.activitylock.view.SwitchUserListener;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.easyapp.EasyAppManager;
import com.garsadex.ssl.vpn.common.UiStrings;
import com.garsadex.ssl.vpn.common.ui.AlertDialogBuilder;
import com.garsadex.ssl.vpn.common.ui.AlertDialogFragment;
import com.garsadex.ssl.vpn.common.ui.DialogActionListener;
import com.garsadex.work.AWorkConfig;

import java.util.concurrent.TimeUnit;

public class LockActivityForWork extends BaseAuthActivity implements SubmitListener, ForgotListener,
        SwitchUserListener, DialogActionListener {

    private static final String TAG = "LockActivityForWork";

    private static final String TAG_DIALOG_FROZEN = "dialog_pattern_frozen";
    private static final String TAG_DIALOG_INVALID = "dialog_pattern_invalid";
    private static final String TAG_DIALOG_FORGOT = "dialog_forgot_pattern";

    /**
     * dismissDialogsExcept walks this array, so a dialog tag left out here would never be
     * dismissed with the rest.
     */
    private static final String[] dialogTags = {
            TAG_DIALOG_FROZEN, TAG_DIALOG_INVALID, TAG_DIALOG_FORGOT
    };

    private int authType = 0;
    private ActivityMonitor lockManager;
    private LockModel workSession;
    /**
     * Holds getRemainingFrozenTime() in milliseconds; createFrozenDialog reads it, so
     * refreshLockState sets it before showing that dialog.
     */
    private long frozenUntil;
    /**
     * 0 shows pageView, while 1 and 2 show the warning view; it starts at 0 to match the content
     * set in onCreate.
     */
    private int currentMode = 0;
    private LockPageView pageView = null;
    private LockWarningView warningView = null;
    /**
     * Gates both the back press and the frozen dialog's cancel button.
     */
    private boolean allowGoBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        authType = intent.getIntExtra("EasyApp.Lock.AuthType", 0);
        allowGoBack = intent.getBooleanExtra("EasyApp.Lock.AllowGoBack", false);
        boolean allowLogout = intent.getBooleanExtra("EasyApp.Lock.AllowLogout", true);

        lockManager = ActivityMonitor.getInstance();
        workSession = EasyAppManager.getInstance().getLockModel();

        applyTheme();
        UiStrings.init();
        LayoutUtils.apply(this);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (authType == 1) {
            pageView = new LockPageView(this, 1, false);
        } else {
            pageView = new LockPageView(this, 0, allowLogout);
        }
        setContentView(pageView);

        if (authType != 1) {
            // Kitkat设置沉浸状态栏 使布局全屏显示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            pageView.setFitsSystemWindows(true);
        }
        // 设置解锁密码变化监听器
        pageView.setOnSubmitListener(this);
        // 设置忘记密码监听器
        pageView.setOnForgotPasswordListener(this);
        // 设置切换用户监听器
        pageView.setOnSwitchUserListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        pageView.reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Type 1 skips every state check and only waits for a pattern.
        if (authType != 1) {
            workSession.load();
            // Tested in order: mode 2 when isSessionExpired() is false, then mode 1 when the model
            // is unsupported, and only then the pattern screen.
            if (!AWorkConfig.getInstance().isSessionExpired()) {
                Log.info(TAG, "aWork not logged in");
                setMode(2);
            } else if (!workSession.isSupported()) {
                Log.info(TAG, "aWork not int work area");
                setMode(1);
            } else {
                setMode(0);
                // Type 0 with an unlocked model finishes straight away with RESULT_OK and clears
                // the monitor lock. Any other type, or a locked model, refreshes the pattern
                // state.
                if (authType != 0 || workSession.isLocked()) {
                    refreshLockState(false);
                } else {
                    Log.info(TAG, "not locked, unlock");
                    setResult(Activity.RESULT_OK);
                    finishWithResult();
                }
            }
        }
    }

    /**
     * Entering a warning mode first closes the alert, progress and every tagged dialog. The
     * content is swapped only when leaving mode 0, since moving between 1 and 2 just changes the
     * warning view's mode. An unknown mode throws after those steps, and currentMode is left
     * unchanged.
     */
    private void setMode(int mode) {
        if (currentMode == mode) {
            return;
        }
        if (mode == 0) {
            setContentView(pageView);
            currentMode = mode;
        } else {
            if (warningView == null) {
                warningView = new LockWarningView(this, 0);
            }
            // 关闭prompt窗口
            dismissAlert();
            // 关闭等待窗口
            dismissProgress();
            // 关闭对话窗口
            dismissDialogsExcept(null);
            if (currentMode == 0) {
                setContentView(warningView);
            }
            switch (mode) {
                case 1:
                    warningView.setMode(0);
                    break;
                case 2:
                    warningView.setMode(1);
                    break;
                default:
                    throw new IllegalArgumentException("unknown mode " + mode);
            }
            currentMode = mode;
        }
    }

    /**
     * alertFrozen is true only after a wrong entry, so a fresh freeze pops the frozen dialog; from
     * onResume, an already shown frozen dialog just gets its minute count updated.
     */
    private void refreshLockState(boolean alertFrozen) {
        if (!workSession.isRetryAllowed(null)) {
            pageView.setDisplayMode(0, UiStrings.Texts.invalidPatternTitle);
            pageView.setLockInputEnabled(false);
            dismissDialogsExcept(TAG_DIALOG_INVALID);
            showDialog(TAG_DIALOG_INVALID);
        } else {
            frozenUntil = workSession.getRemainingFrozenTime();
            if (frozenUntil > 0) {
                String msg = String.format(UiStrings.Texts.frozenRemainingFormat, remainingMinutes(frozenUntil));
                pageView.reset();
                pageView.setDisplayMode(0, msg);
                pageView.setLockInputEnabled(false);
                AlertDialogFragment dialog = (AlertDialogFragment) findDialog(TAG_DIALOG_FROZEN);
                if (alertFrozen) {
                    dismissDialogsExcept(TAG_DIALOG_FROZEN);
                    showDialog(TAG_DIALOG_FROZEN);
                } else if (dialog != null) {
                    msg = String.format(UiStrings.Texts.frozenMessageFormat, remainingMinutes(frozenUntil));
                    dialog.updateMessage(msg);
                }
            } else {
                // Not frozen: the forgot dialog may stay open, while the frozen and invalid
                // dialogs close.
                dismissDialogsExcept(TAG_DIALOG_FORGOT);
                pageView.setLockInputEnabled(true);
                int wrongTimes = workSession.getWrongTimes();
                int maxWrongTimes = workSession.getMaxWrongTimes();
                if (wrongTimes == 0) {
                    pageView.reset();
                    pageView.setDisplayMode(1, getHintText());
                } else {
                    // For example, 2 wrong entries out of a maximum of 5 shows 3 attempts left.
                    String msg = String.format(UiStrings.Texts.remainingAttemptsFormat, maxWrongTimes - wrongTimes);
                    pageView.setDisplayMode(0, msg);
                }
            }
        }
    }

    private String getHintText() {
        return authType == 1 ? UiStrings.Texts.localHint : UiStrings.Texts.workHint;
    }

    /**
     * Rounds up to whole minutes by adding one minute less a millisecond before truncating: 0 ms
     * gives 0, 1 ms gives 1, 60000 ms gives 1 and 60001 ms gives 2.
     */
    private static int remainingMinutes(long millis) {
        long duration = TimeUnit.MINUTES.toMillis(1);
        millis += duration - 1;
        return (int) TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    @Override
    public void onBackPressed() {
        // Without AllowGoBack, back does nothing; with it, type 0 still clears the monitor lock
        // through finishWithResult.
        if (allowGoBack) {
            finishWithResult();
        }
    }

    @Override
    public void verifyPattern(String pattern) {
        if (authType != 1) {
            workSession.load();
            // A wrong entry refreshes with alertFrozen true, so a freeze reached by this entry
            // opens the frozen dialog.
            if (workSession.verifyPassword(pattern)) {
                setResult(Activity.RESULT_OK);
                finishWithResult();
            } else {
                refreshLockState(true);
            }
        } else {
            // Type 1 returns the drawn pattern unchecked in EasyApp.Lock.AuthPassword.
            Intent intent = new Intent();
            intent.putExtra("EasyApp.Lock.AuthPassword", pattern);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onSwitchUser() {
        AWorkConfig.startAWorkLogin(this);
    }

    @Override
    public void onForgotPassword() {
        dismissDialogsExcept(TAG_DIALOG_FORGOT);
        showDialog(TAG_DIALOG_FORGOT);
    }

    /**
     * Resets the wrong count before starting work login. The invalid dialog's button calls
     * onSwitchUser directly and leaves the count as it is.
     */
    private void logoutWorkAndRetry() {
        workSession.resetWrongTimes().save();
        onSwitchUser();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Only REORDER_TO_FRONT intents, as sent by
            // ActivityMonitorCallbacks.bringTasksToFront, move this task to the front; any
            // exception is logged and the intent is otherwise ignored.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
                ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                manager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
            }
        } catch (Exception e) {
            Log.error(TAG, "moveTaskToFront failed.", e);
        }
    }

    private void finishWithResult() {
        // Only type 0 clears the monitor lock; other types reach here through the back press and
        // just finish.
        if (authType == 0) {
            lockManager.clearLock();
        }
        finish();
    }

    /**
     * An existing fragment with the tag is returned as it is, neither rebuilt nor shown again; an
     * unknown tag yields null.
     */
    private DialogFragment showDialog(String tag) {
        FragmentManager fragmentManager = getFragmentManager();
        DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        if (dialog == null) {
            if (TAG_DIALOG_FROZEN.equals(tag)) {
                dialog = createFrozenDialog();
            } else if (TAG_DIALOG_INVALID.equals(tag)) {
                dialog = createInvalidDialog();
            } else if (TAG_DIALOG_FORGOT.equals(tag)) {
                dialog = createForgotDialog();
            }
            if (dialog != null) {
                dialog.show(fragmentManager, tag);
            }
        }
        return dialog;
    }

    private DialogFragment findDialog(String tag) {
        return (DialogFragment) getFragmentManager().findFragmentByTag(tag);
    }

    private void dismissDialog(String tag) {
        DialogFragment dialog = (DialogFragment) getFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A null keepTag matches no tag, so every dialog is dismissed.
     */
    private void dismissDialogsExcept(String keepTag) {
        for (String tag : dialogTags) {
            if (!tag.equals(keepTag)) {
                dismissDialog(tag);
            }
        }
    }

    /**
     * The minute count is fixed here from frozenUntil; refreshLockState later changes it through
     * updateMessage.
     */
    private AlertDialogFragment createFrozenDialog() {
        int minutes = remainingMinutes(frozenUntil);
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.setTitle(UiStrings.Texts.frozenTitle)
                .setMessage(String.format(UiStrings.Texts.frozenMessageFormat, minutes))
                .setNegativeButton(android.R.string.cancel)
                .setPositiveButton(UiStrings.Texts.positiveLabel)
                .setCancelable(false);
        return builder.build();
    }

    private AlertDialogFragment createInvalidDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.setTitle(UiStrings.Texts.invalidPatternTitle)
                .setMessage(UiStrings.Texts.invalidPatternMessage)
                .setPositiveButton(UiStrings.Texts.invalidPatternButton)
                .setCancelable(false);
        return builder.build();
    }

    private AlertDialogFragment createForgotDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.setTitle(UiStrings.Texts.forgotTitle)
                .setMessage(UiStrings.Texts.forgotMessage)
                .setNeutralButton(UiStrings.Texts.okLabel)
                .setPositiveButton(UiStrings.Texts.invalidPatternButton)
                .setCancelable(false);
        return builder.build();
    }

    @Override
    public void onDialogShown(AlertDialogFragment dialog) {
    }

    @Override
    public void onDialogDismissed(AlertDialogFragment dialog) {
    }

    /**
     * Dispatch is by the tag given in showDialog. The frozen and forgot dialogs reset the wrong
     * count and start work login, while the invalid dialog starts login without the reset.
     */
    @Override
    public void onDialogPositiveClick(AlertDialogFragment dialog) {
        String tag = dialog.getTag();
        if (TAG_DIALOG_FROZEN.equals(tag)) {
            logoutWorkAndRetry();
        } else if (TAG_DIALOG_INVALID.equals(tag)) {
            onSwitchUser();
        } else if (TAG_DIALOG_FORGOT.equals(tag)) {
            logoutWorkAndRetry();
        }
    }

    @Override
    public void onDialogNegativeClick(AlertDialogFragment dialog) {
        // Only the frozen dialog has a negative button; cancelling finishes without clearing the
        // monitor lock, and only when back is allowed.
        if (allowGoBack) {
            finish();
        }
    }
}
