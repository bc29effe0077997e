/*
 * Shows monitor items as icon-and-title cells and opens a workflow screen when a cell is tapped.
 * Each bind stores the row's MonitorItem as the item view's tag. The click listener, set once per
 * holder, reads that tag back, so after recycling it acts on the item the row shows at that
 * moment.
 */
package cn.com.solvovex.moac.ui.monitor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.MonitorItem;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MonitorAdapter extends RecyclerView.Adapter<MonitorAdapter.ViewHolder> {
    private List<MonitorItem> monitorItemList;

    public MonitorAdapter(List<MonitorItem> monitorItemList) {
        // The list is kept by reference; no notify call is made anywhere here when it changes.
        this.monitorItemList = monitorItemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_monitor,parent,false);
        ViewHolder holder=new ViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is written in onBindViewHolder, so this listener depends on the holder
                // having been bound.
                MonitorItem monitorItem = (MonitorItem) view.getTag();
                WorkFlowUnitiveActivity.startForJSP(view.getContext(), monitorItem.getAppid(),
                        monitorItem.getEntrance(), monitorItem.getJson().toString());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MonitorItem item=monitorItemList.get(position);
        // The resource id is the one assigned in MonitorPresenter from the item's fnid; items
        // whose fnid matched no case keep whatever resId they already had.
        holder.ivMonitorIcon.setImageResource(item.getResId());
        holder.tvMonitorTitle.setText(item.getFnname());
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return monitorItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_monitor_icon)
        ImageView ivMonitorIcon;
        @BindView(R.id.tv_monitor_title)
        TextView tvMonitorTitle;
        public ViewHolder(View itemView) {
            super(itemView);
            // The item view is resized through AutoUtils before its child fields are bound.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
