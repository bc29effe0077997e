/*
 * Callback for a code entry screen, fired when a code is submitted or back is pressed.
 */
package com.garsadex.activity.view;

public interface RandCodeListener {
	void onSubmit(String code);
	void onBackClicked();
}
