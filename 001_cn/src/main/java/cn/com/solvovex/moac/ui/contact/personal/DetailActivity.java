package cn.com.solvovex.moac.ui.contact.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * A colleague's profile (extra "empNo"): call or text the mobile number, add or remove the
 * colleague as a favourite.
 */
public class DetailActivity extends BaseActivity implements DetailMvpView {

    @Inject
    DetailMvpPresenter<DetailMvpView> mPresenter;

    private String empNo;
    private boolean stored;
    private Member member;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, DetailActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        empNo = getIntent().getStringExtra("empNo");
        if (TextUtils.isEmpty(empNo)) {
            onError("数据错误");
            finish();
            return;
        }
        findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (member != null && !TextUtils.isEmpty(member.getMphone()))
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + member.getMphone())));
            }
        });
        findViewById(R.id.btn_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (member != null && !TextUtils.isEmpty(member.getMphone()))
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + member.getMphone())));
            }
        });
        findViewById(R.id.btn_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setContactStore(empNo, stored);
            }
        });
        mPresenter.getContactDetail(empNo);
    }

    @Override
    public void loadContactDetail(Member member) {
        this.member = member;
        ((TextView) findViewById(R.id.tv_name)).setText(member.getEmpname());
        String orgName = TextUtils.isEmpty(member.getOrgname()) ? getIntent().getStringExtra("orgName") : member.getOrgname();
        String post = TextUtils.isEmpty(member.getPost()) ? getIntent().getStringExtra("post") : member.getPost();
        ((TextView) findViewById(R.id.tv_info)).setText("单位：" + member.getDwmc()
                + "\n部门：" + orgName
                + "\n职务：" + post
                + "\n手机：" + member.getMphone()
                + "\n办公电话：" + member.getOfficetel()
                + "\n邮箱：" + member.getEmail());
        onContactStoreChanged(member.getIssc());
    }

    @Override
    public void onContactStoreChanged(boolean stored) {
        this.stored = stored;
        ((Button) findViewById(R.id.btn_collect)).setText(stored ? "取消收藏" : "收藏");
    }
}
