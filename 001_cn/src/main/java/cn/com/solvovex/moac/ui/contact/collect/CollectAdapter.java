/*
 * Shows MemberCollect entries in a RecyclerView and groups them under sticky headers keyed by the
 * first character of getEmpnamepy. Each row shows getEmpname, getNsjgmc and getDwmc. The adapter
 * reads the caller's list directly, so the caller changes that list and then calls
 * notifyDataSetChanged. A row tap goes from StoreContactViewHolder to the listener given to
 * setOnItemClickListener, along with the holder's adapter position at tap time.
 */
package cn.com.solvovex.moac.ui.contact.collect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.MemberCollect;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.StoreContactViewHolder>
        implements StickyRecyclerHeadersAdapter<CollectAdapter.ContactViewHolder>{

    private final Context context;
    /**
     * The caller's list object is stored as is, not copied. getItemCount and both header methods
     * read its current size, so clearing and refilling it in place is how new data reaches the
     * adapter.
     */
    private final List<MemberCollect> contactList;
    private OnItemClickListener listener;

    public CollectAdapter(Context context, List<MemberCollect> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    /**
     * Row-tap callback. The position comes from getAdapterPosition, which can be
     * RecyclerView.NO_POSITION (-1) when the holder is no longer bound, so receivers should
     * range-check it.
     */
    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Set this before rows can be tapped, because the row click handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public StoreContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rv_contact, parent, false);
        return new StoreContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreContactViewHolder holder, int position) {
        holder.tvContactName.setText(contactList.get(position).getEmpname());
        holder.tvContactDepart.setText(contactList.get(position).getNsjgmc());
        holder.tvContactDwmc.setText(contactList.get(position).getDwmc());
    }

    @Override
    public long getHeaderId(int position) {
        // A position beyond the list gets header id 0 instead of an IndexOutOfBoundsException.
        if (position >= contactList.size()) {
            return 0;
        }
        // The header id is the char code of the first character of getEmpnamepy, e.g. "zhang"
        // gives 'z' = 122. The decoration puts adjacent rows with the same id under one header, so
        // rows are grouped only when the list is ordered by this field. The string must be
        // non-empty.
        return contactList.get(position).getEmpnamepy().charAt(0);
    }

    @Override
    public ContactViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rv_contact_head, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ContactViewHolder holder, int position) {
        // An out-of-range position leaves the header text unchanged.
        if (position < contactList.size()){
            // Shows the same first character that getHeaderId used as the id, so the label matches
            // its group.
            holder.tvContactHead.setText(String.valueOf(contactList.get(position).getEmpnamepy().charAt(0)));
        }
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContactHead;

        public ContactViewHolder(View view) {
            super(view);
            tvContactHead = (TextView) view.findViewById(R.id.tv_contact_head);
            // Header views take no clicks, so taps on a sticky header are not treated as row
            // clicks.
            view.setClickable(false);
        }
    }

    public class StoreContactViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContactName;
        private TextView tvContactDepart;
        private TextView tvContactDwmc;

        public StoreContactViewHolder(View view) {
            super(view);
            // The inflated row goes through AutoUtils.autoSize before its child views are looked
            // up.
            AutoUtils.autoSize(view);
            tvContactName = (TextView) view.findViewById(R.id.tv_contact_name);
            tvContactDepart = (TextView) view.findViewById(R.id.tv_contact_depart);
            tvContactDwmc = (TextView) view.findViewById(R.id.tv_contact_dwmc);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it reflects any list changes made since binding.
                    listener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }
}
