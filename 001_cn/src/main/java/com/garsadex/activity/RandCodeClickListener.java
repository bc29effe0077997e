/*
 * Click listener that disables the clicked view for 5000 ms to throttle refreshes. It then asks
 * the static SDK in RandCodeActivity for a new random code.
 */
package com.garsadex.activity;

import android.view.View;

class RandCodeClickListener implements View.OnClickListener {

    final RandCodeActivity activity;

    RandCodeClickListener(RandCodeActivity host) {
        activity = host;
    }

    public void onClick(View view) {
        view.setEnabled(false);
        view.postDelayed(new ReenableViewTask(this, view), 5000L);

        RandCodeActivity.vpnSdk2.vpnGetRndCode();
    }
}
