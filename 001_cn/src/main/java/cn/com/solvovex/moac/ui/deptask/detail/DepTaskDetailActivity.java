package cn.com.solvovex.moac.ui.deptask.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.DepTaskDetail;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.deptask.childtasks.DepChildTasksActivity;
import cn.com.solvovex.moac.ui.deptask.detail.fragment.ChatLikeBaseFragment;
import cn.com.solvovex.moac.ui.deptask.detail.fragment.alllog.AllLogAdapter;
import cn.com.solvovex.moac.ui.deptask.detail.fragment.member.MemberFragment;
import cn.com.solvovex.moac.ui.deptask.detail.fragment.otherinfo.OtherInfoFragment;
import cn.com.solvovex.moac.ui.deptask.extras.DepTaskExtrasActivity;

import javax.inject.Inject;

/**
 * One supervision task: all news, progress, supervision, urging and comment logs, members and
 * other information in tabs, with its child tasks and attachments a tap away.
 */
public class DepTaskDetailActivity extends BaseActivity implements IDepTaskDetailView {

    @Inject
    IDepTaskDetailPresenter<IDepTaskDetailView> mPresenter;

    private final String[] titles = {"全部动态", "进度", "督办", "催办", "评论", "成员", "其他信息"};
    private DepTaskDetail detail;

    public static void start(Context context, DepTaskDetail detail) {
        Intent intent = new Intent(context, DepTaskDetailActivity.class);
        intent.putExtra("detail", detail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dep_task_detail);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from a child task or an attachment shows the task as it is now.
        if (detail != null && detail.getTaskInfo() != null) {
            mPresenter.loadTaskDetail(detail.getTaskInfo().getTaskId());
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        findViewById(R.id.btn_child_tasks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null && detail.getTaskInfo() != null)
                    DepChildTasksActivity.start(DepTaskDetailActivity.this, detail.getTaskInfo().getTaskId());
            }
        });
        findViewById(R.id.btn_extras).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null || detail.getExtras() == null || detail.getExtras().isEmpty()) {
                    onError("没有附件");
                    return;
                }
                DepTaskExtrasActivity.start(DepTaskDetailActivity.this, detail.getExtras());
            }
        });
        DepTaskDetail start = getIntent().getParcelableExtra("detail");
        if (start == null) {
            finish();
            return;
        }
        onTaskDetailGet(start);
    }

    @Override
    public void onTaskDetailGet(final DepTaskDetail detail) {
        this.detail = detail;
        ((TextView) findViewById(R.id.tv_title)).setText(detail.getTaskInfo() == null ? "" : detail.getTaskInfo().getTitle());
        findViewById(R.id.btn_child_tasks).setVisibility(
                detail.getChildTasks() == null || detail.getChildTasks().isEmpty() ? View.GONE : View.VISIBLE);
        ViewPager vp = (ViewPager) findViewById(R.id.vp_pager);
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return ChatLikeBaseFragment.newInstance(new AllLogAdapter(detail.getAllLogs()));
                    case 1:
                        return ChatLikeBaseFragment.newInstance(detail.getProgressLogs());
                    case 2:
                        return ChatLikeBaseFragment.newInstance(detail.getSuperviseLogs());
                    case 3:
                        return ChatLikeBaseFragment.newInstance(detail.getUrgeLogs());
                    case 4:
                        return ChatLikeBaseFragment.newInstance(detail.getCommentLogs());
                    case 5:
                        return MemberFragment.newInstance(detail.getTaskMembers()).setChargerId(
                                detail.getTaskInfo() == null ? null : detail.getTaskInfo().getRespPersonId());
                    default:
                        return OtherInfoFragment.newInstance(detail);
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tl_tabs)).setupWithViewPager(vp);
    }
}
