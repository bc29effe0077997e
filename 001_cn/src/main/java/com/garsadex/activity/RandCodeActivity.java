/*
 * Fetches a captcha image and returns the code the user types. The static vpnSdk2 controller is
 * shared by every instance. onCreate makes this screen its delegate and requests a code,
 * onRandCodeImage shows the received bytes as a drawable, and onDestroy clears the delegate.
 * Submitting returns the code as the randcode extra with RESULT_OK, which NextPassAuthActivity
 * reads for request 2; back returns RESULT_CANCELED.
 */
package com.garsadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;

import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.activity.view.RandCodeListener;
import com.garsadex.activity.view.RandCodeView;
import com.garsadex.ssl.easyapp.VpnControllerFactory;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.ssl.vpn.VpnDelegate;

import java.io.ByteArrayInputStream;

public class RandCodeActivity extends BaseAuthActivity implements
		RandCodeListener, VpnDelegate {

	/**
	 * Created once when the class loads and kept across instances, unlike the inherited per-screen
	 * vpnSdk.
	 */
	static VpnController vpnSdk2 = VpnControllerFactory.create();
	private RandCodeView randCodeView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.applyTheme();
		LayoutUtils.adjust(this);

		getWindow().requestFeature(Window.FEATURE_NO_TITLE); // Removes Title
																// Bar

		this.randCodeView = new RandCodeView(this);
		this.randCodeView.setRandCodeEventListener(this);
		this.randCodeView
				.setOnRandCodeClickListener(new RandCodeClickListener(this));

		setContentView(this.randCodeView);

		vpnSdk2.setDelegateExt(this);
		vpnSdk2.vpnGetRndCode();
	}

	@Override
	protected void onDestroy() {
		vpnSdk2.setDelegateExt(null);
		super.onDestroy();
	}

	@Override
	public void onRandCodeImage(byte[] data) {
		ByteArrayInputStream rc_stream = new ByteArrayInputStream(data);
		Drawable rand_image = Drawable.createFromStream(rc_stream, "rand_code");

		this.randCodeView.setImgRandCode(rand_image);
	}

	@Override
	public void onBackClicked() {
		setResult(Activity.RESULT_CANCELED);
		// Both exits hide the input method before finishing.
		this.randCodeView.hideInputMethod();
		this.finish();
	}

	@Override
	public void onSubmit(String code) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("randcode", code);
		intent.putExtras(bundle);

		setResult(Activity.RESULT_OK, intent);

		this.randCodeView.hideInputMethod();
		this.finish();
	}
}
