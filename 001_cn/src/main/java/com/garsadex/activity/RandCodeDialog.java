/*
 * Non-cancelable dialog that asks the shared VpnController for a random-code image, shows it when
 * onImageReceived delivers the bytes, and passes the typed code to a RandCodeCallback. The
 * constructor registers the dialog as the controller's extended delegate before requesting the
 * image. Back and submit both clear that delegate and cancel the dialog.
 */
package com.garsadex.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.activity.view.RandCodeListener;
import com.garsadex.activity.view.RandCodeView;
import com.garsadex.ssl.easyapp.EasyappFactory;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.ssl.vpn.VpnDelegate;

import java.io.ByteArrayInputStream;

public class RandCodeDialog extends Dialog implements RandCodeListener, VpnDelegate {

    private RandCodeCallback callback = null;

    private RandCodeView randCodeView = null;
    /**
     * Static, so every dialog and RandCodeDialogClickListener share one controller.
     */
    static VpnController vpnClient = EasyappFactory.getVpnController();

    public RandCodeDialog(Context context, RandCodeCallback callback) {
        super(context, LayoutUtils.getDialogTheme(context));
        this.callback = callback;

        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(false);

        randCodeView = new RandCodeView(context);
        this.setContentView(randCodeView);
        LayoutUtils.applyDialogWindow(context, this);

        randCodeView.setRandCodeEventListener(this);
        randCodeView.setOnRandCodeClickListener(new RandCodeDialogClickListener(this));

        // Get random code image asynchronously.
        vpnClient.setDelegateExt(this);
        vpnClient.vpnGetRndCode();
    }

    @Override
    public void onBackClicked() {
        randCodeView.hideInputMethod();

        vpnClient.setDelegateExt(null);
        this.cancel();
    }

    @Override
    public void onSubmit(String code) {
        randCodeView.hideInputMethod();

        // The delegate is cleared before the callback runs, so later images no longer reach this
        // dialog. With a null callback the dialog just closes.
        vpnClient.setDelegateExt(null);
        this.cancel();
        if (callback != null) {
            callback.submitCode(code);
        }
    }

    @Override
    public void onImageReceived(byte[] imageData) {
        // Drawable.createFromStream returns null for bytes it cannot decode, and the view then
        // receives null.
        Drawable image = Drawable.createFromStream(
                new ByteArrayInputStream(imageData), "rand_code");
        randCodeView.setImgRandCode(image);
    }
}
