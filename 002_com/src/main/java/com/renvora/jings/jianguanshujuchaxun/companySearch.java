/*
 * Collects search conditions for enforcement records and hands them back to the screen that opened
 * it. The conditions are a dispatcher, a handling officer, a task class, a task nature and a
 * company name. Two worker threads fetch the dispatcher and nature lists, and their handlers
 * rebuild the spinner adapters on the UI thread. Spinner listeners and the results of the picker
 * screens write the chosen ids into shared String fields. Either query button reads those fields
 * into a Bundle, sets result code 101 and finishes. The value of Const.strStyle decides which
 * controls are shown or enabled and which picker the officer button opens.
 */
package com.renvora.jings.jianguanshujuchaxun;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.jngs.kaoqinguanli.singleTaskInfo;
import com.renvora.market.AddCheckedUnits;
import com.renvora.market.CXsendcommit2;
import com.renvora.market.TaskClassActivity1;
import com.renvora.market.getSingleData6;
import com.renvora.market.singledata1;
import com.renvora.plat.data.singleDepartmentInfo;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.ContactsActivity;
import com.renvora.tongxunlu.ContactsDao;
import com.renvora.xml.sgyGetSpecial;
import com.renvora.xml.sgyGetTaskpaifa;
import com.renvora.xml.singleAddCheckUnits;
import com.renvora.xml.singleTaskSource;
import com.renvora.xml.singleTaskSpecial;
import com.renvora.xml.singleTaskbanli;
import com.renvora.xml.singleTaskchuli;
import com.renvora.xml.singleTaskduixiang;
import com.renvora.xml.singleTaskpaifa;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 条件查询的类
 *
 */
public class companySearch extends AbstractCwdtActivity {
    private static final int SHOW_DATAPICK = 0;
    private static final int SHOW_DATAPICK1 = 4;
    private static final int DATE_DIALOG_ID = 1;
    private static final int DATE_DIALOG_ID1 = 5;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mYear2;
    private int mMonth2;
    private int mDay2;
    int myear;
    int mmonth;
    int mday;
    int myear2;
    int mmonth2;
    int mday2;
    public String riqiString;
    public String riqiString2;

    private RadioGroup weifa = null;
    private RadioButton yesButton = null;
    private RadioButton noButton = null;

    private RadioGroup bilu = null;
    private RadioButton yesButton1 = null;
    private RadioButton noButton1 = null;

    private addtaskHandler addtaskHandler;
    private ProgressDialog progressDialog;

    private ContactsDao contactsDao = new ContactsDao();

    private getTaskSpecialHandler getTaskSpecialHandler;
    private getTaskbanliHandler getTaskbanliHandler;
    private getTaskpaifaHandler getTaskpaifaHandler;
    private getTaskduixiangHandler getTaskduixiangHandler;

    private singleAddCheckUnits str_AddCheckUnits;
    private singleTaskInfo str_singleTaskInfo;


    private String boolweifa = null;
    private String boolzhizuo = null;
    /**
     * "0" is the value meaning no choice: the nature listener resets taskspecial to "0" at
     * position 0, and onActivityResult resets keyuan_id to "0" and treats TaskClassId "0" as no
     * class chosen.
     */
    private String tasksourceid = "0", taskpaifaid = "0", taskspecial = "0", TaskClassId = "0",chuliyijianId = "0";
    private String TaskClassName;
    private String jianchaduixiang;

    /**
     * Handling officer id sent as "banliperson". Style 5 sets it to the current user's number in
     * onCreate; otherwise it is set by the contact pickers in onActivityResult.
     */
    public String keyuan_id = "0";
    private String[] leixing = null;
    private ArrayList<String> RevFieldNameArrList = new ArrayList<String>();
    private ArrayList<HashMap<String, Object>> yewulist;
    /**
     * Index 0 of each display array is a prompt. The handlers replace the whole array with the
     * prompt followed by one name per server row, so display position p matches list row p-1.
     */
    public String[] taskpaifadata = {"请选择派发人"};
    /**
     * These entries show only until getTaskSpecialHandler replaces the array. Before that
     * tmpArraySpecialList is empty, so picking any of them except position 0 leaves taskspecial
     * unchanged.
     */
    public String[] taskspecialdata = {"请选择性质", "请选择", "随机抽查", "专项检查", "投诉举报"};
    /**
     * Fixed options for the handling-opinion spinner. Its listener stores the selected position,
     * not the text.
     */
    public String[] dispose = {"责令现场整改到位", "下架退市", "书面责令改正", "查封扣押等", "当场处罚", "立案调查","拟移送相关部门"};
    public String[] taskduixiangdata = {"请选择对象",};
    /**
     * Server rows behind the spinners. Listeners find an id by matching the displayed name against
     * these rows.
     */
    private ArrayList<singleTaskpaifa> tmpArraypaifaList;
    private ArrayList<singleTaskbanli> tmpArraybanliList;
    private ArrayList<singleTaskSource> tmpArrayList;
    private ArrayList<singleTaskduixiang> tmpArrayduixiangList;
    private ArrayList<singleTaskchuli> tmpArraychuliList;

    private ArrayList<singleTaskSpecial> tmpArraySpecialList;
    private ArrayAdapter<String> spinnerpaifaadapter;
    private ArrayAdapter<String> spinnersourceadapter;
    private ArrayAdapter<String> spinnerspecialadapter;
    private ArrayAdapter<String> spinnerduixiangadapter;
    private ArrayAdapter<String> spinnerchuliadapter;

    private Spinner spinnertasksource;
    private Spinner spinnertaskduixiang;
    private Spinner spinnertaskspecial;
    private Spinner spinnerchuliyijian;
    private Spinner paifa;
    private getSingleData6 waititem;
    private String strCurrentPage = "1";
    CXsendcommit2 fgnl;
    private static String LogTag = "regulationSearch";

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.firstactivity3);
        TextView title = (TextView) findViewById(R.id.apptitle);
        title.setText("执法数据查询");
        // Declared final so the query listeners below can read the company-name text at click
        // time.
        final EditText et1 = (EditText) findViewById(com.renvora.yxplatform.R.id.editText1);
        str_AddCheckUnits = new singleAddCheckUnits();
        str_singleTaskInfo = new singleTaskInfo();
        str_AddCheckUnits = new singleAddCheckUnits();

        // Each Handler is created on the UI thread and so binds to its Looper. The worker threads
        // started by getTaskspecial and getTaskpaifa post into these handlers, so they must exist
        // before those calls.
        addtaskHandler = new addtaskHandler();
        getTaskSpecialHandler = new getTaskSpecialHandler();
        getTaskpaifaHandler = new getTaskpaifaHandler();
        getTaskduixiangHandler = new getTaskduixiangHandler();

        // Starting with empty lists lets the spinner listeners loop safely before any server data
        // arrives.
        tmpArraypaifaList = new ArrayList<singleTaskpaifa>();
        tmpArraybanliList = new ArrayList<singleTaskbanli>();
        tmpArrayList = new ArrayList<singleTaskSource>();
        tmpArrayduixiangList = new ArrayList<singleTaskduixiang>();
        tmpArraySpecialList = new ArrayList<singleTaskSpecial>();
        tmpArraychuliList = new ArrayList<singleTaskchuli>();

        PrepareComponents();


        // The stored username is used later by getTaskpaifaHandler as the first dispatcher entry
        // for styles 3 and 4.
        Const.usernameString = (String) GlobalData.getSharedData(getApplicationContext(), "username");


        // Style 5 hides the dispatcher spinner and its label. It also fixes the handling officer
        // to the logged-in user by showing the user's name on the button and using the user's
        // number as keyuan_id.
        if (Const.strStyle.equals("5")) {
            paifa = (Spinner) findViewById(R.id.spinner1);
            paifa.setVisibility(View.GONE);
            TextView tv1 = (TextView) findViewById(R.id.textView1);
            tv1.setVisibility(View.GONE);
            Button buttonbanli = (Button) findViewById(R.id.Button01);
            buttonbanli.setText(Const.curUserInfo.UserName);
            TextView view = (TextView) findViewById(R.id.TextView01);
            keyuan_id = Const.curUserInfo.UserNo;
        }
        // Styles 2, 3 and 4 lock the dispatcher spinner and hide the handling-officer button and
        // its label.
        if (Const.strStyle.equals("3") || Const.strStyle.equals("4")) {
            paifa = (Spinner) findViewById(R.id.spinner1);
            paifa.setEnabled(false);
            Button buttonbanli = (Button) findViewById(R.id.Button01);
            buttonbanli.setVisibility(View.GONE);
            TextView tv2 = (TextView) findViewById(R.id.TextView01);
            tv2.setVisibility(View.GONE);
        }
        if (Const.strStyle.equals("2")) {
            paifa = (Spinner) findViewById(R.id.spinner1);
            paifa.setEnabled(false);
            Button buttonbanli = (Button) findViewById(R.id.Button01);
            buttonbanli.setVisibility(View.GONE);
            TextView tv2 = (TextView) findViewById(R.id.TextView01);
            tv2.setVisibility(View.GONE);
        }

        // The inherited top-right button is turned into a second query button.
        btn_TopRightButton = (Button) findViewById(R.id.editbutton);
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.chaxun));
        btn_TopRightButton.setText("查询");


        // Each spinner gets its adapter and view reference before its fetch starts. The result
        // handlers call setAdapter on spinnertaskspecial and paifa, so those fields must already
        // be set.
        preparetasksource();
        preparetaskspecial();
        preparetaskbanli();
        preparetaskpaifa();
        preparetaskduixiang();
        getTaskspecial();
        getTaskpaifa();
        getTaskbanli();
        getTaskduixiang();

        final Button chaxunButton = (Button) findViewById(R.id.chaxun);

        // A view keeps only one click listener, so the listener set on chaxunButton further down
        // replaces this one.
        chaxunButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //按条件查询
            }
        });
        // Copies the current selections into a CXsendcommit2 and then into a Bundle. The activity
        // finishes with result code 101, and the caller reads the keys paifaperson, banliperson,
        // taskclass, taskspecial and comname. If nothing was chosen, every id key carries "0".
        btn_TopRightButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                boolean bn1 = false;
                boolean bn2 = false;
                boolean bn6 = false;

                // Assigned through the class name, so this value is shared by every CXsendcommit2.
                CXsendcommit2.optString = "search_live_record";
                fgnl = new CXsendcommit2();
                // Read at click time; an empty box sends an empty comname.
                jianchaduixiang = et1.getText().toString();
                               fgnl.paifaperson = taskpaifaid;
                fgnl.banliperson = keyuan_id;

                fgnl.taskclass = TaskClassId;

                fgnl.taskspecial = taskspecial;
                fgnl.comname = jianchaduixiang;

                fgnl.currentPage = "1";
                fgnl.dataHandler = myHandler;
                //设定要获取到的信息集合
                fgnl.RevFieldNameArrList = RevFieldNameArrList;
                //按条件查询
                if (bn1 == false && bn2 == false && bn6 == false) {

                    Bundle bundle11 = new Bundle();
                    bundle11.putSerializable("paifaperson", fgnl.paifaperson);
                    bundle11.putSerializable("banliperson", fgnl.banliperson);
                    bundle11.putSerializable("taskclass", TaskClassId);
                    bundle11.putSerializable("taskspecial", taskspecial);
                    bundle11.putSerializable("comname", jianchaduixiang);

                    Intent intent = new Intent();
                    intent.putExtras(bundle11);
                    // The caller must check for result code 101, not RESULT_OK, to pick up these
                    // conditions.
                    setResult(101, intent);
                    finish();

                } else {
                    Toast.makeText(getApplicationContext(),
                            "网络未连接，请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }

        });
        Button leixingButton = (Button) findViewById(R.id.Button12);

        // This listener replaces the SpinnerpaifaListener set in preparetaskpaifa. Position 0 maps
        // to the logged-in user: taskpaifaid becomes the user's number and the shown text becomes
        // the user's name. Any other position is matched by name, so with taskpaifadata
        // ["prompt","A","B"], picking 2 finds the row whose task_paifa is "B" and takes its id.
        // The loop does not stop early, so if names repeat the last match wins.
        paifa = (Spinner) findViewById(R.id.spinner1);
        paifa.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                if (arg2 == 0) {
                    taskpaifaid = Const.curUserInfo.UserNo;
                    // The row view comes from simple_spinner_item, whose root is a TextView, so
                    // the cast holds for adapters built in this class.
                    TextView tv = (TextView) arg1;
                    tv.setText(Const.curUserInfo.UserName);
                    paifa.setClickable(false);

                } else {
                    for (int i = 0; i < tmpArraypaifaList.size(); i++) {
                        if (taskpaifadata[arg2].equals(tmpArraypaifaList.get(i).task_paifa.toString())) {
                            taskpaifaid = tmpArraypaifaList.get(i).id;
                        }
                    }
                }
                arg0.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });


        // Opens the task-class picker with request code 0. onActivityResult switches on the result
        // code, so the chosen class arrives under case 2.
        leixingButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //创建Intent对象
                Intent intent = new Intent(companySearch.this, TaskClassActivity1.class);
                startActivityForResult(intent, 0);
            }
        });


        // In-page query button; it builds the same Bundle and result 101 as the top-right button.
        chaxunButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                boolean bn1 = false;
                boolean bn2 = false;
                boolean bn6 = false;


                CXsendcommit2.optString = "search_live_record";


                fgnl = new CXsendcommit2();

                jianchaduixiang = et1.getText().toString();


                               fgnl.paifaperson = taskpaifaid;
                fgnl.banliperson = keyuan_id;

                fgnl.taskclass = TaskClassId;
                fgnl.taskspecial = taskspecial;
                fgnl.comname = jianchaduixiang;

                fgnl.currentPage = "1";
                fgnl.dataHandler = myHandler;
                //设定要获取到的信息集合
                fgnl.RevFieldNameArrList = RevFieldNameArrList;

                //按条件查询
                if (bn1 == false && bn2 == false && bn6 == false) {

                    Bundle bundle11 = new Bundle();

                    bundle11.putSerializable("paifaperson", fgnl.paifaperson);
                    bundle11.putSerializable("banliperson", fgnl.banliperson);
                    bundle11.putSerializable("taskclass", TaskClassId);
                    bundle11.putSerializable("taskspecial", taskspecial);
                    bundle11.putSerializable("comname", jianchaduixiang);

                    Intent intent = new Intent();
                    intent.putExtras(bundle11);
                    setResult(101, intent);
                    finish();


                } else {
                    Toast.makeText(getApplicationContext(),
                            "网络未连接，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private Handler myHandler = new Handler() {


    };

    /**
     * Turns waititem.retRows into a name array and a list of name maps, then installs the names as
     * the dispatcher spinner's adapter.
     */
    private Handler getlistHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            leixing = new String[waititem.retRows.size()];
            yewulist = new ArrayList<HashMap<String, Object>>();
            if (waititem.retRows != null) {
                for (int i = 0; i < waititem.retRows.size(); i++) {
                    singledata1 item = waititem.retRows.get(i);
                    leixing[i] = item.name;
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("name", item.name);
                    yewulist.add(hashMap);

                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        companySearch.this, android.R.layout.simple_spinner_item,
                        leixing);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                //将adapter 添加到spinner中
                paifa.setAdapter(adapter);
                paifa.setPrompt(" 请选择派发人: ");
            } else {
                Toast.makeText(getApplicationContext(),
                        "数据获取不成功，请确认网络是否已经连接", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Dispatches on resultCode, not requestCode. RESULT_OK comes from ContactsActivity, 100 from
     * ContactsActivityNew and 2 from the task-class picker. All of them report through fields that
     * are set on those classes, except case 2, which uses Intent extras.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (resultCode) {

            case Activity.RESULT_OK: {
                if (ContactsActivity.keyuanid == null) {
                    Toast.makeText(this, "未选择办理人员", Toast.LENGTH_LONG).show();
                } else {
                    keyuan_id = ContactsActivity.keyuanid;
                    Button leixingButton = (Button) findViewById(R.id.Button01);
                    leixingButton.setText(ContactsActivity.keyuanname);
                }
            }
            break;
            // The static picker fields are cleared after being read. A later return with no
            // selection then sees null and resets the officer to "0" and the button to its default
            // text, instead of reusing the previous pick.
            case 100: {
                if (ContactsActivityNew.keyuanid == null) {
                    ((Button) findViewById(R.id.Button01)).setText("获取办理人员");
                    keyuan_id = "0";
                    Toast.makeText(this, "未选择办理人员", Toast.LENGTH_LONG).show();
                } else {
                    keyuan_id = ContactsActivityNew.keyuanid;
                    Button leixingButton = (Button) findViewById(R.id.Button01);
                    leixingButton.setText(ContactsActivityNew.keyuanname);
                    ContactsActivityNew.keyuanid = null;
                    ContactsActivityNew.keyuanname = null;
                }
            }
            break;
            // If the TaskClassId extra is absent, the previous TaskClassId is kept. A value of "0"
            // leaves the button text unchanged and shows a toast.
            case 2: {
                data.getExtras();
                if ((String) data.getSerializableExtra("TaskClassId") != null) {
                    TaskClassId = (String) data.getSerializableExtra("TaskClassId");
                    TaskClassName = (String) data.getSerializableExtra("TaskClassName");
                }
                if (!"0".equals(TaskClassId)) {
                    Button buttonbanli = (Button) findViewById(R.id.Button12);
                    buttonbanli.setText(TaskClassName);
                } else {
                    Toast.makeText(getApplicationContext(), "未选择类型",
                            Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    /**
     * Builds the nature spinner from the starting array; getTaskSpecialHandler later swaps in the
     * server list.
     */
    private void preparetaskspecial() {
        spinnertaskspecial = (Spinner) findViewById(R.id.spinner3);
        // taskspecialdata当前spinner中显示的数据，第二个参数是上文选择的spinner所用的layout
        spinnerspecialadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, taskspecialdata);
        spinnerspecialadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //  将spinnertaskspecial推荐绑定一个Adapter
        spinnertaskspecial.setAdapter(spinnerspecialadapter);
        //设置spinnertaskspecial的监听
        spinnertaskspecial.setOnItemSelectedListener(new SpinnerSpecialListener());
    }

    /**
     * Position 0 resets taskspecial to "0". Other positions are matched by name against
     * tmpArraySpecialList. For example, with rows [{id "7", name "X"}] the display array is
     * ["prompt","X"], and picking 1 sets taskspecial to "7". If names repeat, the last matching id
     * wins.
     */
    class SpinnerSpecialListener implements OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                   long arg3) {
            if (arg2 == 0) {
                taskspecial = "0";
            } else {
                for (int i = 0; i < tmpArraySpecialList.size(); i++) {
                    if (taskspecialdata[arg2].equals(tmpArraySpecialList.get(i).task_special_name.toString())) {
                        taskspecial = tmpArraySpecialList.get(i).id;
                    }
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    private void preparetaskduixiang() {

    }

    private void preparetasksource() {

    }

    /**
     * Opens a picker for the handling officer depending on style. Style 2 opens
     * DepartmentListActivity with request 0. Styles 3 and 4 open ContactsActivityNew with request
     * 100, passing the user's department and the contact names. Any other style does nothing on
     * click.
     */
    private void preparetaskbanli() {
        Button buttonbanli = (Button) findViewById(R.id.Button01);
        buttonbanli.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Const.strStyle.equals("2")) {
                    String abcString = "singleone";
                    Intent intent = new Intent(companySearch.this, DepartmentListActivity.class);
                    intent.putExtra("display", abcString);
                    startActivityForResult(intent, 0);
                }
                if (Const.strStyle.equals("3") || Const.strStyle.equals("4")) {
                    String abcString = "singleone";
                    String abcString1 = "extra";
                    singleDepartmentInfo singleData = contactsDao.getDepartmentInfoByContact(Const.strUserID);
                    ArrayList<String> AutoComplateArray = contactsDao.prepareContactsArray();
                    Intent intent = new Intent(companySearch.this, ContactsActivityNew.class);
                    intent.putExtra("display", abcString);
                    intent.putExtra("extra", abcString1);
                    intent.putExtra("keshi", singleData);
                    intent.putExtra("names", AutoComplateArray);
                    intent.putExtra("displaytyep", "singleone");
                    startActivityForResult(intent, 100);
                }
            }
        });
    }

    /**
     * The listener attached here is replaced by the anonymous one set in onCreate after this
     * method returns.
     */
    private void preparetaskpaifa() {
        paifa = (Spinner) findViewById(R.id.spinner1);
        // taskpaifadata当前spinner中显示的数据，第二个参数是上文选择的spinner所用的layout
        spinnerpaifaadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, taskpaifadata);
        spinnerpaifaadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //  将paifa推荐绑定一个Adapter
        paifa.setAdapter(spinnerpaifaadapter);
        //设置paifa的监听
        paifa.setOnItemSelectedListener(new SpinnerpaifaListener());
    }

    /**
     * Same name match as the onCreate listener but with no special case for position 0. Position 0
     * changes taskpaifaid only if the first display entry equals a row name.
     */
    class SpinnerpaifaListener implements OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                   long arg3) {
            for (int i = 0; i < tmpArraypaifaList.size(); i++) {
                if (taskpaifadata[arg2].equals(tmpArraypaifaList.get(i).task_paifa.toString())) {
                    taskpaifaid = tmpArraypaifaList.get(i).id;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    /**
     * The options have no prompt entry, so position 0 is a real choice. For example, picking the
     * third option sets chuliyijianId to "2".
     */
    private void preparechuliyijian() {

        spinnerchuliyijian = (Spinner) findViewById(R.id.chuliyijian);
        // dispose当前spinner中显示的数据，第二个参数是上文选择的spinner所用的layout
        spinnerchuliadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dispose);
        spinnerchuliadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //  将spinnerchuliyijian推荐绑定一个Adapter
        spinnerchuliyijian.setAdapter(spinnerchuliadapter);
        //设置spinnerchuliyijian的监听
        spinnerchuliyijian.setPrompt("请选择处理意见");
        spinnerchuliyijian.setOnItemSelectedListener(new SpinnerchuliListener());
    }

    class SpinnerchuliListener implements OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                   long arg3) {
            chuliyijianId = String.valueOf(arg2);
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    private void getTaskbanli() {
    }

    /**
     * Fetches the dispatcher list off the UI thread and posts what=0 with retRows on success or
     * what=1 on failure. getTaskpaifaHandler acts only on 0, so a failure changes nothing on
     * screen.
     */
    private void getTaskpaifa() {
        Log.d(LogTag, "启动获取企业信息线程");
        new Thread(new Runnable() {
            public void run() {
                sgyGetTaskpaifa getSelectChargeDetail = new sgyGetTaskpaifa();
                boolean bRet = getSelectChargeDetail.RunData();
                // Getting the Message from getTaskpaifaHandler binds it as the target, so
                // sendToTarget runs handleMessage on the UI thread.
                Message msg = getTaskpaifaHandler.obtainMessage();
                if (bRet) {
                    msg.what = 0;
                    msg.obj = getSelectChargeDetail.retRows;
                } else {
                    msg.what = 1;
                }
                msg.sendToTarget();
            }
        }).start();
    }

    private void getTaskduixiang() {

    }

    /**
     * Same pattern as getTaskpaifa but uses RunJsonData; on failure getTaskSpecialHandler shows a
     * network toast.
     */
    private void getTaskspecial() {
        Log.d(LogTag, "启动获取企业信息线程");
        new Thread(new Runnable() {
            public void run() {
                sgyGetSpecial getSelectChargeDetail = new sgyGetSpecial();
                boolean bRet = getSelectChargeDetail.RunJsonData();
                Message msg = getTaskSpecialHandler.obtainMessage();
                if (bRet) {
                    msg.what = 0;
                    msg.obj = getSelectChargeDetail.retRows;
                } else {
                    msg.what = 1;
                }
                msg.sendToTarget();
            }
        }).start();
    }

    private void addTaskMonList() {
    }

    public class getTaskSourceHandler extends Handler {

    }

    public class getTaskduixiangHandler extends Handler {

    }

    /**
     * Runs on the UI thread with the rows posted by getTaskspecial and rebuilds the nature
     * spinner. A new adapter is needed because the display array is replaced, not changed in
     * place.
     */
    public class getTaskSpecialHandler extends android.os.Handler {
        public void handleMessage(android.os.Message msg) {
            if (progressDialog != null)
                progressDialog.dismiss();
            switch (msg.what) {
                case 0:
                    //正确接收数据
                    Log.d(LogTag, "企业数据下载完成");
                    // msg.obj holds sgyGetSpecial.retRows only when what is 0, so the cast is done
                    // inside that case. With 3 rows the new display array has length 4: the prompt
                    // plus 3 names.
                    tmpArraySpecialList = (ArrayList<singleTaskSpecial>) msg.obj;
                    taskspecialdata = new String[tmpArraySpecialList.size() + 1];
                    taskspecialdata[0] = "请选择性质";
                    for (int i = 0; i < tmpArraySpecialList.size(); i++) {
                        taskspecialdata[i + 1] = tmpArraySpecialList.get(i).task_special_name.toString();
                    }
                    spinnerspecialadapter = new ArrayAdapter<String>(companySearch.this, android.R.layout.simple_spinner_item, taskspecialdata);
                    spinnerspecialadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnertaskspecial.setAdapter(spinnerspecialadapter);
                    spinnertaskspecial.setPrompt("请选择任务性质");
                    break;
                case 1:
                    Tools.ShowToast(companySearch.this, "网络故障，请稍后重试...");

                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Rebuilds the dispatcher spinner from the rows posted by getTaskpaifa, keeping display
     * position p aligned with list row p-1.
     */
    public class getTaskpaifaHandler extends android.os.Handler {
        public void handleMessage(android.os.Message msg) {
            if (progressDialog != null)
                progressDialog.dismiss();
            switch (msg.what) {
                case 0:
                    //正确接收数据
                    Log.d(LogTag, "企业数据下载完成");
                    tmpArraypaifaList = (ArrayList<singleTaskpaifa>) msg.obj;
                    taskpaifadata = new String[tmpArraypaifaList.size() + 1];
                    taskpaifadata[0] = "请选择派发人";
                    // For styles 3 and 4, the logged-in user's name replaces the prompt at
                    // position 0. This matches the onCreate listener, which maps position 0 to the
                    // user's number.
                    if (Const.strStyle.equals("3") || Const.strStyle.equals("4")) {
                        taskpaifadata[0] = Const.usernameString;
                    }

                    for (int i = 0; i < tmpArraypaifaList.size(); i++) {
                        taskpaifadata[i + 1] = tmpArraypaifaList.get(i).task_paifa.toString();
                    }
                    spinnerpaifaadapter = new ArrayAdapter<String>(companySearch.this, android.R.layout.simple_spinner_item, taskpaifadata);
                    spinnerpaifaadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    paifa.setAdapter(spinnerpaifaadapter);
                    paifa.setPrompt("请选择派发人");
                    break;
                default:
                    break;
            }
        }

    }

    public class getTaskbanliHandler extends android.os.Handler {

    }

    /**
     * Shows a success toast for what 0 and a failure toast for what 1; other codes are ignored.
     */
    public class addtaskHandler extends Handler {
        public void handleMessage(Message msg) {
            if (progressDialog != null) progressDialog.dismiss();
            switch (msg.what) {
                case 0:
                    Log.d(LogTag, "企业数据下载完成");
                    Tools.ShowToast(companySearch.this, "任务添加成功");
                    break;
                case 1:
                    Tools.ShowToast(companySearch.this, "任务添加失败...");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The dialog is stored in progressDialog so the result handlers can dismiss it. Its one button
     * cancels it without stopping the running work.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
    }

    private void initializeViews() {


    }

    /**
     * Opens the task-class picker with request code 0, as the class button in onCreate does.
     */
    public class ChoiceButtonListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            //创建Intent对象
            Intent choiceintent = new Intent(companySearch.this, TaskClassActivity1.class);
            startActivityForResult(choiceintent, 0);
        }
    }

    /**
     * Offers three entry modes in a single-choice dialog. Only the first opens AddCheckedUnits
     * with request code 0; every choice then closes the dialog.
     */
    public class CheckedUnitsListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            new AlertDialog.Builder(companySearch.this)
                    .setTitle("上级机关交(转)办")
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setSingleChoiceItems(new String[]{"人工录入", "精确查找", "随机筛选"}, 0,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            Intent intent = new Intent(companySearch.this, AddCheckedUnits.class);
                                            startActivityForResult(intent, 0);
                                            break;
                                    }
                                    dialog.dismiss();
                                }
                            }
                    ).show();
        }

    }

    private void setDateTime() {

    }

    private void updateDateDisplay() {

    }
}
