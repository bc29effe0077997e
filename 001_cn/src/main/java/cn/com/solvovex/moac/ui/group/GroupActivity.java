package cn.com.solvovex.moac.ui.group;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;

/**
 * My groups, opened from the message tab. Holds GroupFragment, handing it the extra "from"
 * ("chat_transit" returns the tapped group as this activity's result; otherwise the group chat
 * opens).
 */
public class GroupActivity extends ValidateTokenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        getActivityComponent().inject(this);
        setUp();
    }

    @Override
    protected void setUp() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.im_my_groups);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("from", getIntent().getStringExtra("from"));
        GroupFragment fragment = new GroupFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commit();
    }
}
