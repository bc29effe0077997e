/*
 * Shows the sub-tasks of a task as list rows and reports which one was tapped. Each row shows the
 * creator, the owner, progress as a percentage, the title, and a stamp image chosen by the rwwcqk
 * code. The adapter itself is the click listener of every row. Binding stores the row's bean as
 * the view tag, and onClick reads it back and hands it to the OnSubTaskClickListener, if one is
 * set.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetTaskDetailResponse;

import com.zhy.autolayout.utils.AutoUtils;

import java.text.NumberFormat;
import java.util.List;

public class SubTaskAdapter extends RecyclerView.Adapter<SubTaskAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * The caller's list is kept as given, not copied, and it must be non-null because getItemCount
     * reads its size.
     */
    List<GetTaskDetailResponse.TaskDetail.ZrwvdsBean> zrwvdsBeanList;
    public OnSubTaskClickListener mOnSubTaskClickListener;

    public void setOnSubTaskClickListener(OnSubTaskClickListener onSubTaskClickListener) {
        this.mOnSubTaskClickListener = onSubTaskClickListener;
    }

    public SubTaskAdapter(List<GetTaskDetailResponse.TaskDetail.ZrwvdsBean> zrwvdsBeanList) {
        this.zrwvdsBeanList = zrwvdsBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task, parent, false);
        ViewHolder holder = new ViewHolder(v);
        // One shared listener serves all rows, so the tapped item is found from the view tag
        // rather than from a captured position.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetTaskDetailResponse.TaskDetail.ZrwvdsBean zrwvdsBean = zrwvdsBeanList.get(position);
        holder.tvTaskUser.setText(zrwvdsBean.getRwcjrname());
        holder.tvTaskFzr.setText(zrwvdsBean.getRwfzrname());
        // The percent formatter multiplies by 100 and rounds to a whole percent, so a rwjd of
        // "0.456" shows as 46% in the default locale.
        NumberFormat format = NumberFormat.getPercentInstance();
        String format1 = format.format(Float.valueOf(zrwvdsBean.getRwjd()));
        holder.tvTaskProgress.setText(format1);
        holder.tvTaskName.setText(zrwvdsBean.getRwbt());
        // The tag must be set on every bind, because a recycled row would otherwise keep the
        // previous bean.
        holder.itemView.setTag(zrwvdsBean);
        String rwwcqk = zrwvdsBean.getRwwcqk();

        // Every branch sets visibility, since a recycled row may still show a stamp from an
        // earlier item; an empty or unknown code hides it.
        switch (rwwcqk) {
            case "":
                holder.ivState.setVisibility(View.GONE);
                break;
            case "cq":
                holder.ivState.setVisibility(View.VISIBLE);
                holder.ivState.setImageResource(R.mipmap.icon_stamp_ycq);
                break;
            case "ywc":
                holder.ivState.setVisibility(View.VISIBLE);
                holder.ivState.setImageResource(R.mipmap.icon_stamp_ywc);
                break;
            default:
                holder.ivState.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return zrwvdsBeanList.size();
    }

    @Override
    public void onClick(View v) {
        // Without a registered listener, taps do nothing.
        if (mOnSubTaskClickListener == null) {
            return;
        }
        GetTaskDetailResponse.TaskDetail.ZrwvdsBean zrwvdsBean = (GetTaskDetailResponse.TaskDetail.ZrwvdsBean) v.getTag();
        mOnSubTaskClickListener.onSubTaskClick(v, zrwvdsBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_user) TextView tvTaskUser;
        @BindView(R.id.tv_task_fzr) TextView tvTaskFzr;
        @BindView(R.id.tv_task_progress) TextView tvTaskProgress;
        @BindView(R.id.tv_task_name) TextView tvTaskName;
        @BindView(R.id.iv_state) ImageView ivState;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSubTaskClickListener {
        void onSubTaskClick(View v, GetTaskDetailResponse.TaskDetail.ZrwvdsBean zrwvdsBean);
    }
}
