/*
 * RecyclerView adapter that shows one checkbox per member and stores each check state on the
 * Member object itself. Binding sets the check state from the model, user toggles write it back
 * and notify the item listener, and selectAll or selectNone change every member and redraw.
 */
package cn.com.solvovex.moac.ui.task.changxing.choosepeople;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.di.ItemClickListener;

import java.util.List;

public class ChoosePeopleAdapter extends RecyclerView.Adapter<ChoosePeopleAdapter.VH> {
    /**
     * The list is kept by reference, so selection changes are visible to whoever else holds these
     * Member objects.
     */
    private List<Member> list;
    private ItemClickListener<Member> itemClickListener;

    public ChoosePeopleAdapter(List<Member> list) {
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_people, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Member member = list.get(position);
        // The listener is removed before setChecked, so rebinding a recycled row does not fire
        // onCheckedChanged. Such a call would rewrite another member's selection and report a
        // click.
        holder.memberRadio.setOnCheckedChangeListener(null);
        holder.memberRadio.setChecked(member.isSelect());
        holder.memberRadio.setOnCheckedChangeListener(holder);
        holder.memberRadio.setText(member.getEmpname());
    }

    public void selectAll() {
        for (Member member : list) {
            member.setSelect(true);
        }
        // A full redraw is needed because every row's check state may have changed.
        notifyDataSetChanged();
    }

    public void selectNone() {
        for (Member member : list) {
            member.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    /**
     * Row holder that is also the checkbox listener, so a toggle can look up its own adapter
     * position.
     */
    class VH extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.radio_emp)
        CheckBox memberRadio;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // NO_POSITION means the row is being removed or is not yet laid out, so the toggle is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            // The new state is stored on the member before the listener runs, so the listener sees
            // the updated value.
            list.get(position).setSelect(isChecked);
            itemClickListener.onItemCLick(list.get(position), position);
        }
    }

    public void setItemClickListener(ItemClickListener<Member> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
