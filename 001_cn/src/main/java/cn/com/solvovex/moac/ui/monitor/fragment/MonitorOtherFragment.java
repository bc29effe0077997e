/*
 * Builds a screen with a scroll container, a bar chart and a meter chart. onCreateView inflates
 * the layout, fills the presenter and view fields, attaches itself to the presenter and calls
 * setUp. setUp, lazyLoad and loadConfigDone have empty bodies, so the charts get no data here.
 */
package cn.com.solvovex.moac.ui.monitor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.MonitorItem;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpPresenter;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpView;
import cn.com.solvovex.moac.ui.monitor.custom.detail.BarChart;
import cn.com.solvovex.moac.ui.monitor.custom.detail.MeterChart;

import java.util.List;

import javax.inject.Inject;

public class MonitorOtherFragment extends BaseFragment implements MonitorMvpView {

    @BindView(R.id.monitor_other_wrapper)
    ScrollView mScrollView;
    @BindView(R.id.monitor_other_business_graph)
    BarChart mBarChartBusiness;
    @BindView(R.id.monitor_other_deal_graph)
    MeterChart mMeterChartDeal;

    @Inject
    MonitorMvpPresenter<MonitorMvpView> mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitor_other, container, false);

        // Injection must come before onAttach below, since mPresenter stays null until the
        // component fills it.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        // setUp runs after binding, so any view fields it reads are already set.
        setUp(view);

        return view;
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void loadConfigDone(List<MonitorItem> list) {

    }
}
