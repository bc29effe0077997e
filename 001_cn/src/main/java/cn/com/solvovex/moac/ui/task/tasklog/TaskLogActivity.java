package cn.com.solvovex.moac.ui.task.tasklog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.AddTaskLogRequest;
import cn.com.solvovex.moac.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Writes a progress log of the task "rwbh": what was done and how far the task is (0-100).
 * Finishes with RESULT_OK once saved.
 */
public class TaskLogActivity extends BaseActivity implements TaskLogMvpView {

    @Inject
    TaskLogMvpPresenter<TaskLogMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_log);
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
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String rznr = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
        String rwjd = ((EditText) findViewById(R.id.et_progress)).getText().toString().trim();
        if (TextUtils.isEmpty(rznr)) {
            onError("请输入日志内容");
            return;
        }
        int progress;
        try {
            progress = Integer.parseInt(rwjd);
        } catch (NumberFormatException e) {
            progress = -1;
        }
        if (progress < 0 || progress > 100) {
            onError("请输入0-100之间的任务进度");
            return;
        }
        AddTaskLogRequest request = new AddTaskLogRequest();
        request.setRwbh(getIntent().getStringExtra("rwbh"));
        request.setRznr(rznr);
        // the log carries progress as a fraction, as the task detail shows it
        request.setRwjd(String.valueOf(progress / 100.0));
        mPresenter.addTaskLog(request);
    }

    @Override
    public void onTaskLogSaved() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
