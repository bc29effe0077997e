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
 * A task's participants; a tap opens the person's profile.
 */
public class TaskParticipatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<GetTaskDetailResponse.TaskDetail.CyzvdsBean> list;
    private OnTaskContactClickListener clickListener;

    /**
     * Keeps the caller's list, so the caller notifies the adapter after changing it.
     */
    public TaskParticipatorAdapter(List<GetTaskDetailResponse.TaskDetail.CyzvdsBean> list) {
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
        final GetTaskDetailResponse.TaskDetail.CyzvdsBean item = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getCyzname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onContactClick(item.getRwcyz());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
