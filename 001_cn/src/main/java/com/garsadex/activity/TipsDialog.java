/*
 * Builds an auth dialog under the tips title whose view shows the given message as its tips text.
 */
package com.garsadex.activity;

import android.content.Context;

import com.garsadex.activity.view.BaseAuthDlgViewImpl;
import com.garsadex.ssl.vpn.common.UiStrings;

public class TipsDialog extends AuthDialogBase {
	public TipsDialog(Context context, String message) {
		super(context, new BaseAuthDlgViewImpl(context, UiStrings.Text.tipsTitle));
		getAuthView().setTips(message);
	}
}
