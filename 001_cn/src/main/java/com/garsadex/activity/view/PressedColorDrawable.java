package com.garsadex.activity.view;

import android.graphics.drawable.ColorDrawable;

/**
 * One state's colour of a list-style button.
 */
class PressedColorDrawable extends ColorDrawable {
    PressedColorDrawable(int color) {
        super(color);
    }
}
