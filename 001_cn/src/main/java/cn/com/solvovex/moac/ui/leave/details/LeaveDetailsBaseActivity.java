/*
 * Shared base for screens that list leave details. It injects and attaches the presenter, and owns
 * a single list that the adapter displays. Subclasses supply the RecyclerView and whether to show
 * status, call bindAdapter after binding their views, and start queries through the two query
 * methods. Each query clears the list and notifies the adapter before asking the presenter.
 * Results arrive in onDetailsGet, are appended, and the adapter is notified again.
 */
package cn.com.solvovex.moac.ui.leave.details;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.com.solvovex.moac.data.db.model.LeaveDetail;
import cn.com.solvovex.moac.data.network.model.LeaveDetailsByEmpnoRequest;
import cn.com.solvovex.moac.data.network.model.LeaveDetailsByPersonalRequest;
import cn.com.solvovex.moac.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class LeaveDetailsBaseActivity extends BaseActivity implements LeaveDetailsMvpView {

    @Inject
    LeaveDetailsMvpPresenter<LeaveDetailsMvpView> mPresenter;

    /**
     * The same instance is handed to the adapter, so changes here are what the adapter displays.
     */
    private List<LeaveDetail> list = new ArrayList<>();
    private LeaveDetailsAdapter adapter;

    private RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onAttach, because mPresenter is null until then.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // showStatus() is called during the base onCreate, before the subclass has bound any
        // views. It must therefore return a value that does not depend on views.
        adapter = new LeaveDetailsAdapter(list, showStatus());
    }

    /**
     * Call this after the subclass has bound its views; if giveRv() returns null, no adapter is
     * attached.
     */
    protected void bindAdapter() {
        rv = giveRv();
        if (rv != null) {
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rv.setAdapter(adapter);
        }
    }

    protected void queryDetailsByPersonal(LeaveDetailsByPersonalRequest request) {
        // Clearing first removes the previous results from screen while the new request runs.
        // Without it, results would be appended to old rows.
        list.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getDetailByPersonal(request);
    }

    protected void queryDetailsByEmpno(LeaveDetailsByEmpnoRequest request) {
        list.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getDetailByEmpNo(request);
    }

    @Override
    public void onDetailsGet(List<LeaveDetail> list) {
        // A null result is ignored, so the list stays empty after the earlier clear.
        if (list != null) {
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter detaches before the activity is torn down, so later callbacks find no
        // attached view.
        mPresenter.onDetach();
        super.onDestroy();
    }

    protected abstract RecyclerView giveRv();

    protected abstract boolean showStatus();
}
