/*
 * Shows one row per attendance summary: a name, four clock times for morning and afternoon
 * check-in and check-out, and four status tags. Times are reshaped from a full timestamp to hour
 * and minute, or shown as "--:--" when missing. Each tag is shown only when its state code is not
 * "01" and a description exists. The list is held by reference, not copied, so the owner's changes
 * appear once it notifies the adapter.
 */
package cn.com.solvovex.moac.ui.attendance.summary;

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
import cn.com.solvovex.moac.utils.DateUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AttendanceSummaryAdapter extends RecyclerView.Adapter<AttendanceSummaryAdapter.VH> {
    /**
     * May be null, in which case getItemCount reports zero.
     */
    private List<AttendanceSummary> list;

    public AttendanceSummaryAdapter(List<AttendanceSummary> list) {
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_summary, parent, false);

        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        AttendanceSummary data = list.get(position);

        // The sw getters feed the am variables and the xw getters feed the pm ones; within each,
        // qd pairs with clock-in and qt with clock-out.
        String amClockInTime = data.getSwqdsj();
        String amClockOutTime = data.getSwqtsj();
        String pmClockInTime = data.getXwqdsj();
        String pmClockOutTime = data.getXwqtsj();
        String amClockInState = data.getSwqdzt();
        String amClockOutState = data.getSwqtzt();
        String pmClockInState = data.getXwqdzt();
        String pmClockOutState = data.getXwqtzt();
        String amClockInStateDesc = data.getSwqdztmc();
        String amClockOutStateDesc = data.getSwqtztmc();
        String pmClockInStateDesc = data.getXwqdztmc();
        String pmClockOutStateDesc = data.getXwqtztmc();
        String name = data.getXm();

        // Null and empty both count as missing; anything else goes through reForm.
        amClockInTime = amClockInTime == null || amClockInTime.isEmpty() ? "--:--" : reForm(amClockInTime);
        amClockOutTime = amClockOutTime == null || amClockOutTime.isEmpty() ? "--:--" : reForm(amClockOutTime);
        pmClockInTime = pmClockInTime == null || pmClockInTime.isEmpty() ? "--:--" : reForm(pmClockInTime);
        pmClockOutTime = pmClockOutTime == null || pmClockOutTime.isEmpty() ? "--:--" : reForm(pmClockOutTime);

        holder.nameTv.setText(name);
        holder.amClockInTv.setText(amClockInTime);
        holder.amClockOutTv.setText(amClockOutTime);
        holder.pmClockInTv.setText(pmClockInTime);
        holder.pmClockOutTv.setText(pmClockOutTime);

        // Each tag is set visible or INVISIBLE on every bind, because recycled holders keep the
        // previous row's state; INVISIBLE rather than GONE keeps the row layout fixed. A state of
        // "02" with a non-empty description shows the tag, while "01" hides it whatever the
        // description.
        if (!"01".equals(amClockInState) && !TextUtils.isEmpty(amClockInStateDesc)) {
            holder.amClockInTag.setVisibility(View.VISIBLE);
            holder.amClockInTag.setText(amClockInStateDesc);
        } else
            holder.amClockInTag.setVisibility(View.INVISIBLE);

        if (!"01".equals(amClockOutState) && !TextUtils.isEmpty(amClockOutStateDesc)) {
            holder.amClockOutTag.setVisibility(View.VISIBLE);
            holder.amClockOutTag.setText(amClockOutStateDesc);
        } else
            holder.amClockOutTag.setVisibility(View.INVISIBLE);

        if (!"01".equals(pmClockInState) && !TextUtils.isEmpty(pmClockInStateDesc)) {
            holder.pmClockInTag.setVisibility(View.VISIBLE);
            holder.pmClockInTag.setText(pmClockInStateDesc);
        } else
            holder.pmClockInTag.setVisibility(View.INVISIBLE);

        if (!"01".equals(pmClockOutState) && !TextUtils.isEmpty(pmClockOutStateDesc)) {
            holder.pmClockOutTag.setVisibility(View.VISIBLE);
            holder.pmClockOutTag.setText(pmClockOutStateDesc);
        } else
            holder.pmClockOutTag.setVisibility(View.INVISIBLE);
    }

    /**
     * Passes DateUtils.format a source pattern of year, month, day, hour, minute and second and a
     * target pattern of hour, colon and minute, so the result keeps only the time of day.
     */
    private String reForm(String oriDate) {
        return DateUtils.format(oriDate,
                new DateUtils.DateFormat().year().month().day().hour().minute().second(),
                new DateUtils.DateFormat().hour().divider(":").minute());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;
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

        public VH(View itemView) {
            super(itemView);

            // autoSize is applied to the inflated row before its views are bound.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
