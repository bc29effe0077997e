package cn.com.solvovex.moac.ui.forgotpassword.verifycode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseFragment;

import javax.inject.Inject;

/**
 * Third step: sends a code to the chosen phone or e-mail and checks the code the user enters.
 */
public class VerifyCodeFragment extends BaseFragment implements VerifyCodeMvpView {

  private static final String ACCOUNT = "account";
  private static final String TYPE = "type";
  private static final String CONTACT = "contact";

  @Inject VerifyCodeMvpPresenter<VerifyCodeMvpView> mPresenter;

  @BindView(R.id.tv_contact) TextView tvContact;
  @BindView(R.id.et_code) EditText etCode;

  private String account;
  private String type;
  private String contact;

  private OnVerifyCodeNextListener mListener;

  public static VerifyCodeFragment newInstance(String account, String type, String contact) {
    VerifyCodeFragment fragment = new VerifyCodeFragment();
    Bundle args = new Bundle();
    args.putString(ACCOUNT, account);
    args.putString(TYPE, type);
    args.putString(CONTACT, contact);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      account = getArguments().getString(ACCOUNT);
      type = getArguments().getString(TYPE);
      contact = getArguments().getString(CONTACT);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_verify_code, container, false);
    setUnBinder(ButterKnife.bind(this, view));
    getBaseActivity().getActivityComponent().inject(this);
    mPresenter.onAttach(this);
    setUp(view);
    return view;
  }

  @Override protected void setUp(View view) {
    tvContact.setText(contact);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (!(context instanceof OnVerifyCodeNextListener)) {
      throw new RuntimeException(context.toString()
          + " must implement OnVerifyCodeNextListener");
    }
    mListener = (OnVerifyCodeNextListener) context;
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
    mPresenter.onDetach();
  }

  @OnClick(R.id.tv_send_code) public void onSendCode(View view) {
    mPresenter.sendVerificationCode(account, type, contact);
  }

  @OnClick(R.id.tv_next) public void onNext(View view) {
    mPresenter.verifyCode(etCode.getText().toString().trim());
  }

  @Override public void sendCodeFinish() {
    showToast("验证码已发送");
  }

  @Override public void verifySuccess() {
    if (mListener != null) {
      mListener.onVerifyNext();
    }
  }

  public interface OnVerifyCodeNextListener {
    void onVerifyNext();
  }
}
