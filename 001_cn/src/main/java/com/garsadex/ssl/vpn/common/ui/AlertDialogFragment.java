/*
 * Wraps an AlertDialog in a DialogFragment whose title, message and two buttons come from the
 * arguments Bundle, and reports cancel and dismiss to the hosting Activity. onAttach must run
 * before onCreateDialog, onCancel or onDismiss, because it stores the Activity as the listener
 * those callbacks use. An Activity that does not implement DialogActionListener fails at attach
 * time. For each element a nonzero resource id wins over a plain string, and an element with
 * neither is left off the dialog.
 */
package com.garsadex.ssl.vpn.common.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * <p>将 {@link AlertDialog} 封装到 {@link DialogFragment} 中，简化使用。</p>
 * <p>调用者需要继承 {@link DialogActionListener}。</p>
 */
public class AlertDialogFragment extends DialogFragment {

  /**
   * Set only in onAttach, so it stays null until the fragment is attached.
   */
  DialogActionListener listener;

  /** 更新对话框中的消息文本，如果对话框当前已销毁则什么也不会发生。 */
  public void updateMessage(CharSequence message) {
    // getDialog is null before onCreateDialog has run or after the dialog is gone, hence the
    // check.
    AlertDialog dlg = (AlertDialog) getDialog();
    if (dlg != null) {
      dlg.setMessage(message);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (!(activity instanceof DialogActionListener)) {
      throw new IllegalArgumentException(
          "activity MUST implements " + DialogActionListener.class.getName());
    }
    listener = (DialogActionListener) activity;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The arguments must be present; absent int keys read as 0 and absent strings as null, which
    // the checks below treat as unset.
    Bundle args = getArguments();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    final int titleId = args.getInt("title_id");
    final String titleText = args.getString("title_text");

    final int messageId = args.getInt("message_id");
    final String messageText = args.getString("message_text");

    final int positiveId = args.getInt("positive_id");
    // The positive text is looked up under the key "positive_TEXT", with exactly this casing.
    final String positiveText = args.getString("positive_TEXT");

    final int negativeId = args.getInt("negative_id");
    final String negativeText = args.getString("negative_text");

    // The dialog is cancelable unless the arguments set "cancelable" to false.
    setCancelable(args.getBoolean("cancelable", true));

    // Example: a nonzero title_id plus a title_text shows only the resource title; title_id 0 with
    // a null title_text shows no title.
    if (titleId != 0) {
      builder.setTitle(titleId);
    } else if (titleText != null) {
      builder.setTitle(titleText);
    }

    if (messageId != 0) {
      builder.setMessage(messageId);
    } else if (messageText != null) {
      builder.setMessage(messageText);
    }

    if (positiveId != 0) {
      builder.setPositiveButton(positiveId, new PositiveIdListener(this));
    } else if (positiveText != null) {
      builder.setPositiveButton(positiveText, new PositiveTextListener(this));
    }

    if (negativeId != 0) {
      builder.setNegativeButton(negativeId, new NegativeIdListener(this));
    } else if (negativeText != null) {
      builder.setNegativeButton(negativeText, new NegativeTextListener(this));
    }

    return builder.create();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    listener.onDialogCancel(AlertDialogFragment.this);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    listener.onDialogDismiss(AlertDialogFragment.this);
  }
}
