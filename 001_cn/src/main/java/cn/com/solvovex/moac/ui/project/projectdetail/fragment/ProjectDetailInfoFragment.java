/*
 * Shows one project's detail record: onCreateView wires the injected presenter to the bound views,
 * setUp reads nodeid from the fragment arguments, and lazyLoad asks the presenter for data using
 * the host activity's xmbh together with nodeid. The presenter answers through
 * onGetProjectDetailInfo. That method copies the first record's fields into the text views and
 * hands the record's investor list to ProjectDetailInfoInvestorsAdapter. The presenter is attached
 * in onCreateView and detached in onDestroyView, so its answers are only delivered while the view
 * exists.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailInfoResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class ProjectDetailInfoFragment extends BaseFragment implements ProjectDetailInfoMvpView {

  /**
   * Set only from the "nodeid" argument in setUp. It stays null when there are no arguments, and
   * then lazyLoad shows the error toast instead of sending a request.
   */
  private String nodeid;

  @Inject
  ProjectDetailInfoMvpPresenter<ProjectDetailInfoMvpView> mPresenter;

  @BindView(R.id.tv_xmmc) TextView tvXmmc;
  @BindView(R.id.tv_sdzt) TextView tvSdzt;
  @BindView(R.id.tv_lxr) TextView tvLxr;
  @BindView(R.id.tv_lzdh) TextView tvLzdh;
  @BindView(R.id.tv_xmdz) TextView tvXmdz;
  @BindView(R.id.tv_zssm) TextView tvZssm;
  @BindView(R.id.tv_tcsdyj) TextView tvTcsdyj;
  @BindView(R.id.tv_gwhsdyj) TextView tvGwhsdyj;
  @BindView(R.id.tv_sjdjr) TextView tvSjdjr;
  @BindView(R.id.tv_djrq) TextView tvDjrq;
  @BindView(R.id.tv_dqfzr) TextView tvDqfzr;
  @BindView(R.id.tv_sdjg) TextView tvSdjg;
  @BindView(R.id.tv_sdsj) TextView tvSdsj;

  @BindView(R.id.tv_xxly) TextView xxlyTv;
  @BindView(R.id.tv_tzbz) TextView tzbzTv;
  @BindView(R.id.tv_zce) TextView zceTv;
  @BindView(R.id.tv_tze) TextView tzeTv;
  @BindView(R.id.layout_tzfxx) LinearLayout tzfxxLayout;
  @BindView(R.id.rv_investors) RecyclerView investorsRv;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_projectdetail_info, container, false);
    // Order matters here: injection must run before mPresenter.onAttach, and views must be bound
    // before the presenter can deliver data into them. setUp runs after both, so nodeid is ready
    // before lazyLoad needs it.
    getActivityComponent().inject(this);
    setUnBinder(ButterKnife.bind(this, view));
    mPresenter.onAttach(this);
    setUp(view);
    super.onCreateView(inflater, container, savedInstanceState);
    return view;
  }

  @Override protected void setUp(View view) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      nodeid = bundle.getString("nodeid");
    }
  }

  @Override protected void lazyLoad() {
    // A request goes out only when arguments exist and nodeid is non-empty; TextUtils.isEmpty
    // treats null and "" alike. In every other case only a short toast is shown and the presenter
    // is not called.
    if (getArguments() != null && !TextUtils.isEmpty(nodeid)) {
      //以宿主Activity的xmbh作为参数请求服务器数据
      mPresenter.getProjectDetaillInfo(((ProjectDetailActivity) getActivity()).xmbh, nodeid);
    } else {
      Toast.makeText(getContext(), "加载数据出错", Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onGetProjectDetailInfo(
      List<ProjectDetailInfoResponse.ProjectDetailInfoData> info) {
    // Only the first record in the list is shown. A null or empty list leaves every view exactly
    // as it was.
    if (info != null && info.size() > 0 ) {
      ProjectDetailInfoResponse.ProjectDetailInfoData data = info.get(0);
      tvXmmc.setText(data.getGsmc()); //公司名称
      tvSdzt.setText(data.getXmsdzt_content());
      tvLxr.setText(data.getGslxr());
      tvLzdh.setText(data.getGslxdh());
      tvXmdz.setText(data.getXmdz());
      tvZssm.setText(data.getZssm());
      tvTcsdyj.setText(data.getTcsdyj());
      tvGwhsdyj.setText(data.getGwhsdyj());
      tvSjdjr.setText(data.getSqrxm());
      tvDjrq.setText(data.getSqsjStr());
      tvDqfzr.setText(data.getDqfzrxm());
      tvSdjg.setText(data.getSdjg_content());
      tvSdsj.setText(data.getSdsjStr());

      xxlyTv.setText(data.getXxly());     //信息来源
      tzbzTv.setText(data.getTzbz());     //投资币种
      zceTv.setText(data.getZce());       //注册额
      tzeTv.setText(data.getXmje());      //投资额

      //投资方信息
      List<ProjectDetailInfoResponse.ProjectInvestor> investors = data.getTzfxxds();
      // The investor block is hidden when the list is null or empty. Otherwise a new adapter is
      // built each time data arrives, and data.getXmje(), the same value shown in tzeTv, becomes
      // the total that each investor's share is measured against.
      if (investors == null || investors.isEmpty()) {
        tzfxxLayout.setVisibility(View.GONE);
      } else {
        tzfxxLayout.setVisibility(View.VISIBLE);
        ProjectDetailInfoInvestorsAdapter adapter =
            new ProjectDetailInfoInvestorsAdapter(investors,data.getXmje());
        investorsRv.setLayoutManager(new LinearLayoutManager(mActivity));
        investorsRv.setAdapter(adapter);
      }
    }
  }

  @Override
  public void onDestroyView() {
    // Detaching before super stops the presenter's callbacks, which check isViewAttached, from
    // reaching this fragment once its view is being destroyed.
    mPresenter.onDetach();
    super.onDestroyView();
  }
}
