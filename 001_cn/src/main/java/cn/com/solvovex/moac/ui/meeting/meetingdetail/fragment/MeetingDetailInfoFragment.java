/*
 * Fragment page showing a meeting's details, with a button to give feedback. lazyLoad asks the
 * presenter for details by the host activity's meetid, and onGetMeetingDetailInfo copies the
 * meeting and feedback fields into the bound TextViews. Tapping the feedback row opens the
 * feedback screen for a result, and a RESULT_OK return reloads the details. Whether the feedback
 * label and row are visible is decided by the response's canfeedback value.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.MeetingDetailClResponse;
import cn.com.solvovex.moac.data.network.model.MeetingDetailRyResponse;
import cn.com.solvovex.moac.data.network.model.MeetingDetailXxResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiActivity;
import cn.com.solvovex.moac.utils.NumberUtils;

import java.util.List;

import javax.inject.Inject;

public class MeetingDetailInfoFragment extends BaseFragment implements MeetingDetailMvpView {

    private static final String TAG = "MeetingDetailInfoFragme";

    @Inject
    MeetingDetailInfoMvpPresenter<MeetingDetailMvpView> mPresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_canhui_info)
    TextView tvCanhuiInfo;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_qiandao_time)
    TextView tvQiandaoTime;
    @BindView(R.id.tv_feedback_label)
    TextView tvFeedbackLabel;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;

    public MeetingDetailInfoFragment() {
    }

    @Override
    protected void setUp(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.fragment_meetingdetail_info, container, false);

        // Injection happens before onAttach, and ButterKnife binding before any view is used.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, dialogView));
        mPresenter.onAttach(MeetingDetailInfoFragment.this);

        setUp(dialogView);

        super.onCreateView(inflater, container, savedInstanceState);
        return dialogView;
    }

    @Override
    public void onDestroyView() {
        // Detaching before super stops presenter callbacks from reaching views that are being torn
        // down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected void lazyLoad() {
        // Requires the host to be MeetingDetailActivity, because its meetid identifies the
        // meeting.
        mPresenter.getMeetingDetailInfo(((MeetingDetailActivity) getActivity()).meetid);
    }

    @OnClick(R.id.ll_feedback)
    public void onClickFankui(View view) {
        Intent intent = new Intent(getContext(), MeetingDetailInfoFankuiActivity.class);
        // Passes the same meetid under the "meetid" key, and request code 1 marks this launch in
        // onActivityResult.
        intent.putExtra("meetid", ((MeetingDetailActivity) getActivity()).meetid);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the feedback screen reloads the data. Other results and
        // other request codes go to the default handling.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The fragment shows the loading indicator itself here, because this reload does not
            // go through lazyLoad.
            showLoading();
            mPresenter.getMeetingDetailInfo(((MeetingDetailActivity) getActivity()).meetid);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onGetMeetingDetailInfo(MeetingDetailXxResponse.MeetingDetail data) {

        // A null hy block throws NullPointerException and ends up in the catch. Fields that
        // were already set stay on screen, and the rest are not updated.
        try {
            MeetingDetailXxResponse.MeetingDetail.MeetingDetailHyData hyData = data.getHy();

            tvTitle.setText(hyData.getHyzt());
            tvTimeStart.setText(hyData.getHykssj());

            // An empty or null duration clears the field rather than showing the hours suffix
            // alone.
            if (!TextUtils.isEmpty(hyData.getHysc())) {
                // The duration string is formatted with the pattern "####.#", and the "小时" suffix
                // is appended.
                String duration = NumberUtils.fomatNumber(hyData.getHysc(), "####.#");
                tvDuration.setText(duration + "小时");
            } else {
                tvDuration.setText("");
            }

            tvOrg.setText(hyData.getZzzname());
            tvAddress.setText(hyData.getHydd());
            // The summary view is filled from the same field as the title.
            tvSummary.setText(hyData.getHyzt());
            // This value stays on screen only when there is no feedback block, because the fk
            // branch replaces it.
            tvCanhuiInfo.setText(hyData.getHynr());

            MeetingDetailXxResponse.MeetingDetail.MeetingDetailFkData fkData = data.getFk();
            if (fkData != null) {
                // When feedback exists, its content replaces the meeting content set just above,
                // and the remark and sign-in time fields are filled too.
                tvCanhuiInfo.setText(fkData.getFkxx_content());
                tvBeizhu.setText(fkData.getBz());
                tvQiandaoTime.setText(fkData.getQdsj());
            } else {
                // With no feedback, only the remark and sign-in time are cleared, and tvCanhuiInfo
                // keeps the meeting content.
                tvBeizhu.setText("");
                tvQiandaoTime.setText("");
            }

            // Only the exact string "1" shows the feedback label and row. Any other value,
            // including null, hides both with GONE so they take no space.
            if ("1".equals(data.getCanfeedback())) {
                tvFeedbackLabel.setVisibility(View.VISIBLE);
                llFeedback.setVisibility(View.VISIBLE);
            } else {
                tvFeedbackLabel.setVisibility(View.GONE);
                llFeedback.setVisibility(View.GONE);
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMeetingDetailFile(List<MeetingDetailClResponse.MeetingDetail.MeetingDetailClData> listData) {

    }

    @Override
    public void onGetMeetingDetailPerson(List<MeetingDetailRyResponse.MeetingDetail.MeetingDetailRyData> listData) {

    }
}
