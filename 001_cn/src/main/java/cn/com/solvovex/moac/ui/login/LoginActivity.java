package cn.com.solvovex.moac.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.forgotpassword.ForgotPasswordActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.mine.SetIpActivity;

import javax.inject.Inject;

/**
 * 用户名密码登录，成功后进入主界面
 */
public class LoginActivity extends BaseActivity implements LoginMvpView {

    @Inject
    LoginMvpPresenter<LoginMvpView> mPresenter;

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        String loginName = mPresenter.getLoginName();
        if (loginName != null) {
            etUsername.setText(loginName);
        }
    }

    @OnClick(R.id.btn_login)
    public void login(View view) {
        hideKeyboard();
        mPresenter.onServerLoginClick(etUsername.getText().toString().trim(), etPassword.getText().toString());
    }

    @OnClick(R.id.tv_forgot_password)
    public void forgotPassword(View view) {
        ForgotPasswordActivity.start(this, etUsername.getText().toString().trim());
    }

    @OnClick(R.id.tv_set_ip)
    public void setIp(View view) {
        startActivity(new Intent(this, SetIpActivity.class));
    }

    @Override
    public void openMainActivity(User user) {
        //保证每次清空一下Cookie
        CookieManager.getInstance().removeAllCookie();
        Intent intent = MainActivity.getStartIntent(this);
        intent.putExtra("user", user);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
