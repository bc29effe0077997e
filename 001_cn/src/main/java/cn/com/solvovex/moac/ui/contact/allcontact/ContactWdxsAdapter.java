/*
 * Lists MemberCollect contacts in a RecyclerView, grouped under sticky headers by getUnder_type
 * rather than by a name character. Rows use the same layout and fields as the other contact
 * adapters: empname, nsjgmc and dwmc. A header's ID is an int that StringUtil.byteArrayToInt
 * builds from the bytes of getUnder_type, and its text is the whole getUnder_type string. The
 * adapter reads the caller's list directly, and row taps go to one listener with the position
 * current at tap time.
 */
package cn.com.solvovex.moac.ui.contact.allcontact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.MemberCollect;
import cn.com.solvovex.moac.utils.LogUtils;
import cn.com.solvovex.moac.utils.StringUtil;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ContactWdxsAdapter extends RecyclerView.Adapter<ContactWdxsAdapter.AllContactViewHolder> implements StickyRecyclerHeadersAdapter<ContactWdxsAdapter.ContactViewHolder> {
    private final Context context;
    private static final String TAG = "ContactWdxsAdapter";

    /**
     * Not copied. Its size decides getItemCount and which positions the header methods accept.
     */
    private final List<MemberCollect> contactList;

    private OnItemClickListener listener;

    /**
     * Needs to be set before any row is tapped; the click handler calls it without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ContactWdxsAdapter(Context context, List<MemberCollect> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    @Override
    public ContactWdxsAdapter.AllContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_contact, parent, false);
        return new AllContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactWdxsAdapter.AllContactViewHolder holder, int position) {
        // All three fields come from the one MemberCollect entry at this position.
        holder.tvContactName.setText(contactList.get(position).getEmpname());
        holder.tvContactDepart.setText(contactList.get(position).getNsjgmc());
        holder.tvContactDwmc.setText(contactList.get(position).getDwmc());
    }

    @Override
    public long getHeaderId(int position) {
        // An index at or past the list size goes to LogUtils.E with the position and the size and
        // returns 0, without reading the list.
        if (position >= contactList.size()) {
            LogUtils.E(TAG, "getHeaderId" + "数组越界，当前请求index ： " + position + " 当前list大小 : " + contactList.size());
            return 0;
        }
        // getBytes() encodes getUnder_type with the platform default charset, and
        // StringUtil.byteArrayToInt turns those bytes into the ID. Entries whose under_type gives
        // the same int share a header, so items with one under_type need to sit next to each
        // other. getUnder_type must not be null.
        return StringUtil.byteArrayToInt(contactList.get(position).getUnder_type().getBytes());
    }

    @Override
    public ContactViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_contact_head, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ContactViewHolder holder, int position) {
        // For an out-of-range index, only the position and the size are logged; a recycled header
        // keeps its old text.
        if (position >= contactList.size()) {
            LogUtils.E(TAG, "onBindHeaderViewHolder" + "数组越界，当前请求index ： " + position + " 当前list大小 : " + contactList.size());
        } else {
            // The header shows the full under_type string, not the numeric ID computed in
            // getHeaderId.
            holder.tvContactHead.setText(contactList.get(position).getUnder_type());
        }

    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    public class AllContactViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContactName;
        private TextView tvContactDepart;
        private TextView tvContactDwmc;


        public AllContactViewHolder(View view) {
            super(view);
            // Only row views are resized with AutoUtils.autoSize; the header holder does not call
            // it.
            AutoUtils.autoSize(view);
            tvContactName = (TextView) view.findViewById(R.id.tv_contact_name);
            tvContactDepart = (TextView) view.findViewById(R.id.tv_contact_depart);
            tvContactDwmc = (TextView) view.findViewById(R.id.tv_contact_dwmc);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition reflects the item's current place, not the one it had at
                    // bind time, and it is RecyclerView.NO_POSITION (-1) while the adapter
                    // updates.
                    listener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContactHead;

        public ContactViewHolder(View view) {
            super(view);
            tvContactHead = (TextView) view.findViewById(R.id.tv_contact_head);
            // Header views are made not clickable and receive no listener.
            view.setClickable(false);
        }
    }
}
