/*
 * RecyclerView adapter for Task rows: each row shows a title, two names, a progress bar and a
 * status stamp. It owns one list: refresh replaces its contents, add extends it and clear empties
 * it, and each of them ends with a full notifyDataSetChanged. Each row view uses this adapter as
 * its click and long-click listener. The bound Task is stored in the view's tag, so the handlers
 * can pass it on to whichever listeners were registered.
 */
package cn.com.solvovex.moac.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Task;
import cn.com.solvovex.moac.ui.custom.NumberProgressBarGradient;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private static final String TAG = "TaskAdapter";
    /**
     * Stays null until a list is given to the constructor or to refresh. getItemCount counts null
     * as zero rows.
     */
    private List<Task> list;

    private OnTaskClickListener mOnTaskClickListener;
    private OnTaskLongClickListener mOnTaskLongClickListener;

    public TaskAdapter() {

    }

    public TaskAdapter(List<Task> list) {
        this.list = list;
    }

    /**
     * A null argument leaves the current rows unchanged, while an empty list clears them. The
     * argument's elements are copied into the adapter's own list, and the argument itself is not
     * kept.
     */
    public void refresh(List<Task> list) {

        if (list == null) {
            return;
        }

        if (this.list == null) {
            this.list = new ArrayList<>();
            this.list.addAll(list);
            notifyDataSetChanged();
        } else {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * Appends a following page of results. A null page is ignored.
     */
    public void add(List<Task> list) {
        if (list == null) {
            return;
        }

        this.list.addAll(list);
        notifyDataSetChanged();

    }

    public void setOnTaskClickListener(OnTaskClickListener onTaskClickListener) {
        mOnTaskClickListener = onTaskClickListener;
    }

    public void setOnTaskLongClickListener(OnTaskLongClickListener onTaskLongClickListener) {
        mOnTaskLongClickListener = onTaskLongClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One listener instance serves every row. The row is identified by the Task that
        // onBindViewHolder put in its tag.
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.itemView.setOnLongClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Task task = list.get(position);
        holder.tvTaskName.setText(task.getRwbt());
        holder.creatorTv.setText(task.getRwcjrname());
        holder.fzrTv.setText(task.getRwfzrname());
        // Progress comes as e.g. "45.5%"; keep only the integer part
        String ss = task.getProgressPercent().replace("%", "");
        // Worked trace: "45.5%" becomes "45.5", the dot is found at index 2, and the result is
        // "45", so the bar shows 45. For "80%" there is no dot, so index becomes the length and
        // the whole "80" is used.
        int index = ss.indexOf(".");
        if (index == -1) {
            index = ss.length();
        }
        // Integer.valueOf throws NumberFormatException if what remains is not a plain integer,
        // such as an empty string.
        holder.progressTv.setProgress(Integer.valueOf(ss.substring(0, index)));
        // The tag carries this Task to onClick and onLongClick. Binding a recycled holder replaces
        // it with the new row's Task.
        holder.itemView.setTag(task);


        // "cq" and "ywc" each show their own stamp image. Any other value, including null, hides
        // the stamp. GONE is set explicitly because a recycled holder could otherwise keep the
        // stamp from an earlier row.
        if ("cq".equals(task.getRwwcqk())) {
            holder.ivState.setVisibility(View.VISIBLE);
            holder.ivState.setImageResource(R.mipmap.icon_stamp_ycq);
        } else if ("ywc".equals(task.getRwwcqk())) {
            holder.ivState.setVisibility(View.VISIBLE);
            holder.ivState.setImageResource(R.mipmap.icon_stamp_ywc);
        } else {
            holder.ivState.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnTaskClickListener == null) {
            return;
        }
        Task task = (Task) v.getTag();
        mOnTaskClickListener.onTaskClick(task, v);
    }

    @Override
    public boolean onLongClick(View v) {

        // Returning false when no listener is set leaves the long press unconsumed. Returning true
        // marks it as handled.
        if (mOnTaskLongClickListener == null) {
            return false;
        }
        Task task = (Task) v.getTag();
        mOnTaskLongClickListener.onTaskLongClick(task, v);
        return true;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_creator)
        TextView creatorTv;
        @BindView(R.id.tv_fzr)
        TextView fzrTv;
        @BindView(R.id.tv_progress)
        NumberProgressBarGradient progressTv;
        @BindView(R.id.iv_state)
        ImageView ivState;

        ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils adjusts the row's sizes before ButterKnife binds the fields to its
            // children.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnTaskClickListener {
        void onTaskClick(Task task, View v);
    }

    public interface OnTaskLongClickListener {
        void onTaskLongClick(Task task, View v);
    }
}
