/*
 * Screen where a signed-in user sets a new password and, in the branch this build takes, also
 * gender, office location and office room. onCreate sets the layout, injects the presenter,
 * attaches itself and then calls setUp, which fills the header from the User passed in the intent.
 * savePassword checks the inputs one after another and passes the values to the presenter. The
 * presenter answers through modifyPasswordSuccess, which closes the screen. goNext skips the form
 * and opens the main screen with the same user.
 */
package cn.com.solvovex.moac.ui.mine.edit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ModifyPasswordActivity extends ValidateTokenActivity implements ModifyPasswordMvpView {

    private static final String TAG = "ModifyPasswordActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_orgn)
    TextView tvOrgn;
    @BindView(R.id.tv_internal)
    TextView tvInternal;
    @BindView(R.id.tv_post)
    TextView tvPost;

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;

    @BindView(R.id.tv_save_standard)
    TextView tvSaveStandard;

    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.et_office_location)
    EditText etOfficeLocation;
    @BindView(R.id.et_office_room)
    EditText etOfficeRoom;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.ll_office_location)
    LinearLayout llOfficeLocation;
    @BindView(R.id.ll_bottom_buttons)
    LinearLayout llBottomButtons;

    @Inject
    ModifyPasswordMvpPresenter<ModifyPasswordMvpView> mPresenter;

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up every annotated view, and
        // the presenter must be injected before onAttach; setUp runs last because it writes to
        // bound views.
        setContentView(R.layout.activity_modify_password);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(ModifyPasswordActivity.this);

        setUp();
    }

    @Override
    protected void setUp() {
        // Precondition: the intent carries a Serializable User under the key "user"; without it
        // user is null and the header lines below fail.
        user = (User) getIntent().getSerializableExtra("user");
        //标题
        toolbarTitle.setText(R.string.modify_password);
        //修改密码界面显示返回按钮
        toolbar.setNavigationIcon(R.mipmap.icon_return);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //显示用户信息
        tvName.setText(user.getUserName());
        tvOrgn.setText(user.getDwmc());
        tvInternal.setText(user.getDepartName());
        tvPost.setText(user.getPost());

    }

    /**
     * Shared by both save buttons. Checks run in order, and the first failure shows its message
     * and returns without calling the presenter.
     */
    @OnClick({R.id.tv_save, R.id.tv_save_standard})
    public void savePassword(View v) {
        String password = etPassword.getText().toString().trim();
        // Counts any characters after trimming; the pattern below narrows them to letters and
        // digits.
        if (password.length() < 6 || password.length() > 16) {
            onError(R.string.hint_password_length_limit);
            return;
        }

        // Both fields are trimmed before comparing, so "abc123 " and "abc123" match.
        String passwordDoubleCheck = etConfirmPassword.getText().toString().trim();
        if (!password.equals(passwordDoubleCheck)) {
            onError(R.string.hint_password_double_check);
            return;
        }

        // Accepts 6 to 16 ASCII letters and digits that are neither all digits nor all letters:
        // "abc123" passes, "123456" and "abcdef" fail, and "abc_12" fails on the underscore.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(password);
        if (!m.find()) {
            onError(R.string.hint_password_content_limit);
            return;
        }

        String officeRoom = etOfficeRoom.getText().toString().trim();
        if (TextUtils.isEmpty(officeRoom)) {
            onError(R.string.hint_office_room_limit);
            return;
        }
        String gender;
        String officeLocation;
        //构建渠道
        switch ("gaoxin") {
            case "changxing":
                mPresenter.modifyPassword(password, user.getPassword(), user.getEmpno());
                break;
            default:
                // Unlike officeRoom this text is not trimmed, so only an empty field is rejected
                // and whitespace-only input passes.
                officeLocation = etOfficeLocation.getText().toString();
                if ("".equals(officeLocation)) {
                    onError(R.string.error_input_office_location);
                    return;
                }

                // getCheckedRadioButtonId returns -1 when nothing is checked, which falls to the
                // default and yields the empty code rejected below; otherwise the presenter
                // receives "1" for male or "2" for female.
                switch (rgGender.getCheckedRadioButtonId()) {
                    case R.id.rb_male:
                        gender = "1";
                        break;
                    case R.id.rb_female:
                        gender = "2";
                        break;
                    default:
                        gender = "";
                }
                if ("".equals(gender)) {
                    onError(R.string.hint_gender_must_select);
                    return;
                }
                mPresenter.modifySomeInfo(password, user.getEmpno(), gender, officeLocation, officeRoom);
                break;
        }
    }

    @Override
    public void modifyPasswordSuccess() {
        ToastUtils.shortSuccessToast(this, R.string.hint_modify_sucess);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    /**
     * Forwards the same User to the main screen and finishes, so back navigation does not return
     * here.
     */
    @OnClick(R.id.tv_next)
    public void goNext() {
        Intent intent = MainActivity.getStartIntent(this);
        intent.putExtra("user", user);
        startActivity(intent);
        finish();
    }
}
