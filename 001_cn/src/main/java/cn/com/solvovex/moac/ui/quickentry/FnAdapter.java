/*
 * Supplies the tiles of one quick-entry grid page: each shows a FunctionTemp's icon and name over
 * a background tinted from a fixed palette, and a tap goes to that FunctionTemp. The adapter owns
 * funcs, which refresh replaces at once, while refreshWithAnim first removes the current items one
 * by one from last to first and, once index 0 is gone, inserts the new ones from first to last.
 * The animated steps are posted on a Handler, so the calling thread needs a Looper.
 */
package cn.com.solvovex.moac.ui.quickentry;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.work.FunctionTemp;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FnAdapter extends RecyclerView.Adapter<FnAdapter.VH> {
    private final List<FunctionTemp> funcs;
    /**
     * onBindViewHolder picks an index from 0 to colors.length - 1, so the palette can have any
     * length above zero.
     */
    private int[] colors;

    public FnAdapter() {
        funcs = new ArrayList<>();
        colors = new int[]{
                Color.parseColor("#d32f2f"), Color.parseColor("#C2185B"), Color.parseColor("#7B1FA2"), Color.parseColor("#512DA8"), Color.parseColor("#1976D2"), Color.parseColor("#0097A7"),
                Color.parseColor("#388E3C"), Color.parseColor("#AFB42B"), Color.parseColor("#FFA000"), Color.parseColor("#E64A19"), Color.parseColor("#5D4037"), Color.parseColor("#FDD835"),
                Color.parseColor("#3F51B5"), Color.parseColor("#AB47BC"), Color.parseColor("#ef5350"), Color.parseColor("#FF7043"), Color.parseColor("#3F51B5"), Color.parseColor("#004D40"), Color.parseColor("#827717")
        };
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_entry, parent, false);
        return new VH(v);

    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        FunctionTemp fn = funcs.get(position);
        holder.iconIv.setImageResource(fn.getIcon());
        holder.fnNameTv.setText(fn.getName());

        // mutate gives this tile its own drawable state so the tint does not spread to other views
        // sharing the resource; a new random color is drawn on every bind, so a rebound tile may
        // change color.
        Drawable d = holder.backgroundIv.getDrawable().mutate();
        Random random = new Random();
        int index = random.nextInt(colors.length);
        DrawableCompat.setTint(d, colors[index]);
        holder.backgroundIv.setImageDrawable(d);
    }

    @Override
    public int getItemCount() {
        return funcs.size();
    }

    /**
     * The elements are copied into funcs, so later changes to the passed list do not reach the
     * adapter.
     */
    public void refresh(List<FunctionTemp> items2Add) {
        funcs.clear();
        funcs.addAll(items2Add);
        notifyDataSetChanged();
    }

    public void refreshWithAnim(final List<FunctionTemp> items2Add) {
        animDown(new AnimateListener() {
            @Override
            public void onDownFinish() {
                animUp(items2Add);
            }

            @Override
            public void onUpFinish() {

            }
        });
    }

    /**
     * Item i is appended after i * 50 ms and announced at position i, so three items land at 0, 50
     * and 100 ms; the positions match only while funcs starts empty, as animDown leaves it.
     */
    private void animUp(final List<FunctionTemp> items2Add) {
        Handler handler = new Handler();
        for (int i = 0; i < items2Add.size(); i++) {
            final int finalI = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    funcs.add(items2Add.get(finalI));
                    notifyItemInserted(finalI);
                }
            }, i * 50);
        }
    }

    /**
     * Removal runs from the end so each index is still valid: with size 4, index 3 goes at 0 ms, 2
     * at 32, 1 at 64 and 0 at 96, and removing index 0 calls onDownFinish. An empty list calls it
     * at once.
     */
    private void animDown(final AnimateListener listener) {
        Handler handler = new Handler();

        final int size = funcs.size();
        if (size <= 0) {
            listener.onDownFinish();
        } else {
            for (int i = size - 1; i >= 0; i--) {
                final int finalI = i;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        funcs.remove(finalI);
                        notifyItemRemoved(finalI);
                        if (finalI == 0) listener.onDownFinish();
                    }
                }, (size - i - 1) * 32);
            }
        }
    }

    interface AnimateListener {
        void onDownFinish();

        void onUpFinish();
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_icon_background)
        ImageView backgroundIv;
        @BindView(R.id.iv_fun_icon)
        ImageView iconIv;
        @BindView(R.id.tv_fn_name)
        TextView fnNameTv;


        public VH(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(VH.this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder no longer maps to an item, for example after its
            // removal, so such taps are ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            funcs.get(pos).onClick(v);
        }
    }
}
