/*
 * Shows three pie charts inside a scroll view, filled with fixed values rather than data from the
 * presenter. onCreateView inflates the layout, injects the presenter, binds the view fields,
 * attaches to the presenter and then calls setUp. setUp builds one label/value list per chart,
 * hands it to the chart's data object and asks the chart to reset its view. lazyLoad and
 * loadConfigDone have empty bodies, so nothing later replaces these values.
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
import cn.com.solvovex.moac.ui.monitor.custom.Chart;
import cn.com.solvovex.moac.ui.monitor.custom.detail.PieChart;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MonitorRatioFragment extends BaseFragment implements MonitorMvpView {

    @BindView(R.id.monitor_ratio_wrapper)
    ScrollView mScrollView;
    @BindView(R.id.monitor_ratio_deal_graph)
    PieChart mPieChartDeal;
    @BindView(R.id.monitor_ratio_org_graph)
    PieChart mPieChartOrg;
    @BindView(R.id.monitor_ratio_business_graph)
    PieChart mPieChartBusiness;

    @Inject
    MonitorMvpPresenter<MonitorMvpView> mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitor_ratio, container, false);

        // Injection precedes onAttach because mPresenter is null until the component assigns it.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        // setUp needs the bound chart fields, so it has to run after ButterKnife.bind.
        setUp(view);

        return view;
    }

    @Override
    protected void setUp(View view) {
        // Three slices whose values sum to 100 (85 + 10 + 5).
        List<Chart.ChartData.DataItem> dataItemList1 = new ArrayList<>();
        dataItemList1.add(new Chart.ChartData.DataItem("正常", 85.0F));
        dataItemList1.add(new Chart.ChartData.DataItem("告警", 10.0F));
        dataItemList1.add(new Chart.ChartData.DataItem("预期", 5.0F));
        // The item list is set on the chart data before resetView is called, so the reset comes
        // after the new items are in place.
        mPieChartDeal.getChartData().setItems(dataItemList1);
        mPieChartDeal.resetView();

        // Six slices: 25 + 25 + 15 + 15 + 10 + 10 = 100.
        List<Chart.ChartData.DataItem> dataItemList2 = new ArrayList<>();
        dataItemList2.add(new Chart.ChartData.DataItem("A", 25.0F));
        dataItemList2.add(new Chart.ChartData.DataItem("B", 25.0F));
        dataItemList2.add(new Chart.ChartData.DataItem("C", 15.0F));
        dataItemList2.add(new Chart.ChartData.DataItem("D", 15.0F));
        dataItemList2.add(new Chart.ChartData.DataItem("E", 10.0F));
        dataItemList2.add(new Chart.ChartData.DataItem("F", 10.0F));
        mPieChartOrg.getChartData().setItems(dataItemList2);
        mPieChartOrg.resetView();

        // Seven slices: 25 + 25 + 20 + 10 + 10 + 5 + 5 = 100.
        List<Chart.ChartData.DataItem> dataItemList3 = new ArrayList<>();
        dataItemList3.add(new Chart.ChartData.DataItem("A", 25.0F));
        dataItemList3.add(new Chart.ChartData.DataItem("B", 25.0F));
        dataItemList3.add(new Chart.ChartData.DataItem("C", 20.0F));
        dataItemList3.add(new Chart.ChartData.DataItem("D", 10.0F));
        dataItemList3.add(new Chart.ChartData.DataItem("E", 10.0F));
        dataItemList3.add(new Chart.ChartData.DataItem("F", 5.0F));
        dataItemList3.add(new Chart.ChartData.DataItem("G", 5.0F));
        mPieChartBusiness.getChartData().setItems(dataItemList3);
        mPieChartBusiness.resetView();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void loadConfigDone(List<MonitorItem> list) {

    }
}
