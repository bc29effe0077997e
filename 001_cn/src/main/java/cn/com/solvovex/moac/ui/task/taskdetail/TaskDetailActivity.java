/*
 * Shows one task, identified by the rwbh extra, and lets the user move between its logs,
 * sub-tasks, participants and observers. setUp asks the presenter to load the task. The presenter
 * answers through loadTaskDetailDone, which fills the header views, builds the four list adapters
 * and wires their clicks back to this screen. Tab selection swaps which adapter the single
 * RecyclerView shows, and the create-log button appears only on the log tab. Creating a log
 * returns through onActivityResult and reloads the whole task. Deleting a log goes through a
 * confirm dialog, then the presenter, then deleteLogSuccess.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetTaskDetailResponse;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.contact.personal.DetailActivity;
import cn.com.solvovex.moac.ui.copyto.CopyToActivity;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogActivity;
import cn.com.solvovex.moac.utils.DateUtils;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.ViewUtils;

import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;
import java.lang.reflect.Field;

import javax.inject.Inject;

public class TaskDetailActivity extends ValidateTokenActivity implements TaskDetailMvpView, SubTaskAdapter.OnSubTaskClickListener, OnTaskContactClickListener, TaskLogAdapter.OnItemClickListener {

    private static final String TAG = "TaskDetailActivity";
    @Inject
    TaskDetailMvpPresenter<TaskDetailMvpView> mPresenter;
    @BindView(R.id.iv_copy_to)
    ImageView ivCopyTo;
    @BindView(R.id.tb_task_detail)
    TabLayout tbTaskDetail;
    @BindView(R.id.rv_task_detail)
    RecyclerView rvTaskDetail;
    @BindView(R.id.pb_task_progress)
    NumberProgressBar pbTaskProgress;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_status)
    TextView tvTaskStatus;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_creator)
    TextView tvCreator;
    @BindView(R.id.tv_task_require_complete_time)
    TextView tvTaskRequireCompleteTime;
    @BindView(R.id.tv_parent_task)
    TextView tvParentTask;
    @BindView(R.id.tv_task_weight)
    TextView tvTaskWeight;
    @BindView(R.id.tv_real_complete_time)
    TextView tvRealCompleteTime;
    @BindView(R.id.tv_parent_task_require_complete_time)
    TextView tvParentTaskRequireCompleteTime;

    @BindView(R.id.rv_task_create_rz)
    FloatingActionButton rzCreateBtn;
    /**
     * Task key from the start intent, reused for reloads, new logs and copy-to.
     */
    private String rwbh;
    /**
     * Task title, set only once the details load, and read by the copy-to action.
     */
    private String rwbt;
    private TaskLogAdapter mTaskLogAdapter;
    private SubTaskAdapter mSubTaskAdapter;
    private TaskParticipatorAdapter mTaskParticipatorAdapter;
    private TaskObserverAdapter mTaskObserverAdapter;
    /**
     * Request code that ties the log-creation result back to onActivityResult.
     */
    private final int NEW_TASK_LOG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);

        // Injection must come before setUp, which calls the presenter, and binding must too, since
        // setUp touches bound views.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    protected void setUp() {
        // A missing extra leaves rwbh null, and that null goes on to the presenter.
        rwbh = getIntent().getStringExtra("rwbh");
        mPresenter.loadTaskDetail(rwbh);
        rvTaskDetail.setLayoutManager(new LinearLayoutManager(this));
        // The indicator width is adjusted once here, right after binding, not after each load.
        setUpIndicatorWidth();
    }

    /**
     * The returned intent has no rwbh, so callers must add it under "rwbh", as onSubTaskClick
     * does.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, TaskDetailActivity.class);
    }

    @OnClick(R.id.nav_back)
    public void back(View v) {
        finish();
    }

    @Override
    public void loadTaskDetailDone(GetTaskDetailResponse.TaskDetail taskDetail) {
        // The copy-to icon appears only now, so rwbt is already set when onCopyToClick reads it.
        ivCopyTo.setVisibility(View.VISIBLE);
        GetTaskDetailResponse.TaskDetail.RwinforBean rwinfor = taskDetail.getRwinfor();
        rwbt = rwinfor.getRwbt();
        tvTaskName.setText(rwinfor.getRwbt());
        // Progress is truncated to a whole number: a rwjd of 0.456 gives 45, where the sub-task
        // list would round the same value to 46%.
        pbTaskProgress.setProgress((int) (taskDetail.getRwinfor().getRwjd() * 100));
        tvTaskStatus.setText(taskDetail.getRwinfor().getRwztmc());
        String rwyqwcsj = taskDetail.getRwinfor().getYqwcsj();
        // Only non-empty dates go through DateUtils.s2d2s; null or empty values are shown as they
        // are.
        if (rwyqwcsj != null && !"".equals(taskDetail.getRwinfor().getYqwcsj())) {
            rwyqwcsj = DateUtils.s2d2s(taskDetail.getRwinfor().getYqwcsj());
        }
        tvTaskRequireCompleteTime.setText(rwyqwcsj);
        tvParentTask.setText(taskDetail.getRwinfor().getSjrwbt());
        String sjyqwcsj = taskDetail.getRwinfor().getSjyqwcsj();
        if (sjyqwcsj != null && !"".equals(taskDetail.getRwinfor().getSjyqwcsj())) {
            sjyqwcsj = DateUtils.s2d2s(taskDetail.getRwinfor().getSjyqwcsj());
        }
        tvParentTaskRequireCompleteTime.setText(sjyqwcsj);
        // The weight is scaled by 100 and joined to a percent sign with no rounding or number
        // formatting.
        tvTaskWeight.setText((taskDetail.getRwinfor().getRwqz() * 100) + "%");
        String rwwcsj = taskDetail.getRwinfor().getRwwcsj();
        if (rwwcsj != null && !"".equals(taskDetail.getRwinfor().getRwwcsj())) {
            rwwcsj = DateUtils.s2d2s(taskDetail.getRwinfor().getRwwcsj());
        }
        tvRealCompleteTime.setText(rwwcsj);
        tvCreator.setText(taskDetail.getRwinfor().getRwcjrname());
        // The tags keep the employee numbers that clickCjr and clickFzr pass on to the contact
        // detail screen.
        tvCreator.setTag(taskDetail.getRwinfor().getRwcjr());
        tvManager.setText(taskDetail.getRwinfor().getRwfzrname());
        tvManager.setTag(taskDetail.getRwinfor().getRwfzr());
        mTaskLogAdapter = new TaskLogAdapter(taskDetail.getRzvds());
        mTaskLogAdapter.setOnItemClickListener(this);
        // The file's url and name come from view tags, and the showLoading here is ended by
        // hideLoading in onFileDownFinish.
        mTaskLogAdapter.setOnFileClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String url = (String) v.getTag(R.id.tag_url);
                    String name = (String) v.getTag(R.id.tag_name);
                    showLoading();
                    mPresenter.downTaskLogFile(getApplicationContext(), url, name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // All four adapters are rebuilt on each load, replacing those from any earlier load.
        mSubTaskAdapter = new SubTaskAdapter(taskDetail.getZrwvds());
        mSubTaskAdapter.setOnSubTaskClickListener(this);
        mTaskParticipatorAdapter = new TaskParticipatorAdapter(taskDetail.getCyzvds());
        mTaskObserverAdapter = new TaskObserverAdapter(taskDetail.getGzzvds());
        mTaskParticipatorAdapter.setClickListener(this);
        mTaskObserverAdapter.setClickListener(this);
        // The log list is attached whichever tab is selected. The create button is made visible
        // only when the first tab is selected; otherwise it keeps its current visibility.
        rvTaskDetail.setAdapter(mTaskLogAdapter);
        if (tbTaskDetail.getSelectedTabPosition() == 0) {
            rzCreateBtn.setVisibility(View.VISIBLE);
        }

        setUpTab();
    }

    @OnClick(R.id.tv_creator)
    public void clickCjr() {
        // Before the details load, the tag is null, so the detail screen gets no employee number.
        Intent startIntent = DetailActivity.getStartIntent(this);
        startIntent.putExtra("empNo", (String) tvCreator.getTag());
        startActivity(startIntent);
    }

    @OnClick(R.id.tv_manager)
    public void clickFzr() {
        Intent startIntent = DetailActivity.getStartIntent(this);
        startIntent.putExtra("empNo", (String) tvManager.getTag());
        startActivity(startIntent);
    }

    @Override
    public void onFileDownFinish(File file) {
        // hideLoading and opening the file touch the UI, so they are posted to the UI thread in
        // case the download finishes on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                FileUtils.openFile(TaskDetailActivity.this, file);
            }
        });
    }

    private void setUpTab() {
        // Positions 0 to 3 map to logs, sub-tasks, participants and observers. Any other position
        // leaves the list unchanged but still syncs the button label.
        tbTaskDetail.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        rzCreateBtn.setVisibility(View.VISIBLE);
                        rvTaskDetail.setAdapter(mTaskLogAdapter);
                        break;
                    case 1:
                        rzCreateBtn.setVisibility(View.GONE);
                        rvTaskDetail.setAdapter(mSubTaskAdapter);
                        break;
                    case 2:
                        rzCreateBtn.setVisibility(View.GONE);
                        rvTaskDetail.setAdapter(mTaskParticipatorAdapter);
                        break;
                    case 3:
                        rzCreateBtn.setVisibility(View.GONE);
                        rvTaskDetail.setAdapter(mTaskObserverAdapter);
                        break;
                    default:
                        break;
                }
                // The word on the create button goes and comes back with it.
                findViewById(R.id.tv_task_create_rz).setVisibility(rzCreateBtn.getVisibility());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @OnClick(R.id.rv_task_create_rz)
    public void openCreateRZ() {
        Intent intent = new Intent(this, TaskLogActivity.class);
        intent.putExtra("rwbh", rwbh);
        // Starting for a result lets onActivityResult reload the task once the new log is saved.
        startActivityForResult(intent, NEW_TASK_LOG);
    }

    @Override
    public void onSubTaskClick(View v, GetTaskDetailResponse.TaskDetail.ZrwvdsBean zrwvdsBean) {
        // The sub-task opens in a new start of this same screen, keyed by the sub-task's rwbh.
        Intent startIntent = TaskDetailActivity.getStartIntent(this);
        startIntent.putExtra("rwbh", zrwvdsBean.getRwbh());
        startActivity(startIntent);
    }

    private void setUpIndicatorWidth() {
        // Reaches the TabLayout's private mTabStrip field by reflection, and getDeclaredField
        // searches only the exact runtime class. A failed lookup leaves tabStrip null, so the
        // method returns with the tabs unchanged.
        Class<?> tabLayoutClass = tbTaskDetail.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout layout = null;
        try {
            if (tabStrip != null) {
                layout = (LinearLayout) tabStrip.get(tbTaskDetail);
            }
            if (layout == null) {
                return;
            }
            // Each tab gets zero padding and a width of 0 with weight 1, so all tabs share the
            // strip equally. It also gets 18 dp margins on each side where the API level supports
            // start and end margins.
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    params.setMarginStart(ViewUtils.dpToPx(18));
                    params.setMarginEnd(ViewUtils.dpToPx(18));
                }
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到人员详情页
     *
     * @param empNo
     */
    @Override
    public void onContactClick(String empNo) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("empNo", empNo);
        startActivity(intent);
    }

    /**
     * 任务日志创建成功回调，刷新列表
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results do not trigger a reload.
        if (requestCode == NEW_TASK_LOG && resultCode == RESULT_OK) {
            mPresenter.loadTaskDetail(rwbh);
        }
    }

    @Override
    public void onDeleteClick(View v, int position) {
        // The position is captured when the dialog opens and used again when the user confirms.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("注意");
        alertDialog.setMessage("确定要删除本条任务进展吗？");
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The log's rzlsh identifies it to the presenter, and the position is passed along
                // so deleteLogSuccess can remove the same row.
                String rzlsh = mTaskLogAdapter.getData().get(position).getRzlsh();
                mPresenter.deleteLog(rzlsh, position);
            }
        });

        alertDialog.show();
    }

    /**
     * 抄送他人
     *
     * @param view
     */
    @OnClick(R.id.iv_copy_to)
    public void onCopyToClick(View view) {
        Intent intent = new Intent(this, CopyToActivity.class);
        // The task key is sent under the xmbh key, with the type set to "task" and the title taken
        // from rwbt.
        intent.putExtra("xmbh", rwbh);
        intent.putExtra("type", "task");
        intent.putExtra("title", rwbt);
        startActivity(intent);
    }

    @Override
    public void deleteLogSuccess(int position) {
        // notifyItemRemoved follows the removal so the RecyclerView updates just that row rather
        // than redrawing the whole list.
        mTaskLogAdapter.getData().remove(position);
        mTaskLogAdapter.notifyItemRemoved(position);
    }
}
