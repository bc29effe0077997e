package cn.com.solvovex.moac.ui.task.taskdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetTaskDetailResponse;

import java.util.List;

/**
 * A task's watchers; a tap opens the person's profile.
 */
public class TaskObserverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<GetTaskDetailResponse.TaskDetail.GzzvdsBean> list;
    private OnTaskContactClickListener clickListener;

    /**
     * Keeps the caller's list, so the caller notifies the adapter after changing it.
     */
    public TaskObserverAdapter(List<GetTaskDetailResponse.TaskDetail.GzzvdsBean> list) {
        this.list = list;
    }

    public void setClickListener(OnTaskContactClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GetTaskDetailResponse.TaskDetail.GzzvdsBean item = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getGzzname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onContactClick(item.getRwgzz());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
