/*
 * Shows the account step of the forgot-password flow: the account field can be prefilled from
 * fragment arguments, and tapping next sends a non-empty account to the injected presenter for
 * lookup. When the presenter reports the account info, the fragment passes the submitted account
 * and the returned empno to the host activity through OnEnterAccountNextListener. onAttach
 * requires the host to implement that interface. The presenter is attached in onCreateView after
 * views are bound, and it is detached in onDetach.
 */
package cn.com.solvovex.moac.ui.forgotpassword.enteraccount;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetAccountInfoResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;

import javax.inject.Inject;

/**
 * DESC:输入账号
 */
public class EnterAccountFragment extends BaseFragment implements EnterAccountMvpView {

    @Inject
    EnterAccountMvpPresenter<EnterAccountMvpView> mPresenter;

    @BindView(R.id.et_account)
    EditText etAccount;
    private OnEnterAccountNextListener mListener;

    public EnterAccountFragment() {
    }

    /**
     * Bundle key for the prefilled account. The account field below also keeps the last text
     * submitted by onNext, which qAccountInfoFinish reports.
     */
    private static final String ACCOUNT = "account";
    private String account;

    /**
     * The account goes into the arguments so that onCreate can read it back after the fragment is
     * re-created. A null or empty account leaves the field blank.
     */
    public static EnterAccountFragment newInstance(String account) {
        EnterAccountFragment fragment = new EnterAccountFragment();
        Bundle args = new Bundle();
        args.putString(ACCOUNT, account);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            account = getArguments().getString(ACCOUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_account, container, false);
        // Views are bound before injection and presenter attach, so setUp can already write to
        // etAccount.
        setUnBinder(ButterKnife.bind(this, view));
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        if(!TextUtils.isEmpty(account)){
            etAccount.setText(account);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails with a RuntimeException unless the host implements the listener.
        if (context instanceof OnEnterAccountNextListener) {
            mListener = (OnEnterAccountNextListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick(R.id.tv_next)
    public void onNext(View v) {
        account = etAccount.getText().toString();
        // Empty input sends no request and shows nothing. A detached fragment, where mListener is
        // null, also returns here.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        if (mListener == null) {
            return;
        }
        mPresenter.qAccountInfo(account);
    }

    @Override
    public void qAccountInfoFinish(GetAccountInfoResponse.Account accountInfo) {
        // Reports the account captured when next was tapped, not the field's current text.
        mListener.enterAccountNext(account, accountInfo.getEmpno());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After the listener is cleared, later onNext calls return early. Detaching the presenter
        // lets it drop late results through isViewAttached.
        mListener = null;
        mPresenter.onDetach();
    }

    public interface OnEnterAccountNextListener {
        void enterAccountNext(String account, String empno);
    }
}
