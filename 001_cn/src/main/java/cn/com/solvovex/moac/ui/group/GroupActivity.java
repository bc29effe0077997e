package cn.com.solvovex.moac.ui.group;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseActivity;

/**
 * My chat groups, with creating and searching groups.
 */
public class GroupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        getActivityComponent().inject(this);
        setUp();
    }

    @Override
    protected void setUp() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("群组");
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            GroupFragment fragment = new GroupFragment();
            fragment.setArguments(new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }
}
