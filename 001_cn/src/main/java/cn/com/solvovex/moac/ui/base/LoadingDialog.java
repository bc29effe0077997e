/*
 * Builds a small centred loading spinner as a dialog and counts nested show and hide calls, so
 * that overlapping operations share one dialog. get always makes a new instance, and init builds
 * the whole view tree at that point: an outer frame holding a 56dp rounded gray box, with a white
 * indicator inside the box. show and hide only adjust a counter, and the dialog is dismissed only
 * when the hides have caught up with the shows.
 */
package cn.com.solvovex.moac.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.customviews.loadingview.LoadingView;

import com.yanzhenjie.loading.Utils;

public class LoadingDialog {
  private Context context;
  private Dialog dialog;
  /**
   * Counts outstanding show calls: show, show (2), hide (1), hide dismisses and sets 0. hide does
   * nothing while the dialog is not showing, and show resets the count to 1 whenever it opens the
   * dialog, so the starting value has no effect.
   */
  private int active = 1;

  private LoadingDialog(Context context) {
    this.context = context;
    init();
  }

  public static LoadingDialog get(Context context) {
    return new LoadingDialog(context);
  }

  private void init() {
    final FrameLayout frameLayout = new FrameLayout(context);
    FrameLayout contentLayout = new FrameLayout(context);
    // A 56dp square box; with the 10dp padding on every side set below, the indicator that fills
    // it is drawn in 36dp.
    FrameLayout.LayoutParams contentParam = new FrameLayout.LayoutParams(
        (int) Utils.dip2px(context, 56.0f),
        (int) Utils.dip2px(context, 56.0f)
    );
    contentParam.gravity = Gravity.CENTER;
    frameLayout.addView(contentLayout, contentParam);

    LoadingView loadingView = new LoadingView(context);
    loadingView.setColor(Color.WHITE);
    loadingView.setIndicator(1);
    FrameLayout.LayoutParams loadingViewParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    );
    loadingViewParams.gravity = Gravity.CENTER;
    contentLayout.addView(loadingView, loadingViewParams);
    contentLayout.setPadding(
        (int) Utils.dip2px(context, 10.0f),
        (int) Utils.dip2px(context, 10.0f),
        (int) Utils.dip2px(context, 10.0f),
        (int) Utils.dip2px(context, 10.0f));
    contentLayout.setBackground(context.getResources().getDrawable(R.drawable.dl_bg_gray_alpha_radius));
    contentLayout.setAlpha(0.8f);
    dialog = new AlertDialog.Builder(context)
        .setView(frameLayout)
        .create();
    // The back key can cancel the dialog but a touch outside cannot. A cancel skips hide and
    // leaves the counter as it was, but the next show finds the dialog not showing and resets the
    // counter to 1.
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);

    // The window has no title, wraps its content, is centred, and has a transparent background
    // with no dimming, so only the gray box shows over the screen.
    Window window = dialog.getWindow();
    if (window != null) {
      window.requestFeature(Window.FEATURE_NO_TITLE);
      window.getAttributes().gravity = Gravity.CENTER;
      window.getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
      window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      window.setBackgroundDrawableResource(android.R.color.transparent);
      window.setDimAmount(0f);
    }
  }

  public void show() {
    if (dialog.isShowing()) {
      active += 1;
    } else {
      dialog.show();
      active = 1;
    }
  }

  public void hide() {
    if (dialog.isShowing()) {
      if (active > 1) {
        active -= 1;
      } else {
        dialog.dismiss();
        active = 0;
      }
    }
  }

  public Dialog getDialog() {
    return dialog;
  }
}
