/*
 * Shows a screen where the user's name, organisation, department and post are read-only, and are
 * filled from a User passed in the launching intent. The phone, office number and email fields can
 * be edited. On creation the views are bound, the presenter is attached, and setUp fills the
 * read-only fields and asks the presenter to load the current contact details, which arrive
 * through getMainTain. Tapping save sends the three edited values to the presenter, which answers
 * with maintainSuccess or onError.
 */
package cn.com.solvovex.moac.ui.mine.edit.modifyinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.MaintainInfo;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.utils.ToastUtils;

import javax.inject.Inject;

public class MaintainInfoActivity extends ValidateTokenActivity implements MaintainInfoMvpView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name_label)
    TextView tvNameLabel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_orgn_label)
    TextView tvOrgnLabel;
    @BindView(R.id.tv_orgn)
    TextView tvOrgn;
    @BindView(R.id.tv_internal_label)
    TextView tvInternalLabel;
    @BindView(R.id.tv_internal)
    TextView tvInternal;
    @BindView(R.id.tv_post_label)
    TextView tvPostLabel;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_password_label)
    TextView tvPasswordLabel;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_confirm_password_label)
    TextView tvConfirmPasswordLabel;
    @BindView(R.id.et_call_num)
    EditText etCallNum;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @Inject
    MaintainInfoMvpPresenter<MaintainInfoMvpView> presenter;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up
        // inside it.
        setContentView(R.layout.activity_maintain_info);
        // Injection fills presenter, so it has to come before onAttach and setUp, which both use
        // it.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(this);
        // Runs last because it reads bound views and starts a load through the attached presenter.
        setUp();
    }

    @Override
    protected void setUp() {
        // Expects the intent to carry a User under the key "user"; the field reads below use it
        // directly.
        user = (User) getIntent().getSerializableExtra("user");
        toolbarTitle.setText(R.string.maintain_info);
        toolbar.setNavigationIcon(R.mipmap.icon_return);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaintainInfoActivity.this.finish();
            }
        });

        tvName.setText(user.getUserName());
        tvOrgn.setText(user.getDwmc());
        tvInternal.setText(user.getDepartName());
        tvPost.setText(user.getPost());

        // Loads the editable contact fields; the result comes back later on the main thread,
        // through getMainTain or onError.
        presenter.getInfo();
    }


    @OnClick(R.id.tv_save)
    public void maintainInfo() {
        String callNum = etCallNum.getText().toString();
        String phoneNum = etPhoneNum.getText().toString();
        String email = etEmail.getText().toString();
        // The order matters: the presenter takes office number, mobile, then email, so etCallNum
        // goes first and etPhoneNum second.
        presenter.maintainInfo(callNum, phoneNum, email);
    }

    @Override
    public void maintainSuccess() {
        ToastUtils.shortSuccessToast(this, "修改基本信息成功");
    }

    @Override
    public void getMainTain(MaintainInfo info) {
        // TextUtils.isEmpty is true for null as well as "", so a missing value shows an empty box
        // rather than the text "null".
        etPhoneNum.setText(TextUtils.isEmpty(info.getMphone()) ? "" : info.getMphone());
        etEmail.setText(TextUtils.isEmpty(info.getEmail()) ? "" : info.getEmail());
        etCallNum.setText(TextUtils.isEmpty(info.getOfficetel()) ? "" : info.getOfficetel());
    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view after teardown; every presenter callback checks isViewAttached before
        // it touches the view.
        presenter.onDetach();
    }

}
