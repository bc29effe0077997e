package cn.com.solvovex.moac.ui.journal.look.sendmejournallist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListAdapter;

import java.util.List;

import javax.inject.Inject;

public class SendMeJournalListFragment extends BaseFragment implements SendMeJournalListMvpView {

    @Inject
    SendMeJournalListMvpPresenter<SendMeJournalListMvpView> mPresenter;

    @BindView(R.id.rv_send_me_journal)
    RecyclerView rvSendMeJournal;

    private ToDoListAdapter mTodoListAdapter;

    /**
     * The arguments bundle is empty, so getArguments() is non-null but carries no values.
     */
    public static SendMeJournalListFragment newInstance() {
        SendMeJournalListFragment fragment = new SendMeJournalListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_me_journal_list, container, false);
        // Injection has to come before onAttach on the next line, because mPresenter is null until
        // then.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUnBinder(ButterKnife.bind(this, view));
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        rvSendMeJournal.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mPresenter.loadSendMeJournalList();
    }

    @Override
    public void loadSendMeJournalFinish(List<TodoListByPdidResponse.TodoDetail> todoDetailList) {
        // A new adapter is built only when none exists yet or the RecyclerView holds a different
        // one; otherwise the list passed in is not applied to the screen.
        if (mTodoListAdapter == null || rvSendMeJournal.getAdapter() != mTodoListAdapter) {
            mTodoListAdapter = new ToDoListAdapter(todoDetailList);
            rvSendMeJournal.setAdapter(mTodoListAdapter);
        }
    }
}
