/*
 * Shows a tab's segments, each filled with its functions, and has buttons that open the scan and
 * message screens. onCreateView binds views, injects the presenter, attaches this view to it and
 * wires the SegmentHub to the container. onViewCreated then asks the presenter for the tab's
 * segments. The presenter answers through loadSegment, which requests each segment's functions,
 * and every answer comes back through loadFunction into the hub. onDestroyView unregisters the
 * hub's notifiers and detaches the presenter.
 */
package cn.com.solvovex.moac.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.data.db.model.Segment;
import cn.com.solvovex.moac.ui.base.BaseTabFragment;
import cn.com.solvovex.moac.ui.base.SegmentHub;
import cn.com.solvovex.moac.ui.message.msgactivity.MessageActivity;
import cn.com.solvovex.moac.ui.work.scan.ScanActivity;

import java.util.List;

import javax.inject.Inject;

public class WorkFragment extends BaseTabFragment implements WorkMvpView, ViewPager.OnPageChangeListener {
    public static final String TAG = "WorkFragment";

    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.layout_segment_container)
    ViewGroup segmentContainer;

    @Inject
    WorkMvpPresenter<WorkMvpView> mPresenter;

    /**
     * Owns the segment list and the segment views placed in segmentContainer; both loadSegment and
     * loadFunction go through it.
     */
    private SegmentHub segmentHub=new SegmentHub();

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        // Binding must run before setUp, because setUp reads segmentContainer.
        setUnBinder(ButterKnife.bind(this, view));
        // Injection must come before onAttach, since mPresenter is null until then.
        getActivityComponent().inject(this);

        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        segmentHub
                .bindRootView(segmentContainer)
                .bindNotifier(notifier);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the load only once the view exists, so the replies can safely reach the hub's
        // bound container.
        mPresenter.getSegment(tabId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadSegment(List<Segment> segmentList) {
        segmentHub.bindSegments(segmentList);
        // Walks the hub's stored list rather than the argument, so functions are fetched for the
        // segments the hub actually kept. That is one request per segment.
        for(Segment segment:segmentHub.getSegmentList()){
            mPresenter.getFunction(segment.getSegid());
        }
    }


    @Override
    public void onDestroyView() {
        // Notifiers are unregistered before the presenter detaches, while the hub still holds its
        // segments.
        unRegisterBadge();
        mPresenter.onDetach();
        super.onDestroyView();
    }

    private void unRegisterBadge() {
        segmentHub.unregisterNotifiers();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * segid names the segment these functions belong to. Replies may arrive in any order, so the
     * hub uses it to place the views.
     */
    @Override
    public void loadFunction(List<Function> functionList, String segid) {
        segmentHub.addSegmentViewToParent(functionList,segid);
    }

    @OnClick(R.id.fragment_scan)
    public void clickScan(){
        startActivity(new Intent(getContext(), ScanActivity.class));
    }

    @OnClick(R.id.iv_news)
    public void clickNews(){
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

}
