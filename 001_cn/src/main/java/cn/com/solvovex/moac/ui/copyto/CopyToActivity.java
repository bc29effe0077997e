/*
 * Lets the user send an item as a copy to chosen colleagues. The incoming intent supplies a type,
 * an item key and a title; the title gets a label for its type and is shown for editing. Receivers
 * are picked through AddMemberActivity, and the send button passes everything to the injected
 * presenter. onCreate must inject the presenter and bind the views before setUp runs, because
 * setUp writes into the bound title field. The presenter answers through copyToSuccess, which
 * closes the screen, or through onError.
 */
package cn.com.solvovex.moac.ui.copyto;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity;

import java.util.List;

import javax.inject.Inject;

public class CopyToActivity extends ValidateTokenActivity implements CopyToMvpView {

    /**
     * Request code that ties the pick started in pickReceiver to its result in onActivityResult.
     */
    public final int REQUSTCODE_PICK = 1569;

    @Inject
    CopyToMvpPresenter<CopyToMvpView> mPresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_copyto_title)
    EditText tvCopytoTitle;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_copy_to)
    TextView tvCopyTo;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private String type;
    private String xmbh;
    private String title;
    /**
     * Employee numbers of the current receivers, each followed by a comma. It stays empty until a
     * pick returns members, and copyTo refuses to send while it is empty.
     */
    private String empnolist = "";

    private static final String TAG = "CopyToActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_to);
        // Injection and binding come before onAttach and setUp, since both use mPresenter and
        // setUp fills tvCopytoTitle.
        getActivityComponent().inject(this);
        this.setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        type = getIntent().getStringExtra("type");
        xmbh = getIntent().getStringExtra("xmbh");
        title = getIntent().getStringExtra("title");
        Log.e(TAG, "setUp: title->"+title );
        // The known types wrap the title in a bracketed label, e.g. type "task" with title "A"
        // gives 任务【A】. Any other type leaves the title as passed.
        switch(type){
            case "task":
                title = "任务【"+title+"】";
                break;
            case "process":
                title = "事项【"+title+"】";
                break;
            case "meeting":
                title = "会议【"+title+"】";
                break;
            case "project":
                title = "项目【"+title+"】";
                break;
            case "official_doc":
                title = "公文【"+title+"】";
                break;
        }
        tvCopytoTitle.setText(title);
        // Places the cursor after the prefilled title, so typing appends to it.
        tvCopytoTitle.setSelection(title.length());
    }


    @OnClick(R.id.tv_receiver)
    public void pickReceiver(View view) {
        Intent intent = new Intent(this, AddMemberActivity.class);
        // The picker is always opened with from=official_doc, whatever this screen's type is.
        intent.putExtra("from","official_doc");
        startActivityForResult(intent,REQUSTCODE_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick keeps the earlier receivers.
        if (requestCode == REQUSTCODE_PICK && resultCode == RESULT_OK){
            List<Member> members = data.getParcelableArrayListExtra("data");
            if(members!=null&&members.size()>0){
                // Two members named A and B with numbers 1 and 2 give the label "A,B" once the
                // last comma is cut, while empnolist keeps "1,2,".
                String namelist="";
                // a new pick replaces the previous receivers
                empnolist="";
                for (Member member : members) {
                    namelist+=member.getEmpname()+",";
                    empnolist+=member.getEmpno()+",";
                }
                if(namelist.length()>0) namelist = namelist.substring(0,namelist.length()-1);
                tvReceiver.setText(namelist);
            }
        }
    }

    @OnClick(R.id.tv_copy_to)
    public void copyTo(View view) {
        // The title is read back from the field, so any edits the user made to the prefilled text
        // are what gets sent. A cleared field stops here with an error.
        String title = tvCopytoTitle.getText().toString();
        if(TextUtils.isEmpty(title)) {
            onError("请输入标题");
            return;
        }
        String remark = etRemark.getText().toString();
        // The remark may be empty, but at least one picked receiver is required.
        if(TextUtils.isEmpty(empnolist)){
            onError("请选择抄送人");
            return;
        }
        mPresenter.copyTo(xmbh,title,remark,empnolist,type);
    }

    @OnClick(R.id.iv_back)
    public void backClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once detached, the presenter's callbacks see that no view is attached and skip updating
        // it.
        mPresenter.onDetach();
    }

    @Override
    public void copyToSuccess() {
        Toast.makeText(this,"抄送成功",Toast.LENGTH_SHORT).show();
        finish();
    }
}
