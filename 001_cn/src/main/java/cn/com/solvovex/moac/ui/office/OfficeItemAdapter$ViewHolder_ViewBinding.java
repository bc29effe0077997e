/*
 * Looks up the picture and title views of one office grid row by id and stores them in the
 * holder's fields. Construction fails if either id is missing or has the wrong view type. Calling
 * unbind() drops those references again, leaving the fields null.
 */
package cn.com.solvovex.moac.ui.office;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class OfficeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OfficeItemAdapter.ViewHolder target;

    @UiThread
    public OfficeItemAdapter$ViewHolder_ViewBinding(
            OfficeItemAdapter.ViewHolder target, View source) {
        this.target = target;
        target.ivItemPic = Utils.findRequiredViewAsType(source,
                R.id.iv_item_pic, "field 'ivItemPic'", ImageView.class);
        target.tvItemTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared.");
        // Clearing target first means any second unbind() call hits the IllegalStateException
        // above.
        this.target = null;

        target.ivItemPic = null;
        target.tvItemTitle = null;
    }
}
