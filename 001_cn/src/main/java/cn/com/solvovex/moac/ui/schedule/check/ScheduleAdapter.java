/*
 * Shows a list of schedule entries in a RecyclerView and turns taps into callbacks. The adapter is
 * the single click handler for three child views in every row, and onBindViewHolder tags each view
 * with the data onClick reads back. The content row and the delete view carry the entry bean,
 * while the done toggle carries the row position. Both listeners must be set before the user taps.
 */
package cn.com.solvovex.moac.ui.schedule.check;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.QStatusAndScheduleListResponse;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.CalendarViewHolder> implements View.OnClickListener {
    private static final String TAG = "ScheduleAdapter";
    /**
     * Held by reference, not copied, so a caller that changes it must notify the adapter. It must
     * be non-null because getItemCount calls size().
     */
    private List<QStatusAndScheduleListResponse.DataBean> list = null;

    private OnItemClickListener mOnItemClickListener = null;
    private OnItemChildClickListener mOnItemChildClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public ScheduleAdapter(List<QStatusAndScheduleListResponse.DataBean> list) {
        this.list = list;
    }

    /**
     * The adapter is registered as the click handler once per holder, so recycled holders keep it.
     * Only the tags, refreshed on each bind, change which entry a tap refers to.
     */
    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item, parent, false);
        CalendarViewHolder holder = new CalendarViewHolder(view);
        holder.llContent.setOnClickListener(this);
        holder.flCalendarItem.setOnClickListener(this);
        holder.tvScheduleDelete.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        /* 当前日程实体对象 */
        QStatusAndScheduleListResponse.DataBean scheduleBean = list.get(position);
        /* 绑定日程实体 */
        holder.itemView.setTag(scheduleBean);
        // TextUtils.isEmpty treats null and "" alike, so the title falls back to rcxq when rcmc is
        // missing. position + 1 is added as a number before the string join, so position 2 with
        // rcmc "Meeting" gives "3.Meeting".
        if (TextUtils.isEmpty(scheduleBean.getRcmc())) {
            holder.tvCalendarTitle.setText(position + 1 + "." + scheduleBean.getRcxq());
        } else {
            holder.tvCalendarTitle.setText(position + 1 + "." + scheduleBean.getRcmc());
        }
        holder.llContent.setTag(scheduleBean);
        // The toggle is tagged with an Integer position, unlike the two bean tags. onClick casts
        // each tag by view id, so a change of tag type must be matched there.
        holder.flCalendarItem.setTag(position);
        holder.tvScheduleDelete.setTag(scheduleBean);

        // getWcqk() must be non-null. Only "1" counts as done, and the label always offers the
        // opposite action to the current state.
        if (scheduleBean.getWcqk().equals("1")) { // 已完成
            holder.btnCalendarItem.setBackground(ContextCompat.getDrawable(holder.btnCalendarItem.getContext(), R.drawable.icon_item_checked));
            holder.tvCalendarItem.setText("未完成"); // 点击改为未完成
            holder.tvCalendarTitle.setTextColor(ContextCompat.getColor(holder.tvCalendarTitle.getContext(), R.color.gray));
        } else { // 未完成
            holder.btnCalendarItem.setBackground(ContextCompat.getDrawable(holder.btnCalendarItem.getContext(), R.drawable.icon_item_unchecked));
            holder.tvCalendarItem.setText("完成"); // 点击改为完成
            holder.tvCalendarTitle.setTextColor(ContextCompat.getColor(holder.tvCalendarTitle.getContext(), R.color.text_color_normal));
        }

        /* 更新Extra信息展示 */
        if (scheduleBean.hasExtras()) {
            holder.extraFlagIv.setVisibility(View.VISIBLE);
        } else {
            holder.extraFlagIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Dispatches by view id, and any id not listed is ignored. A tap before the matching listener
     * is set reaches a null field.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                mOnItemClickListener.onItemClick(view, (QStatusAndScheduleListResponse.DataBean) view.getTag());
                break;
            case R.id.fl_calendar_item:  // 完成/未完成（按钮）
                // Passes the position stored at bind time, unboxed from its Integer tag.
                mOnItemChildClickListener.onItemChildButtonClick(view, (int) view.getTag());
                break;

            case R.id.tv_schedule_delete: // 删除子项
                mOnItemChildClickListener.onItemChildDeleteClick(view, (QStatusAndScheduleListResponse.DataBean) view.getTag());
                break;
        }
    }

    /**
     * Looks up its child views once at creation so binding does not repeat findViewById.
     */
    class CalendarViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCalendarTitle;
        private FrameLayout flCalendarItem;
        private ImageView btnCalendarItem;
        private TextView tvCalendarItem;
        private LinearLayout tvScheduleDelete;
        private ImageView extraFlagIv;
        private LinearLayout llContent;

        CalendarViewHolder(View view) {
            super(view);
            // Scaling happens before the child lookups so the cached views already carry the
            // adjusted sizes.
            AutoUtils.autoSize(view);

            tvCalendarTitle = view.findViewById(R.id.tv_calendar_title);
            flCalendarItem = view.findViewById(R.id.fl_calendar_item);
            btnCalendarItem = view.findViewById(R.id.btn_calendar_item);
            tvCalendarItem = view.findViewById(R.id.tv_calendar_item);
            tvScheduleDelete = view.findViewById(R.id.tv_schedule_delete);
            extraFlagIv = view.findViewById(R.id.iv_extras);
            llContent = view.findViewById(R.id.ll_content);
        }
    }

    /* 点击监听 */
    public interface OnItemClickListener {
        /**
         * @param data 日程实体
         */
        void onItemClick(View view, QStatusAndScheduleListResponse.DataBean data);
    }

    /**
     * The done toggle reports the row position, while delete reports the entry bean itself.
     */
    public interface OnItemChildClickListener {
        /**
         * 子控件点击监听
         */
        void onItemChildButtonClick(View view, int data);

        /**
         * 子控件-点击删除
         */
        void onItemChildDeleteClick(View view, QStatusAndScheduleListResponse.DataBean data);
    }
}
