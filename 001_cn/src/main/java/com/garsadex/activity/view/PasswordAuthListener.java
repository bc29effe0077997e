/*
 * Callback interface for a form that submits a user name and password, or cancels.
 */
package com.garsadex.activity.view;

public interface PasswordAuthListener {
	void onPasswordSubmit(String userName, String password);
	void onCancel();
}
