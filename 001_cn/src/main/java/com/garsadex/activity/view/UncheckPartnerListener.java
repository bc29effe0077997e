package com.garsadex.activity.view;

import android.widget.CompoundButton;

// Listener for the two check boxes running partners. 
// It deals with the case when uncheck one box in the partners.
class UncheckPartnerListener implements CompoundButton.OnCheckedChangeListener{
	  final PasswordAuthView authView;
	  UncheckPartnerListener(PasswordAuthView view) {
          authView = view;
      }
	/**
	 * Clearing either partner box also clears auto-login, because auto-login depends on both.
	 */
	@Override
	public void onCheckedChanged(CompoundButton partner, boolean isChecked) {
		if (!isChecked) {
            authView.autoLoginCheckBox.setChecked(false);
		}
	}
}
