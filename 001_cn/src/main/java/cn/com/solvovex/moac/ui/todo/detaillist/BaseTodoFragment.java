package cn.com.solvovex.moac.ui.todo.detaillist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The to-dos of one process (arguments "pdid" and "appid"). A claimed to-do that may be handed
 * back offers that on a long press. Replies reach it through its activity, which shares the
 * presenter among the tabs.
 */
public class BaseTodoFragment extends BaseFragment {

    @Inject
    ToDoListMvpPresenter<ToDoListMvpView> mPresenter;

    private final List<TodoListByPdidResponse.TodoDetail> list = new ArrayList<>();
    private ToDoListAdapter adapter;
    private String pdid;
    private String appid;

    public static BaseTodoFragment newInstance(String pdid, String appid) {
        Bundle args = new Bundle();
        args.putString("pdid", pdid);
        args.putString("appid", appid);
        BaseTodoFragment fragment = new BaseTodoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getPdid() {
        return pdid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todo_list, container, false);
        getActivityComponent().inject(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        pdid = getArguments().getString("pdid");
        appid = getArguments().getString("appid");
        adapter = new ToDoListAdapter(list);
        adapter.setOnTodoLongClickListener(new ToDoListAdapter.OnTodoLongClickListener() {
            @Override
            public void onTodoLongClick(final TodoListByPdidResponse.TodoDetail todo) {
                if (!"1".equals(todo.getCanunclaimtask())) return;
                new AlertDialog.Builder(getBaseActivity())
                        .setMessage("退回该待办？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.unClaimTask(pdid, todo.getAppid(), todo.getTid());
                            }
                        }).show();
            }
        });
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A to-do handled in its form is gone when the list shows again.
        reload();
    }

    void reload() {
        mPresenter.getTodoList(pdid, appid);
    }

    void onTodoListGet(List<TodoListByPdidResponse.TodoDetail> data) {
        list.clear();
        if (data != null) list.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
