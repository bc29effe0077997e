/*
 * Reads the current code from the view and passes it to the submit listener. Unlike the code image
 * screen, an empty entry is passed on as it is.
 */
package com.garsadex.activity.view;

import android.view.View;

class VerifyCodeClickListener implements View.OnClickListener{
    final SSOVerifyCodeView ssoView;
    VerifyCodeClickListener(SSOVerifyCodeView view) {
        ssoView = view;
    }
	@Override
	public void onClick(View v) {
		String code = ssoView.codeEdit.getText().toString();
		if (ssoView.submitListener != null)
			ssoView.submitListener.onSubmit(code);
	}

}
