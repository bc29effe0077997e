/*
 * Fragment page that lists a meeting's files under sticky type headers and opens a file when it is
 * tapped. When its view is created it injects the presenter, binds views, attaches itself to the
 * presenter and builds the list. lazyLoad asks the presenter for files using the host activity's
 * meetid, and the result comes back through onGetMeetingDetailFile. A row tap passes that item's
 * zlid to the presenter, which fetches and opens the file.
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

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import javax.inject.Inject;

public class MeetingDetailFileFragment extends BaseFragment implements MeetingDetailMvpView {

    @Inject
    MeetingDetailFileMvpPresenter<MeetingDetailMvpView> mPresenter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private MeetingDetailFileAdapter adapter;
    private StickyRecyclerHeadersDecoration adapterHeader;

    public MeetingDetailFileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.fragment_meetingdetail_file, container, false);

        // Injection must run before onAttach below, otherwise mPresenter is still null.
        getActivityComponent().inject(this);
        // Binding must happen before setUp, because setUp configures rvList.
        setUnBinder(ButterKnife.bind(this, dialogView));
        mPresenter.onAttach(MeetingDetailFileFragment.this);

        setUp(dialogView);

        super.onCreateView(inflater, container, savedInstanceState);
        return dialogView;
    }

    @Override
    public void onDestroyView() {
        // Detaching first means late network callbacks find no attached view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected void setUp(View view) {

        // Passing null data makes the adapter create its own empty list, which
        // onGetMeetingDetailFile later fills.
        adapter = new MeetingDetailFileAdapter(new MeetingDetailFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Maps the tapped position to the item's zlid in the adapter's current list.
                mPresenter.getOnlineFileUrl(adapter.getData().get(position).getZlid());
            }
        }, null);

        // The decoration reads header ids and views from the adapter, and it keeps them cached
        // until invalidateHeaders is called.
        adapterHeader =
                new StickyRecyclerHeadersDecoration(adapter);

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Turns off change animations so that notifyDataSetChanged redraws rows without a
        // cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        rvList.setItemAnimator(itemAnimator);

        rvList.addItemDecoration(adapterHeader);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        // The cast requires the host activity to be MeetingDetailActivity, and meetid is read from
        // it on every load.
        mPresenter.getMeetingDetailFile(((MeetingDetailActivity) getActivity()).meetid);
    }

    @Override
    public void onGetMeetingDetailFile(List<MeetingDetailClResponse.MeetingDetail.MeetingDetailClData> listData) {
        // Clears first, so a null result leaves the list empty instead of keeping old rows.
        adapter.getData().clear();
        if (listData != null) {
            adapter.getData().addAll(listData);
        }
        // Drops the cached headers so the header text matches the new groups before the rows are
        // rebound.
        adapterHeader.invalidateHeaders();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMeetingDetailInfo(MeetingDetailXxResponse.MeetingDetail data) {

    }

    @Override
    public void onGetMeetingDetailPerson(List<MeetingDetailRyResponse.MeetingDetail.MeetingDetailRyData> listData) {

    }

}
