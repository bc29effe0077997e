/*
 * Runnable posted by RandCodeDialogClickListener that turns the disabled refresh view back on when
 * it runs.
 */
package com.garsadex.activity;

import android.view.View;

class ReenableRandCodeTask implements Runnable {

    final RandCodeDialogClickListener parent;
    final View view;

    ReenableRandCodeTask(RandCodeDialogClickListener clicker, View target) {
        parent = clicker;
        view = target;
    }

    public void run() {
        view.setEnabled(true);
    }
}
