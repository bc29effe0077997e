/*
 * Displays the rows for one project node in a vertical RecyclerView. onCreateView injects
 * dependencies, binds views, attaches itself to the presenter and builds the empty adapter, in
 * that order. The request itself is sent from lazyLoad, using the node id from the fragment
 * arguments and the project code held by the hosting ProjectDetailActivity. Results arrive through
 * onGetProjectDetailZdxmjd, which replaces the adapter's contents, and onDestroyView detaches the
 * presenter.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailZdxmjdResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class ProjectDetailZdxmjdFragment extends BaseFragment implements ProjectDetailZdxmjdMvpView{
    @Inject
    ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView> mPresenter;
    private String nodeid;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private ProjectDetailZdxmjdAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_projectdetail_zdxmjd, container, false);
        // Injection must come before onAttach below, since mPresenter is still null until this
        // runs.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        // setUp uses rvList, so it can only run after ButterKnife has bound the views.
        setUp(view);
        super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    protected void setUp(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            nodeid = arguments.getString("nodeid");
        }

        // Starts with no click listener and an empty list; rows are filled in later by
        // onGetProjectDetailZdxmjd.
        adapter = new ProjectDetailZdxmjdAdapter(null, null);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, rebinding rows after a data refresh does not crossfade them.
        itemAnimator.setSupportsChangeAnimations(false);
        rvList.setItemAnimator(itemAnimator);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        // Without a node id no request is sent, and a short toast is shown instead.
        if (getArguments() == null || TextUtils.isEmpty(nodeid)) {
            Toast.makeText(getContext(), "数据不完成，无法完成", Toast.LENGTH_SHORT).show();
        } else {
            // The project code is read from the host activity's xmbh field, so the cast throws if
            // the fragment is hosted by any other activity.
            mPresenter.getProjectDetaillXm(((ProjectDetailActivity) getActivity()).xmbh, nodeid);
        }
    }

    @Override
    public void onGetProjectDetailZdxmjd(List<ProjectDetailZdxmjdResponse.ProjectDetailZdxmjdData> data) {

        // Clearing first means a null result leaves the list empty rather than showing stale rows.
        adapter.getData().clear();
        if (data != null) {
            adapter.getData().addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super stops the presenter from delivering results to this fragment once
        // its views are unbound.
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
