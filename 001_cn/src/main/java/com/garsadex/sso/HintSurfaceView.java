/*
 * A SurfaceView that keeps a reference to a HintView and passes attach-to-window handling to the
 * superclass only when the view already has a parent.
 */
package com.garsadex.sso;

import android.content.Context;
import android.view.SurfaceView;

class HintSurfaceView extends SurfaceView {

    final HintView hintView;
    HintSurfaceView(HintView hintView, Context context) {
        super(context);
        this.hintView = hintView;
    }

    @Override
    public void onAttachedToWindow() {
        if(getParent() != null) {
            super.onAttachedToWindow();
        }
    }
}
