/*
 * Shows task replies in a RecyclerView, one inflated row per list entry, with each row's views
 * found once when its holder is built. The list is held by reference, so the owner adds the rows
 * and calls the notify methods.
 */
package cn.com.solvovex.moac.ui.task.changxing.viewreply;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.TaskReply;

import java.util.List;

public class ViewTaskReplyAdapter extends RecyclerView.Adapter<ViewTaskReplyAdapter.VH> {
    private List<TaskReply> list;

    public ViewTaskReplyAdapter(List<TaskReply> list) {
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView while still using the parent's layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_reply, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        TaskReply info = list.get(position);

        holder.nameTv.setText(info.getFpr());
        holder.repliedTv.setText(info.getHfzt());
        holder.timeTv.setText(info.getHfrq());
        // An empty or null reply text shows a fixed placeholder instead.
        holder.msgTv.setText(TextUtils.isEmpty(info.getHfsm()) ? "未回复" : info.getHfsm());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }


    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_replied)
        TextView repliedTv;
        @BindView(R.id.tv_msg)
        TextView msgTv;

        public VH(View itemView) {
            super(itemView);
            // Because binding happens in the constructor, onBindViewHolder only has to set text.
            ButterKnife.bind(this, itemView);
        }
    }
}
