/*
 * Builds and shows a password prompt as an AlertDialog with a message, a masked edit field, and OK
 * and cancel buttons. The OK listener receives both this prompt and the edit field, so it can read
 * the entered password. The cancel listener receives only the prompt. The context and vpnClient
 * fields are set once in the constructor.
 */
package com.garsadex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.ssl.vpn.StatusCallback;
import com.garsadex.ssl.vpn.common.UiStrings.Texts;

public class PasswordPromptDialog {

    Context context = null;
    StatusCallback vpnClient = null;

    public PasswordPromptDialog(Context context, StatusCallback sdk) {
        this.context = context;
        this.vpnClient = sdk;
    }

    /**
     * Each call builds a new layout, new listeners and a new dialog; nothing is reused between
     * calls.
     */
    public void showPasswordDialog() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        TextView message = new TextView(context);
        message.setText(Texts.promptMessage);
        LayoutUtils.applyTextStyle(message, false);

        EditText passwdEdit = new EditText(context);
        passwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwdEdit.requestFocus();

        container.addView(message);
        container.addView(passwdEdit);

        AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(context);
        alertDlgBuilder.setTitle(Texts.promptTitle);
        alertDlgBuilder.setView(container);
        alertDlgBuilder.setPositiveButton(Texts.okText,
                new PasswordPromptOkListener(this, passwdEdit));
        alertDlgBuilder.setNegativeButton(Texts.cancelText, new PasswordPromptCancelListener(this));

        AlertDialog alertDlg = alertDlgBuilder.create();

        int height = LayoutUtils.getScreenHeight();
        int width = LayoutUtils.getScreenWidth();
        // Only in portrait (height greater than width) is FLAG_ALT_FOCUSABLE_IM cleared and the
        // soft keyboard forced visible for the field. Landscape and square screens keep the
        // dialog's default window settings.
        if (height > width) {
            Window window = alertDlg.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        alertDlg.show();
    }
}
