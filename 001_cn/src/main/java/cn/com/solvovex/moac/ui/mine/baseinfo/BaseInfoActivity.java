package cn.com.solvovex.moac.ui.mine.baseinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.BaseInfoResponse;
import cn.com.solvovex.moac.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Shows the signed-in user's basic employee information (F05001).
 */
public class BaseInfoActivity extends BaseActivity implements BaseInfoMvpView {

    @Inject
    BaseInfoMvpPresenter<BaseInfoMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
        mPresenter.getBaseInfo();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "基本信息" : title);
    }

    @Override
    public void onBaseInfoGet(BaseInfoResponse.BaseInfo info) {
        String text = "姓名：" + info.getEmpname()
                + "\n工号：" + info.getEmpno()
                + "\n性别：" + info.getGender_content()
                + "\n单位：" + info.getOrgname()
                + "\n职务：" + info.getZw()
                + "\n岗位：" + info.getRygw()
                + "\n办公电话：" + info.getOfficetel()
                + "\n手机：" + info.getMphone()
                + "\n邮箱：" + info.getEmail()
                + "\n参加工作时间：" + info.getCjgzsj()
                + "\n政治面貌：" + info.getZzmm();
        ((TextView) findViewById(R.id.tv_content)).setText(text);
    }
}
