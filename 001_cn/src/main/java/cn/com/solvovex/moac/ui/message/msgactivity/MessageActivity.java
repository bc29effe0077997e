package cn.com.solvovex.moac.ui.message.msgactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.news.NewsFragment;

/**
 * 我的消息：工作页铃铛打开的任务消息列表
 */
public class MessageActivity extends ValidateTokenActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setUnBinder(ButterKnife.bind(this));
        setUp();
    }

    @Override
    protected void setUp() {
        tvTitle.setText(R.string.title_my_message);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, NewsFragment.newInstance())
                    .commit();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBack(View view) {
        finish();
    }
}
