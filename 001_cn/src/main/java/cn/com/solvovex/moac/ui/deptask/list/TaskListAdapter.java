/*
 * Shows task summaries in a RecyclerView and passes row taps to an optional listener. The adapter
 * owns its list. refreshData replaces the contents and redraws every row, while appendData adds
 * items to the end and announces only the inserted range. Each row shows the title, content,
 * deadline text, responsible department and person, and progress. It also shows five flag icons,
 * each displayed or removed according to one of the task's boolean flags.
 */
package cn.com.solvovex.moac.ui.deptask.list;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.DepTaskAbs;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.custom.NumberProgressBarGradient;
import cn.com.solvovex.moac.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.VH> {
    private ItemClickListener<DepTaskAbs> itemClickListener;
    /**
     * Final and private, so all changes go through refreshData and appendData, which copy entries
     * in rather than keeping the caller's list.
     */
    private final List<DepTaskAbs> tasks = new ArrayList<>();


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dep_task_lis, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        DepTaskAbs task = tasks.get(position);
        holder.titleTv.setText(task.getTitle());
        holder.contentTv.setText(task.getContent());
        // An empty or null deadline shows a fixed no-limit text. Otherwise the date string is
        // reformatted by DateUtils.s2d2s and a fixed suffix is added.
        if (TextUtils.isEmpty(task.getDeadline()))
            holder.deadlineTv.setText("没有时间限制");
        else {
            String deadline = DateUtils.s2d2s(task.getDeadline());
            deadline += " 超期";
            holder.deadlineTv.setText(deadline);
        }
        holder.respDepTv.setText(task.getRespDep());
        holder.respPerTv.setText(task.getRespPerson());
        holder.progressPb.setProgress(task.getProgress());

        // GONE rather than INVISIBLE, so hidden flags take up no space. All five flags are set on
        // every bind because holders are recycled and would otherwise keep a previous row's state.
        holder.urgeFlagIv.setVisibility(task.hasUrgeFlag() ? View.VISIBLE : View.GONE);
        holder.chargeFlagIv.setVisibility(task.hasMyChargeFlag() ? View.VISIBLE : View.GONE);
        holder.finishFlagIv.setVisibility(task.hasFinishFlag() ? View.VISIBLE : View.GONE);
        holder.overdueFlagIv.setVisibility(task.hasOverDueFlag() ? View.VISIBLE : View.GONE);
        holder.warningFlagIv.setVisibility(task.hasWarningFlag() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.pb_progress)
        NumberProgressBarGradient progressPb;
        @BindView(R.id.tv_deadline)
        TextView deadlineTv;
        @BindView(R.id.tv_resp_dep)
        TextView respDepTv;
        @BindView(R.id.tv_resp_per)
        TextView respPerTv;
        @BindView(R.id.iv_flag_urge)
        ImageView urgeFlagIv;
        @BindView(R.id.iv_flag_charge)
        ImageView chargeFlagIv;
        @BindView(R.id.iv_flag_overdue)
        ImageView overdueFlagIv;
        @BindView(R.id.iv_flag_warning)
        ImageView warningFlagIv;
        @BindView(R.id.iv_flag_finish)
        ImageView finishFlagIv;


        public VH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);}

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition returns NO_POSITION while a row's position is unknown, for
                // example during removal or right after a full data change. A tap in that state is
                // ignored rather than reading the list at -1.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                itemClickListener.onItemCLick(tasks.get(position), position);
            }
        }
    }

    public void setItemClickListener(ItemClickListener<DepTaskAbs> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null list leaves the adapter empty. notifyDataSetChanged redraws every row because old and
     * new contents are not compared.
     */
    public void refreshData(List<DepTaskAbs> list) {
        tasks.clear();
        if (list != null) {
            tasks.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendData(List<DepTaskAbs> list) {
        if (list != null) {
            // pos is the old size, so the new rows take pos to pos+n-1. For example, with 10
            // existing rows and 5 new ones, positions 10 through 14 are notified. A null list
            // changes nothing and sends no notification.
            int pos = tasks.size();
            tasks.addAll(list);
            notifyItemRangeInserted(pos, list.size());
        }
    }

}
