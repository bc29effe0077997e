/*
 * Fragment tab that lists a meeting's attendees. onCreateView injects dependencies, binds views,
 * attaches to the presenter and prepares the list. lazyLoad asks the presenter for the people of
 * the meeting whose id the host MeetingDetailActivity holds. onGetMeetingDetailPerson then
 * replaces the adapter's rows with the result. The info and file callbacks of MeetingDetailMvpView
 * are left empty here.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.MeetingDetailClResponse;
import cn.com.solvovex.moac.data.network.model.MeetingDetailRyResponse;
import cn.com.solvovex.moac.data.network.model.MeetingDetailXxResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;

import java.util.List;

import javax.inject.Inject;

public class MeetingDetailPersonFragment extends BaseFragment implements MeetingDetailMvpView {

    @Inject
    MeetingDetailPersonMvpPresenter<MeetingDetailMvpView> mPresenter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MeetingDetailPersonAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meetingdetail_person, container, false);

        // Injection must come before onAttach, because mPresenter is null until then.
        getActivityComponent().inject(this);

        // Views are bound before setUp, which uses rvList.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        setUp(view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, so it no longer treats this
        // fragment as its view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected void setUp(View view) {
        // Created with no listener and no list, so it starts empty; rows arrive in
        // onGetMeetingDetailPerson.
        adapter = new MeetingDetailPersonAdapter(null, null);

        //rvList绑定布局管理器
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Turning off change animations keeps item changes from cross-fading between old and new
        // row views.
        itemAnimator.setSupportsChangeAnimations(false);
        rvList.setItemAnimator(itemAnimator);

        rvList.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        // The cast expects the host to be a MeetingDetailActivity; any other host throws
        // ClassCastException.
        mPresenter.getMeetingDetailPerson(((MeetingDetailActivity) getActivity()).meetid);
    }

    @Override
    public void onGetMeetingDetailInfo(MeetingDetailXxResponse.MeetingDetail data) {

    }

    @Override
    public void onGetMeetingDetailPerson(List<MeetingDetailRyResponse.MeetingDetail.MeetingDetailRyData> data) {
        // Clearing first means a null result shows an empty list rather than stale rows.
        adapter.getData().clear();
        if (data != null) {
            adapter.getData().addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMeetingDetailFile(List<MeetingDetailClResponse.MeetingDetail.MeetingDetailClData> data) {

    }
}
