/*
 * Screen for picking a journal type to write. It reads appid from its arguments, sets up a toolbar
 * whose back button finishes the host activity, and asks the presenter to load journal types. The
 * presenter answers through loadJournalTypeFinish, which fills a three-column grid using
 * WriteJournalAdapter. A tap on a cell comes back to onJournalTypeClick, which opens
 * WorkFlowUnitiveActivity with appid and the cell's pdid. The presenter is attached in
 * onCreateView and detached in onDestroy.
 */
package cn.com.solvovex.moac.ui.journal.write;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetJournalTypeResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;

import java.util.List;

import javax.inject.Inject;

public class WriteJournalFragment extends BaseFragment implements WriteJournalMvpView, WriteJournalAdapter.OnJournalTypeClickListener {
    @Inject
    WriteJournalMvpPresenter<WriteJournalMvpView> mPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindColor(R.color.white)
    int colorWhite;
    @BindView(R.id.rv_journal_type)
    RecyclerView rvJournalType;

    WriteJournalAdapter mWriteJournalAdapter;

    private String appid;

    /**
     * appid is stored under the key "appid", the same key onCreate reads.
     */
    public static WriteJournalFragment newInstance(String appid) {
        WriteJournalFragment fragment = new WriteJournalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appid", appid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance or setArguments,
        // and this line then throws.
        appid = getArguments().getString("appid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_write_journal, container, false);
        ButterKnife.bind(this, view);
        // Views are bound before injection here, and injection must come before onAttach so that
        // mPresenter is set.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        getBaseActivity().setSupportActionBar(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(R.string.title_write_journal);
        toolbar.setNavigationIcon(R.mipmap.icon_return);
        toolbar.setTitleTextColor(colorWhite);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBaseActivity().finish();
            }
        });
        mPresenter.loadJournalType();
    }

    @Override
    public void loadJournalTypeFinish(List<GetJournalTypeResponse.JournalType> journalTypeList) {
        // Each call creates a fresh adapter and grid manager, replacing any earlier ones on the
        // RecyclerView.
        mWriteJournalAdapter = new WriteJournalAdapter(journalTypeList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3);
        // The fragment itself is the click listener, so taps arrive at onJournalTypeClick below.
        mWriteJournalAdapter.setJournalTypeClickListener(this);
        rvJournalType.setLayoutManager(gridLayoutManager);
        rvJournalType.setAdapter(mWriteJournalAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void onJournalTypeClick(View itemView, String pdid) {
        // Opens the workflow screen with this fragment's appid, the tapped type's pdid, and an
        // empty string as the last parameter.
        WorkFlowUnitiveActivity.startForOpenWorkflowWithParams(getBaseActivity(), appid, pdid, "");
    }
}
