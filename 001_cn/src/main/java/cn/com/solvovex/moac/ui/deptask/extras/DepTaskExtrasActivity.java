/*
 * Lists the extras of a department task in a vertical RecyclerView. start packs the list into the
 * intent under PARAM_KEYWORD. onCreate binds the views; setUp sets the title and reads the list
 * back, and initViews builds an ExtraFileAdapter over it with the "DepTask" file cache and the
 * download manager.
 */
package cn.com.solvovex.moac.ui.deptask.extras;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.base.download.DownloadManager;
import cn.com.solvovex.moac.base.filecache.FileCache;
import cn.com.solvovex.moac.data.network.model.DepTaskDetail;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;

import java.util.ArrayList;
import java.util.List;

public class DepTaskExtrasActivity extends ValidateTokenActivity {
    private static final String PARAM_KEYWORD = "extras";
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.rv_extras)
    RecyclerView extraRv;
    private List<DepTaskDetail.Extra> extras;

    public static void start(Context context, ArrayList<DepTaskDetail.Extra> extras) {
        Intent i = new Intent(context, DepTaskExtrasActivity.class);
        i.putParcelableArrayListExtra(PARAM_KEYWORD, extras);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dep_child_tasks);
        ButterKnife.bind(this);
        // setUp must come before initViews, because initViews passes the extras that setUp fills
        // to the adapter.
        setUp();
        initViews();
    }

    @Override
    protected void setUp() {
        titleTv.setText("任务附件");
        // Null if the intent carries no list under this key, for example when the activity was not
        // started through start.
        extras = getIntent().getParcelableArrayListExtra(PARAM_KEYWORD);
    }

    private void initViews() {
        ExtraFileAdapter adapter = new ExtraFileAdapter(extras, FileCache.get("DepTask"), DownloadManager.get());
        extraRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        extraRv.setAdapter(adapter);
    }
}
