/*
 * When the dialog appears, it focuses the number field and asks the input method manager to raise
 * the soft keyboard. This lets the user type the code without tapping the field first.
 */
package com.garsadex.sso;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.garsadex.activity.view.NumberEditView;

class InputShowListener implements DialogInterface.OnShowListener {
    final NumberInputDialog dialog;
    final NumberEditView numberEditView;

    InputShowListener(NumberInputDialog dialog, NumberEditView numberEditView) {
        this.dialog = dialog;
        this.numberEditView = numberEditView;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        numberEditView.requestFocus();
        Context context = numberEditView.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard to stay up until it is explicitly hidden.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
