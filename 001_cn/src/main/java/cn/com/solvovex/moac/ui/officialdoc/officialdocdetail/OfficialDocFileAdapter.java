/*
 * Feeds attachment items to a RecyclerView and groups them under sticky headers. The adapter owns
 * a list of Fj items that callers fill through getData and then refresh with notifyDataSetChanged.
 * Each row shows an item's wjmc and formatted fsize, and each header shows the item's type string.
 * A row click is reported as its adapter position to an OnItemClickListener, and the caller uses
 * that position to look the item up in the same list.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetOfficialDocFileResponse;
import cn.com.solvovex.moac.utils.FileUtils;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfficialDocFileAdapter
    extends RecyclerView.Adapter<OfficialDocFileAdapter.ViewHolder>
        implements StickyRecyclerHeadersAdapter<OfficialDocFileAdapter.HeaderViewHolder> {


    /**
     * Never null once constructed: a null argument is swapped for an empty list, and getData
     * repeats that guard.
     */
    private List<GetOfficialDocFileResponse.Data.Fj> data;
    private OnItemClickListener mClickListener;

    public OfficialDocFileAdapter(OnItemClickListener mClickListener, List<GetOfficialDocFileResponse.Data.Fj> data) {
        this.mClickListener = mClickListener;
        this.data = data;
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Items whose type strings start with the same character share one header id, which is
        // that character's code. Sticky headers group adjacent positions with equal ids, so items
        // of one type must sit next to each other to form a single group.
        return data.get(position).getType().charAt(0);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.tvContactHead.setText(data.get(position).getType());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(parent);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(data.get(position));
        // The position is stored on the view at bind time and read back on click, so a row bound
        // at position 3 reports onItemClick(3).
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can be replaced or cleared through setItemClickListener, so it is
                // checked at click time rather than at bind time.
                if (mClickListener != null) {
                    mClickListener.onItemClick((Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 获取数据源
     *
     * @return the data
     */
    public List<GetOfficialDocFileResponse.Data.Fj> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    /***
     * 设置点击事件回调
     */

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.mClickListener = onItemClickListener;
    }


    /**
     * 点击事件接口回调
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContactHead;

        public HeaderViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the view itself.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_contact_head, parent, false));
        }

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvContactHead = (TextView) itemView.findViewById(R.id.tv_contact_head);
            itemView.setClickable(false);
        }
    }

    /**
     * viewholder
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvSize;


        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_officialdoc_file, parent, false));
        }


        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSize = itemView.findViewById(R.id.tv_size);
        }


        public void setData(GetOfficialDocFileResponse.Data.Fj fj) {
            tvTitle.setText(fj.getWjmc());
            tvSize.setText(FileUtils.formatFileSize(fj.getFsize()));
        }

    }


}
