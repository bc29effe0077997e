package com.garsadex.activity.view;

import android.view.ContextMenu;
import android.view.View;

/**
 * Keeps the code field free of the copy/paste context menu.
 */
class NoContextMenuListener implements View.OnCreateContextMenuListener {
    final NumberEditView view;

    NoContextMenuListener(NumberEditView view) {
        this.view = view;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.clear();
    }
}
