/*
 * Lists the members of one organisation, named by the intent extras orgNo and orgName, and lets
 * the user call, text, pick or view a member. setUp reads the extras, sets the title, attaches an
 * adapter over empList and asks the presenter for the members. showContactList then appends the
 * members it receives and refreshes the list. The call and text buttons first store an intent,
 * then request the matching permission, and the shared listener starts the stored intent once the
 * permission is granted. A row tap acts on the "from" value in the forwarded bundle: IM and
 * FROM_SHARING open dialogs, chat_transit returns the member as this activity's result, and any
 * other value opens DetailActivity.
 */
package cn.com.solvovex.moac.ui.contact.dapartment.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.im.ui.externalsharing.ContactPickEvent;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.contact.dapartment.adapter.DepartmentContactListAdapter;
import cn.com.solvovex.moac.ui.contact.personal.DetailActivity;
import cn.com.solvovex.moac.utils.DialogUtil;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepartmentContactListActivity extends ValidateTokenActivity implements DepartmentContactListMvpView {

    /**
     * Tells permissionListener which stored intent to start: intentTel for 100, msgIntent for 200.
     */
    private static final int REQUEST_CODE_PERMISSION_CALL = 100;
    private static final int REQUEST_CODE_PERMISSION_MSG = 200;
    @SuppressWarnings({"unused", "WeakerAccess"})
    private static final String TAG = "DepartmentContact";//类名

    @Inject
    DepartmentContactListMvpPresenter<DepartmentContactListMvpView> mPresenter;
    @BindView(R.id.rv_department_contact_list)
    RecyclerView rvDepartmentContactList;
    @BindView(R.id.tv_contact_list_title)
    TextView tvContactListTitle;

    /**
     * The same list instance the adapter was given; it is filled in place, so the adapter sees new
     * rows after notifyDataSetChanged.
     */
    private List<Member> empList;
    private DepartmentContactListAdapter departmentContactListAdapter;
    /**
     * Stored before the permission request, because the listener starts it later. If the user taps
     * twice, the intent from the last tap is the one started.
     */
    private Intent intentTel;
    private Intent msgIntent;
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            if (requestCode == REQUEST_CODE_PERMISSION_CALL)
                startActivity(intentTel);
            else if (requestCode == REQUEST_CODE_PERMISSION_MSG)
                startActivity(msgIntent);
        }

        // A denied permission does nothing; the stored intent is simply not started.
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        }
    };
    private String name;
    private String from;
    private Bundle bundle;

    /**
     * Carries no extras, so setUp then gets a null orgNo, orgName and bundle.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, DepartmentContactListActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_contact);

        // Injection must come before onAttach and setUp, both of which use mPresenter.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    protected void setUp() {
        Intent intent = getIntent();
        // This is the fragment's arguments forwarded as "bundle". When it is null, from and name
        // stay null and row taps fall to the DetailActivity branch.
        bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            from = bundle.getString("from");
            name = bundle.getString("name");
        }
        //根据上一个页面传来的本单位的部门id，查询本单位包括本单位所有用户的数据
        String orgNo = intent.getStringExtra("orgNo");
        String orgName = intent.getStringExtra("orgName");
        tvContactListTitle.setText(orgName);

        //设置RecyclerView控件的样式和点击事件，并将数据设置进去
        rvDepartmentContactList.setLayoutManager(new LinearLayoutManager(this));
        rvDepartmentContactList.setItemAnimator(new DefaultItemAnimator());
        empList = new ArrayList<>();
        departmentContactListAdapter = new DepartmentContactListAdapter(this, empList, from);
        rvDepartmentContactList.setAdapter(departmentContactListAdapter);
        departmentContactListAdapter.setOnItemChildClickListener(new DepartmentContactListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemTelClick(View view, int position) {
                // position indexes empList, so the adapter's positions must follow that list's
                // order.
                intentTel = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + empList.get(position).getMphone()));
                AndPermission.with(DepartmentContactListActivity.this).requestCode(REQUEST_CODE_PERMISSION_CALL).permission(Manifest.permission.CALL_PHONE).callback(permissionListener).start();
            }

            @Override
            public void onItemMsgClick(View view, int position) {
                msgIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + empList.get(position).getMphone()));
                AndPermission.with(DepartmentContactListActivity.this).requestCode(REQUEST_CODE_PERMISSION_MSG).permission(Manifest.permission.SEND_SMS).callback(permissionListener).start();
            }

            @Override
            public void onItemClick(View view, int position) {
                final Member member = empList.get(position);
                // The comparisons are written literal-first, so a null from skips every branch and
                // reaches the last one.
                if ("IM".equals(from)) {
                    DialogUtil.showContactDialog(DepartmentContactListActivity.this, name, member.getEmpname(), member.getPicurl(), member.getMphone(), "app", member.getEmpno());
                } else if ("FROM_SHARING".equals(from)) {
                    DialogUtil.showExternalShareContactDialog(DepartmentContactListActivity.this, bundle, member.getEmpno(), member.getPicurl(), member.getEmpname());
                } else if ("chat_transit".equals(from)) {
                    // The fragment's onActivityResult passes these three extras on unchanged as
                    // its host's result.
                    final Intent intent = new Intent();
                    intent.putExtra("empNo", member.getEmpno());
                    intent.putExtra("empName", member.getEmpname());
                    intent.putExtra("avatar", member.getPicurl());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = DetailActivity.getStartIntent(view.getContext());
                    intent.putExtra("post", member.getPost());
                    intent.putExtra("orgNo", member.getOrgno());
                    intent.putExtra("orgName", member.getOrgname());
                    intent.putExtra("empNo", member.getEmpno());
                    intent.putExtra("officeTel", member.getOfficetel());
                    intent.putExtra("email", member.getEmail());
                    intent.putExtra("empName", member.getEmpname());
                    intent.putExtra("mPhone", member.getMphone());
                    startActivity(intent);
                }
            }
        });
        // Requested once per screen; the members arrive later through showContactList.
        mPresenter.getOrgContactEmp(orgNo);
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    //显示本部门联系人列表，必须在UI线程执行，才能更新ui
    @Override
    public void showContactList(List<Member> list) {
        // Appends instead of replacing, so a second delivery would show every member twice.
        empList.addAll(list);
        departmentContactListAdapter.notifyDataSetChanged();
    }

    /**
     * Closes this screen when a ContactPickEvent is posted to a bus this activity is registered
     * with, and runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactPick(ContactPickEvent event) {
        finish();
    }
}
