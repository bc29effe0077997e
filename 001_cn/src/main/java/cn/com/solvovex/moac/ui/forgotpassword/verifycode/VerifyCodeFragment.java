package cn.com.solvovex.moac.ui.forgotpassword.verifycode;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseFragment;

import javax.inject.Inject;

/**
 * Forgot password, step three: a code is sent to the chosen phone or mailbox and the user types
 * it in.
 */
public class VerifyCodeFragment extends BaseFragment implements VerifyCodeMvpView {

  private static final String ACCOUNT = "account";
  private static final String TYPE = "type";
  private static final String CONTACT = "contact";

  @Inject
  VerifyCodeMvpPresenter<VerifyCodeMvpView> mPresenter;

  private String account;
  private String type;
  private String contact;
  private String code;

  private OnVerifyCodeNextListener mListener;

  public interface OnVerifyCodeNextListener {
    void onVerifyNext();
  }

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
    getBaseActivity().getActivityComponent().inject(this);
    mPresenter.onAttach(this);
    setUp(view);
    return view;
  }

  @Override protected void setUp(final View view) {
    ((TextView) view.findViewById(R.id.tv_contact)).setText(contact);
    view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.sendVerificationCode(account, type, contact);
      }
    });
    view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String input = ((EditText) view.findViewById(R.id.et_code)).getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
          onError("请先获取验证码");
        } else if (!code.equals(input)) {
          onError("验证码错误");
        } else if (mListener != null) {
          mListener.onVerifyNext();
        }
      }
    });
  }

  @Override public void sendCodeFinish(String code) {
    this.code = code;
    showToast("验证码已发送");
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (!(context instanceof OnVerifyCodeNextListener)) {
      throw new RuntimeException(context.toString() + " must implement OnVerifyCodeNextListener");
    }
    mListener = (OnVerifyCodeNextListener) context;
  }

  @Override public void onDetach() {
    mListener = null;
    mPresenter.onDetach();
    super.onDetach();
  }
}
