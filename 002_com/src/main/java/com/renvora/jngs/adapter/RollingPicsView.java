/*
 * A ViewPager subclass offering only the Context constructor and no added behavior.
 */
package com.renvora.jngs.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;

public class RollingPicsView extends ViewPager {
    public RollingPicsView(Context context) {
        super(context);
    }
}
