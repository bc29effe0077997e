/*
 * Shows a list of file entries for the xmbh and rzbh passed in the launching Intent, and lets the
 * user open or store each entry. onCreate sets the layout, injects the presenter, binds views,
 * attaches itself as the presenter's view and then runs setUp. setUp reads the two extras, builds
 * the adapter and list, and asks the presenter for data, which comes back through
 * onGetProjectDetailFj. Taps on a row's two buttons go from the adapter's listener to the
 * presenter's openOnlineFile or storeOnlineFile. onDestroy detaches the presenter before the base
 * teardown.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fujian;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailJzFjResponse;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;

import java.util.List;

import javax.inject.Inject;

public class ProjectDetailJzFjActivity extends ValidateTokenActivity implements ProjectDetailJzFjMvpView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    @Inject
    ProjectDetailJzFjMvpPresenter<ProjectDetailJzFjMvpView> mPresenter;
    private ProjectDetailJzFjAdapter adapter;
    private String xmbh;
    private String rzbh;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_projectdetail_jzfj);
        // Injection must come before onAttach, since mPresenter stays null until the component
        // fills it.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // Attach before setUp, because setUp starts a request whose handlers check isViewAttached.
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        xmbh = getIntent().getStringExtra("xmbh");
        rzbh = getIntent().getStringExtra("rzbh");
        // Both extras are required. On a missing or empty value the screen shows an error,
        // finishes and returns, so the list is not set up and no request goes out.
        if (TextUtils.isEmpty(xmbh) || TextUtils.isEmpty(rzbh)) {
            Toast.makeText(getApplication(), "数据错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Both handlers look up the row in adapter.getData() at tap time, using the position the
        // adapter stored in the button tag. Passing null as the list makes the adapter start with
        // its own empty list.
        adapter = new ProjectDetailJzFjAdapter(new ProjectDetailJzFjAdapter.OnItemClickListener() {
            @Override
            public void onItemYl(int position) {
                mPresenter.openOnlineFile(adapter.getData().get(position).getUrl(), adapter.getData().get(position).getWjmc());
            }

            @Override
            public void onItemSc(int position) {
                mPresenter.storeOnlineFile(adapter.getData().get(position).getUrl());
            }
        }, null);
        rvList.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.VERTICAL, false));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        rvList.setItemAnimator(animator);
        rvList.setAdapter(adapter);

        mPresenter.getProjectDetaillJzFj(xmbh, rzbh);
    }

    @Override
    public void onGetProjectDetailFj(List<ProjectDetailJzFjResponse.ProjectDetailJzFjData> data) {
        // Replaces the whole list, so a null result leaves it empty; notifyDataSetChanged then
        // redraws every row.
        adapter.getData().clear();
        if (data != null) {
            adapter.getData().addAll(data);
        }
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detach the presenter from this screen before the base class tears it down.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
