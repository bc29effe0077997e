package cn.com.solvovex.moac.im.ui.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import com.baidu.mapapi.map.MapView;

public class BaiduActivity_ViewBinding implements Unbinder {
  private BaiduActivity target;
  private View baiduListTitleView;
  private View baiduSearchView;
  private View curLocBtnView;
  private View ivHeadBackView;
  private View tvHeadSendView;
  private View tvNaviView;

  @UiThread
  public BaiduActivity_ViewBinding(BaiduActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduActivity_ViewBinding(final BaiduActivity target, View source) {
    this.target = target;

    View view;
    target.mBaiduMapView = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'mBaiduMapView'", MapView.class);
    target.mBaiduRecyclerView = Utils.findRequiredViewAsType(source, R.id.baidu_list_view, "field 'mBaiduRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.baidu_search, "field 'mBaiduSearch' and method 'onClickView'");
    target.mBaiduSearch = Utils.castView(view, R.id.baidu_search, "field 'mBaiduSearch'", SearchView.class);
    baiduSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLLListViewWrapper = Utils.findRequiredViewAsType(source, R.id.ll_list_wrapper, "field 'mLLListViewWrapper'", LinearLayout.class);
    target.mLLLocationWrapper = Utils.findRequiredViewAsType(source, R.id.ll_location_wrapper, "field 'mLLLocationWrapper'", LinearLayout.class);
    target.mTVLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'mTVLocationName'", TextView.class);
    target.mTVLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'mTVLocationAddress'", TextView.class);
    target.mBaiduMapWrapper = Utils.findRequiredViewAsType(source, R.id.baidu_map_wrapper, "field 'mBaiduMapWrapper'", FrameLayout.class);
    target.tvTargetName = Utils.findRequiredViewAsType(source, R.id.tv_target_name, "field 'tvTargetName'", TextView.class);
    target.rlNavigation = Utils.findRequiredViewAsType(source, R.id.rl_navigation, "field 'rlNavigation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.baidu_list_title, "method 'onClickView'");
    baiduListTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cur_loc_btn, "method 'onClickView'");
    curLocBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClickView'");
    ivHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_send, "method 'onClickView'");
    tvHeadSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navi, "method 'showNaviChoice'");
    tvNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNaviChoice(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaiduMapView = null;
    target.mBaiduRecyclerView = null;
    target.mBaiduSearch = null;
    target.mLLListViewWrapper = null;
    target.mLLLocationWrapper = null;
    target.mTVLocationName = null;
    target.mTVLocationAddress = null;
    target.mBaiduMapWrapper = null;
    target.tvTargetName = null;
    target.rlNavigation = null;

    baiduListTitleView.setOnClickListener(null);
    baiduListTitleView = null;
    baiduSearchView.setOnClickListener(null);
    baiduSearchView = null;
    curLocBtnView.setOnClickListener(null);
    curLocBtnView = null;
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    tvHeadSendView.setOnClickListener(null);
    tvHeadSendView = null;
    tvNaviView.setOnClickListener(null);
    tvNaviView = null;
  }
}
