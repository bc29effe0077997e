/*
 * Resolves the toolbar, news RecyclerView and ElasticLayout by id under source and stores them in
 * the NewsFragment's fields; unbind nulls them and drops the fragment reference.
 */
package cn.com.solvovex.moac.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is not of the
    // requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.newsRv = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'newsRv'", RecyclerView.class);
    target.elasticLayout = Utils.findRequiredViewAsType(source, R.id.layout_elastic, "field 'elasticLayout'", ElasticLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A repeat unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.newsRv = null;
    target.elasticLayout = null;
  }
}
