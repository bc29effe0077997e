/*
 * A RecyclerView adapter that shows one row per Member in the list it was given, with each row
 * displaying the member's name. Taps on a row, its call icon or its message icon are forwarded
 * with the row position to one OnItemChildClickListener. The from string picks the mode: "IM"
 * hides both icons, so only the row itself is clickable. The adapter keeps the list reference it
 * received, and getItemCount reads that list's current size.
 */
package cn.com.solvovex.moac.ui.contact.dapartment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DepartmentContactListAdapter extends RecyclerView.Adapter<DepartmentContactListAdapter.ContactViewHolder> {
    private Context context;
    private List<Member> empS;
    /**
     * Only the exact value "IM" hides the call and message icons; null or any other value shows
     * them.
     */
    private String from;
    /**
     * This must be set before rows can be tapped, because every click handler below calls it
     * directly.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public DepartmentContactListAdapter(Context context, List<Member> empS, String from) {
        this.context = context;
        this.empS = empS;
        this.from = from;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.department_contact_item,parent,false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        holder.tvContactName.setText(empS.get(position).getEmpname());

        if("IM".equals(from)){
            holder.ivContactCall.setVisibility(View.GONE);

            holder.ivContactMsg.setVisibility(View.GONE);

        }else{
            // Recycled holders may come from IM mode, so visibility is set explicitly in both
            // branches.
            holder.ivContactCall.setVisibility(View.VISIBLE);

            holder.ivContactMsg.setVisibility(View.VISIBLE);

            holder.ivContactCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemChildClickListener.onItemTelClick( view,position);
                }
            });

            holder.ivContactMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemChildClickListener.onItemMsgClick( view,position);
                }
            });
        }
        // The whole-row click is wired in both modes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemChildClickListener.onItemClick( view,position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return empS.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder{

        private TextView tvContactName;
        private ImageView ivContactCall;
        private ImageView ivContactMsg;

        public ContactViewHolder(View itemView) {
            super(itemView);
            // AutoUtils sizing is applied to the row before its child views are looked up and
            // cached.
            AutoUtils.autoSize(itemView);
            tvContactName = itemView.findViewById(R.id.tv_contact_name);
            ivContactCall = itemView.findViewById(R.id.iv_contact_call);
            ivContactMsg = itemView.findViewById(R.id.iv_contact_msg);
        }
    }

    public interface OnItemChildClickListener {
        void onItemTelClick(View view, int position);

        void onItemMsgClick(View view, int position);

        void onItemClick(View view, int position);
    }

}
