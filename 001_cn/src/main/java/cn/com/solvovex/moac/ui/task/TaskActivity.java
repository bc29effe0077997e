/*
 * Hosts the task list: after the ValidateTokenActivity base runs its onCreate, it sets the
 * activity_task layout and places a new TaskFragment in fl_root.
 */
package cn.com.solvovex.moac.ui.task;

import android.os.Bundle;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;

public class TaskActivity extends ValidateTokenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        setUp();
    }

    @Override
    protected void setUp() {

        // On recreation the fragment manager may have restored an earlier fragment. replace swaps
        // it out, so the container holds one TaskFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_root, TaskFragment.newInstance()).commit();

    }
}
