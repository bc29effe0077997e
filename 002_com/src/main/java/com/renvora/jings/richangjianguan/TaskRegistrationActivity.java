/*
 * Shows one task form that either registers a new task or lets a user review, dispatch, transfer,
 * reject or accept an existing one, with the mode chosen by the activity_mark intent extra. On
 * create it starts background requests for the task source list and the task nature list, and for
 * modes 1 to 5 and 7 also the task detail and its classes; each worker thread posts a Message to a
 * Handler field, and the handlers fill the form on the main thread. The flags bool_taskinfo,
 * bool_tasksource and bool_taskspecial hold back the spinner preselection until the last needed
 * reply has arrived. Submitting runs through SubmitButtonListener, addDeptment and
 * onActivityResult into addTaskMonList, which either posts the change to the server or, for a new
 * task, validates the form and opens the company list. A SELECT_COMPANY_LIST_FINISH broadcast asks
 * the task list to refresh and closes this screen.
 */
package com.renvora.jings.richangjianguan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.attach.ImageListActivity;
import com.renvora.jings.xianchangjiancha.TaskMoniListActivity;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.xml.singleTaskInfo;
import com.renvora.jngs.tongxunlu.MainActivity;
import com.renvora.market.TaskSelectCompanyList;
import com.renvora.plat.data.singleDepartmentInfo;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.Onlykeshi;
import com.renvora.xml.sgyAddTaskMon;
import com.renvora.xml.sgyGetSpecial;
import com.renvora.xml.sgyGetTaskClass;
import com.renvora.xml.sgyGetTaskInfo;
import com.renvora.xml.sgyGetTaskSource;
import com.renvora.xml.sgyTastAccept;
import com.renvora.xml.singleAddCheckUnits;
import com.renvora.xml.singleTaskClass;
import com.renvora.xml.singleTaskSource;
import com.renvora.xml.singleTaskSpecial;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * activity_mark selects the layout: 0 registers a new task, 1 to 4 load an existing task and
 * differ in which controls stay editable and in button labels, 5 is read only, 6 only relabels the
 * attachment button and hides the leader and receiver panels, and 7 is the accept screen. Inside
 * modes 1 to 4, activity_type picks the keyuan, unable, yishouli or default branch.
 */
public class TaskRegistrationActivity extends AbstractCwdtActivity {

    private static String LogTag = "TaskRegistrationActivity";
    private Button btn_checked_units,btn_choicebutton,btn_submit;
    private Spinner spinnertasksource, spinnertaskspecial;
    /**
     * Starting labels for the source spinner, shown until getTaskSourceHandler swaps in a new
     * array built from server names. Position 0 is also overwritten with a relay label by the
     * relay dialog, and by getTaskSourceSpinner when the loaded source id is 55 to 58.
     */
    public String[] tasksourcedata = {"依据监督检查职权", "上级机关交(转)办", "其他机关移送", "社会单位、组织、自然人提供"};
    /**
     * Starting labels for the nature spinner; getTaskSpecialHandler replaces the array with server
     * names on success. SpinnerSpecialListener maps a label back to its server id by name, so a
     * label has to equal task_special_name exactly to yield an id.
     */
    public String[] taskspecialdata = {"随机抽查", "专项检查", "抽样检验", "投诉", "举报"};
    private ArrayAdapter<String> spinnersourceadapter, spinnerspecialadapter;
    private acceptTaskHandler acceptTaskHandler;
    private gettaskinfoHandler gettaskinfoHandler;
    private gettaskclassHandler gettaskclassHandler;
    private getTaskSourceHandler getTaskSourceHandler;
    private getTaskSpecialHandler getTaskSpecialHandler;
    private addtaskHandler addtaskHandler;
    private Button btn_save;
    public Button btAttach;
    /**
     * Mode read from the intent in onCreate, defaulting to 6 when the extra is missing; the
     * handlers, listeners and addTaskMonList branch on it after that.
     */
    private int activity_mark = 0;
    /**
     * Server id of the chosen task source; 0 means nothing chosen and makes addTaskMonList refuse
     * a new task. SpinnerSourceListener first stores the raw spinner position, then overwrites it
     * with the matching server id or with 55 to 58 from the relay dialog.
     */
    private int tasksourceid = 0;
    /**
     * Server id of the chosen nature, set by SpinnerSpecialListener; it stays 0 until a label
     * matches a server row, and 0 blocks registering a new task.
     */
    private int taskspecial = 0;
    /**
     * Comma-joined class ids, filled by gettaskclassHandler for a loaded task or by the class
     * picker result (result code 2); an empty string means no class chosen and stops a new
     * registration.
     */
    public String TaskClassId = "";
    /**
     * Set by the detail, source and nature handlers; getTaskSourceSpinner and
     * getTaskSpecialSpinner do nothing until all three are true, so whichever reply comes last
     * applies the saved selections.
     */
    public boolean bool_taskinfo = false, bool_tasksource = false, bool_taskspecial = false;
    public String TaskClassGS = "", TaskClassSY = "", TaskClassZJ = "", TaskClassWJ = "";                           // 任务分类
    public String taskid = ""; public String task_creator_sleader="";                      // 传递过来的taskid
    /**
     * Status code sent with a submission: SubmitButtonListener sets 2, 3 or 6 from the radio
     * buttons and onActivityResult sets 2 or 9 after a recipient is picked. Only the value 2 makes
     * addDeptment ask where to transfer.
     */
    public int task_status_type = 0;
    /**
     * JSON array of checked units built in onActivityResult for result code 3 and passed to
     * addTaskMonList by SubmitButtonListener and onActivityResult.
     */
    public String str_units = "";                      // 待检查单位JSON
    public String activity_type = "";
    private ArrayList<singleAddCheckUnits> tmpArrayAddCheckUnits;
    /**
     * Class ids as loaded from the server, joined by commas. addTaskMonList sends class_sub_id
     * only when TaskClassId differs from this, so an unchanged class list is not sent again.
     */
    public String strHaveTempClassId = "";
    public String settasktype = "";
    public String tasknumber = "";                      //任务编号
    public String enablefenjie = "";					//是否分解
    private EditText taskctyperemark, rejecttaskctyperemark,remarktype;                      // 任务描述
    /**
     * sb is a scratch buffer rebuilt for the completion date in CheckedUnitsListener and
     * addTaskMonList. task_finalreciever is the recipient sent by addTaskMonList: "0" for a direct
     * submission from addDeptment, empty for a department pick, or the picked person from
     * onActivityResult.
     */
    public StringBuffer sb; public String task_finalreciever;  //实际受理人
    private singleAddCheckUnits str_AddCheckUnits;
    private singleUnitsByTask str_TaskUnitsByTask; private ArrayList<singleUnitsByTask> tmpArrayTaskUnitsByTask;
    private singleTaskInfo str_singleTaskInfo;
    private ArrayList<singleTaskSource> tmpArrayList;
    private ArrayList<singleTaskSpecial> tmpArraySpecialList;
    private ArrayList<singleTaskInfo> tmpArrayTaskInfoList;
    private ArrayList<singleDepartmentInfo> arr_DepartmentInfo;
    private ArrayList<singleTaskClass> tmpArrayTaskClassList;

    /**
     * Receiver id copied from the loaded task; in mode 7 getTaskSourceSpinner compares it with
     * Const.strUserID to decide whether the accept button is usable.
     */
    public String task_finalreciever_pd;
    private RadioButton radioagree,radioreject1,radioaccept,radioreject2;
    // 接收广播，刷新其他list
    private BroadcastReceiver CompanyListFinishActivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent myIntent = new Intent(); // 创建Intent对象
            myIntent.setAction(TaskMoniListActivity.COMPLETE_REFRESH_TASK_LIST);
            sendBroadcast(myIntent);
            finish();
        }
    };
    private LinearLayout layout_leader,layout_receiver;
    private TextView taskbusinesscircles,taskfooddrud,taskqualitysupervision,tvTaskWuJia;
    public DatePicker date_picker; private TextView txt_date_picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mactivity_monitasktable);
        SetAppTitle("任务登记");

        Intent intent = this.getIntent();
        // A missing extra gives 6, a mode that loads no task detail or classes.
        activity_mark = intent.getIntExtra("activity_mark", 6);
        activity_type = intent.getStringExtra("activity_type");
        settasktype = intent.getStringExtra("settasktype");
        tasknumber = intent.getStringExtra("tasknumber");
        enablefenjie = intent.getStringExtra("enablefenjie");

        layout_leader = (LinearLayout) findViewById(R.id.layout_leader);
        layout_receiver = (LinearLayout) findViewById(R.id.layout_receiver);

        taskctyperemark = (EditText) findViewById(R.id.taskctyperemark);
        remarktype = (EditText) findViewById(R.id.remarktype);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new SubmitButtonListener());

        btAttach = (Button) findViewById(R.id.updateattachfiles);
        btAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(TaskRegistrationActivity.this, ImageListActivity.class);
                // The click reads activity_mark and taskid at tap time, so the taskid assigned
                // later in the switch below is what reaches the attachment list; a new task (mode
                // 0) sends type "0" and no id.
                if(activity_mark == 0) {
                    myIntent.putExtra("type", "0");
                } else {
                    myIntent.putExtra("type", "1");
                    myIntent.putExtra("taskid", taskid);
                }
                startActivity(myIntent);
            }
        });

        PrepareComponents();
        // btn_TopRightButton comes from the base activity; it is made visible here and then
        // relabelled, hidden or given a listener per mode in the switch below.
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.tijiao));
        btn_TopRightButton.setText("提交");
        
        btn_checked_units = (Button) findViewById(R.id.btn_checked_units);
        taskbusinesscircles = (TextView) findViewById(R.id.taskbusinesscircles);
        taskfooddrud = (TextView) findViewById(R.id.taskfooddrud);
        taskqualitysupervision = (TextView) findViewById(R.id.taskqualitysupervision);
        tvTaskWuJia = (TextView) findViewById(R.id.taskwujia);

        date_picker = (DatePicker) findViewById(R.id.date_picker);
        // The picker starts seven days ahead; Calendar.add rolls across month and year ends, so
        // day 28 of a 30-day month becomes day 5 of the next month. The picked value becomes
        // task_complete_date in addTaskMonList and CheckedUnitsListener.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DAY_OF_MONTH, 7);
        cal.getTime();
        date_picker.init(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                null);

        txt_date_picker = (TextView) findViewById(R.id.txt_date_picker);
        radioagree = (RadioButton) findViewById(R.id.radioagree);
        radioreject1 = (RadioButton) findViewById(R.id.radioreject1);
        radioaccept = (RadioButton) findViewById(R.id.radioaccept);
        radioreject2 = (RadioButton) findViewById(R.id.radioreject2);

        // Each radio listener only relabels btn_submit; the status code itself is read from the
        // checked states when SubmitButtonListener runs.
        radioagree.setOnClickListener(new radioagreel());
        radioreject1.setOnClickListener(new radioreject1l());
        radioaccept.setOnClickListener(new radioacceptl());
        radioreject2.setOnClickListener(new radioreject2l());
        
        rejecttaskctyperemark = (EditText) findViewById(R.id.rejecttaskctyperemark);

        btn_checked_units.setOnClickListener(new CheckedUnitsListener());
        btn_save = (Button) findViewById(R.id.btn_save);
        // Hidden for every mode here; getTaskSourceSpinner is the one place that shows it again,
        // and only in mode 7.
        btn_save.setVisibility(View.GONE);
        btn_save.setOnClickListener(new SaveListener());

        // The handlers are built here on the main thread, before any request starts, so their
        // handleMessage runs on the main thread and may touch views; the worker threads call
        // obtainMessage on these fields, so they must already be set.
        str_singleTaskInfo = new singleTaskInfo();
        str_AddCheckUnits = new singleAddCheckUnits();
        addtaskHandler = new addtaskHandler();
        getTaskSourceHandler = new getTaskSourceHandler();
        getTaskSpecialHandler = new getTaskSpecialHandler();
        gettaskclassHandler = new gettaskclassHandler();
        gettaskinfoHandler = new gettaskinfoHandler();
        acceptTaskHandler = new acceptTaskHandler();

        // Empty lists so that loops over them before a reply arrives see zero rows rather than
        // null.
        tmpArrayList = new ArrayList<singleTaskSource>();
        tmpArraySpecialList = new ArrayList<singleTaskSpecial>();
        tmpArrayTaskInfoList = new ArrayList<singleTaskInfo>();
        tmpArrayTaskClassList = new ArrayList<singleTaskClass>();
        tmpArrayTaskUnitsByTask = new ArrayList<singleUnitsByTask>();
        tmpArrayAddCheckUnits = new ArrayList<singleAddCheckUnits>();
        arr_DepartmentInfo = new ArrayList<singleDepartmentInfo>();
        PrepareComponents();

        // A cntitle entry in the base bundle replaces the default title; mode 7 later sets its own
        // title regardless.
        if(baseBundle.containsKey("cntitle")){
            SetAppTitle(baseBundle.getString("cntitle"));
        }

        // Spinners and adapters must exist before the source and nature requests start, because
        // their handlers replace the adapters and the switch below disables the spinners.
        // prepareBTNclick likewise binds btn_choicebutton before several cases hide it.
        preparetasksource();
        preparetaskspecial();

        prepareBTNclick();
        getTaskSource();
        getTaskspecial();		//加载前请求下拉列表数据

        // Default label for modes other than 0; the cases below may relabel it again.
        if(activity_mark != 0) {
            btn_submit.setText("任务转派");
        }

        // Modes 1 to 4 follow one pattern: set taskid, load detail and classes, lock the content
        // and spinners, then choose controls by activity_type. keyuan hides the receiver panel,
        // unable locks everything and hides submit, yishouli hides submit, and the last branch
        // leaves the second radio pair and remarktype editable.
        switch(activity_mark) {
            case 0:
                // New registration: the leader and receiver panels and the unit button are hidden,
                // and both submit buttons lead into addTaskMonList's validation and the company
                // list.
                layout_leader.setVisibility(View.GONE);
                layout_receiver.setVisibility(View.GONE);
                btn_TopRightButton.setOnClickListener(new SubmitButtonListener());
                btn_checked_units.setVisibility(View.GONE);
                btn_submit.setText("下一步");
                btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xiayibu));
                btn_TopRightButton.setText("下一步");
                break;

            case 1:
                // taskid has to be set before the two fetches, which copy it for their threads.
                taskid = intent.getStringExtra("taskid");
                btAttach.setText("查看附件");
                taskctyperemark.setInputType(InputType.TYPE_NULL);
                btn_choicebutton.setVisibility(View.GONE);
                getTaskInformation(taskid);
                getTaskClass(taskid);
                spinnertaskspecial.setEnabled(false);
                spinnertasksource.setEnabled(false);
                // activity_type is taken from the intent as is; these branches compare it with
                // fixed strings, and any other value takes the last branch.
                if (activity_type.equals("keyuan")) {
                    layout_receiver.setVisibility(View.GONE);
                    btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.paifa));
                    btn_TopRightButton.setText("派发");
                    btn_submit.setText("任务派发");
                    btn_TopRightButton.setOnClickListener(new SubmitButtonListener());

                } else if(activity_type.equals("unable")) {
                    btn_TopRightButton.setVisibility(View.GONE);
                    taskctyperemark.setInputType(InputType.TYPE_NULL);
                    remarktype.setInputType(InputType.TYPE_NULL);
                    rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                    radioagree.setEnabled(false);
                    radioreject1.setEnabled(false);
                    radioaccept.setEnabled(false);
                    radioreject2.setEnabled(false);
                    date_picker.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                } else if(activity_type.equals("yishouli")) {
                    btn_TopRightButton.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    radioagree.setEnabled(false);
                    radioreject1.setEnabled(false);
                    taskctyperemark.setInputType(InputType.TYPE_NULL);
                    remarktype.setInputType(InputType.TYPE_NULL);
                    rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                } else {
                    radioagree.setEnabled(false);
                    radioreject1.setEnabled(false);
                    date_picker.setVisibility(View.GONE);
                    rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                    btn_TopRightButton.setOnClickListener(new SubmitButtonListener());
                }
                break;

            case 2:
                taskid = intent.getStringExtra("taskid");
                btAttach.setText("查看附件");
                taskctyperemark.setInputType(InputType.TYPE_NULL);
                btn_choicebutton.setVisibility(View.GONE);
                getTaskInformation(taskid);
                getTaskClass(taskid);
                spinnertaskspecial.setEnabled(false);
                spinnertasksource.setEnabled(false);

                if (activity_type.equals("keyuan")) {
                    layout_receiver.setVisibility(View.GONE);
                    btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.paifa));
                    btn_TopRightButton.setText("派发");
                    btn_submit.setText("任务派发");
                    btn_TopRightButton.setOnClickListener(new SubmitButtonListener());

                }else if(activity_type.equals("unable")) {
                    btn_TopRightButton.setVisibility(View.GONE);
                    taskctyperemark.setInputType(InputType.TYPE_NULL);
                    remarktype.setInputType(InputType.TYPE_NULL);
                    rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                    radioagree.setEnabled(false);
                    radioreject1.setEnabled(false);
                    radioaccept.setEnabled(false);
                    radioreject2.setEnabled(false);
                    date_picker.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                } else if(activity_type.equals("yishouli")) {
                    btn_TopRightButton.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    date_picker.setVisibility(View.GONE);
                    taskctyperemark.setInputType(InputType.TYPE_NULL);
                    remarktype.setInputType(InputType.TYPE_NULL);
                    rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                    radioagree.setEnabled(false);
                    radioreject1.setEnabled(false);
                } else {
                    radioagree.setEnabled(false);
                    radioreject1.setEnabled(false);
                    date_picker.setVisibility(View.GONE);
                    rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                    // The second pair of calls replaces the first, so the top-right button ends up
                    // with the dispatch drawable and label.
                    btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xiayibu));
                    btn_TopRightButton.setText("下一步");
                    btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.paifa));
                    btn_TopRightButton.setText("派发");
                    btn_submit.setText("任务派发");
                    btn_TopRightButton.setOnClickListener(new SubmitButtonListener());
                }
                break;

            case 3:
                taskid = intent.getStringExtra("taskid");
                btAttach.setText("查看附件");
                taskctyperemark.setInputType(InputType.TYPE_NULL);
                getTaskInformation(taskid);
                getTaskClass(taskid);
                spinnertaskspecial.setEnabled(false);
                spinnertasksource.setEnabled(false);
                // Unlike modes 1 and 2, mode 3 keeps btn_choicebutton visible; when enablefenjie
                // is "1" the unit button label offers splitting the task across units.
                if("1".equals(enablefenjie)) {
                    btn_checked_units.setText("被检查对象 (分解任务→)");
                }
                if (activity_type.equals("keyuan")) {
                    layout_receiver.setVisibility(View.GONE);
                    btn_submit.setText("任务派发");
                    btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.paifa));
                    btn_TopRightButton.setText("派发");
                    btn_TopRightButton.setOnClickListener(new SubmitButtonListener());
                }else if(activity_type.equals("unable")) {
                    btn_TopRightButton.setVisibility(View.GONE);
                    taskctyperemark.setInputType(InputType.TYPE_NULL);
                    remarktype.setInputType(InputType.TYPE_NULL);
                    rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                    radioagree.setEnabled(false);
                    radioreject1.setEnabled(false);
                    radioaccept.setEnabled(false);
                    radioreject2.setEnabled(false);
                    date_picker.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                }else if(activity_type.equals("yishouli")) {
                    btn_TopRightButton.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    date_picker.setVisibility(View.GONE);
                    radioagree.setEnabled(false);
                    radioreject1.setEnabled(false);
                    taskctyperemark.setInputType(InputType.TYPE_NULL);
                    remarktype.setInputType(InputType.TYPE_NULL);
                    rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                } else {
                    radioagree.setEnabled(false);
                    radioreject1.setEnabled(false);
                    date_picker.setVisibility(View.GONE);
                    rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                    btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.paifa));
                    btn_TopRightButton.setText("派发");
                    btn_submit.setText("任务派发");
                    btn_TopRightButton.setOnClickListener(new SubmitButtonListener());		//提交
                }
                break;

            // Mode 4 mirrors mode 3 but labels the actions as transfers, and addDeptment refuses
            // the department route for it.
            case 4:
                taskid = intent.getStringExtra("taskid");
                btAttach.setText("查看附件");
                taskctyperemark.setInputType(InputType.TYPE_NULL);
                getTaskInformation(taskid);
                getTaskClass(taskid);
                spinnertaskspecial.setEnabled(false);
                spinnertasksource.setEnabled(false);
                if("1".equals(enablefenjie)) {
                    btn_checked_units.setText("被检查对象 (分解任务→)");
                }
                if (activity_type.equals("keyuan")) {
                    layout_receiver.setVisibility(View.GONE);
                    btn_submit.setText("任务转派");
                    btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.paifa));
                    btn_TopRightButton.setText("转派");
                    btn_TopRightButton.setOnClickListener(new SubmitButtonListener());

                }else if(activity_type.equals("unable")) {
                    btn_TopRightButton.setVisibility(View.GONE);
                    taskctyperemark.setInputType(InputType.TYPE_NULL);
                    remarktype.setInputType(InputType.TYPE_NULL);
                    rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                    radioagree.setEnabled(false);
                    radioreject1.setEnabled(false);
                    radioaccept.setEnabled(false);
                    radioreject2.setEnabled(false);
                    date_picker.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                } else if(activity_type.equals("yishouli")) {
                    btn_TopRightButton.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    date_picker.setVisibility(View.GONE);
                    radioagree.setEnabled(false);
                    radioreject1.setEnabled(false);
                    taskctyperemark.setInputType(InputType.TYPE_NULL);
                    remarktype.setInputType(InputType.TYPE_NULL);
                    rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                } else {
                    radioagree.setEnabled(false);
                    radioreject1.setEnabled(false);
                    date_picker.setVisibility(View.GONE);
                    rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                    btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.zhuanpai));
                    btn_TopRightButton.setText("转派");
                    btn_submit.setText("任务转派");
                    btn_TopRightButton.setOnClickListener(new SubmitButtonListener());
                }
                break;

            // Read-only view: every input is locked and both submit buttons hidden, while the
            // detail and classes still load so the form is filled.
            case 5:
                taskid = intent.getStringExtra("taskid");
                btAttach.setText("查看附件");
                layout_leader.setVisibility(View.GONE);
                layout_receiver.setVisibility(View.GONE);
                date_picker.setVisibility(View.GONE);
                btn_choicebutton.setVisibility(View.GONE);
                btn_TopRightButton.setVisibility(View.GONE);
            	date_picker.setVisibility(View.GONE);
                btn_submit.setVisibility(View.GONE);
                date_picker.setVisibility(View.GONE);
                radioagree.setEnabled(false);
                radioreject1.setEnabled(false);
            	radioaccept.setEnabled(false);
                radioreject2.setEnabled(false);
                btn_choicebutton.setVisibility(View.GONE);
                taskctyperemark.setInputType(InputType.TYPE_NULL);
                remarktype.setInputType(InputType.TYPE_NULL);
                rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                getTaskInformation(taskid);
                getTaskClass(taskid);
                spinnertaskspecial.setEnabled(false);
                spinnertasksource.setEnabled(false);
                break;

            // Mode 6 requests no detail or classes, so bool_taskinfo stays false and the saved
            // spinner selections are not applied.
            case 6:
                taskid=intent.getStringExtra("taskid");
                btAttach.setText("查看附件");
                layout_leader.setVisibility(View.GONE);
                layout_receiver.setVisibility(View.GONE);
                date_picker.setVisibility(View.GONE);
                break;

            // Accept mode: both radio groups and the remark row are hidden and the top-right
            // button calls SaveListener instead of submitting; whether btn_save shows and is
            // enabled is decided in getTaskSourceSpinner once all three replies are in.
            case 7:		//受领
            	taskid=intent.getStringExtra("taskid");
                SetAppTitle("任务受领");
                getTaskInformation(taskid);
                getTaskClass(taskid);
                btAttach.setText("查看附件");
                btn_submit.setVisibility(View.GONE);
                btn_save.setText("受领");
                date_picker.setVisibility(View.GONE);
                radioagree.setEnabled(false);
                radioreject1.setEnabled(false);
            	radioaccept.setEnabled(false);
                radioreject2.setEnabled(false);
                ((TextView)findViewById(R.id.mark3)).setVisibility(View.GONE);
                ((EditText)findViewById(R.id.remarktype)).setVisibility(View.GONE);
                RadioGroup rg2 = (RadioGroup)findViewById(R.id.gendergroup1); RadioGroup rg1 = (RadioGroup)findViewById(R.id.gendergroup);
                rg2.setVisibility(View.GONE); rg1.setVisibility(View.GONE);
                btn_choicebutton.setVisibility(View.GONE);
                taskctyperemark.setInputType(InputType.TYPE_NULL);
                remarktype.setInputType(InputType.TYPE_NULL);
                rejecttaskctyperemark.setInputType(InputType.TYPE_NULL);
                spinnertaskspecial.setEnabled(false);
                spinnertasksource.setEnabled(false);
                
                btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shouling));
                btn_TopRightButton.setText("受领");
                btn_TopRightButton.setOnClickListener(new SaveListener());
                break;
        }
		// Registered last in onCreate; onDestroy unregisters it.
		regReceiver();
    }

    /**
     * Called from all three handlers but acts only when every flag is true and the mode loaded a
     * task, so the work happens on the last reply. It settles btn_save for mode 7, then selects
     * the source row for the task's task_source_id, using only row 0 of the detail.
     */
    private void getTaskSourceSpinner(int activity_mark) {
    	if(bool_taskinfo && bool_tasksource && bool_taskspecial) {
	    	if(activity_mark == 1 || activity_mark == 2 || activity_mark == 3 || activity_mark == 4 || activity_mark == 5 || activity_mark == 7 ) {
		    		String bb=Const.strUserID;
		    		// yishouli hides all three action buttons; if the loaded receiver equals the
		    		// signed-in user btn_save shows enabled; otherwise it shows but both it and
		    		// the top-right button are disabled.
		    		if(activity_mark == 7) {
		   			 	if(activity_type.equals("yishouli")) {
		   			 		btn_save.setVisibility(View.GONE); btn_TopRightButton.setVisibility(View.GONE); btn_submit.setVisibility(View.GONE);
		    		    } else if(task_finalreciever_pd.equals(bb)) {
		    		   		btn_save.setVisibility(View.VISIBLE);
		    		    } else {
		    		   		btn_save.setVisibility(View.VISIBLE); btn_save.setEnabled(false); btn_TopRightButton.setEnabled(false);
		    		    }
		    		}
		    		// Two-step match: the outer loop finds the server row with the task's source
		    		// id, the inner loop finds the label with that row's name and selects its
		    		// index. After getTaskSourceHandler rebuilds the labels from the same list, a
		    		// task whose source id sits on row 2 selects position 2.
		    		for(int i=0;i<tmpArrayList.size();i++) {	//初始化来源spinner
		    			if(tmpArrayList.get(i).id.toString().equals(tmpArrayTaskInfoList.get(0).task_source_id)) {
		    				 for(int j=0;j<tmpArrayList.size();j++) {
				    			 if(tasksourcedata[j].toString().equals(tmpArrayList.get(i).task_source_name.toString())) {
				    				 spinnertasksource.setSelection(j, true);
				    			 }
		    				 }
		    			}
		    		}
		    		// Ids 55 to 58 are the four relay choices offered by the dialog in
		    		// SpinnerSourceListener; for them position 0's label is replaced by that
		    		// choice's text and position 0 selected.
		    		if("55".equals(tmpArrayTaskInfoList.get(0).task_source_id)) {	//自定义来源spinner
		    			 tasksourcedata[0] = "12345市民服务热线转办";
		    			 spinnertasksource.setSelection(0, true);
		    		}
		    		if("56".equals(tmpArrayTaskInfoList.get(0).task_source_id)) {
		    			 tasksourcedata[0] = "市工商局转办";
		    			 spinnertasksource.setSelection(0, true);
		    		}
		    		if("57".equals(tmpArrayTaskInfoList.get(0).task_source_id)) {
		    			 tasksourcedata[0] = "市食药局转办";
		    			 spinnertasksource.setSelection(0, true);
		    		}
		    		if("58".equals(tmpArrayTaskInfoList.get(0).task_source_id)) {
		    			 tasksourcedata[0] = "市质监局转办";
		    			 spinnertasksource.setSelection(0, true);
		    		}
	    	}
    	}
    }
    
	 /**
	  * 接收后获取任务特性
	  */
	 class SpinnerSpecialListener implements AdapterView.OnItemSelectedListener{	  //监听器,侦听选择了哪个
		   @Override
		   public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {	  //被选中时
			   // Looks up the server id by the selected label; with no name match taskspecial
			   // keeps its previous value. setSelection calls made in code also fire this
			   // listener, so preselecting a loaded task's nature also sets taskspecial.
			   for(int i = 0;i<tmpArraySpecialList.size();i++ ) {
				   if(taskspecialdata[arg2].equals(tmpArraySpecialList.get(i).task_special_name.toString())) {
					   taskspecial = Integer.parseInt(tmpArraySpecialList.get(i).id.toString());
				   }
			   }
		   }
		   @Override
		   public void onNothingSelected(AdapterView<?> arg0) {
		   }
	 }
	 
	/**
	 * Same gate as getTaskSourceSpinner; selects the nature row whose server id equals the task's
	 * task_special, matching through the row's name.
	 */
	private void getTaskSpecialSpinner(int activity_mark) {
		if(bool_taskinfo && bool_tasksource && bool_taskspecial) {
	    	if(activity_mark == 1 || activity_mark == 2 || activity_mark == 3 || activity_mark == 4 || activity_mark == 5 || activity_mark == 7 ) {
	    		for(int i=0;i<tmpArraySpecialList.size();i++) {	//初始化特性
	    			if(tmpArraySpecialList.get(i).id.toString().equals(tmpArrayTaskInfoList.get(0).task_special)) {
	    				 for(int j=0;j<tmpArraySpecialList.size();j++) {
			    			 if(taskspecialdata[j].toString().equals(tmpArraySpecialList.get(i).task_special_name.toString())) {
			    				 spinnertaskspecial.setSelection(j, true);
			    			 } 
	    				 }
	    			}
	    		}
	    	}
    	}
	}

	/**
	 * Fetches the task's classes on a worker thread and posts what=0 with the rows or what=1 to
	 * gettaskclassHandler.
	 */
	private void getTaskClass(String taskid) {
    	final String task_id = taskid;
    	// Among the startup requests only this one opens the loading dialog; each handler
    	// dismisses the shared progressDialog, so the first reply of any kind closes it.
    	showProgressDialog();		//正常情况下，在请求前调用。

    	Log.d(LogTag, "启动获取企业信息线程");

    	new Thread(new Runnable() {
    		public void run() {
    			sgyGetTaskClass getSelectChargeDetail = new sgyGetTaskClass();
    			// task_id is a final copy so the anonymous Runnable can read it.
    			getSelectChargeDetail.taskid = task_id.toString();
    			boolean bRet = getSelectChargeDetail.RunJsonData();
    			Message msg = gettaskclassHandler.obtainMessage();
    			if(true == bRet) {
    				msg.what = 0;
    				msg.obj = getSelectChargeDetail.retRows;
    			}else {
    				msg.what = 1;
    			}msg.sendToTarget();							//发送消息
    		}
    	}).start();
	}


   /**
    * Fetches the task detail without a loading dialog; gettaskinfoHandler reads only row 0 of the
    * reply.
    */
   private void getTaskInformation(String taskid) {
    	final String task_id = taskid;
    	Log.d(LogTag, "启动获取企业信息线程");

    	new Thread(new Runnable() {
    		public void run() {
    			sgyGetTaskInfo getSelectChargeDetail = new sgyGetTaskInfo();
    			getSelectChargeDetail.taskid = task_id.toString();
    			boolean bRet = getSelectChargeDetail.RunJsonData();
    			Message msg = gettaskinfoHandler.obtainMessage();
    			if(true == bRet) {
    				msg.what = 0;
    				msg.obj = getSelectChargeDetail.retRows;
    			}else {
    				msg.what = 1;
    			}msg.sendToTarget();							//发送消息
    		}
    	}).start();
    }

    /**
     * 编辑界面，添加任务分类
     */
    private void prepareBTNclick() {
        btn_choicebutton = (Button) findViewById(R.id.choicebutton);
        btn_choicebutton.setOnClickListener(new ChoiceButtonListener());
    }

    public class ChoiceButtonListener implements View.OnClickListener {      // 任务分类
        @Override
        public void onClick(View v) {
            // Opens the class picker; its answer comes back to onActivityResult under result code
            // 2 with the TaskClass extras.
            Intent choiceintent = new Intent(TaskRegistrationActivity.this, TaskClassActivity.class);
            choiceintent.putExtra("cntitle", "添加类别");
            startActivityForResult(choiceintent, 0);
        }
    }

    /**
     * Which recipient picker addDeptment's dialog opened last; onActivityResult reads it to tell a
     * department pick (status 9) from a person pick (status 2).
     */
    public String DeptSelect;
    public void addDeptment() {
        // Only status 2 asks where to transfer; any other status goes straight to addTaskMonList
        // with receiver, units and leader all "0".
        if(task_status_type == 2) {
            new AlertDialog.Builder(this)
            .setTitle("任务转派选项")
            .setIcon(android.R.drawable.ic_dialog_info)
            .setItems(
                new String[] { "转派到监管所", "转派到个人" },
                new DialogInterface.OnClickListener() {
                    public void onClick( DialogInterface dialog, int which) {
                        Intent myIntent;
                        switch (which) {
                            case 0:
                                DeptSelect = "onlydepartment";
                                // The department route is refused for activity_type keshi and for
                                // mode 4, leaving a person as the only target there.
                                if (activity_type.equals("keshi") || activity_mark == 4) {
                                    Toast.makeText(getApplication(), "只能转派到个人！", Toast.LENGTH_SHORT).show();
                                }else {
                                    myIntent = new Intent(TaskRegistrationActivity.this, Onlykeshi.class);
                                    myIntent.putExtra("display", "multiple");
                                    // Every picker on this screen uses request code 0, so
                                    // onActivityResult tells them apart by result code and
                                    // DeptSelect.
                                    startActivityForResult(myIntent, 0);
                                }
                                break;
                            case 1:
                                DeptSelect = "singleone";
                                myIntent = new Intent(TaskRegistrationActivity.this, MainActivity.class);                  // 中间转向另一个页面
                                myIntent.putExtra("display", "singleone");
                                startActivityForResult(myIntent, 0);
                                break;
                        }  dialog.dismiss();
                    }
            }).show();
        }else {
            task_finalreciever = "0";
            addTaskMonList(activity_mark, task_status_type, taskid, "0", "0");
        }
    }

    // 接收到结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch is by result code, not request code: RESULT_OK comes from a recipient picker
        // and submits at once, 2 carries class choices and 3 carries the chosen units.
        switch (resultCode) {                                                  			// 判断返回的类型
            case RESULT_OK:
                // A department pick clears the receiver, stores the department in
                // task_creator_sleader and sets status 9; a person pick clears the leader, stores
                // the receiver and sets status 2; either way addTaskMonList runs right after.
                if(DeptSelect.equals("onlydepartment")) {
                    task_finalreciever = ""; task_creator_sleader = data.getStringExtra("data1");
                    task_status_type = 9;
                }else if(DeptSelect.equals("singleone")) {
                    task_creator_sleader = "";
                    task_finalreciever = data.getStringExtra("data1");
                    task_status_type = 2;
                } addTaskMonList(activity_mark, task_status_type, taskid, str_units, task_creator_sleader);
                break;

            case 2:                              
                data.getExtras();
                TaskClassId = (String) data.getSerializableExtra("TaskClassId");
                TaskClassGS = (String) data.getSerializableExtra("TaskClassGS");
                TaskClassSY = (String) data.getSerializableExtra("TaskClassSY");
                TaskClassZJ = (String) data.getSerializableExtra("TaskClassZJ");
                TaskClassWJ = (String) data.getSerializableExtra("TaskClassWJ");
    	
                // Commas from the picker are shown as spaces, so "A,B" is displayed as "A B";
                // TaskClassId keeps its commas for the server.
                TaskClassGS = TaskClassGS.replace(",", " ");
                TaskClassSY = TaskClassSY.replace(",", " ");
                TaskClassZJ = TaskClassZJ.replace(",", " ");
                TaskClassWJ = TaskClassWJ.replace(",", " ");

                taskbusinesscircles.setText("工商业务：" + TaskClassGS);
                taskfooddrud.setText("食药业务：" + TaskClassSY);
                taskqualitysupervision.setText("质监业务：" + TaskClassZJ);
                tvTaskWuJia.setText("物价业务：" + TaskClassWJ);
                break;

            case 3:                                 
                data.getExtras();
                tmpArrayAddCheckUnits = (ArrayList<singleAddCheckUnits>) data.getSerializableExtra("TaskUnits_ToResult");
                // Each unit becomes one JSON object with eight fields; a unit whose put throws is
                // logged and skipped while the rest are still added. The string replaces str_units
                // entirely instead of adding to earlier picks.
                JSONArray jsArray = new JSONArray();
                for (int i=0;i<tmpArrayAddCheckUnits.size();i++) {
                    try {
                        JSONObject js = new JSONObject();
                        js.put("unit_name", tmpArrayAddCheckUnits.get(i).unit_name);
                        js.put("unit_corperator", tmpArrayAddCheckUnits.get(i).unit_corperator);
                        js.put("unit_address", tmpArrayAddCheckUnits.get(i).unit_address);
                        js.put("moni_keshi_id", tmpArrayAddCheckUnits.get(i).moni_keshi_id);
                        js.put("unit_reg_code", tmpArrayAddCheckUnits.get(i).unit_reg_code);
                        js.put("unit_company_code", tmpArrayAddCheckUnits.get(i).unit_company_code);
                        js.put("unit_may_code", tmpArrayAddCheckUnits.get(i).unit_may_code);
                        js.put("unit_phone_num", tmpArrayAddCheckUnits.get(i).unit_phone_num);
                        jsArray.put(js);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                str_units = jsArray.toString();
                break;
            default:
                break;
        }
    }

    /**
     * 编辑界面，选择被抽查单位
     */
    public class CheckedUnitsListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // For a loaded task the unit button opens DivideUnitsByTaskActivity with the data
            // needed to dispatch by unit, including the picked date, both remarks and task_status
            // fixed at "2"; for a new task it opens the company list for a result.
            if(activity_mark != 0) {
                sb = new StringBuffer();
                // DatePicker months start at 0, hence the +1: month index 2 and day 5 format as
                // "-03-05" after the year.
                sb.append(String.format("%d-%02d-%02d",
                        date_picker.getYear(),
                        date_picker.getMonth() + 1,
                        date_picker.getDayOfMonth()));
                Intent myIntent = new Intent(TaskRegistrationActivity.this, DivideUnitsByTaskActivity.class);
                myIntent.putExtra("taskid", taskid); myIntent.putExtra("settasktype", settasktype);
                myIntent.putExtra("set_type", String.valueOf(activity_mark)); myIntent.putExtra("task_status", "2"); myIntent.putExtra("task_creator_sleader", task_creator_sleader);
                myIntent.putExtra("task_complete_date", sb.toString()); myIntent.putExtra("task_creator_leader", Const.strUserID); myIntent.putExtra("task_reback_remark", remarktype.getText().toString()); myIntent.putExtra("task_reject_remark", rejecttaskctyperemark.getText().toString());
                myIntent.putExtra("tasknumber", tasknumber);
                myIntent.putExtra("enablefenjie", enablefenjie);
                myIntent.putExtra("cntitle", "被检查对象");
                startActivity(myIntent);
            }else {
                Intent intent = new Intent(TaskRegistrationActivity.this, TaskSelectCompanyList.class);
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * Builds the nature spinner over the starting labels; getTaskSpecialHandler later sets a new
     * adapter but this listener stays attached.
     */
    private void preparetaskspecial() {
        spinnertaskspecial = (Spinner) findViewById(R.id.spinnertaskspecial);
        spinnerspecialadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, taskspecialdata);
        spinnerspecialadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnertaskspecial.setAdapter(spinnerspecialadapter);
        spinnertaskspecial.setVisibility(View.VISIBLE);
        spinnertaskspecial.setOnItemSelectedListener(new SpinnerSpecialListener());
    }

    /**
     * Builds the source spinner over the starting labels; getTaskSourceHandler later sets a new
     * adapter while this listener stays attached.
     */
    private void preparetasksource() {
        spinnertasksource = (Spinner) findViewById(R.id.spinnertasksource);
        spinnersourceadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tasksourcedata);
        spinnersourceadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnertasksource.setAdapter(spinnersourceadapter);
        spinnertasksource.setVisibility(View.VISIBLE);
        spinnertasksource.setOnItemSelectedListener(new SpinnerSourceListener());
    }

    /**
     * 请求任务来源列表
     */
    private void getTaskSource() {
    	Log.d(LogTag, "启动获取企业信息线程1");

    	// Requests the full source list with no task id; the reply reaches getTaskSourceHandler as
    	// what=0 with rows or what=1.
    	new Thread(new Runnable() {
    		public void run() {
    			sgyGetTaskSource getSelectChargeDetail = new sgyGetTaskSource();
    			boolean bRet = getSelectChargeDetail.RunJsonData();
    			Message msg = getTaskSourceHandler.obtainMessage();
    			if(true == bRet) {
    				msg.what = 0;
    				msg.obj = getSelectChargeDetail.retRows;
    			}else {
    				msg.what = 1;
    			}msg.sendToTarget();							//发送消息
    		}
    	}).start();
    }

    /**
     * 请求任务性质列表
     */
    private void getTaskspecial() {
    	Log.d(LogTag, "启动获取企业信息线程");

    	// Requests the full nature list; the reply reaches getTaskSpecialHandler as what=0 with
    	// rows or what=1.
    	new Thread(new Runnable() {
    		public void run() {
    			sgyGetSpecial getSelectChargeDetail = new sgyGetSpecial();
    			boolean bRet = getSelectChargeDetail.RunJsonData();
    			Message msg = getTaskSpecialHandler.obtainMessage();
    			if(true == bRet) {
    				msg.what = 0;
    				msg.obj = getSelectChargeDetail.retRows;
    			}else {
    				msg.what = 1;
    			}msg.sendToTarget();							//发送消息
    		}
    	}).start();
    }

    /**
     * 选择上级转办
     */
    class SpinnerSourceListener implements AdapterView.OnItemSelectedListener{	  //监听器,侦听选择了哪个
        @Override
        public void onItemSelected(android.widget.AdapterView<?> arg0, android.view.View arg1, int arg2, long arg3) {
        	// Position 0 is skipped, so selecting it changes nothing; this keeps the 55 to 58 id
        	// set by the relay dialog when that dialog then selects position 0.
        	if(arg2 != 0) {
        		tasksourceid = arg2;
                // The relay entry opens a second choice list; the pick overwrites label 0, selects
                // it and sets tasksourceid to 55, 56, 57 or 58 for the four entries in order. If
                // the list is dismissed without a pick, tasksourceid keeps the raw position stored
                // above.
                if(tasksourcedata[arg2].toString().equals("上级机关交(转)办")) {
                    new AlertDialog.Builder(TaskRegistrationActivity.this).setTitle("上级机关交(转)办").setIcon(android.R.drawable.ic_dialog_info).
                    setSingleChoiceItems(new String[] { "12345市民服务热线转办", "市工商局转办", "市食药局转办", "市质监局转办"}, 0, 
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which){
                            switch (which) {      
                                case 0:
                                    tasksourceid = 55;
                                    tasksourcedata[0] = "12345市民服务热线转办";
                                    spinnertasksource.setSelection(0);break;
                                case 1:
                                    tasksourcedata[0] = "市工商局转办";
                                    spinnertasksource.setSelection(0, true);
                                    tasksourceid = 56;break;
                                case 2:
                                    tasksourcedata[0] = "市食药局转办";
                                    spinnertasksource.setSelection(0, true);
                                    tasksourceid = 57;break;
                                case 3:
                                    tasksourcedata[0] = "市质监局转办";
                                    spinnertasksource.setSelection(0, true);
                                    tasksourceid = 58;break;
                            } dialog.dismiss();
                        }
                    }).show();
                } else {
                	// Other entries map their label to a server id by name; without a match
                	// tasksourceid keeps the raw position.
                	for(int i = 0;i<tmpArrayList.size();i++ ) {
					 	if(tasksourcedata[arg2].equals(tmpArrayList.get(i).task_source_name.toString())) {
					 		tasksourceid = Integer.parseInt(tmpArrayList.get(i).id.toString());
					 	}
				 	}
                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {      //  没有发生改变
        }
    }

    /**
     * 监听任务是否同意接收,编辑节点信息
     */
    public class radioagreel implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            // Relabels only; whether a dispatch or a transfer happens is decided later by status
            // in addDeptment.
            if(activity_mark == 4) {
                btn_submit.setText("任务转派");
            } else {
                btn_submit.setText("任务派发");
            }
        }
    }

    public class radioreject1l implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            // Relabels only; SubmitButtonListener turns this choice into status 6.
            btn_submit.setText("任务驳回");
        }
    }

    public class radioacceptl implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            // Relabels only; for activity_type keshi SubmitButtonListener turns this choice into
            // status 2.
            if(activity_mark == 4) {
                btn_submit.setText("任务转派");
            } else {
                btn_submit.setText("任务派发");
            }
        }
    }

    public class radioreject2l implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            // Relabels only; for activity_type keshi SubmitButtonListener turns this choice into
            // status 3.
            btn_submit.setText("任务退回");
        }
    }

    /**
     * 受领
     */
    public class SaveListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
        	Log.d(LogTag, "启动获取企业信息线程");
        	
        	// Sends the accept request for taskid on a worker thread without opening a loading
        	// dialog; acceptTaskHandler receives what=0 or what=1 and no rows.
        	new Thread(new Runnable() {
        		public void run() {
        			sgyTastAccept getSelectChargeDetail = new sgyTastAccept();
        			getSelectChargeDetail.taskid = taskid;   // 请求数据
        			boolean bRet = getSelectChargeDetail.RunJsonData();
        			Message msg = acceptTaskHandler.obtainMessage();
        			if(true == bRet) {
        				msg.what = 0;
        			}else {
        				msg.what = 1;
        			}msg.sendToTarget();							//发送消息
        		}
        	}).start();
        }
    }

    /**
     * Fills the form from row 0 of the task detail, stores the receiver for mode 7's checks, then
     * tries the spinner preselection as one of its three awaited replies.
     */
    public class gettaskinfoHandler extends Handler{
    	@Override
        public void handleMessage(Message msg) {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
            switch (msg.what) {
                case 0:                            					//成功
                    Log.d(LogTag, "企业数据下载完成");tmpArrayTaskInfoList = (ArrayList<singleTaskInfo>) msg.obj;
                    bool_taskinfo = true;
                    if(activity_mark == 1 || activity_mark == 2 || activity_mark == 3 || activity_mark == 4 || activity_mark == 5 || activity_mark == 6 || activity_mark == 7 ) {
                        taskctyperemark.setText(tmpArrayTaskInfoList.get(0).task_content.toString());
                        // A blank reject remark stays blank in mode 7 but turns into an input hint
                        // in other modes; a non-blank one is shown as text.
                        if(tmpArrayTaskInfoList.get(0).task_reject_remark.toString().trim().equals("")) {
                        	if(activity_mark == 7) {
                        		rejecttaskctyperemark.setText(tmpArrayTaskInfoList.get(0).task_reject_remark.toString());
                        	} else {
                        		rejecttaskctyperemark.setHint("请输入协办人员");
                        	}
                        } else {
                        	rejecttaskctyperemark.setText(tmpArrayTaskInfoList.get(0).task_reject_remark.toString());
                        }
                        remarktype.setText(tmpArrayTaskInfoList.get(0).task_reback_remark.toString());

                        // Either spelling of the fixed date tested here shows the label with no
                        // date; any other value is appended as sent.
                        if(tmpArrayTaskInfoList.get(0).task_complete_date.equals("2099/12/31") || tmpArrayTaskInfoList.get(0).task_complete_date.equals("2099-12-31")) {
                            txt_date_picker.setText("任务完成日期止：");
                        } else {
                            txt_date_picker.setText("任务完成日期止：" + tmpArrayTaskInfoList.get(0).task_complete_date.toString());
                        }
                        task_finalreciever_pd = tmpArrayTaskInfoList.get(0).task_finalreciever.toString();
                        // The date label and the content field are disabled for loaded tasks,
                        // leaving the remarks and radios as the editable parts.
                        txt_date_picker.setEnabled(false); taskctyperemark.setEnabled(false);
                        getTaskSourceSpinner(activity_mark);
                        getTaskSpecialSpinner(activity_mark);
                    }
                    break;
                case 1:                        //不成功，显示失败信息
                	com.renvora.plat.util.Tools.ShowToast(TaskRegistrationActivity.this, "任务信息下载失败...");
                    break;
                default:
                    break;
    		}
   		}
    }
    
    /**
     * 任务受理
     */
   public class acceptTaskHandler extends Handler {
    	@Override
    	public void handleMessage(Message msg) {
    		if(progressDialog != null) {
                progressDialog.dismiss();
            }
            switch (msg.what) {
                case 0:                            				//成功
                    Log.d(LogTag, "企业数据下载完成");
            		// Success returns RESULT_OK with an empty Intent to the caller and closes the
            		// screen.
            		Toast.makeText(TaskRegistrationActivity.this, "任务受领成功", Toast.LENGTH_LONG).show();
            		Intent myIntent = new Intent();    // 创建Intent对象
            		setResult(RESULT_OK, myIntent); finish();
                    break;
                case 1:                        //不成功，显示失败信息
                	AlertDialog.Builder builder2 = new AlertDialog.Builder(TaskRegistrationActivity.this);
                    builder2.setMessage("任务受理失败,请尝试重新受领")
                            .setCancelable(false)
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });
                    AlertDialog alert2 = builder2.create();
                    alert2.show();
                    // The screen stays open after the failure alert, so the user can accept again.
                    break;
                default:
                    break;
    		}
    	}
    }

    /**
     * Receives addTaskMonList's reply, which posts 3 on success and 1 on failure. Failure shows a
     * dialog whose one button still asks the task list to refresh and closes; success returns
     * RESULT_OK and closes; case 0 only shows a toast and keeps the screen.
     */
    public class addtaskHandler extends Handler {
    	@Override
    	public void handleMessage(Message msg) {
    		if(progressDialog != null) {
                progressDialog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    Log.d(LogTag, "企业数据下载完成");
                    com.renvora.plat.util.Tools.ShowToast(TaskRegistrationActivity.this, "任务添加成功");
                    break;
                case 1:
                    AlertDialog.Builder builder = new AlertDialog.Builder(TaskRegistrationActivity.this);
                    builder.setMessage("任务处理失败，请尝试重新处理")
                           .setCancelable(false)
                           .setPositiveButton("确定",
                                  new DialogInterface.OnClickListener() {
                                      public void onClick(DialogInterface dialog, int id) {
                                    	  Intent myIntent = new Intent();    // 创建Intent对象
                                    	  myIntent.setAction(TaskMoniListActivity.COMPLETE_REFRESH_TASK_LIST);
                                          sendBroadcast(myIntent);
                                          finish();
                                      }
                                  });
                    AlertDialog alert = builder.create();
                    alert.show();
                    break;

                case 3:
                    Toast.makeText(TaskRegistrationActivity.this,"任务处理成功",Toast.LENGTH_LONG).show();
                    Intent myIntent = new Intent();    // 创建Intent对象
                    setResult(RESULT_OK, myIntent);
                    finish();
                    break;
                default:
                    break;
    		}
    	}
    }
    /**
     * 添加并分派任务
     * @param activity_mark 
     * @param task_status_type
     * @param taskid
     * @param str_units
     * @param task_creator_sleader
     */
    private void addTaskMonList(int activity_mark, int task_status_type, String taskid, String str_units, String task_creator_sleader){
        // Parameters are copied into finals for the worker thread; the remark texts, TaskClassId
        // and the picker date are read when the thread runs.
        final int set_type = activity_mark; final int task_status = task_status_type; final String task_id = taskid; final String taskcreatorsleader = task_creator_sleader;
        // Modes 1 to 9 submit to the server; mode 0, a new task, is validated and passed to the
        // company list instead.
        if (set_type == 1 || set_type == 2 || set_type == 3 || set_type == 4 || set_type == 5 || set_type == 6 || set_type == 7 || set_type == 8 || set_type == 9) {
            showProgressDialog();
            new Thread(new Runnable() {
    			public void run() {
    				sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
    				getSelectChargeDetail.task_reback_remark = remarktype.getText().toString();
    				getSelectChargeDetail.taskid = task_id;   // 请求数据
                	getSelectChargeDetail.set_type = Integer.toString(set_type);
            		getSelectChargeDetail.task_status = Integer.toString(task_status);
            		getSelectChargeDetail.task_reject_remark = rejecttaskctyperemark.getText().toString();
            		getSelectChargeDetail.task_creator_sleader = taskcreatorsleader.toString();
            		getSelectChargeDetail.task_finalreciever = task_finalreciever.toString();
            		// Fixed values sent with each submission from this screen: isfenjie "0",
            		// isfinal "1" and an empty unit code.
            		getSelectChargeDetail.isfenjie = "0";
            		getSelectChargeDetail.isfinal = "1";
            		getSelectChargeDetail.unit_reg_code = "";
            		// Example: loaded ids "1,2" with the classes left alone skip class_sub_id;
            		// after the picker returns "1,3" it is sent.
            		if(!strHaveTempClassId.equals(TaskClassId)) {
                		getSelectChargeDetail.class_sub_id = TaskClassId;      		//之前的字符串不等于现在字符串
                    }
                	// The signed-in user is sent as task_creator_leader.
                	String aa = Const.strUserID; getSelectChargeDetail.task_creator_leader = aa.toString();
                	sb = new StringBuffer();
					sb.append(String.format("%d-%02d-%02d", 
							date_picker.getYear(), 
							date_picker.getMonth() + 1, 
							date_picker.getDayOfMonth()));
					getSelectChargeDetail.task_complete_date = sb.toString();
    				boolean bRet = getSelectChargeDetail.RunJsonData();
    				Message msg = addtaskHandler.obtainMessage();
    				// Success uses what=3, which addtaskHandler handles by returning RESULT_OK and
    				// closing.
    				if(true == bRet) {
    					msg.what = 3;
    					msg.obj = getSelectChargeDetail.retRows;
    				} else {
    					msg.what = 1;
    				} msg.sendToTarget();
    			}
    		}).start();
    	} else {
    		// Checks run in the order class, source, nature and stop at the first gap with a
    		// toast; when all pass the company list opens with the form values and register_type
    		// "1".
    		if(TaskClassId.equals("")) {
	            Toast.makeText(getApplicationContext(), "请选择任务分类！",Toast.LENGTH_LONG).show();
	        }else if(tasksourceid == 0) {
	            Toast.makeText(getApplicationContext(), "请选择任务来源！",Toast.LENGTH_SHORT).show();
	        }else if(taskspecial == 0) {
	            Toast.makeText(getApplicationContext(), "请选择任务性质！",Toast.LENGTH_SHORT).show();
	        }else {
	        	Intent intent = new Intent(TaskRegistrationActivity.this, TaskSelectCompanyList.class);
            intent.putExtra("set_type", Integer.toString(set_type));
            intent.putExtra("task_source_id", Integer.toString(tasksourceid));
            intent.putExtra("task_special", Integer.toString(taskspecial));
            intent.putExtra("task_content", taskctyperemark.getText().toString());
            intent.putExtra("class_sub_id", TaskClassId);
            intent.putExtra("register_type", "1");
            intent.putExtra("cntitle", "添加单位");
	            startActivity(intent);
	        }
	    }
	}

    /**
     * Replaces progressDialog with a new dialog on each call; the handlers close whichever dialog
     * the field holds at the time.
     */
    private void showProgressDialog() {
        progressDialog = com.renvora.plat.util.Tools.createLoadingDialog(this, "....");
        progressDialog.setTitle("加载");
        progressDialog.show();
    }

    /**
     * Mode 0 validates and opens the company list. Other modes derive the status from the radio
     * buttons and let addDeptment decide whether to ask for a recipient.
     */
    public class SubmitButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(activity_mark == 0) {
              	addTaskMonList(activity_mark, task_status_type, taskid, str_units, task_creator_sleader);
            } else {
                // The checks run in sequence and the last checked one wins: for keshi with
                // radioagree and radioreject2 checked the status ends at 3. With none checked the
                // previous status, initially 0, is kept.
                if(radioagree.isChecked() == true) {
                  	task_status_type = 2;
                }if(radioreject1.isChecked() == true) {
                   	task_status_type = 6;
                }if(activity_type.equals("keshi")) {
                	if(radioaccept.isChecked() == true) {
                   	 	task_status_type = 2;
                    } if(radioreject2.isChecked() == true) {
                   	 	task_status_type = 3;
                    }
                }
                addDeptment();
            }
        }
    }

    /**
     * Rebuilds the source labels from the reply, sets a new adapter and then tries the
     * preselection. On failure bool_tasksource stays false, so the preselection and mode 7's
     * button rules do not run.
     */
    public class getTaskSourceHandler extends Handler {
        @SuppressLint("HandlerLeak") @Override
        public void handleMessage(Message msg) {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
            switch (msg.what) {
                case 0:                            // 成功
                    Log.d(LogTag, "企业数据下载完成");
                    tmpArrayList = (ArrayList<singleTaskSource>) msg.obj;
                    // A new array replaces the field, so the starting labels are dropped and
                    // positions now follow the server's row order.
                    tasksourcedata = new String[tmpArrayList.size()];
                    for (int i = 0; i < tmpArrayList.size(); i++) {
                        tasksourcedata[i] = tmpArrayList.get(i).task_source_name.toString();
                    }
                    spinnersourceadapter = new ArrayAdapter<String>(TaskRegistrationActivity.this,
                            android.R.layout.simple_spinner_item, tasksourcedata);
                    spinnersourceadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnertasksource.setAdapter(spinnersourceadapter); spinnertasksource.setPrompt("请选择任务来源");
                    bool_tasksource = true;
                    if(activity_mark == 1 || activity_mark == 2 || activity_mark == 3 || activity_mark == 4 || activity_mark == 5 || activity_mark == 7 ) {
                        getTaskSourceSpinner(activity_mark);
                        getTaskSpecialSpinner(activity_mark);
                    }

                    break;
                case 1:                        //不成功，显示失败信息
                	com.renvora.plat.util.Tools.ShowToast(TaskRegistrationActivity.this, "任务来源下载失败...");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 任务性质
     */
    public class getTaskSpecialHandler extends Handler {
        /**
         * Same flow as getTaskSourceHandler, applied to the nature list and its spinner.
         */
        @Override
        public void handleMessage(Message msg) {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
            switch (msg.what) {
                case 0:                            					//成功
                    Log.d(LogTag, "企业数据下载完成");
                    tmpArraySpecialList = (ArrayList<singleTaskSpecial>) msg.obj;
                    // The fixed labels are replaced by server names, and the spinner gets a new
                    // adapter over the new array. On failure the fixed labels stay, but the flag
                    // is still set so the selection and accept checks run.
                    taskspecialdata = new String[tmpArraySpecialList.size()];
                    for(int i = 0; i < tmpArraySpecialList.size(); i++) {
                        taskspecialdata[i] = tmpArraySpecialList.get(i).task_special_name.toString();
                    }
                    spinnerspecialadapter = new ArrayAdapter<String>(TaskRegistrationActivity.this,
                            android.R.layout.simple_spinner_item, taskspecialdata);
                    spinnerspecialadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // 格式
                    spinnertaskspecial.setAdapter(spinnerspecialadapter);
                    spinnertaskspecial.setPrompt("请选择任务性质");
                    bool_taskspecial = true;
                    if(activity_mark == 1 || activity_mark == 2 || activity_mark == 3 || activity_mark == 4 || activity_mark == 5 || activity_mark == 7 ) {
                        getTaskSourceSpinner(activity_mark);
                        getTaskSpecialSpinner(activity_mark);
                    }
                    break;
                case 1:                        //不成功，显示失败信息
                	com.renvora.plat.util.Tools.ShowToast(TaskRegistrationActivity.this, "任务性质下载失败...");
                    bool_taskspecial = true;
                    if(activity_mark == 1 || activity_mark == 2 || activity_mark == 3 || activity_mark == 4 || activity_mark == 5 || activity_mark == 7 ) {
                        getTaskSourceSpinner(activity_mark);
                        getTaskSpecialSpinner(activity_mark);
                    }
                    break;
                default:
                    break;
    		}
   		}
	}

    /**
     * 任务分类
     */
    public class gettaskclassHandler extends Handler {
        /**
         * Builds the class display for a loaded task: ids are joined with commas into
         * strHaveTempClassId, and sub_name values are grouped by group_name into four display
         * strings; rows of any other group add only their id.
         */
        @Override
        public void handleMessage(Message msg) {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
            switch (msg.what) {
                case 0:                            					//成功
                    Log.d(LogTag, "企业数据下载完成");
                    tmpArrayTaskClassList = (ArrayList<singleTaskClass>) msg.obj;
                    for(int i = 0; i < tmpArrayTaskClassList.size(); i++) {
                    	// Example: rows with ids 4 and 9 give "4,9".
                    	if(strHaveTempClassId.equals("")) {
                    		strHaveTempClassId = tmpArrayTaskClassList.get(i).id;  //1,2,3
                    	}else {
                    		strHaveTempClassId = strHaveTempClassId + "," + tmpArrayTaskClassList.get(i).id;
                    	}
                    	// The four display fields start as empty strings, so names are appended
                    	// after a space: two rows of this group named A and B give " A B".
                    	if(tmpArrayTaskClassList.get(i).group_name.equals("工商业务")) {
                        	if(TaskClassGS == null) {
                        		TaskClassGS = tmpArrayTaskClassList.get(i).sub_name.toString();
                        	}else {
                        		TaskClassGS = TaskClassGS + " " + tmpArrayTaskClassList.get(i).sub_name.toString();
                        	}
                        	
                        }else if(tmpArrayTaskClassList.get(i).group_name.equals("食药业务")) {
                        	if(TaskClassSY == null) {
                        		TaskClassSY = tmpArrayTaskClassList.get(i).sub_name.toString();
                        	}else {
                        		TaskClassSY = TaskClassSY + " " + tmpArrayTaskClassList.get(i).sub_name.toString();
                        	}
                        }else if(tmpArrayTaskClassList.get(i).group_name.equals("质监业务")) {
                        	if(TaskClassZJ == null) {
                        		TaskClassZJ = tmpArrayTaskClassList.get(i).sub_name.toString();
                        		
                        	}else {
                        		TaskClassZJ = TaskClassZJ + " " + tmpArrayTaskClassList.get(i).sub_name.toString();
                        	}
                        }else if(tmpArrayTaskClassList.get(i).group_name.equals("物价业务")) {
                        	if(TaskClassWJ == null) {
                        		TaskClassWJ = tmpArrayTaskClassList.get(i).sub_name.toString();
                        	}else {
                        		TaskClassWJ = TaskClassWJ + " " + tmpArrayTaskClassList.get(i).sub_name.toString();
                        	}
                        }
                    }
                    // TaskClassId starts equal to the loaded ids, so addTaskMonList sends no class
                    // change unless the picker returns a different list.
                    TaskClassId = strHaveTempClassId;
                    taskbusinesscircles.setText("工商业务：" + TaskClassGS);
                    taskfooddrud.setText("食药业务：" + TaskClassSY);
                    taskqualitysupervision.setText("质监业务：" + TaskClassZJ);
                    tvTaskWuJia.setText("物价业务：" + TaskClassWJ);
                    break;
                // A failure (what=1) ends here, closing the dialog and leaving the class lines
                // unchanged.
                default:
                    break;
    		}
   		}
	}

    @Override
    protected void onDestroy() {
        // Pairs with regReceiver at the end of onCreate and runs before the base teardown.
        UnRegisterRev();
        super.onDestroy();
    }
    /**
     * Listens only for the company list's finish action.
     */
    private void regReceiver() {
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(TaskSelectCompanyList.SELECT_COMPANY_LIST_FINISH);
        registerReceiver(CompanyListFinishActivity, filter1);
    }
    private void UnRegisterRev() {
        if (CompanyListFinishActivity != null) {
            unregisterReceiver(CompanyListFinishActivity);
        }
    }
}
