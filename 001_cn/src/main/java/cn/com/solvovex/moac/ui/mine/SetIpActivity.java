package cn.com.solvovex.moac.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * 设置服务器地址：所有接口、上传、工作流和即时通讯地址都由这个 IP 得出
 */
public class SetIpActivity extends BaseActivity {

    @Inject
    DataManager mDataManager;

    @BindView(R.id.et_ip)
    EditText etIp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_ip);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setUp();
    }

    @Override
    protected void setUp() {
        etIp.setText(mDataManager.getServerIp());
    }

    @OnClick(R.id.btn_save)
    public void save(View view) {
        String ip = etIp.getText().toString().trim();
        if (TextUtils.isEmpty(ip)) {
            onError(R.string.hint_server_ip);
            return;
        }
        mDataManager.saveServerIp(ip);
        finish();
    }
}
