package cn.com.solvovex.moac.ui.todo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidResponse;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * All my to-dos in one list (3305F0001); a tap opens the to-do's form.
 */
public class ToDoActivity extends BaseActivity implements ToDoMvpView {

    @Inject
    ToDoMvpPresenter<ToDoMvpView> mPresenter;

    private final List<TodoListByPdidResponse.TodoDetail> list = new ArrayList<>();
    private ToDoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getTodoList(getString(R.string.TO_DO_APP_ID));
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.toolbar_title)).setText(TextUtils.isEmpty(title) ? "待办" : title);
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ToDoListAdapter(list);
        rv.setAdapter(adapter);
        ((FrameLayout) findViewById(R.id.fl_container)).addView(rv);
    }

    @Override
    public void onTodoListGet(List<TodoListByPdidResponse.TodoDetail> data) {
        list.clear();
        if (data != null) list.addAll(data);
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) onError("暂无待办");
    }
}
