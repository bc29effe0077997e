/*
 * Inflates a layout against the parent without attaching it, binds fields with ButterKnife, and
 * adds the view to the parent only when attach is called.
 */
package cn.com.solvovex.moac.base.viewmodule;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

//加载布局并通过ButterKnife绑定控件
public abstract  class ViewHolder {
    protected View view;
    protected ViewGroup parent;


    public ViewHolder(@NonNull ViewGroup parent) {
        this.parent=parent;
        // This runs in the constructor before subclass fields are set, so giveLayoutId must not
        // read them.
        this.view = inflateView();
        ButterKnife.bind(this,view);
    }

    public View getView() {
        return view;
    }
    public void attach() {
        int count=parent.getChildCount();
        parent.addView(view,count);
    }

    @LayoutRes
    protected abstract int giveLayoutId();


    @NonNull
    protected View inflateView()
    {
        return LayoutInflater
                .from(parent.getContext())
                .inflate(giveLayoutId(), parent, false);
    }

}
