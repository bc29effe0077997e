/*
 * Screen for adding a task that only inflates its layout; it extends the token-validating base
 * activity.
 */
package cn.com.solvovex.moac.ui.task.addtask;

import android.os.Bundle;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;

public class AddTaskActivity extends ValidateTokenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
    }

    /**
     * Intentionally empty: this screen has nothing to prepare beyond inflating the layout.
     */
    @Override
    protected void setUp() {

    }
}
