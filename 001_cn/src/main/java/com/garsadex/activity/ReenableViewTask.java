/*
 * Runnable posted by RandCodeClickListener that re-enables the clicked view once its 5000 ms delay
 * ends.
 */
package com.garsadex.activity;

import android.view.View;

class ReenableViewTask implements Runnable {

    final RandCodeClickListener parent;
    final View view;

    ReenableViewTask(RandCodeClickListener clicker, View target) {
        parent = clicker;
        view = target;
    }

    public void run() {
        view.setEnabled(true);
    }
}
