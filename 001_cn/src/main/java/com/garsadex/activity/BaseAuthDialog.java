/*
 * Convenience subclass that builds the base auth dialog with a BaseAuthDlgViewImpl titled
 * Texts.dialogTitle, and keeps the parent's window sizing.
 */
package com.garsadex.activity;

import android.content.Context;

import com.garsadex.activity.view.BaseAuthDlgViewImpl;
import com.garsadex.ssl.vpn.common.UiStrings.Texts;

public class BaseAuthDialog extends AuthDialogBase {

    public BaseAuthDialog(Context context) {
        super(context, new BaseAuthDlgViewImpl(context, Texts.dialogTitle));
    }
}
