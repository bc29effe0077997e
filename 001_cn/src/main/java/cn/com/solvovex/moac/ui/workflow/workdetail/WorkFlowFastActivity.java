/*
 * Screen that inflates its layout, binds the single frame container view into flContainer, then
 * runs setUp.
 */
package cn.com.solvovex.moac.ui.workflow.workdetail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;

/**
 * 快速列件界面
 */
public class WorkFlowFastActivity extends AppCompatActivity {
    @BindView(R.id.fl_container)
    FrameLayout flContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_flow_fast);
        // Binding has to follow setContentView, because the container is looked up in the view
        // tree that call has just built.
        ButterKnife.bind(this);
        setUp();
    }


    private void setUp() {


    }
}
