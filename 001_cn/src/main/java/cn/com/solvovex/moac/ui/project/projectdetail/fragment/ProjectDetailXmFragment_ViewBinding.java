/*
 * Binds ten TextView fields of a ProjectDetailXmFragment to views under a given root, and clears
 * them again on unbind. The constructor looks up each id in the source view. unbind sets every one
 * of those fields to null, so the fragment keeps no references into the old view hierarchy.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ProjectDetailXmFragment_ViewBinding implements Unbinder {
    private ProjectDetailXmFragment target;

    @UiThread
    public ProjectDetailXmFragment_ViewBinding(ProjectDetailXmFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view is not a TextView.
        target.tvXmmc = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "field 'tvXmmc'", TextView.class);
        target.tvQsrqxysj = Utils.findRequiredViewAsType(source, R.id.tv_qsrqxysj, "field 'tvQsrqxysj'", TextView.class);
        target.tvSsyq = Utils.findRequiredViewAsType(source, R.id.tv_ssyq, "field 'tvSsyq'", TextView.class);
        target.tvXmzt = Utils.findRequiredViewAsType(source, R.id.tv_xmzt, "field 'tvXmzt'", TextView.class);
        target.tvXmjsdw = Utils.findRequiredViewAsType(source, R.id.tv_xmjsdw, "field 'tvXmjsdw'", TextView.class);
        target.tvZrr = Utils.findRequiredViewAsType(source, R.id.tv_zrr, "field 'tvZrr'", TextView.class);
        target.tvZrdw = Utils.findRequiredViewAsType(source, R.id.tv_zrdw, "field 'tvZrdw'", TextView.class);
        target.tvZrld = Utils.findRequiredViewAsType(source, R.id.tv_zrld, "field 'tvZrld'", TextView.class);
        target.tvFgld = Utils.findRequiredViewAsType(source, R.id.tv_fgld, "field 'tvFgld'", TextView.class);
        target.tvXmdz = Utils.findRequiredViewAsType(source, R.id.tv_xmdz, "field 'tvXmdz'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectDetailXmFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above sees the cleared state on any
        // later call.
        this.target = null;

        target.tvXmmc = null;
        target.tvQsrqxysj = null;
        target.tvSsyq = null;
        target.tvXmzt = null;
        target.tvXmjsdw = null;
        target.tvZrr = null;
        target.tvZrdw = null;
        target.tvZrld = null;
        target.tvFgld = null;
        target.tvXmdz = null;
    }
}
