/*
 * Binds the choose-people activity's title, member container and confirm button, and routes button
 * clicks to onFabClick. Every lookup is required, so a missing id throws during construction.
 * unbind clears the fields and the listener exactly once.
 */
package cn.com.solvovex.moac.ui.task.changxing.choosepeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ChoosePeopleActivity_ViewBinding implements Unbinder {
    private ChoosePeopleActivity target;
    private View view2131296489;

    @UiThread
    public ChoosePeopleActivity_ViewBinding(ChoosePeopleActivity target) {
        // For an activity, the source is the window's decor view, so ids are found anywhere in the
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoosePeopleActivity_ViewBinding(final ChoosePeopleActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", LinearLayout.class);
        // One lookup serves both the fab field and its click handler; the view is then cast to
        // FloatingActionButton.
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClick'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        view2131296489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFabClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePeopleActivity target = this.target;
        // Calling unbind twice fails here, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.containerLayout = null;
        target.fab = null;

        // Clearing the listener releases the anonymous class's hold on the activity.
        view2131296489.setOnClickListener(null);
        view2131296489 = null;
    }
}
