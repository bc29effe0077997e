/*
 * Feeds a list of TaskInfo to a RecyclerView, one item_task_list row each, showing the title and
 * reply info. The list is held by reference, so its owner changes it and sends the notifications.
 * A tap on a row's view text reports that row's TaskInfo and position to the listener set through
 * setItemViewClickListener.
 */
package cn.com.solvovex.moac.ui.task.changxing.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.TaskInfo;
import cn.com.solvovex.moac.di.ItemClickListener;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.VH>{

    private List<TaskInfo> list;

    private ItemClickListener<TaskInfo> itemViewClickListener;

    public TaskListAdapter(List<TaskInfo> list){
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        TaskInfo taskInfo = list.get(position);
        holder.titleTv.setText(taskInfo.getTitle());
        // Only title and status are filled; viewTv keeps its layout text and serves as the click
        // target.
        holder.statusTv.setText(taskInfo.getReplyInfo());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setItemViewClickListener(ItemClickListener<TaskInfo> itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title) TextView titleTv;
        @BindView(R.id.tv_view) TextView viewTv;
        @BindView(R.id.tv_status) TextView statusTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            viewTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION occurs while the row is being removed or just after the data changed, so
            // such clicks are ignored, as are clicks when no listener is set.
            int position = getAdapterPosition();
            if (itemViewClickListener != null && position != RecyclerView.NO_POSITION){
                itemViewClickListener.onItemCLick(list.get(position), position);
            }
        }
    }
}
