/*
 * Shows a two-column grid of monitor entries. On creation the activity injects its presenter,
 * binds its views, attaches itself and asks the presenter to load the configuration. The presenter
 * later calls loadConfigDone with the list, which fills the grid, and the presenter is detached in
 * onDestroy.
 */
package cn.com.solvovex.moac.ui.monitor;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.MonitorItem;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;

import java.util.List;

import javax.inject.Inject;

public class MonitorActivity extends ValidateTokenActivity implements MonitorMvpView {
    private MonitorAdapter mMonitorAdapter;

    @Inject
    MonitorMvpPresenter<MonitorMvpView> mPresenter;

    @BindView(R.id.rv_monitor)
    RecyclerView rvMonitor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        // Injection must come before onAttach, since mPresenter is null until it is injected.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(MonitorActivity.this);
        setUp();

    }

    @Override
    protected void setUp() {
        GridLayoutManager mLayoutManager=new GridLayoutManager(this,2);
        rvMonitor.setLayoutManager(mLayoutManager);
        mPresenter.loadMonitorConfig();
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    public void loadConfigDone(List<MonitorItem> monitorItemList) {
        // A new adapter is built on each call, so a later list replaces the earlier one instead of
        // being merged with it.
        mMonitorAdapter=new MonitorAdapter(monitorItemList);
        rvMonitor.setAdapter(mMonitorAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }
}
