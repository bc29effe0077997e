/*
 * Callback that receives the code entered on the verification screen.
 */
package com.garsadex.activity.view;

public interface VerifyCodeSubmitListener {
	void onSubmit(String verifyCode);
}
