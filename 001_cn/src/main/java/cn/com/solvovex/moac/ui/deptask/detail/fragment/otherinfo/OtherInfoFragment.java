/*
 * Shows the secondary details of one DepTaskDetail on a tab: the deadline, creator, responsible
 * person and department, plus two collapsible lists, one of watchers and one of phdwds entries.
 * The detail comes in through newInstance and is read back from the arguments in onCreate.
 * onCreateView then inflates the layout, binds the annotated fields and calls setUp to fill them.
 * A list section is hidden entirely when its list is null or empty; otherwise it starts expanded,
 * and the click handlers switch between showing the list with a hide label and showing the show
 * label alone.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment.otherinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.DepTaskAbs;
import cn.com.solvovex.moac.data.network.model.DepTaskCopOrg;
import cn.com.solvovex.moac.data.network.model.DepTaskDetail;
import cn.com.solvovex.moac.data.network.model.DepTaskWatcher;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.utils.DateUtil;
import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.List;

public class OtherInfoFragment extends BaseFragment {
    @BindView(R.id.tv_deadline)
    TextView deadlineTv;
    @BindView(R.id.tv_creator)
    TextView creatorTv;
    @BindView(R.id.tv_resp_person)
    TextView respPersonTv;
    @BindView(R.id.tv_resp_org)
    TextView respOrgTv;
    @BindView(R.id.tv_hide_watchers)
    TextView hideWatchersTv;
    @BindView(R.id.tv_show_watchers)
    TextView showWatchersTv;
    @BindView(R.id.tv_hide_coops)
    TextView hideCoopsTv;
    @BindView(R.id.tv_show_coops)
    TextView showCoopsTv;
    @BindView(R.id.rv_watchers)
    RecyclerView watchersRv;
    @BindView(R.id.rv_coops)
    RecyclerView coopsRv;
    @BindView(R.id.layout_watchers)
    LinearLayout watchersLayout;
    @BindView(R.id.layout_coops)
    LinearLayout coopsLayout;
    /**
     * Set by newInstance, then replaced in onCreate by the value read from the arguments; when
     * null, setUp does nothing.
     */
    private DepTaskDetail detail;

    private static final String ARG_DETAIL = "detail";

    /**
     * The detail is held in a field, and setUp dereferences it. It is also stored in the
     * arguments, so it is kept if the system recreates the fragment; a fragment without a detail
     * leaves its views unfilled when its view is created.
     */
    public static OtherInfoFragment newInstance(DepTaskDetail detail) {
        OtherInfoFragment fragment = new OtherInfoFragment();
        fragment.detail = detail;
        Bundle args = new Bundle();
        args.putParcelable(ARG_DETAIL, detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If arguments exist but hold no detail, getParcelable returns null and overwrites the
        // field, so setUp later returns early.
        Bundle args = getArguments();
        if (args != null) {
            detail = args.getParcelable(ARG_DETAIL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dep_task_detail_tab_other, container, false);
        // Binding must run before setUp, since setUp writes straight into the annotated view
        // fields.
        ButterKnife.bind(this, v);
        setUp(v);
        return v;
    }

    @Override
    protected void setUp(View view) {
        // Without a detail every view keeps its inflated state, including both list sections.
        if (detail == null) {
            return;
        }
        DepTaskAbs taskInfo = detail.getTaskInfo();
        // Only the deadline is passed through DateUtil.s2d2s; the other three values are shown as
        // received.
        deadlineTv.setText(DateUtil.s2d2s(taskInfo.getDeadline()));
        creatorTv.setText(taskInfo.getCreator());
        respPersonTv.setText(taskInfo.getRespPerson());
        respOrgTv.setText(taskInfo.getRespDep());

        List<DepTaskWatcher> watchers = detail.getWatchers();
        // A non-empty list opens the section in its expanded state (hide label shown, show label
        // gone, list visible), the same state onShowWatcherClick sets. A null or empty list hides
        // the whole section, so its toggle labels never appear.
        if (watchers != null && !watchers.isEmpty()) {
            watchersLayout.setVisibility(View.VISIBLE);
            showWatchersTv.setVisibility(View.GONE);
            hideWatchersTv.setVisibility(View.VISIBLE);
            watchersRv.setVisibility(View.VISIBLE);
            OtherInfoAdapter adapter = new OtherInfoAdapter(watchers);
            watchersRv.setLayoutManager(new LinearLayoutManager(mActivity));
            watchersRv.setAdapter(adapter);
        } else {
            watchersLayout.setVisibility(View.GONE);
        }


        List<DepTaskCopOrg> phdwds = detail.getPhdwds();
        if (phdwds != null && !phdwds.isEmpty()) {
            coopsLayout.setVisibility(View.VISIBLE);
            showCoopsTv.setVisibility(View.GONE);
            hideCoopsTv.setVisibility(View.VISIBLE);
            coopsRv.setVisibility(View.VISIBLE);
            // The same adapter class serves both lists because DepTaskWatcher and DepTaskCopOrg
            // are both SimpleChooser.KeyValue types.
            OtherInfoAdapter adapter = new OtherInfoAdapter(phdwds);
            coopsRv.setLayoutManager(new LinearLayoutManager(mActivity));
            coopsRv.setAdapter(adapter);
        } else {
            coopsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the watchers list. This handler and onShowWatcherClick set mirror-image states, so
     * exactly one of the two labels is visible while the section is shown.
     */
    @OnClick(R.id.tv_hide_watchers)
    public void onHideWatcherClick() {
        watchersRv.setVisibility(View.GONE);
        hideWatchersTv.setVisibility(View.GONE);
        showWatchersTv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_show_watchers)
    public void onShowWatcherClick() {
        watchersRv.setVisibility(View.VISIBLE);
        hideWatchersTv.setVisibility(View.VISIBLE);
        showWatchersTv.setVisibility(View.GONE);
    }

    /**
     * Coop counterpart of the watcher handlers, with the same mirror-image rule.
     */
    @OnClick(R.id.tv_hide_coops)
    public void onHideCoopsClick() {
        coopsRv.setVisibility(View.GONE);
        hideCoopsTv.setVisibility(View.GONE);
        showCoopsTv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_show_coops)
    public void onShowCoopsClick() {
        coopsRv.setVisibility(View.VISIBLE);
        hideCoopsTv.setVisibility(View.VISIBLE);
        showCoopsTv.setVisibility(View.GONE);
    }

    /**
     * One row per item; the list is kept by reference, not copied.
     */
    class OtherInfoAdapter extends RecyclerView.Adapter<VH> {
        private List<? extends SimpleChooser.KeyValue> list;

        public OtherInfoAdapter(List<? extends SimpleChooser.KeyValue> list) {
            this.list = list;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dep_detail_other_info, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Each row shows only the item's key text.
            holder.valueTv.setText(list.get(position).getKey());
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, although setUp builds adapters only for non-empty
            // lists.
            return list == null ? 0 : list.size();
        }
    }

    /**
     * The tv_value binding is done through ButterKnife.bind with OtherInfoFragment$VH_ViewBinding.
     */
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        TextView valueTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
