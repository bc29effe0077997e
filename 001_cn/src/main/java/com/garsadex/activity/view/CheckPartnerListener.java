/*
 * Keeps two check boxes consistent: when the partner box is checked, the view's remember box is
 * checked too.
 */
package com.garsadex.activity.view;

import android.widget.CompoundButton;

class CheckPartnerListener implements CompoundButton.OnCheckedChangeListener{
    final PasswordAuthView authView;
    CheckPartnerListener(PasswordAuthView view) {
        authView = view;
    }
	@Override
	public void onCheckedChanged(CompoundButton partner, boolean isChecked) {
		// Only the checked transition is handled; unchecking the partner leaves the remember box
		// as it is.
		if (isChecked) {
			// The view may not have created a remember box, so it is checked only when one exists.
			if (null != authView.rememberCheckBox) {
                authView.rememberCheckBox.setChecked(true);
			}
		}
	}
}
