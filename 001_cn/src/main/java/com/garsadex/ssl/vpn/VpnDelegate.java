package com.garsadex.ssl.vpn;

/**
 * A screen that takes the controller's captcha images, as onImageReceived or onRandCodeImage.
 */
public interface VpnDelegate extends VpnDelegateExt {
    @Override
    default void onImageReceived(byte[] imageData) {
        onRandCodeImage(imageData);
    }

    default void onRandCodeImage(byte[] imageData) {
    }
}
