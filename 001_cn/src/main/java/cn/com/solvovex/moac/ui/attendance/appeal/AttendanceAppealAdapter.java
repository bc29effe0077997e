/*
 * Shows one row per attendance summary in a RecyclerView. onBindViewHolder turns the summary's
 * four clock times into hour:minute text, shows or hides four status tags, and sets the appeal
 * cell's label, color and enabled state from the status codes. The list passed to the constructor
 * is stored by reference and not copied, and both binding and clicks read from it by position.
 * Only the appeal text view of each row takes clicks, which go to the listener set through
 * setItemClickListener; with no listener set, clicks are ignored.
 */
package cn.com.solvovex.moac.ui.attendance.appeal;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.AttendanceSummary;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.utils.DateUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AttendanceAppealAdapter extends RecyclerView.Adapter<AttendanceAppealAdapter.VH> {
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<AttendanceSummary> list;
    private ItemClickListener<AttendanceSummary> itemClickListener;


    public AttendanceAppealAdapter(List<AttendanceSummary> list) {
        this.list = list;
    }


    @Override
    public AttendanceAppealAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while the parent's
        // layout params still apply to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_appeal, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(AttendanceAppealAdapter.VH holder, int position) {
        AttendanceSummary item = list.get(position);
        String swqdsj = item.getSwqdsj(); //上午签到时间
        String swqtsj = item.getSwqtsj(); //上午签退时间
        String xwqdsj = item.getXwqdsj(); //下午签到时间
        String xwqtsj = item.getXwqtsj(); //下午签退时间

        String swqdzt = item.getSwqdzt(); //上午签到状态
        String swqtzt = item.getSwqtzt(); //上午签退状态
        String xwqdzt = item.getXwqdzt(); //下午签到状态
        String xwqtzt = item.getXwqtzt(); //下午签退状态

        String state = item.getState(); //状态(是否即可打卡申诉)
        String swqdztmc = item.getSwqdztmc();
        String swqtztmc = item.getSwqtztmc();
        String xwqdztmc = item.getXwqdztmc();
        String xwqtztmc = item.getXwqtztmc();
        String statemc = item.getStatemc();

        // A null or empty time shows the placeholder "--:--"; any other value goes through reForm,
        // which keeps only the hour and minute of a full date-time, e.g. a time of day 08:30:15
        // becomes "08:30".
        String amInStr = swqdsj == null || swqdsj.isEmpty() ? "--:--" : reForm(swqdsj);
        String amOutStr = swqtsj == null || swqtsj.isEmpty() ? "--:--" : reForm(swqtsj);
        String pmInStr = xwqdsj == null || xwqdsj.isEmpty() ? "--:--" : reForm(xwqdsj);
        String pmOutStr = xwqtsj == null || xwqtsj.isEmpty() ? "--:--" : reForm(xwqtsj);

        holder.amClockInTv.setText(amInStr);
        holder.amClockOutTv.setText(amOutStr);
        holder.pmClockInTv.setText(pmInStr);
        holder.pmClockOutTv.setText(pmOutStr);

        // A tag is hidden when its status code is "01" or its display name is empty. Every branch
        // sets visibility explicitly because holders are recycled and would otherwise keep the
        // previous row's state. INVISIBLE keeps the tag's space, so the times do not shift.
        if ("01".equals(swqdzt) || TextUtils.isEmpty(swqdztmc)) {
            holder.amClockInTag.setVisibility(View.INVISIBLE);
        } else {
            holder.amClockInTag.setVisibility(View.VISIBLE);
            holder.amClockInTag.setText(swqdztmc);
        }
        if ("01".equals(swqtzt) || TextUtils.isEmpty(swqtztmc)) {
            holder.amClockOutTag.setVisibility(View.INVISIBLE);
        } else {
            holder.amClockOutTag.setVisibility(View.VISIBLE);
            holder.amClockOutTag.setText(swqtztmc);
        }
        if ("01".equals(xwqdzt) || TextUtils.isEmpty(xwqdztmc)) {
            holder.pmClockInTag.setVisibility(View.INVISIBLE);
        } else {
            holder.pmClockInTag.setVisibility(View.VISIBLE);
            holder.pmClockInTag.setText(xwqdztmc);
        }
        if ("01".equals(xwqtzt) || TextUtils.isEmpty(xwqtztmc)) {
            holder.pmClockOutTag.setVisibility(View.INVISIBLE);
        } else {
            holder.pmClockOutTag.setVisibility(View.VISIBLE);
            holder.pmClockOutTag.setText(xwqtztmc);
        }

        // The appeal cell is disabled only when all four status codes are "01". Otherwise a state
        // of "01" enables it, and any other state shows a disabled gray label. That label is
        // statemc, or the fixed text "正在申诉" when statemc is empty or state is "00". For example,
        // state "02" with an empty statemc shows "正在申诉".
        if ("01".equals(swqdzt) && "01".equals(swqtzt) && "01".equals(xwqdzt) && "01".equals(xwqtzt)) {
            holder.appealTv.setEnabled(false);
            holder.appealTv.setText("无需申诉");
            holder.appealTv.setTextColor(holder.appealTv.getResources().getColor(R.color.gray));
        } else {
            if ("01".equals(state)) {
                holder.appealTv.setEnabled(true);
                holder.appealTv.setText("申诉");
                holder.appealTv.setTextColor(holder.appealTv.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.appealTv.setEnabled(false);
                holder.appealTv.setText(TextUtils.isEmpty(statemc) || "00".equals(state) ? "正在申诉" : statemc);
                holder.appealTv.setTextColor(holder.appealTv.getResources().getColor(R.color.gray));
            }
        }

        holder.dateTv.setText(item.getFormattedDate());
    }

    /**
     * Parses the stored value with a year-to-second pattern and writes it back out as hour, ":"
     * and minute.
     */
    private String reForm(String date) {
        return DateUtils.format(date, new DateUtils.DateFormat().year().month().day().hour().minute().second(),
                new DateUtils.DateFormat().hour().divider(":").minute());
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    /**
     * The holder reads this field when a click happens, so setting or replacing it later also
     * affects rows that are already bound.
     */
    public void setItemClickListener(ItemClickListener<AttendanceSummary> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_clock_in_am)
        TextView amClockInTv;

        @BindView(R.id.tv_clock_out_am)
        TextView amClockOutTv;

        @BindView(R.id.tv_clock_in_pm)
        TextView pmClockInTv;

        @BindView(R.id.tv_clock_out_pm)
        TextView pmClockOutTv;

        @BindView(R.id.tag_clock_in_am)
        TextView amClockInTag;

        @BindView(R.id.tag_clock_out_am)
        TextView amClockOutTag;

        @BindView(R.id.tag_clock_in_pm)
        TextView pmClockInTag;

        @BindView(R.id.tag_clock_out_pm)
        TextView pmClockOutTag;

        @BindView(R.id.tv_appeal)
        TextView appealTv;

        @BindView(R.id.tv_date)
        TextView dateTv;


        public VH(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // Binding must come before the next line, because appealTv is null until ButterKnife
            // has filled it.
            ButterKnife.bind(this, itemView);
            appealTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Returns NO_POSITION while the row is being removed or the data has changed and the
            // row is not yet laid out again, so that case is dropped instead of indexing the list.
            int position = getAdapterPosition();
            if (null == itemClickListener || position == RecyclerView.NO_POSITION) {
                return;
            }
            itemClickListener.onItemCLick(list.get(position), position);
        }
    }
}
