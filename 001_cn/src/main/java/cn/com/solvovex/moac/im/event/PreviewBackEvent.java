package cn.com.solvovex.moac.im.event;

import android.os.Bundle;

/**
 * Posted by MainActivity when the image preview returns, with the preview's extras, so the moment
 * list can hold the return transition.
 */
public class PreviewBackEvent {
    Bundle bundle;

    public PreviewBackEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
