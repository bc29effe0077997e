/*
 * Shows the Sdh rows for one project node as a vertical list and opens MeetingDetailActivity when
 * a row's tvYl view is tapped. onCreateView injects and attaches the presenter, then runs setUp,
 * which reads nodeid and builds the adapter. lazyLoad asks the presenter for data using the host
 * activity's xmbh and nodeid. The presenter answers through onGetProjectDetailSdh, which refills
 * the adapter's list, and onDestroyView detaches the presenter.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import cn.com.solvovex.moac.data.network.model.ProjectDetailSdhResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class ProjectDetailSdhFragment extends BaseFragment implements ProjectDetailSdhMvpView {
    @Inject
    ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView> mPresenter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ProjectDetailSdhAdapter adapter;
    private String nodeid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_projectdetail_sdh, container, false);
        // Injection must come before onAttach below, because mPresenter stays null until the
        // activity component fills it.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void setUp(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            nodeid = bundle.getString("nodeid");
        }

        // Passing null makes the adapter start with its own empty list, which
        // onGetProjectDetailSdh later fills.
        adapter = new ProjectDetailSdhAdapter(new ProjectDetailSdhAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //跳转到会议详情
                ProjectDetailSdhResponse.ProjectDetailSdhData item = adapter.getData().get(position);
                String meetid = item.getMeetid();
                // A row without a meetid gets a short toast instead of opening the detail screen.
                if (TextUtils.isEmpty(meetid)) {
                    Toast.makeText(getContext(), "数据不完整", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getContext(), MeetingDetailActivity.class);
                    intent.putExtra("meetid", meetid);
                    startActivity(intent);
                }
            }
        }, null);

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        //禁用内容变化动画/闪屏/
        animator.setSupportsChangeAnimations(false);
        rvList.setItemAnimator(animator);
        rvList.setAdapter(adapter);

    }

    @Override
    protected void lazyLoad() {
        // A request is made only when arguments exist and held a non-empty nodeid. The cast
        // requires the host activity to be a ProjectDetailActivity.
        if (getArguments() != null && !TextUtils.isEmpty(nodeid)) {
            mPresenter.getProjectDetaillSdh(((ProjectDetailActivity) getActivity()).xmbh, nodeid);
        } else {
            Toast.makeText(getContext(), "数据不完成，无法完成", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetProjectDetailSdh(List<ProjectDetailSdhResponse.ProjectDetailSdhData> data) {
        // The adapter's list is cleared and refilled in place rather than replaced, so the adapter
        // and the click handler see the same rows. A null result leaves the list empty.
        adapter.getData().clear();
        if (data != null) adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
