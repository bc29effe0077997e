/*
 * Lets the user write one dated log entry for a project and send it with up to three attachments.
 * The project number comes from the "xmbh" intent extra. The date starts as today and can be
 * picked. Attachments arrive through onActivityResult from the camera or a system file chooser and
 * go into mImgListData. The adapter holds that same list, so changes show after a notify call.
 * Submitting checks the date and the text, then hands everything to the injected presenter, which
 * reports back through onUploadComplete to close the screen with RESULT_OK.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.utils.DateUtils;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.TimePicker;

import com.yanzhenjie.album.Album;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProjectDetailJzLogActivity extends ValidateTokenActivity implements ProjectDetailJzLogMvpView {

    /**
     * Request codes that onActivityResult uses to tell results apart; the storage code only tags
     * the permission request made in operateAlbum.
     */
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_FILE = 3;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE_CODE = 167;
    @BindView(R.id.task_log_time)
    TextView mTimeTextView;
    @BindView(R.id.task_log_txt)
    EditText mEditView;
    @BindView(R.id.task_log_img_list_wrapper)
    LinearLayout mImgListWrapper;
    @BindView(R.id.task_log_img_list)
    RecyclerView mImgList;

    /**
     * Attachment paths, at most three and without duplicates, as onActivityResult keeps them. The
     * adapter was given this same list object, so its delete button edits it too, and submit sends
     * whatever it holds at that moment.
     */
    private ArrayList<String> mImgListData;
    private ProjectDetailJzLogImgAdapter mImgListAdapter;

    @Inject
    ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView> mPresenter;

    /**
     * Project number read in setUp and passed with every upload.
     */
    private String xmbh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projectdetail_jzlog);
        // Injection must run before onAttach below, because mPresenter stays null until the
        // component fills it. Binding must come before setUp, which uses the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        xmbh = getIntent().getStringExtra("xmbh");
        // An empty or missing project number shows a toast and closes the screen, since nothing
        // can be submitted without it.
        if(TextUtils.isEmpty(xmbh)){
            Toast.makeText(getApplication(),"项目编号未找到",Toast.LENGTH_SHORT).show();
            finish();
        }

        // Shown in the dotted yyyy.MM.dd form; submitTaskLog removes every dot before sending.
        mTimeTextView.setText(DateUtils.getCurDateStr("yyyy.MM.dd"));
        // Lets long text scroll inside the EditText.
        mEditView.setMovementMethod(new ScrollingMovementMethod());
        mImgListData = new ArrayList<>();
        mImgListAdapter = new ProjectDetailJzLogImgAdapter(mImgListData);
        mImgList.setAdapter(mImgListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Attachments appear as a horizontal strip of thumbnails.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImgList.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.task_log_time_wrapper)
    public void selectTaskLogTime() {
        // The picked value, trimmed of surrounding spaces, replaces the shown date and is what
        // submitTaskLog later reads.
        TimePicker
                .create(this)
                .title(getString(R.string.apply_start_date))
                .initUI(true, false)
                .show(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePick(@NonNull TimePicker.SimpleDate date) {
                        mTimeTextView.setText(date.toInitString(true, false).trim());
                    }
                });
    }

    @OnClick(R.id.task_log_keyboard)
    public void operatekeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard: it shows the keyboard when hidden and hides it when shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @OnClick(R.id.task_log_camera_add)
    public void operateCamera() {
        // The result comes back through onActivityResult under REQUEST_CAMERA.
        Album.camera(this).start(REQUEST_CAMERA);
    }

    @OnClick(R.id.task_log_image_add)
    public void operateAlbum() {

        // Without write-storage permission this tap only asks for the permission; the chooser
        // opens on a later tap once it is granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_STORAGE_CODE);
        } else {
            Intent intent_img = new Intent(Intent.ACTION_GET_CONTENT);
            intent_img.setType("*/*");//设置类型，这里是任意类型，任意后缀的可以这样写。
            intent_img.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(Intent.createChooser(intent_img, "选择一个文件发送"), REQUEST_FILE);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getApplication(), "该手机中没有文件管理器，请先安装一个。", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch ignores non-OK results, so cancelling leaves the list unchanged.
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // There are the selected images.
                    ArrayList<String> pathList = Album.parseResult(data);

                    // Only the first returned path is used. When three items are already attached,
                    // the photo is dropped with a toast, and a path already in the list is
                    // skipped.
                    if (mImgListData.size() >= 3) {

                        Toast.makeText(getApplication(),"最多只能选三张",Toast.LENGTH_SHORT).show();

                    } else {
                        if (!mImgListData.contains(pathList.get(0))) {

                            mImgListData.add(pathList.get(0));
                            mImgListAdapter.notifyDataSetChanged();

                        }
                    }
                }
                break;
            case REQUEST_ALBUM:
                if (resultCode == RESULT_OK) {
                    // There are the selected images.
                    ArrayList<String> pathList = Album.parseResult(data);


                        // Adds paths in order until the list holds three. For example, with two
                        // attached and three returned, the first new path fills the third slot,
                        // and the next pass shows the toast and stops. Duplicates are skipped and
                        // do not count toward the limit.
                        for (String path : pathList) {

                            if (mImgListData.size() >= 3) {
                                Toast.makeText(getApplication(), "最多只能选三张", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (!mImgListData.contains(path)) {
                                mImgListData.add(path);
                            }
                        }
                        mImgListAdapter.notifyDataSetChanged();

                }
                break;
            case REQUEST_FILE:
                if (resultCode == RESULT_OK) {
                    // A null Uri adds nothing. Otherwise FileUtils turns the Uri into a file path,
                    // and the list stores that path for the presenter to upload.
                    Uri uri = data.getData();
                    if (uri != null) {
                        if (mImgListData.size() >= 3) {
                            Toast.makeText(getApplication(), "最多只能选三个文件", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!mImgListData.contains(FileUtils.getFileAbsolutePath(this, uri))) {
                                mImgListData.add(FileUtils.getFileAbsolutePath(this, uri));
                            }
                            mImgListAdapter.notifyDataSetChanged();
                        }

                    }

                }
                break;
        }
    }

    @OnClick(R.id.task_log_submit)
    public void submitTaskLog() {

        // Checks run in order, date then text, and only the first failure is reported; attachments
        // are optional.
        if (mTimeTextView.getText() == null || TextUtils.isEmpty(mTimeTextView.getText().toString())) {

            Toast.makeText(this,"请设置时间",Toast.LENGTH_SHORT).show();
        }else if (mEditView.getText() == null || TextUtils.isEmpty(mEditView.getText().toString())) {

            Toast.makeText(this,"请输入内容",Toast.LENGTH_SHORT).show();
        } else {

            // The date is sent without dots, so a yyyy.MM.dd value becomes yyyyMMdd. The list
            // reference itself is passed.
            mPresenter.uploadTaskLog(getApplicationContext(), xmbh, mEditView.getText().toString(), mTimeTextView.getText().toString().replace(".", ""), mImgListData);
        }
    }
    @Override
    public void onUploadComplete() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }


    @OnClick(R.id.task_log_back)
    public void onBack() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // After detaching, the presenter's isViewAttached check ignores any success response that
        // arrives late.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
