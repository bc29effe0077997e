/*
 * Ties a view holder to a data object. The constructor builds both and hands this module to the
 * data. attach adds the view to its parent and binds it, and detach releases the data side.
 */
package cn.com.solvovex.moac.base.viewmodule;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.utils.UIUtils;

import javax.inject.Inject;

/**
 * 视图模块：由ViewHolder负责视图，由IModuleData负责数据
 */

public abstract class BaseViewModule<E extends IModuleData, T extends ViewHolder>
        implements IModuleView {
    @Inject protected E data; //数据和ui，交互解藕

    protected BaseActivity context;

    public BaseViewModule(@NonNull ViewGroup contentView) {
        // These abstract calls run inside the superclass constructor, before subclass field
        // initializers, so implementations must not rely on subclass fields.
        this.holder = createViewHolder(contentView);
        context= UIUtils.getBaseActivityFromContext(contentView.getContext());
        data= provideData();
        data.onAttach(this);
    }

    public void attach()
    {
        holder.attach();
        bindData(holder,data);
        onAttach();
    }
    public void detach() {
        data.onDetach();
        onDetach();
    }

    protected abstract void bindData(T holder, E data);
    protected abstract T createViewHolder(@NonNull ViewGroup contentView);

    protected abstract E provideData();

    public abstract void onAttach();
    public abstract void onDetach();

    protected  T holder;

    public View getView() {
        return  holder.getView();
    }

    public E getData() {
        return data;
    }
}
