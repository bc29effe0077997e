/*
 * Binds a list of OfficialDocResponse.Gw records to rows of R.layout.item_official_doc and picks
 * which date and person rows to show from the gwType string fixed at construction.
 * onCreateViewHolder gives each row view one click listener and one long-click listener.
 * onBindViewHolder stores the bound position in the row's tag, and those listeners read it back
 * and pass it to the callbacks. getData returns the same list the adapter reads, not a copy, so
 * changes made through it appear after the adapter is notified.
 */
package cn.com.solvovex.moac.ui.officialdoc;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.OfficialDocResponse;
import cn.com.solvovex.moac.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OfficialDocAdapter extends RecyclerView.Adapter<OfficialDocAdapter.ViewHolder> {
    /**
     * Never null after construction, because a null list passed in is replaced by an empty
     * ArrayList. With that list getItemCount returns 0 instead of throwing.
     */
    private List<OfficialDocResponse.Gw> data;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Chooses the row layout in onBindViewHolder. It must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    private String gwType;

    public OfficialDocAdapter(OnItemClickListener onItemClickListener, String gwType) {
        // Starts with an empty list. The long-click listener stays unset until
        // setOnItemLongClickListener is called.
        this(null, onItemClickListener, gwType);
    }

    public OfficialDocAdapter(List<OfficialDocResponse.Gw> data, OnItemClickListener onItemClickListener, String gwType) {
        this.data = data;
        this.gwType = gwType;
        this.onItemClickListener = onItemClickListener;
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
    }

    //点击
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //长按
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public List<OfficialDocResponse.Gw> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public OfficialDocAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the view itself, while the
        // layout params still come from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_official_doc, parent, false);
        final OfficialDocAdapter.ViewHolder viewHolder = new OfficialDocAdapter.ViewHolder(view);
        // Listeners are set once per holder, not on every bind. They read the position from the
        // view tag at click time, so a recycled view reports the position it was last bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((int) view.getTag());
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick((int) v.getTag());
                }
                // Returning true consumes the long press even when no listener is set, so no plain
                // click follows it.
                return true;
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OfficialDocAdapter.ViewHolder holder, int position) {
        OfficialDocResponse.Gw gw = data.get(position);
        holder.tvBt.setText(gw.getBt());
        holder.tvWh.setText(gw.getWh());
        holder.tvGwlx.setText(gw.getGwlx_content());

        // "wonigao" and "wobanli" show the fwsj row. "wojieshou" shows only the jssj row,
        // formatted with s2d2sMinite instead of s2d2sDate. "cswode" shows both the cssj and csr
        // rows. Holders are reused, so each case must set every row it does not use to GONE. Any
        // other value leaves visibility as inflated or as a previous bind set it.
        switch (gwType) {
            case "wonigao":
            case "wobanli":
                holder.llFwsj.setVisibility(View.VISIBLE);
                holder.tvFwsj.setText(DateUtils.s2d2sDate(gw.getFwsj()));
                //隐藏不需要的项
                holder.llJssj.setVisibility(View.GONE);
                holder.llCsr.setVisibility(View.GONE);
                holder.llcssj.setVisibility(View.GONE);
                break;
            //已接收无抄送人，加收件时间
            case "wojieshou":
                holder.llJssj.setVisibility(View.VISIBLE);
                holder.tvJssj.setText(DateUtils.s2d2sMinite(gw.getJssj()));
                holder.llFwsj.setVisibility(View.GONE);
                holder.llCsr.setVisibility(View.GONE);
                holder.llcssj.setVisibility(View.GONE);
                break;
            case "cswode":
                holder.llcssj.setVisibility(View.VISIBLE);
                holder.llCsr.setVisibility(View.VISIBLE);
                holder.tvCssj.setText(DateUtils.s2d2sDate(gw.getCssj()));
                holder.tvCsr.setText(gw.getCsrname());
                holder.llFwsj.setVisibility(View.GONE);
                holder.llJssj.setVisibility(View.GONE);
                break;
        }
        // Set last so the click listeners read the position of the data now shown in this row.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up each child view once per holder, so binds do not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBt, tvWh, tvFwsj, tvGwlx, tvJssj, tvCssj, tvCsr;
        LinearLayout llFwsj, llJssj, llcssj, llCsr;

        public ViewHolder(View itemView) {
            super(itemView);
            tvBt = itemView.findViewById(R.id.tv_bt);
            tvWh = itemView.findViewById(R.id.tv_wh);
            tvFwsj = itemView.findViewById(R.id.tv_fwsj);
            tvGwlx = itemView.findViewById(R.id.tv_gwlx);
            tvJssj = itemView.findViewById(R.id.tv_jssj);
            tvCssj = itemView.findViewById(R.id.tv_cssj);
            tvCsr = itemView.findViewById(R.id.tv_csr);
            llFwsj = itemView.findViewById(R.id.ll_fwsj);
            llJssj = itemView.findViewById(R.id.ll_jssj);
            llcssj = itemView.findViewById(R.id.ll_cssj);
            llCsr = itemView.findViewById(R.id.ll_csr);
        }
    }
}
