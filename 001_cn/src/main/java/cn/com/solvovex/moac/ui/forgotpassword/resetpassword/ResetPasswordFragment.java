/*
 * Lets the user set a new password for the empno passed in the fragment arguments. Both fields
 * start masked, and tapping a field's right icon switches that field between masked and visible
 * text. On confirm, the input is checked for length, then match, then allowed characters. It is
 * then hashed together with empno and handed to the presenter, and the host activity finishes on
 * success. The presenter is attached in onCreateView and detached in onDestroy.
 */
package cn.com.solvovex.moac.ui.forgotpassword.resetpassword;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.customviews.XEditText;
import cn.com.solvovex.moac.utils.Md5Utils;
import cn.com.solvovex.moac.utils.RegexUtils;

import javax.inject.Inject;

/**
 * DESC:重置密码
 */
public class ResetPasswordFragment extends BaseFragment implements ResetPasswordMvpView {

    private static final String TAG = "ResetPasswordFragment";

    @Inject
    ResetPasswordMvpPresenter<ResetPasswordMvpView> mPresenter;

    @BindView(R.id.et_password)
    XEditText etPassword;
    @BindView(R.id.et_confirm_password)
    XEditText etConfirmPassword;

    public ResetPasswordFragment() {
    }

    /**
     * Key under which newInstance stores empno. setUp reads it back, so the fragment needs
     * arguments set through newInstance.
     */
    private static final String EMPNO = "empno";
    private String empno;

    public static ResetPasswordFragment newInstance(String empno) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(EMPNO, empno);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    protected void setUp(View view) {
        // empno is read here rather than in onCreate, so it is available before confirm can run.
        empno = getArguments().getString(EMPNO);
        // Both fields start masked, which matches the false tags set below.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setDrawableRightListener(new RightDrawableClickListener());
        etConfirmPassword.setDrawableRightListener(new RightDrawableClickListener());
        // Each field's tag records whether it is visible, with false meaning masked. The listener
        // casts the tag to boolean, so it must be set before any icon tap.
        etPassword.setTag(false);
        etConfirmPassword.setTag(false);
    }

    @OnClick(R.id.tv_confirm)
    public void confirm(View v) {
        // Both values are trimmed, so surrounding spaces count neither toward the length nor
        // against the match.
        String newpassword = etPassword.getText().toString().trim();
        String repassword = etConfirmPassword.getText().toString().trim();
        // The checks run as length, then match, then content. For example, "abc12" fails on length
        // even if the confirm field differs.
        if (newpassword.length() < 6 || newpassword.length() > 16) {
            onError(R.string.hint_password_length_limit);
            return;
        }
        if (!newpassword.equals(repassword)) {
            onError(R.string.hint_password_double_check);
            return;
        }
        // Requires 6 to 16 letters or digits that are neither all digits nor all letters. For
        // example, "abc123" passes, "123456" and "abcdef" fail, and "abc_12" fails on the
        // underscore.
        if (!RegexUtils.matchString(newpassword, "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
            onError(R.string.hint_password_content_limit);
            return;
        }
        // Only the hash leaves the fragment: MD5 is applied twice to the password, empno is
        // prefixed to that result, and the whole string is hashed once more.
        newpassword = Md5Utils.getMd5(empno + Md5Utils.getMd5(Md5Utils.getMd5(newpassword)));
        mPresenter.modifyPassword(empno, newpassword);
    }

    @Override
    public void modifySuccess() {
        // This finishes the host activity, not just this fragment.
        getBaseActivity().finish();
    }

    /**
     * Each icon tap switches the field between visible and masked input, then flips its Boolean
     * tag to match.
     */
    class RightDrawableClickListener implements XEditText.DrawableRightListener {

        @Override
        public void onDrawableRightClick(XEditText editText) {
            boolean tag = (boolean) editText.getTag();
            if (!tag) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            editText.setTag(!tag);
        }
    }
}
