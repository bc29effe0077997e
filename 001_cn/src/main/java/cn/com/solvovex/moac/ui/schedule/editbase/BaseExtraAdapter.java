package cn.com.solvovex.moac.ui.schedule.editbase;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Attachments of a schedule being edited; a row's preview or delete goes to the listener, and a
 * deleted row leaves the list first.
 */
public abstract class BaseExtraAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final List<Extra> extras = new ArrayList<>();
    private OnExtraListener onExtraListener;

    public interface OnExtraListener {
        void onExtraPreview(Extra extra);

        void onExtraDelete(Extra extra);
    }

    public void setOnExtraListener(OnExtraListener listener) {
        this.onExtraListener = listener;
    }

    public List<Extra> getExtras() {
        return extras;
    }

    public void addExtra(Extra extra) {
        extras.add(extra);
        notifyItemInserted(extras.size() - 1);
    }

    protected void deleteItem(int position) {
        if (position < 0 || position >= extras.size()) return;
        Extra extra = extras.remove(position);
        notifyItemRemoved(position);
        if (onExtraListener != null) onExtraListener.onExtraDelete(extra);
    }

    protected void previewItem(int position) {
        if (position < 0 || position >= extras.size()) return;
        if (onExtraListener != null) onExtraListener.onExtraPreview(extras.get(position));
    }

    @Override
    public int getItemCount() {
        return extras.size();
    }
}
