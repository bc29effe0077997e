/*
 * Lets the user choose whether the recovery code goes to the phone number or the email address on
 * record. On view creation it injects and attaches its presenter and asks it to load the account
 * info. The presenter answers through qAccountInfoFinish, which stores the record and labels both
 * radio buttons. The radio group tracks the chosen type, and the next button hands account, type
 * and the matching contact to the host, which must implement OnChoseWayNextListener.
 */
package cn.com.solvovex.moac.ui.forgotpassword.choseway;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetAccountInfoResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;

import javax.inject.Inject;

public class ChoseWayFragment extends BaseFragment implements ChoseWayMvpView {

  private static final String TAG = "ChoseWayFragment";
  private static final String ACCOUNT = "account";

  @Inject ChoseWayMvpPresenter<ChoseWayMvpView> mPresenter;

  @BindView(R.id.rg_find_way) RadioGroup rgFindWay;
  @BindView(R.id.rb_cellphone) RadioButton rbCellPhone;
  @BindView(R.id.rb_email) RadioButton rbEmail;

  private String account;
  private String empno;
  /**
   * Null until the presenter delivers a result; onNext does nothing while it is null.
   */
  private GetAccountInfoResponse.Account accountInfo;

  /**
   * Only "cellphone" or "email" is ever assigned; the value is passed on as the type of the next
   * step.
   */
  private String type = "cellphone";

  /**
   * Makes the phone option be auto-selected only on the first result, so a later reload keeps the
   * user's choice.
   */
  private boolean isFirst = true;

  private OnChoseWayNextListener mListener;

  public static ChoseWayFragment newInstance(String account) {
    ChoseWayFragment fragment = new ChoseWayFragment();
    Bundle args = new Bundle();
    args.putString(ACCOUNT, account);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(getArguments() != null) {
      account = getArguments().getString(ACCOUNT);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_chose_way, container, false);
    setUnBinder(ButterKnife.bind(this, view));

    // Injection must come after binding and before setUp, because setUp calls the presenter
    // immediately.
    getBaseActivity().getActivityComponent().inject(this);
    mPresenter.onAttach(this);

    setUp(view);
    return view;
  }

  @Override protected void setUp(View view) {

    // Ids other than the two buttons leave type unchanged.
    rgFindWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_cellphone:
            type = "cellphone";
            break;
          case R.id.rb_email:
            type = "email";
            break;
        }
      }
    });

    // Runs each time the view is created, including when this step is shown again from the back
    // stack.
    mPresenter.qAccountInfo(account);

  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Throws at attach time if the host does not implement the listener, so onNext can rely on the
    // cast.
    if (!(context instanceof OnChoseWayNextListener)) {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
    mListener = (OnChoseWayNextListener) context;
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
    mPresenter.onDetach();
  }

  @OnClick(R.id.tv_next) public void onNext(View view) {
    if(mListener != null) {
      // A tap before the account info has arrived is ignored.
      if(accountInfo == null) return;
      // Any type other than "cellphone" sends the email address.
      if("cellphone".equals(type)) {
        mListener.onChoseWayNext(account, type, accountInfo.getMphone());
      } else {
        mListener.onChoseWayNext(account, type, accountInfo.getEmail());
      }
    }
  }

  @Override public void qAccountInfoFinish(GetAccountInfoResponse.Account accountInfo) {
    this.accountInfo = accountInfo;
    rbCellPhone.setText("手机：" + accountInfo.getMphone());
    rbEmail.setText("电子邮件：" + accountInfo.getEmail());
    // setChecked triggers the radio group listener, which sets type to "cellphone", matching the
    // default.
    if(isFirst) {
      rbCellPhone.setChecked(true);
      isFirst = false;
    }
  }

  public interface OnChoseWayNextListener {
    void onChoseWayNext(String account, String type, String contact);
  }
}
