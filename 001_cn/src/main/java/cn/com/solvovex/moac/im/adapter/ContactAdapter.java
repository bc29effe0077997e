package cn.com.solvovex.moac.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.enity.IMContact;

import java.util.List;

/**
 * Phone-book contacts: name and number; a tap hands the contact to the listener.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    private List<IMContact> contactList;
    private OnContactClickListener onContactClickListener;

    public ContactAdapter(List<IMContact> contactList) {
        this.contactList = contactList;
    }

    public void setOnContactClickListener(OnContactClickListener onContactClickListener) {
        this.onContactClickListener = onContactClickListener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        final IMContact imContact = contactList.get(position);
        holder.tvContactName.setText(imContact.getName());
        holder.tvContactDepart.setText(imContact.getPhonenumber());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onContactClickListener != null) {
                    onContactClickListener.onContactClick(v, imContact);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactList == null ? 0 : contactList.size();
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView tvContactName, tvContactDepart;

        ContactViewHolder(View itemView) {
            super(itemView);
            tvContactName = itemView.findViewById(R.id.tv_contact_name);
            tvContactDepart = itemView.findViewById(R.id.tv_contact_depart);
        }
    }

    public interface OnContactClickListener {
        void onContactClick(View v, IMContact imContact);
    }
}
