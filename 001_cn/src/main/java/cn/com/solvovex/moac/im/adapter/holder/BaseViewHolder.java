package cn.com.solvovex.moac.im.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A chat row that binds one item.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(T data);
}
