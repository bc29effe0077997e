package cn.com.solvovex.moac.ui.schedule.editbase;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.CodeResponse;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.Md5Utils;
import cn.com.solvovex.moac.utils.SimpleChooser;
import cn.com.solvovex.moac.utils.TimePicker;

import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The schedule form shared by adding and modifying: times, title, content, reminder, type,
 * urgency, whether it goes to the leader, and image and file attachments. Subclasses load and
 * submit it.
 */
public abstract class EditBaseActivity extends BaseActivity implements BaseExtraAdapter.OnExtraListener {

    private static final int REQUEST_IMAGE = 11;
    private static final int REQUEST_CAMERA = 12;
    private static final int REQUEST_FILE = 13;

    protected LinearLayout llModifyStart;
    protected LinearLayout llModifyEnd;
    protected TextView tvModifyStart;
    protected TextView tvModifyEnd;
    protected EditText etModifyTitle;
    protected EditText etModifyContent;
    protected TextView etModifyTime;
    protected Toolbar toolbar;
    protected TextView tvScheduleType;
    protected EditText etModifyRcxq;
    protected LinearLayout workContentLayout;
    protected LinearLayout finishStatusLayout;
    protected LinearLayout remindLayout;
    protected RecyclerView fileExtrasRv;
    protected RecyclerView imageExtrasRv;
    protected TextView commitTv;

    protected TextView tvUrgencyDegree;
    protected Switch switchSubmitLeader;
    protected final FileExtraAdapter fileAdapter = new FileExtraAdapter();
    protected final ImageExtraAdapter imageAdapter = new ImageExtraAdapter();
    protected String scheduleType;
    protected String urgencyDegree;
    private List<CodeResponse.Code> scheduleTypes;
    private List<CodeResponse.Code> urgencyDegrees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_schedule);
        setUnBinder(ButterKnife.bind(this));
        tvUrgencyDegree = (TextView) findViewById(R.id.tv_urgency_degree);
        switchSubmitLeader = (Switch) findViewById(R.id.switch_submit_leader);
    }

    @Override
    protected void setUp() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llModifyStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(tvModifyStart);
            }
        });
        llModifyEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(tvModifyEnd);
            }
        });
        tvUrgencyDegree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(urgencyDegrees, tvUrgencyDegree, false);
            }
        });
        fileAdapter.setOnExtraListener(this);
        imageAdapter.setOnExtraListener(this);
        fileExtrasRv.setLayoutManager(new LinearLayoutManager(this));
        fileExtrasRv.setAdapter(fileAdapter);
        imageExtrasRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageExtrasRv.setAdapter(imageAdapter);
    }

    private void pickTime(final TextView target) {
        TimePicker.create(this)
                .initUI(true, true)
                .show(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePick(@NonNull TimePicker.SimpleDate date) {
                        target.setText(date.toInitString(true, true).trim().replace('.', '-'));
                    }
                });
    }

    private void choose(List<CodeResponse.Code> codes, final TextView anchor, final boolean type) {
        if (codes == null || codes.isEmpty()) return;
        SimpleChooser.create(this).setWidthWrapContent()
                .bindData(codes)
                .bindAnchorView(anchor)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                        anchor.setText(item.getKey());
                        if (type) scheduleType = item.getValue();
                        else urgencyDegree = item.getValue();
                    }
                }).show();
    }

    /**
     * The reminder time.
     */
    public void onModifyTxsj() {
        pickTime(etModifyTime);
    }

    public void showScheduleType(View view) {
        choose(scheduleTypes, tvScheduleType, true);
    }

    public abstract void onModifyScheduleClick();

    public void onAddExtraClick() {
        // each choice shows with the word that lies on it, in the frame that holds both
        View panel = (View) findViewById(R.id.iv_image).getParent();
        int visibility = panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        panel.setVisibility(visibility);
        ((View) findViewById(R.id.iv_camera).getParent()).setVisibility(visibility);
        ((View) findViewById(R.id.iv_file).getParent()).setVisibility(visibility);
    }

    public void onImageClick() {
        pick("image/*", REQUEST_IMAGE);
    }

    public void onCameraClick() {
        Album.camera(this).start(REQUEST_CAMERA);
    }

    public void onFileClick() {
        pick("*/*", REQUEST_FILE);
    }

    private void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
        } catch (ActivityNotFoundException e) {
            onError("该手机中没有文件管理器，请先安装一个。");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == REQUEST_CAMERA) {
            List<String> paths = Album.parseResult(data);
            if (paths != null && !paths.isEmpty()) imageAdapter.addExtra(new LocalExtra(new File(paths.get(0))));
        } else if (requestCode == REQUEST_IMAGE || requestCode == REQUEST_FILE) {
            Uri uri = data.getData();
            String path = uri == null ? null : FileUtils.getFileAbsolutePath(this, uri);
            if (path == null) return;
            BaseExtraAdapter<?> adapter = requestCode == REQUEST_IMAGE ? imageAdapter : fileAdapter;
            adapter.addExtra(new LocalExtra(new File(path)));
        }
    }

    @Override
    public void onExtraPreview(Extra extra) {
        if (extra instanceof LocalExtra) FileUtils.openFile(this, ((LocalExtra) extra).getFile());
    }

    @Override
    public void onExtraDelete(Extra extra) {
    }

    /**
     * The attachments picked on this device, keyed as the upload expects.
     */
    protected Map<String, File> localFiles() {
        Map<String, File> files = new HashMap<>();
        for (BaseExtraAdapter<?> adapter : new BaseExtraAdapter<?>[]{imageAdapter, fileAdapter}) {
            for (Extra extra : adapter.getExtras()) {
                if (extra instanceof LocalExtra && ((LocalExtra) extra).getFile().exists()) {
                    files.put(Md5Utils.getMd5(extra.uri()), ((LocalExtra) extra).getFile());
                }
            }
        }
        return files;
    }

    /**
     * Checks the fields every schedule needs; false after showing what is missing.
     */
    protected boolean checkForm() {
        if (TextUtils.isEmpty(etModifyTitle.getText().toString().trim())) {
            onError("请输入日程标题");
            return false;
        }
        if (TextUtils.isEmpty(tvModifyStart.getText()) || TextUtils.isEmpty(tvModifyEnd.getText())) {
            onError("请选择开始和结束时间");
            return false;
        }
        return true;
    }

    protected String submitLeader() {
        return switchSubmitLeader.isChecked() ? "1" : "0";
    }

    public void getScheduleTypeDone(List<CodeResponse.Code> codes) {
        scheduleTypes = codes;
    }

    public void getUrgencyDegreeDone(List<CodeResponse.Code> codes) {
        urgencyDegrees = codes;
    }
}
