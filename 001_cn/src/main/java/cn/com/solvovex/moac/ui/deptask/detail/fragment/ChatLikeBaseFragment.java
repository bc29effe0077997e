package cn.com.solvovex.moac.ui.deptask.detail.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of IChatLike entries, or an empty-state image when there is nothing to show.
 */
public class ChatLikeBaseFragment<E extends IChatLike> extends BaseFragment {
    @BindView(R.id.log_rv)
    RecyclerView rv;
    @BindView(R.id.iv_empty)
    ImageView emptyIv;

    private List<E> logs;
    private RecyclerView.Adapter adapter;

    private static final String ARG_LOGS = "logs";

    /**
     * The logs (every IChatLike is Parcelable) are also stored in the arguments, so they are kept
     * if the system recreates the fragment from saved state.
     */
    public static <T extends IChatLike> ChatLikeBaseFragment<T> newInstance(List<T> logs) {

        ChatLikeBaseFragment<T> fragment = new ChatLikeBaseFragment<>();
        fragment.logs = logs;
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LOGS, logs == null ? null : new ArrayList(logs));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supplies a ready adapter; the empty log list keeps the empty check in setUp working on the
     * adapter alone. The adapter is held in its field only, so it is not kept if the system
     * recreates the fragment.
     */
    public static <T extends IChatLike> ChatLikeBaseFragment<T> newInstance(RecyclerView.Adapter adapter) {
        ChatLikeBaseFragment<T> fragment = ChatLikeBaseFragment.newInstance(new ArrayList<T>());
        fragment.adapter = adapter;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            logs = (List) args.getParcelableArrayList(ARG_LOGS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dep_task_log_tab, container, false);
        ButterKnife.bind(this, view);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // Emptiness is judged once, when the view is created; items added later do not switch away
        // from the empty image.
        if (adapter != null && adapter.getItemCount() != 0
                || (logs != null && !logs.isEmpty())) {

            rv.setVisibility(View.VISIBLE);
            emptyIv.setVisibility(View.GONE);

        } else {

            emptyIv.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            // The empty case returns before any adapter or layout manager is attached to rv.
            return;

        }

        if (adapter == null) {
            // Only built when no adapter was passed in, so it always wraps the non-empty logs.
            adapter = new ChatLikeAdapter<>(logs);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
    }
}
