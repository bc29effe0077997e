package cn.com.solvovex.moac.ui.todo.detaillist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidResponse;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;

import java.util.List;

/**
 * To-do rows; a tap opens the to-do in its workflow form, a long press goes to the listener.
 */
public class ToDoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<TodoListByPdidResponse.TodoDetail> list;
    private OnTodoLongClickListener onTodoLongClickListener;

    public interface OnTodoLongClickListener {
        void onTodoLongClick(TodoListByPdidResponse.TodoDetail todo);
    }

    /**
     * Keeps the caller's list, so the caller notifies the adapter after changing it.
     */
    public ToDoListAdapter(List<TodoListByPdidResponse.TodoDetail> list) {
        this.list = list;
    }

    public void setOnTodoLongClickListener(OnTodoLongClickListener listener) {
        this.onTodoLongClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TodoListByPdidResponse.TodoDetail todo = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(todo.getTlabel()
                + "\n" + todo.getTask_create_time());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkFlowUnitiveActivity.startForTodoWork(v.getContext(), todo.getAppid(), todo.getEntranceid(), todo.getTid());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onTodoLongClickListener == null) return false;
                onTodoLongClickListener.onTodoLongClick(todo);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
