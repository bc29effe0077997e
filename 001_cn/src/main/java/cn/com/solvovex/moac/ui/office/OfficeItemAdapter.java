/*
 * Feeds a list of Item entries into a RecyclerView, and each row shows the item's drawable as its
 * background and its title as text. The adapter itself is the click listener for every row.
 * Binding stores the row's Item in the view tag, and onClick reads it back and passes it to the
 * registered OnOfficeItemClickListener.
 */
package cn.com.solvovex.moac.ui.office;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Item;

import java.util.List;

public class OfficeItemAdapter extends RecyclerView.Adapter<OfficeItemAdapter.ViewHolder>
        implements View.OnClickListener {
    /**
     * Held by reference, so binding and getItemCount read the caller's list directly, and it must
     * not be null.
     */
    private List<Item> itemList;
    private OnOfficeItemClickListener officeItemClickListener;

    public OfficeItemAdapter(List<Item> itemList) {
        this.itemList = itemList;
    }

    public void setOfficeItemClickListener(OnOfficeItemClickListener listener) {
        officeItemClickListener = listener;
    }

    @Override
    public OfficeItemAdapter.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_office, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        // One listener serves all rows; which item was tapped comes from the tag set in
        // onBindViewHolder, not from the holder.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OfficeItemAdapter.ViewHolder viewHolder, int i) {
        Item item = itemList.get(i);
        viewHolder.ivItemPic.setBackgroundResource(item.getResId());
        viewHolder.tvItemTitle.setText(item.getTitle());
        // The tag is reset on every bind because a recycled row changes position and item.
        viewHolder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, taps are ignored.
        if (officeItemClickListener == null) {
            return;
        }
        officeItemClickListener.onItemClick(v, (Item) v.getTag());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_pic)
        ImageView ivItemPic;
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnOfficeItemClickListener {
        void onItemClick(View view, Item item);
    }
}
