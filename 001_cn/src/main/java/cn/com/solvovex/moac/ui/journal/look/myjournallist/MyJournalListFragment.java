/*
 * Hosts the journal list screen: onCreateView inflates the layout, binds the RecyclerView, injects
 * the presenter, attaches itself as the presenter's view and then calls setUp, which requests the
 * first page. The presenter answers through loadJournalFinish, which wraps the returned list in a
 * new adapter. Injection and attach must come before setUp, because setUp calls straight into
 * mPresenter.
 */
package cn.com.solvovex.moac.ui.journal.look.myjournallist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetJournalListResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class MyJournalListFragment extends BaseFragment implements MyJournalListMvpView {

    private static final String TAG = "MyJournalListFragment";

    @Inject
    MyJournalListMvpPresenter<MyJournalListMvpView> mPresenter;

    MyJournalListAdapter mMyJournalListAdapter;

    @BindView(R.id.rv_my_journal)
    RecyclerView rvMyJournal;

    /**
     * Page number and page size for the request; setUp asks for page 1 with 20 entries and an
     * empty flag.
     */
    int page = 1;
    int num = 20;

    public MyJournalListFragment() {
        // Required empty public constructor
    }

    public static MyJournalListFragment newInstance() {
        MyJournalListFragment fragment = new MyJournalListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_journal_list, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        rvMyJournal.setLayoutManager(layoutManager);

        mPresenter.loadMyJournalList("",page,num);
    }


    @Override
    public void loadJournalFinish(List<GetJournalListResponse.Journal> journalList) {
        // Each result replaces the adapter instead of updating the old one, so the list shows only
        // the latest response.
        mMyJournalListAdapter = new MyJournalListAdapter(journalList);
        rvMyJournal.setAdapter(mMyJournalListAdapter);
    }
}
