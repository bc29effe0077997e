/*
 * Wraps the login form in a full-size scroll container and passes each public call through to the
 * inner form. On every size change it jumps to the end of the content.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.garsadex.config.VpnConfig;

public class AuthView extends ScrollView {

	private LoginViewInner loginView = null;

	public AuthView(Context ctx, VpnConfig vpnConfig) {
		super(ctx);

		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Stretches the inner form to at least the height of the viewport, so a short form still
		// fills the screen.
		setFillViewport(true);

		loginView = new LoginViewInner(ctx, vpnConfig);
		addView(loginView);
	}

	public void clear() {
		loginView.clearAuthViews();
	}

	public void hideSoftInput() {
		loginView.showSwitchButton();
	}

	public void setTips(String tips) {
		loginView.setCertPath(tips);
	}

	public void setOnLoginListener(AuthCallback listener) {
		loginView.setOnLoginListener(listener);
	}
	
	public void setOnLoginLongClickListener(LoginLongClickListener loginLongClickListener){
		loginView.setOnLoginLongClickListener(loginLongClickListener);
		
	}
	
	public void setLoginText(String text){
		loginView.setLoginText(text);
	}

	// Scroll to the bottom whenever the size changes
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// ScrollView clamps the requested offset to its scroll range, so passing getBottom() lands
		// at or near the end of the content.
		this.scrollTo(0, getBottom());
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void reset() {
		loginView.refreshLayout();
	}
}
