/*
 * Shows a workflow form prefilled with the inspected unit's details, creates the workflow task
 * when the done button is pressed, then asks the server for a generated print document and
 * downloads and opens it. onCreate reads the intent extras, installs submitTaskItemsHandlernew as
 * submitTaskItemsHandler and requests the workflow data that the two init overrides turn into form
 * views. A successful task submission sends a postwenshu request, and its reply reaches
 * PolicyTypeDataHandler. That handler resolves the document URL and starts readdownload. The
 * download thread then reports to handler, which opens the file, sets the result and finishes.
 * downer, progressBar, resultView and isbiluOK are shared between the download thread and these
 * handlers.
 */
package com.renvora.jings.ercigongshui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.Tools;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.plat.workflowbase.get_workflow_info;
import com.renvora.plat.workflowdata.singleTaskItemInfo;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class WorkReportDayinMainActivity extends WorkFlowFormActivity {
    /**
     * Intent extra "ID"; it becomes tcaps_id for the workflow base. It is null if the extra is
     * absent.
     */
    String id = "";
    private singleAddCheckUnits company;
    /**
     * Set to true as soon as a document path arrives. It rides on the result intent under
     * "biluok".
     */
    private boolean isbiluOK = false;
    private String urldoc = "";
    private String docurl;
    /**
     * Assigned on the download thread and read back by handler when progress reaches the total, so
     * that it can open the saved file.
     */
    private FileDownloader downer;
    private ProgressBar progressBar;
    private TextView resultView;
    private String itemid;
    private String task_id = "";

    /**
     * Runs on the thread that created the activity and turns download messages into UI updates.
     * Message codes: -1 shows the error text, 2 sets the bar's maximum, and 1 and 3 set progress.
     * Only code 3 opens the file at completion.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case -1:
                        String error = msg.getData().getString("error");
                        Toast.makeText(WorkReportDayinMainActivity.this, error, Toast.LENGTH_LONG).show();
                        break;
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // The float division keeps fractions that integer division would drop. For
                        // example, size 512 with max 2048 gives 0.25, which shows as "25%".
                        float temp = (float) size / progressBar.getMax();
                        int result = (int) (temp * 100);
                        resultView.setText(result + "%");
                        if (progressBar.getMax() == size) {
                            Toast.makeText(WorkReportDayinMainActivity.this, "文件下载完成", Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 2:
                        int len = msg.getData().getInt("size");
                        progressBar.setMax(len);
                        break;
                    case 3:
                        int sizes = msg.getData().getInt("size");
                        progressBar.setProgress(sizes);
                        float temps = (float) sizes / progressBar.getMax();
                        int results = (int) (temps * 100);
                        resultView.setText(results + "%");
                        // Completion is detected only when the reported size equals the maximum
                        // exactly. A total of 2048 finishes only on a report of 2048.
                        if (progressBar.getMax() == sizes) {
                            String pathurl = downer.getFile().getAbsolutePath();
                            new OpenFiles();
                            Intent intent = OpenFiles.openFile(pathurl);

                            // The viewer is launched before the extra is added, so "biluok"
                            // travels only with the result intent.
                            startActivity(intent);
                            intent.putExtra("biluok", isbiluOK);
                            GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                            WorkReportDayinMainActivity.this.setResult(RESULT_OK, intent);
                            // This second setResult replaces the first, so the caller receives
                            // result code 100 with this intent.
                            WorkReportDayinMainActivity.this.setResult(100, intent);
                            WorkReportDayinMainActivity.this.finish();


                        }
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Handles the postwenshu reply for messages whose what is 0, with obj holding the urldoc
     * string. An absolute URL is downloaded as is. Any other path gets Const.BASE_URL prepended,
     * so "/doc/a.doc" becomes BASE_URL + "/doc/a.doc".
     */
    private Handler PolicyTypeDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                urldoc = (String) msg.obj;

                if (urldoc.startsWith("http")) {
                    // The flag and the shared "biluOk" value are set before the storage check, so
                    // they are true even when no download starts.
                    isbiluOK = true;
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {

                        // The file is saved to the root of external storage, and only when that
                        // storage is mounted.
                        readdownload(urldoc, Environment.getExternalStorageDirectory());
                    } else {
                        Toast.makeText(WorkReportDayinMainActivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }
                    Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                } else {

                    isbiluOK = true;
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");

                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        docurl = Const.BASE_URL + urldoc;


                        readdownload(docurl, Environment.getExternalStorageDirectory());
                    } else {
                        Toast.makeText(WorkReportDayinMainActivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }
                    Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");


                }
            }
        }
    };
    /**
     * Receives the workflow submission result. arg1 0 means success, and obj then holds the new
     * application id; String.valueOf turns a null id into "null". On success it sends a postwenshu
     * request whose reply is routed to PolicyTypeDataHandler. Any other arg1 only closes the
     * dialog, and any exception is swallowed.
     */
    public Handler submitTaskItemsHandlernew = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            try {
                if (msg.arg1 == 0) {
                    progressDialog.dismiss();
                    final postwenshu singleItemInfoOpt = new postwenshu();
                    tcap_application_id = String.valueOf(msg.obj);

                    singleItemInfoOpt.task_id = task_id;
                    // itemid is sent both as the check type and as the table index.
                    singleItemInfoOpt.jclx = itemid;
                    singleItemInfoOpt.applicationid = tcap_application_id;

                    singleItemInfoOpt.docname = "督检查记录";
                    singleItemInfoOpt.tableindex = itemid;

                    singleItemInfoOpt.dataHandler = PolicyTypeDataHandler;
                    singleItemInfoOpt.RunDataAsync();
                }
            } catch (Exception e) {
            }

        }
    };
    /**
     * Only closes the progress dialog; it starts no further request.
     */
    public Handler neirongHandlernew = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before PrepareComponents and the findViewById calls can find
        // views.
        setContentView(R.layout.activity_work_main_report);
        PrepareComponents();
        // Zero tells initWorkFlowForm to keep stored item content instead of blanking it.
        DisplayItemValue = 0;
        progressBar = findViewById(R.id.downloadbar);
        resultView = findViewById(R.id.resultView);
        prepareBaseInfo();

        try {
            // getStringExtra returns null for an absent extra, so id, itemid and task_id can be
            // null here. The try only guards the cast of "company".
            id = getIntent().getStringExtra("ID");
            itemid = getIntent().getStringExtra("itemid");
            company = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
            task_id = getIntent().getStringExtra("task_id");
        } catch (Exception e) {
        }

        tcaps_id = id;
        app_title = "提交内容";
        SetAppTitle(app_title);
        // Installed before any submission, so the done button's createWorkFlowTask result is
        // handled here.
        submitTaskItemsHandler = submitTaskItemsHandlernew;
        getWorkFlowData("3", "");

        Button wancheng = findViewById(R.id.btn_workflow_done);
        wancheng.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The data is checked and the dialog shown before the task is created.
                // submitTaskItemsHandlernew closes the dialog again.
                prepareAndCheckData();
                showProgressDialog("文书制作中", "请稍候。。。");
                createWorkFlowTask();

            }

        });
    }

    @Override
    protected void initWorkFlowHisData() {
        //以下数据中从workFlowDataBundle中取数据填,若workFlowDataBundle没有值,则使用空数据

        tcap_application = (single_tcap_application) workFlowDataBundle.get(get_workflow_info.EXT_APPBASEINFO);
        hmResDatas = (HashMap) workFlowDataBundle.get(get_workflow_info.EXT_TCAP_RES);
        taskItemInfos = (ArrayList) workFlowDataBundle.get(get_workflow_info.EXT_TCAP_ITEMS);
        hmAttacheDatas = (HashMap) workFlowDataBundle.get(get_workflow_info.EXT_TCAPATTACHES);
        // Any cast failure on the relation list falls back to an empty list.
        try {
            relationItemInfos = (ArrayList) workFlowDataBundle.get(get_workflow_info.EXT_TCAP_RELATION);
        } catch (Exception ex) {
            relationItemInfos = new ArrayList<>();
        }

        // Each collection is replaced by an empty one when it is missing, so the form code can
        // iterate without null checks. hmtaskItemDataInfos is never read from the bundle, only
        // defaulted.
        if (tcap_application == null)
            tcap_application = new single_tcap_application();
        if (hmResDatas == null)
            hmResDatas = new HashMap<>();
        if (taskItemInfos == null)
            taskItemInfos = new ArrayList<>();
        if (hmtaskItemDataInfos == null)
            hmtaskItemDataInfos = new HashMap<>();
        if (hmAttacheDatas == null)
            hmAttacheDatas = new HashMap<>();
        if (relationItemInfos == null)
            relationItemInfos = new ArrayList<>();
    }

    @Override
    protected void initWorkFlowForm() {
        // Rebuilds the form from scratch, so repeated calls do not leave stale views or view
        // mappings.
        lay_data_continer.removeAllViews();
        hmViews.clear();
        for (singleTaskItemInfo taskItemInfo : taskItemInfos) {
            // Blanks the first stored value of each item only when DisplayItemValue is nonzero.
            // onCreate sets it to 0, so normally nothing is cleared.
            if (DisplayItemValue != 0)//清空数据
                if (hmtaskItemDataInfos != null)
                    if (hmtaskItemDataInfos.get(taskItemInfo.ID) != null)
                        if (hmtaskItemDataInfos.get(taskItemInfo.ID).get(0) != null)
                            hmtaskItemDataInfos.get(taskItemInfo.ID).get(0).app_content = "";
            View tiView = makeViewByItemInfo(taskItemInfo);
            // setItemDataTo skips items whose view is not yet in hmViews. Running the fills on
            // every pass sets each tagged field once its view exists, and fields set earlier are
            // rewritten with the same values.
            setItemDataTo(company.unit_address, "address");
            setItemDataTo(getDateStr(), "checkdate");
            setItemDataTo(Const.curUserInfo.UserName, "checker1");
            setItemDataTo(Const.jiancharen_two, "checker2");
            setItemDataTo(company.unit_name, "danwei");

            setItemDataTo(company.unit_corperator, "faren");
            // The contact and opinion fields are always cleared.
            setItemDataTo("", "linker");
            setItemDataTo("", "newjiluyijian");
            setItemDataTo(company.unit_phone_num, "phone_num");
            setItemDataTo(getDateStr(), "printdate");


            if (tiView != null)
                lay_data_continer.addView(tiView);
        }
    }


    //获取时间
    public static String getDateStr() {
        // Formats the current time in the default time zone as zero-padded year, month and day,
        // each followed by its Chinese unit character. A new formatter is made on every call.
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return dateFormat.format(now);
    }

    public void readdownload(final String path,
                             final File saveDir) {
        // The download runs off the main thread and talks back only through handler. Code 2
        // carries the total size, code 3 carries each progress report, and code -1 carries an
        // error text for any exception, including a failure to construct the downloader.
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    // 实例化一个文件下载器
                    downer = new FileDownloader(WorkReportDayinMainActivity.this, path, saveDir, 3);

                    progressBar.setMax(downer.getFileSize());
                    int len = downer.getFileSize();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);
                    // download blocks this worker thread until it ends. handler treats each
                    // reported size as the running total and finishes when it equals the file
                    // size.
                    downer.download(new DownloadProgressListener() {
                        public void onDownloadSize(int size) {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);
                        }
                    });


                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = -1;
                    msg.getData().putString("error", "读取文件失败");
                    handler.sendMessage(msg);
                }
            }
        });
        thread.start();//此处执行上面的新建线程，进行文件下载。
        //下载过程中会不断的 将下载进度 发送给主线程，并且修改主线程的UI

    }


    /**
     * Writes strdata into every item whose item_remark equals doctag; more than one item can
     * match. A null value clears the field, and items without a view in hmViews are skipped. The
     * print date field is also made read-only.
     */
    protected void setItemDataTo(String strdata, final String doctag) {
        for (singleTaskItemInfo taskItemInfo : taskItemInfos) {
            if (taskItemInfo.item_remark.equals(doctag)) {
                View view = hmViews.get(taskItemInfo.ID);
                if (view == null)
                    continue;
                final EditText item_value = (EditText) view.findViewById(R.id.item_value);
                if (strdata == null)
                    item_value.setText("");
                else item_value.setText(strdata);

                if (doctag.equals("printdate")) {
                    item_value.setEnabled(false);
                }
            }
        }
    }
}
