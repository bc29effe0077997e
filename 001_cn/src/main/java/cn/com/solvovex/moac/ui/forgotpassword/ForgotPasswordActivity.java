/*
 * Runs a four-step password recovery flow inside one container: account entry, choice of contact
 * method, code verification and password reset, each shown as a fragment in fl_container. The
 * first three step fragments report completion through their listener interfaces. The activity
 * answers each one by replacing the container content with the next step and pushing that
 * transaction on the back stack, so back navigation walks the steps in reverse. The empno received
 * at the first step is kept in a field and in the saved state so the reset step can still get it
 * after recreation.
 */
package cn.com.solvovex.moac.ui.forgotpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayFragment;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountFragment;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordFragment;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeFragment;

public class ForgotPasswordActivity extends ValidateTokenActivity
    implements EnterAccountFragment.OnEnterAccountNextListener,
    ChoseWayFragment.OnChoseWayNextListener, VerifyCodeFragment.OnVerifyCodeNextListener {

  private static final String TAG = "ForgotPasswordActivity";

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.fl_container) FrameLayout flContainer;

  /**
   * The first three are looked up by tag in setUp, so after recreation these fields point at the
   * instances the FragmentManager restored instead of staying null.
   */
  private EnterAccountFragment enterAccountFragment;
  private ChoseWayFragment choseWayFragment;
  private VerifyCodeFragment verifyCodeFragment;
  private ResetPasswordFragment resetPasswordFragment;

  private static final String TAG_ENTER_ACCOUNT = "enter_account";
  private static final String TAG_CHOSE_WAY = "chose_way";
  private static final String TAG_VERIFY_CODE = "verify_code";
  /**
   * Bundle key that lets empno survive activity recreation.
   */
  private static final String KEY_EMPNO = "empno";

  /**
   * Comes from the launching intent and is passed only to the first step; later steps receive the
   * account back through the listener callbacks.
   */
  private String account;
  private FragmentManager fragmentManager;
  private String empno;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgot_password);
    ButterKnife.bind(this);
    // On a fresh launch savedInstanceState is null and empno stays null until enterAccountNext
    // sets it.
    if (savedInstanceState != null) {
      empno = savedInstanceState.getString(KEY_EMPNO);
    }
    setUp();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Without this, onVerifyNext would pass a null empno to the reset step after a recreation.
    outState.putString(KEY_EMPNO, empno);
  }

  @Override protected void setUp() {
    // The extra key must match the one written in start.
    account = getIntent().getStringExtra("account");
    tvTitle.setText(R.string.title_forgot_password);
    fragmentManager = getSupportFragmentManager();
    enterAccountFragment =
        (EnterAccountFragment) fragmentManager.findFragmentByTag(TAG_ENTER_ACCOUNT);
    choseWayFragment = (ChoseWayFragment) fragmentManager.findFragmentByTag(TAG_CHOSE_WAY);
    verifyCodeFragment = (VerifyCodeFragment) fragmentManager.findFragmentByTag(TAG_VERIFY_CODE);
    // After recreation the manager has already restored this fragment under its tag, so this check
    // keeps it from being added a second time.
    if (enterAccountFragment == null) {
      enterAccountFragment = EnterAccountFragment.newInstance(account);
      // Added without addToBackStack, so the back stack count is 0 while this step shows and
      // popStack finishes the activity.
      fragmentManager.beginTransaction()
          .add(R.id.fl_container, enterAccountFragment, TAG_ENTER_ACCOUNT)
          .commit();
    }
  }

  public static void start(Context context, String account) {
    Intent intent = new Intent(context, ForgotPasswordActivity.class);
    intent.putExtra("account", account);
    context.startActivity(intent);
  }

  @Override public void onBackPressed() {
    popStack();
  }

  /**
   * Example: on the verify-code step the stack holds two entries. Back returns to the choose-way
   * step, a second back returns to account entry, and a third back finishes the activity.
   */
  private void popStack() {
    if(fragmentManager.getBackStackEntryCount() == 0)
      finish();
    else
      fragmentManager.popBackStack();
  }

  /**
   * The toolbar back icon takes the same path as the system back key.
   */
  @OnClick(R.id.iv_back) public void onBack(View view) {
    popStack();
  }

  /**
   * Writes to the header TextView, not the window title; it takes a String, unlike Activity's
   * CharSequence version.
   */
  public void setTitle(String title) {
    tvTitle.setText(title);
  }

  /**
   * empno is stored here for the reset step. The hide and the replace sit in one back-stack
   * transaction, so popping it brings the account step back.
   */
  @Override public void enterAccountNext(String account, String empno) {
    this.empno = empno;
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.hide(enterAccountFragment);
    choseWayFragment = ChoseWayFragment.newInstance(account);
    transaction
        .replace(R.id.fl_container, choseWayFragment, TAG_CHOSE_WAY)
        .addToBackStack(null)
        .commit();
  }

  /**
   * type and contact are the values picked on ChoseWayFragment and are forwarded unchanged to the
   * code verification step.
   */
  @Override public void onChoseWayNext(String account, String type, String contact) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.hide(choseWayFragment);
    verifyCodeFragment = VerifyCodeFragment.newInstance(account, type, contact);
    transaction
        .replace(R.id.fl_container, verifyCodeFragment, TAG_VERIFY_CODE)
        .addToBackStack(null)
        .commit();
  }

  /**
   * The reset step is added without a tag, unlike the other steps, and gets empno from the first
   * step or from the restored state.
   */
  @Override public void onVerifyNext() {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.hide(verifyCodeFragment);
    resetPasswordFragment = ResetPasswordFragment.newInstance(empno);
    transaction
        .replace(R.id.fl_container, resetPasswordFragment)
        .addToBackStack(null)
        .commit();
  }
}
