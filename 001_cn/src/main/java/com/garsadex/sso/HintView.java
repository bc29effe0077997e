package com.garsadex.sso;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The recording hint over the screen; its drawing surface is a HintSurfaceView.
 */
class HintView extends FrameLayout {
    HintView(Context context) {
        super(context);
        addView(new HintSurfaceView(this, context));
    }
}
