package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.data.network.model.MeetingDetailInfoFankuiRequest;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Answers a meeting notice: attend, can't attend, or send colleagues instead. Started for a
 * result with the extra "meetid"; RESULT_OK tells the info tab to reload.
 */
public class MeetingDetailInfoFankuiActivity extends BaseActivity implements MeetingDetailInfoFankuiMvpView {

    private static final int REQUEST_PICK = 1;

    @Inject
    MeetingDetailInfoFankuiMvpPresenter<MeetingDetailInfoFankuiMvpView> mPresenter;

    private final MeetingDetailInfoFankuiRequest request = new MeetingDetailInfoFankuiRequest();
    private final MeetingDetailInfoFankuiRequest.FkxxType[] types = MeetingDetailInfoFankuiRequest.FkxxType.values();
    private TextView tvSubstitute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_fankui);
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
        request.setMeetid(getIntent().getStringExtra("meetid"));
        tvSubstitute = (TextView) findViewById(R.id.tv_substitute);
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) names[i] = types[i].getName();
        Spinner spinner = (Spinner) findViewById(R.id.sp_fkxx);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                request.setFkxx(types[position].getValue());
                // Only "send someone instead" takes colleagues.
                boolean zhaoren = types[position] == MeetingDetailInfoFankuiRequest.FkxxType.ZHAOREN;
                tvSubstitute.setVisibility(zhaoren ? View.VISIBLE : View.GONE);
                if (!zhaoren) {
                    request.getTkhempnolist().clear();
                    tvSubstitute.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tvSubstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeetingDetailInfoFankuiActivity.this, AddMemberActivity.class);
                intent.putExtra("from", "meeting");
                startActivityForResult(intent, REQUEST_PICK);
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String fkxx = request.getFkxx();
        if (fkxx == null || fkxx.isEmpty()) {
            onError("请选择反馈信息");
            return;
        }
        if (MeetingDetailInfoFankuiRequest.FkxxType.ZHAOREN.getValue().equals(fkxx)
                && request.getTkhempnolist().isEmpty()) {
            onError("请选择参会人员");
            return;
        }
        request.setBz(((EditText) findViewById(R.id.et_remark)).getText().toString());
        mPresenter.setMeetingFankui(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null) {
            List<Member> members = data.getParcelableArrayListExtra("data");
            if (members == null || members.isEmpty()) return;
            request.getTkhempnolist().clear();
            StringBuilder names = new StringBuilder();
            for (Member member : members) {
                request.getTkhempnolist().add(member.getEmpno());
                if (names.length() > 0) names.append(",");
                names.append(member.getEmpname());
            }
            tvSubstitute.setText(names);
        }
    }

    @Override
    public void onFankuiDone() {
        showToast("反馈成功");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
