/*
 * Connects NoticeContentActivity to its layout. The constructor looks up the title text, web view
 * and progress bar by id and wires clicks on the back view to target.back, and unbind undoes all
 * of it. The one-argument constructor searches from the window's decor view, so the activity's
 * content must already be set when it runs.
 */
package cn.com.solvovex.moac.ui.notice.noticecontent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class NoticeContentActivity_ViewBinding implements Unbinder {
  private NoticeContentActivity target;

  private View view2131296574;

  @UiThread
  public NoticeContentActivity_ViewBinding(NoticeContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeContentActivity_ViewBinding(final NoticeContentActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296574 = view;
    // A debouncing listener is used, so rapid repeated taps on the back view are collapsed before
    // they reach back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeContentActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.mWebView = null;
    target.mProgressBar = null;

    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
