package cn.com.solvovex.moac.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row of a BaseListFragment: binds itself by position and handles a click on the row.
 */
public abstract class BaseListViewHolder extends RecyclerView.ViewHolder {

    public BaseListViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(v, position);
                }
            }
        });
    }

    public abstract void onBindViewHolder(int position);

    public abstract void onItemClick(View view, int position);
}
