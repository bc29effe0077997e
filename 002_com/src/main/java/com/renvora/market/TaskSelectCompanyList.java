/*
 * Android screen where the user picks companies and then either registers a new inspection task
 * with them or hands them back to the calling screen. Rows come from the server on worker threads,
 * which post them to getUnitsByTaskHandler; the handler fills arrTaskClass, the list behind the
 * adapter. The static type field records which query is active (default, random, exact or
 * indicator), so paging and pull-to-refresh repeat that same query. Ticking a row copies it into
 * TaskManagerUnits and flies a small image to the cart icon, whose badge counts the picks. The
 * top-right button either posts the picks as JSON through add_task and addtaskHandler, which may
 * then upload attached images, or returns the ticked rows as an activity result.
 */
package com.renvora.market;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.attach.ImageListActivity;
import com.renvora.jings.renwuguanli.get_renwuzhibiaoqiyedata;
import com.renvora.jings.renwuguanli.zhibiaoxuanze_Activity;
import com.renvora.jings.richangjianguan.CheckUnitInfoActivity;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyAddTaskMon;
import com.renvora.xml.sgyGetUnitsByRandom;
import com.renvora.xml.sgyGetUnitsByTask;
import com.renvora.xml.singleAddCheckUnits;
import com.renvora.xml.singleRandomSearch;
import com.renvora.xml.singleUnitsByTask;
import com.view.barge.BadgeView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * strCurrentPage, progressDialog, btn_TopRightButton, SetAppTitle and PrepareComponents are not
 * declared here, so they come from AbstractCwdtActivity; worker threads read strCurrentPage when
 * they start.
 */
public class TaskSelectCompanyList extends AbstractCwdtActivity {
    /**
     * Recreated when the cart screen returns result code 91, because arrTaskClass then points at a
     * new list and the old adapter would still hold the replaced one.
     */
    public TaskSelectUnitsAdapter TaskSelectUnitsAdapter;
    /**
     * Built in onCreate on the UI thread, so the no-argument Handler binds to the main Looper and
     * its handleMessage runs there; it receives the outcome of task registration and of the
     * attachment uploads.
     */
    private addtaskHandler addtaskHandler;
    private static String LogTag = "TaskSelectCompanyList";
    /**
     * Action of the broadcast sent after a task is registered, for any receiver registered for it.
     */
    public static String SELECT_COMPANY_LIST_FINISH = "SELECT_COMPANY_LIST_FINISH";
    private Button btn_save;
    private Button btn_zhibiao;
    private Button btn_exact_search;
    private Button btn_random_search;

    //动画相关
    private ImageView ball;
    /**
     * Bound to the same view id as btn_gongsiqingdan: one icon is both the target of the fly
     * animation and the button that opens the cart list.
     */
    private ImageView shopCart;
    private Context mContext;
    private ViewGroup anim_mask_layout;//动画层
    /**
     * Created in initView and shows buyNum on top of the cart icon.
     */
    private BadgeView buyNumView;//消息数的气泡
    private ImageView btn_gongsiqingdan;
    //公司清单按钮

    private String genrenkpiid;
    private getUnitsByTaskHandler getUnitsByTaskHandler;
    /**
     * Rows currently shown; the adapter wraps this same list. It is also sent to the cart screen,
     * and that screen's returned copy replaces it.
     */
    public ArrayList<singleUnitsByTask> arrTaskClass = new ArrayList<singleUnitsByTask>();
    public PullToRefreshListView lv_taskclass;                // 展示公司列表
    private singleAddCheckUnits qiyedatas;
    /**
     * True for pull-to-refresh, so the handler clears rows before adding; false when paging, so
     * new rows are appended.
     */
    public boolean isRefresh = false;
    /**
     * Scratch list used only by message 3 to insert the hand-added unit at the top of the list.
     */
    private ArrayList<singleUnitsByTask> tmpTaskUnits;
    /**
     * Criteria returned by the exact search screen under result code 2; getTaskUnitsByExactList
     * reads them again for every page.
     */
    private singleUnitsByTask str_ExactCheckUnits;//传递的精确查找字符串
    /**
     * Unit entered on AddCheckedUnits (result code -1); it is placed at the top of the list, and
     * add_task sends its fields.
     */
    private singleUnitsByTask str_AddCheckUnits;//单位对象
    /**
     * Picked units in the order they were ticked. The checkbox handler refuses a second entry with
     * the same id. add_task needs exactly one entry in single-unit mode and serialises all of them
     * otherwise.
     */
    private ArrayList<singleUnitsByTask> TaskManagerUnits = new ArrayList<singleUnitsByTask>();//清单公司对象

    /**
     * Criteria returned by the random search screen under result code 3, read by
     * getTaskUnitsByRandomList on each page.
     */
    private singleRandomSearch str_RandomCheckUnits = new singleRandomSearch();//传递的随机查找字符串
    /**
     * Ticked rows converted to singleAddCheckUnits and returned to the caller when this screen is
     * not registering a task.
     */
    private ArrayList<singleAddCheckUnits> TaskUnits_ToResult;
    private singleAddCheckUnits tmpsingleAddCheckUnits;//任务单位对象

    public String set_type = "";
    public String task_source_id = "";
    public String task_special = "";
    public String task_content = "";
    public String class_sub_id = "";
    public String register_type = "";
    /**
     * JSON array text of the picked units, built by TopRightButtonListener, or the empty string
     * when none are picked; add_task's worker thread sends it.
     */
    public String str_units = "";
    /**
     * Static, so one value is shared by every instance of this class. "0" is the default list, "1"
     * random, "2" exact and "3" indicator results. Each search button sets it before opening its
     * screen.
     */
    public static String type = "0";
    public int c_page = 1;
    /**
     * Indicator id returned by zhibiaoxuanze_Activity under result code 6 and sent by postdata.
     */
    public String zb_id = "";
    /**
     * Server id of the newly registered task; each uploaded attachment is tagged with it.
     */
    public String strCurrTaskId = "0";
    /**
     * Badge count. It changes only when a fly animation ends (+1 on tick, -1 on untick), so the
     * badge lags a tick by the 800 ms animation. It is reset to TaskManagerUnits.size() when the
     * cart screen returns.
     */
    private int buyNum = 0;

    /**
     * 1 when the starting intent carries any "singleselect" extra, whatever its value; add_task
     * then hands one unit to CheckUnitInfoActivity instead of registering a task.
     */
    private int IsSingleUnitData = 0;

    /**
     * Hands the arguments to Tools.UpLoadRes on the calling thread and reports true once that call
     * returns, without reading its outcome; addtaskHandler calls it only from a worker thread.
     */
    public boolean SendItemInfo(final String strUploadUrl,
                                      final String idx_sub_id,final String idx_remark,
                                      final String task_id, final String task_type,
                                final File file) {
        boolean bRet = true;
        Tools.UpLoadRes(strUploadUrl, idx_sub_id, idx_remark, task_id, task_type, file);
        return bRet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mactivity_add_checkunits_list);
        Intent intent = getIntent();
        // These extras are passed unchanged to sgyAddTaskMon in add_task; any of them is null if
        // the caller left it out.
        set_type = intent.getStringExtra("set_type");
        task_source_id = intent.getStringExtra("task_source_id");
        task_special = intent.getStringExtra("task_special");
        task_content = intent.getStringExtra("task_content");
        class_sub_id = intent.getStringExtra("class_sub_id");
        register_type = intent.getStringExtra("register_type");
        String strsingleselect = intent.getStringExtra("singleselect");
        if(strsingleselect != null){IsSingleUnitData = 1;}

        String cntitle = intent.getStringExtra("cntitle");
        SetAppTitle(cntitle);
        PrepareComponents();
        btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.dengji));
        // "1".equals tolerates a missing register_type; any value other than "1" gives the 确定
        // label and the return-to-caller path of TopRightButtonListener.
        btn_TopRightButton.setText("1".equals(register_type) ? "登记" : "确定");
        btn_TopRightButton.setVisibility(View.VISIBLE); // 把这个控件显示出来
        // Starts as an empty unit so add_task has an object to read even if AddCheckedUnits never
        // returned one.
        str_AddCheckUnits = new singleUnitsByTask();
        btn_TopRightButton.setOnClickListener(new TopRightButtonListener());
        addtaskHandler = new addtaskHandler();
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_zhibiao = (Button) findViewById(R.id.btn_zhibiao);
        btn_zhibiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Switches to indicator mode, restarts at page 1 and empties the list before the
                // chooser opens; its result code 6 brings back zb_id, and postdata then reloads.
                type = "3";
                strCurrentPage = "1";
                arrTaskClass.clear();
                TaskSelectUnitsAdapter.notifyDataSetChanged();
                Intent intent = new Intent(TaskSelectCompanyList.this, zhibiaoxuanze_Activity.class);
                intent.putExtra("sta_id", "2");
                startActivityForResult(intent, 0);
            }
        });
        btn_gongsiqingdan = (ImageView) findViewById(R.id.shopping_img_cart);
        btn_gongsiqingdan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both lists go to TaskManageCompanyList, which replies with result code 91 and
                // possibly edited copies that onActivityResult installs.
                Intent intent = new Intent(TaskSelectCompanyList.this, TaskManageCompanyList.class);
                intent.putExtra("TaskManagerUnits", TaskSelectCompanyList.this.TaskManagerUnits);
                intent.putExtra("arrTaskClass", TaskSelectCompanyList.this.arrTaskClass);
                TaskSelectCompanyList.this.startActivityForResult(intent, 91);
            }
        });
        mContext = this;
        // Must run before any row is ticked or result 91 arrives, since both of those update
        // buyNumView.
        initView();

        btn_save.setOnClickListener(new SubmitButtonListener());
        btn_exact_search = (Button) findViewById(R.id.btn_exact_search);
        btn_exact_search.setOnClickListener(new ExactSearchButtonListener());
        btn_random_search = (Button) findViewById(R.id.btn_random_search);
        btn_random_search.setOnClickListener(new RandomSearchButtonListener());
        getUnitsByTaskHandler = new getUnitsByTaskHandler();
        tmpTaskUnits = new ArrayList<singleUnitsByTask>();
        str_ExactCheckUnits = new singleUnitsByTask();

        // The adapter wraps arrTaskClass itself, so the handlers only mutate that list and call
        // notifyDataSetChanged.
        lv_taskclass = (PullToRefreshListView) findViewById(R.id.taskclasslist);
        TaskSelectUnitsAdapter = new TaskSelectUnitsAdapter(this, arrTaskClass);
        lv_taskclass.setAdapter(TaskSelectUnitsAdapter);

        //列表 -- 点击分页加载
        lv_taskclass.setOnGetNextPage(new OnGetNextPage() {
            // Paging keeps the current search mode: type "2" pages exact results, "1" random
            // results, "3" indicator results (loaded in one request, so no further page), anything
            // else the default task list. isRefresh false makes the handler append instead of clear.
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage,
                                         int itemsPerPage, int totalCount) {
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                if (type.equals("3")) {
                    lv_taskclass.dataComplate(0, 0);
                } else if (type.equals("2")) {
                    getTaskUnitsByExactList();
                } else if (type.equals("1")) {
                    getTaskUnitsByRandomList();
                } else {
                    getTaskUnitsList();
                }
                return false;
            }
        });
        //列表--刷新
        lv_taskclass.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and sets isRefresh so the handler replaces rows; in
                // indicator mode postdata fetches the whole result again.
                isRefresh = true;
                strCurrentPage = "1";
                if (type.equals("3")) {
                    postdata();
                } else if (type.equals("2")) {
                    getTaskUnitsByExactList();
                } else if (type.equals("1")) {
                    getTaskUnitsByRandomList();
                } else {
                    getTaskUnitsList();
                }
            }
        });
        // The first load always asks for the default task-unit list (select type "1").
        getTaskUnitsList();
    }

    /**
     * Runs sgyGetUnitsByTask with select type "2" and the criteria in str_ExactCheckUnits for
     * strCurrentPage. It posts what=4 with the rows, or 1 on failure. The leading
     * notifyDataSetChanged shows the list already emptied by ExactSearchButtonListener.
     */
    private void getTaskUnitsByExactList() {
        TaskSelectUnitsAdapter.notifyDataSetChanged();
        Log.d(LogTag, "启动获取企业信息线程");
        new Thread(new Runnable() {
            @Override
            public void run() {
                sgyGetUnitsByTask getSelectChargeDetail = new sgyGetUnitsByTask();
                getSelectChargeDetail.unit_select_type = "2";
                getSelectChargeDetail.strCurrentPage = strCurrentPage;
                getSelectChargeDetail.unit_name = str_ExactCheckUnits.unit_name.toString();
                getSelectChargeDetail.unit_corperator = str_ExactCheckUnits.unit_corperator.toString();
                getSelectChargeDetail.unit_address = str_ExactCheckUnits.unit_address.toString();
                getSelectChargeDetail.moni_keshi_id = str_ExactCheckUnits.keshi_name.toString();
                getSelectChargeDetail.unit_reg_code = str_ExactCheckUnits.unit_reg_code.toString();
                // RunJsonData runs on this worker thread; only the Message carries results back,
                // because views may be touched only on the UI thread that owns
                // getUnitsByTaskHandler.
                boolean bRet = getSelectChargeDetail.RunJsonData();

                Message msg = getUnitsByTaskHandler.obtainMessage();
                if (bRet) {
                    msg.what = 4;
                    msg.obj = getSelectChargeDetail.retRows;
                } else {
                    msg.what = 1;
                }
                msg.sendToTarget();
            }
        }).start();
    }

    /**
     * Random query: sgyGetUnitsByRandom with select type "4", the ten criteria from
     * str_RandomCheckUnits and the current page. It posts what=5 with the rows, or 1 on failure.
     */
    private void getTaskUnitsByRandomList() {
        Log.d(LogTag, "启动获取企业信息线程");
        //启动一个线程按随机条件获取企业列表
        new Thread(new Runnable() {
            @Override
            public void run() {
                sgyGetUnitsByRandom getSelectChargeDetail = new sgyGetUnitsByRandom();
                getSelectChargeDetail.unit_select_type = "4";
                getSelectChargeDetail.strCurrentPage = strCurrentPage;
                getSelectChargeDetail.unit_name = str_RandomCheckUnits.units_name.toString();
                getSelectChargeDetail.units_type = str_RandomCheckUnits.units_type.toString();
                getSelectChargeDetail.unit_industry = str_RandomCheckUnits.unit_industry.toString();
                getSelectChargeDetail.unit_scale = str_RandomCheckUnits.unit_scale.toString();
                getSelectChargeDetail.unit_scope = str_RandomCheckUnits.unit_scope.toString();
                getSelectChargeDetail.unit_address = str_RandomCheckUnits.unit_address.toString();
                getSelectChargeDetail.unit_create_time_start = str_RandomCheckUnits.unit_create_time_start.toString();
                getSelectChargeDetail.unit_create_time_end = str_RandomCheckUnits.unit_create_time_end.toString();
                getSelectChargeDetail.random_proportion = str_RandomCheckUnits.random_proportion.toString();
                getSelectChargeDetail.units_sum = str_RandomCheckUnits.units_sum.toString();
                boolean bRet = getSelectChargeDetail.RunJsonData();

                Message msg = getUnitsByTaskHandler.obtainMessage();
                if (bRet) {
                    msg.what = 5;
                    msg.obj = getSelectChargeDetail.retRows;
                } else {
                    msg.what = 1;
                }
                msg.sendToTarget();
            }
        }).start();
    }

    /**
     * Default query: sgyGetUnitsByTask with select type "1" and only the page number. It posts
     * what=0 with the rows, or 1 on failure.
     */
    private void getTaskUnitsList() {
        Log.d(LogTag, "启动获取企业信息线程");
        //启动一个线程获取企业列表
        new Thread(new Runnable() {
            @Override
            public void run() {
                sgyGetUnitsByTask getSelectChargeDetail = new sgyGetUnitsByTask();
                getSelectChargeDetail.unit_select_type = "1";
                getSelectChargeDetail.strCurrentPage = strCurrentPage;
                boolean bRet = getSelectChargeDetail.RunJsonData();

                Message msg = getUnitsByTaskHandler.obtainMessage();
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

    /**
     * Branches on resultCode, not requestCode, so each child screen is told apart by the code it
     * returns: 2 exact search, 3 random search, 6 indicator, 91 cart, -1 (Activity.RESULT_OK) new
     * unit. Other codes, including RESULT_CANCELED (0), do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        switch (resultCode) {
            case 2: //精确查找后返回
                // New criteria replace the old ones. The search button already set type "2" and
                // emptied the list, so the first page fills an empty list.
                str_ExactCheckUnits = (singleUnitsByTask) data.getSerializableExtra("str_AddCheckUnits");
                getTaskUnitsByExactList();
                break;
            case 3: //随机查找后返回
                str_RandomCheckUnits = (singleRandomSearch) data.getSerializableExtra("str_AddCheckUnits");
                getTaskUnitsByRandomList();
                break;
            case 6: //选择指标后返回
                zb_id = (String) data.getSerializableExtra("zb_id");
                postdata();
                break;
            case 91:
                // 待上传单位
                TaskManagerUnits = (ArrayList<singleUnitsByTask>) data.getSerializableExtra("TaskManagerUnits");
                arrTaskClass = (ArrayList<singleUnitsByTask>) data.getSerializableExtra("arrTaskClass");
                // setAdapter
                TaskSelectUnitsAdapter = new TaskSelectUnitsAdapter(this, arrTaskClass);
                int num = TaskManagerUnits.size();
                lv_taskclass.setAdapter(TaskSelectUnitsAdapter);
                // The badge is recomputed from the returned cart: with 5 picks of which 2 were
                // removed on the cart screen, it shows 3.
                buyNum = num;
                buyNumView.setText(buyNum + "");
                buyNumView.setBadgePosition(2);
                buyNumView.show();
                break;
            case -1: //新增单位后返回
                str_AddCheckUnits = (singleUnitsByTask) data.getSerializableExtra("str_AddCheckUnits");
                // Message 3, handled on the UI thread, puts the new unit at the top of the list.
                Message addmsg = getUnitsByTaskHandler.obtainMessage();
                addmsg.what = 3;
                addmsg.sendToTarget();
                break;
        }
    }


    /**
     * A UserNo of "0" stops here with a toast and closes the screen; otherwise the single-unit
     * flag picks between handing off one unit and posting a task.
     */
    private void add_task() {
        String aa = Const.curUserInfo.UserNo;
        Log.d(LogTag, "启动获取企业信息线程");
        if (aa.equals("0")) {
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交",
                    Toast.LENGTH_LONG).show();
            finish();
        } else {
            if(IsSingleUnitData == 1){
                // Single-unit mode needs exactly one unit; otherwise it only warns and stays.
                if(TaskManagerUnits.size() != 1){
                    Toast.makeText(getApplicationContext(), "只能选择一个企业",
                            Toast.LENGTH_LONG).show();
                }else{
                    // Exactly one unit is selected here.
                    singleUnitsByTask unitInfo = TaskManagerUnits.get(0);
                    // The chosen unit and fixed extras go to CheckUnitInfoActivity, and finish()
                    // removes this screen from the back stack.
                    Intent myIntent = new Intent(this, CheckUnitInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("unitinfo", unitInfo);
                    myIntent.putExtra("createflag", "1");
                    myIntent.putExtras(bundle);
                    myIntent.putExtra("set_type","0");
                    myIntent.putExtra("task_source_id", "1");
                    myIntent.putExtra("task_special", "2");
                    myIntent.putExtra("task_content", "");
                    myIntent.putExtra("class_sub_id", "12,8,5,6,7,9,10,11,14,15,16,17,18,19,20,21,22,25,23,24");
                    startActivity(myIntent);
                    finish();
                }
            }else{
                // Multi-unit mode posts the task on a worker thread, sending the selected units as
                // the JSON text in str_units plus the fields of the last unit added by hand. The
                // outcome goes to addtaskHandler: 0 with the new task id, 1 on failure.
                showProgressDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                        getSelectChargeDetail.set_type = set_type;
                        getSelectChargeDetail.task_source_id = task_source_id;
                        getSelectChargeDetail.task_special = task_special;
                        getSelectChargeDetail.task_content = task_content;
                        String aa = Const.curUserInfo.UserNo;
                        getSelectChargeDetail.task_createor_id = aa.toString();
                        getSelectChargeDetail.class_sub_id = class_sub_id;
                        getSelectChargeDetail.str_units = str_units;
                        getSelectChargeDetail.unit_name = str_AddCheckUnits.unit_name;
                        getSelectChargeDetail.unit_corperator = str_AddCheckUnits.unit_corperator;
                        getSelectChargeDetail.unit_address = str_AddCheckUnits.unit_address;
                        getSelectChargeDetail.moni_keshi_id = str_AddCheckUnits.moni_keshi_id;
                        getSelectChargeDetail.unit_reg_code = str_AddCheckUnits.unit_reg_code;
                        getSelectChargeDetail.unit_company_code = str_AddCheckUnits.unit_company_code;
                        getSelectChargeDetail.unit_phone_num = str_AddCheckUnits.unit_phone_num;
                        boolean bRet = getSelectChargeDetail.RunJsonData();
                        Message msg = addtaskHandler.obtainMessage();
                        if (bRet) {
                            msg.what = 0;
                            msg.obj = getSelectChargeDetail.strRetTaskId;
                        } else {
                            msg.what = 1;
                        }
                        msg.sendToTarget();
                    }
                }).start();
            }

        }

    }

    /**
     * Adapter over a list shared with the activity, so changes the activity makes show up after
     * notifyDataSetChanged; item ids are simply positions.
     */
    public class TaskSelectUnitsAdapter extends CustomListViewAdatpter {

        private ArrayList<singleUnitsByTask> list;

        public ArrayList<singleUnitsByTask> getList() {
            return list;
        }

        /**
         * Replaces the backing list and drops cached row views before redrawing, so no row built
         * from the old list is reused.
         */
        public void setList(ArrayList<singleUnitsByTask> list) {
            this.list = list;
            clearCacheViews();
            notifyDataSetChanged();
        }

        public TaskSelectUnitsAdapter(Context context,
                                      ArrayList<singleUnitsByTask> datas) {
            super(context);
            this.list = datas;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(final int position, final View convertView,
                            ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, hence the
            // ViewHolder lint suppression; each checkbox gets its own listener bound to this row's
            // itemData.
            final singleUnitsByTask itemData = list.get(position);
            View view = inflater.inflate(
                    R.layout.mactivity_yanzheng_checkunits_list_items, null);
            TextView company_name = (TextView) view
                    .findViewById(R.id.company_name);
            company_name.setText(itemData.unit_name);


            final CheckBox select = (CheckBox) view.findViewById(R.id.select);
            select.setTag(R.id.select, new Integer(position));
            // The saved state is applied before the listener is attached, so redrawing a row fires
            // nothing; attaching first would re-add the unit and replay the animation each time
            // the list scrolls.
            if (itemData.select == 1) {
                select.setChecked(true);
            } else {
                select.setChecked(false);
            }
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                }
            });
            select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int k = (Integer) select.getTag(R.id.select);
                    // Ticking marks the row. If its id is already in TaskManagerUnits, a toast
                    // appears and the return skips the add and the animation, so the badge does
                    // not count it twice.
                    if (isChecked) {
                        itemData.select = 1;
                        for (int i = 0; i < TaskManagerUnits.size(); i++) {
                            if (TaskManagerUnits.get(i).id.equals(itemData.id)) {
                                Tools.ShowToast(
                                        getApplicationContext(),
                                        "该单位已添加！");
                                return;
                            }
                        }
                        // The ball starts at the checkbox's window position and flies to the cart;
                        // buyNum goes up only when that flight ends.
                        TaskManagerUnits.add(itemData);
                        int[] startLocation = new int[2];
                        select.getLocationInWindow(startLocation);//获取复选框的位置
                        ball = new ImageView(context);
                        ball.setImageResource(R.drawable.sign);//设置小球的图片
                        setAnim(ball, startLocation);
                    } else {
                        // Unticking removes the matching entries and plays the reverse flight,
                        // whose end lowers buyNum.
                        itemData.select = 0;
                        for (int i = 0; i < TaskManagerUnits.size(); i++) {
                            if (TaskManagerUnits.get(i).id.equals(itemData.id)) {
                                TaskManagerUnits.remove(i);
                            }
                        }
                        int[] startLocation = new int[2];
                        select.getLocationInWindow(startLocation);//获取复选框的位置
                        ball = new ImageView(context);
                        ball.setImageResource(R.drawable.sign);//设置小球的图片
                        setAnim2(ball, startLocation);
                    }
                }
            });
            // Keeps the row view under its position in viewItemList, a map this class does not
            // declare.
            viewItemList.put(String.valueOf(position), view);
            return view;
        }
    }


    /**
     * With register_type "1" it registers a task from TaskManagerUnits; otherwise it returns the
     * ticked rows of arrTaskClass to the caller.
     */
    public class TopRightButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(register_type.equals("1")){
                TaskUnits_ToResult = new ArrayList<singleAddCheckUnits>();
                for (int i = 0; i < arrTaskClass.size(); i++) {
                }
                JSONArray jsArray = null;
                // Each picked unit becomes an object with eight fields; if put throws for one
                // unit, that unit is not appended and the rest still go out. Two picks give text
                // like [{"unit_name":…},{"unit_name":…}].
                if (TaskManagerUnits.size() != 0) {
                    jsArray = new JSONArray();
                    for (int i = 0; i < TaskManagerUnits.size(); i++) {
                        try {
                            JSONObject js = new JSONObject();
                            js.put("unit_name", TaskManagerUnits.get(i).unit_name);
                            js.put("unit_corperator", TaskManagerUnits.get(i).unit_corperator);
                            js.put("unit_address", TaskManagerUnits.get(i).unit_address);
                            js.put("moni_keshi_id", TaskManagerUnits.get(i).moni_keshi_id);
                            js.put("unit_reg_code", TaskManagerUnits.get(i).unit_reg_code);
                            js.put("unit_company_code", TaskManagerUnits.get(i).unit_company_code);
                            js.put("unit_may_code", TaskManagerUnits.get(i).unit_may_code);
                            js.put("unit_phone_num", TaskManagerUnits.get(i).unit_phone_num);
                            jsArray.put(js);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    str_units = jsArray.toString();

                    add_task();
                } else {
                    // With no picks, units are sent as the empty string after a confirmation;
                    // setCancelable(false) forces a choice between 登记, which registers anyway, and
                    // 取消, which only closes the dialog.
                    str_units = "";
                    final AlertDialog.Builder builder = new AlertDialog.Builder(
                            TaskSelectCompanyList.this);
                    builder.setMessage("未选择任何企业，是否登记任务?")
                            .setCancelable(false)
                            .setPositiveButton("登记",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            add_task();
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                    builder.create().show();
                }
            }else{
                // Returns result code 3 with every row whose select is 1, read from arrTaskClass
                // rather than TaskManagerUnits, copied field by field into singleAddCheckUnits.
                Intent data = new Intent();
                setResult(3, data);
                Bundle bundle = new Bundle();
                TaskUnits_ToResult = new ArrayList<singleAddCheckUnits>();
                for (int i = 0; i < arrTaskClass.size(); i++) {
                    if (arrTaskClass.get(i).select == 1) {
                        tmpsingleAddCheckUnits = new singleAddCheckUnits();
                        tmpsingleAddCheckUnits.id = arrTaskClass.get(i).id.toString();
                        tmpsingleAddCheckUnits.unit_name = arrTaskClass.get(i).unit_name.toString();
                        tmpsingleAddCheckUnits.unit_corperator = arrTaskClass.get(i).unit_corperator.toString();
                        tmpsingleAddCheckUnits.unit_address = arrTaskClass.get(i).unit_address.toString();
                        tmpsingleAddCheckUnits.moni_keshi_id = arrTaskClass.get(i).moni_keshi_id.toString();
                        tmpsingleAddCheckUnits.unit_reg_code = arrTaskClass.get(i).unit_reg_code.toString();
                        tmpsingleAddCheckUnits.unit_company_code = arrTaskClass.get(i).unit_company_code.toString();
                        tmpsingleAddCheckUnits.unit_may_code = arrTaskClass.get(i).unit_may_code.toString();
                        tmpsingleAddCheckUnits.unit_phone_num = arrTaskClass.get(i).unit_phone_num.toString();
                        TaskUnits_ToResult.add(tmpsingleAddCheckUnits);
                    }
                }
                bundle.putSerializable("TaskUnits_ToResult", TaskUnits_ToResult);
                data.putExtras(bundle);
                // The shown rows are cleared before the screen finishes.
                arrTaskClass.clear();
                finish();
            }

        }
    }

    /**
     * 登记任务【提交任务】
     */
    @SuppressLint("HandlerLeak")
    public class addtaskHandler extends Handler {
        /**
         * what 0 carries the new task id in obj, 1 means registration failed, 2 means attachment
         * uploads finished.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    strCurrTaskId = (String) msg.obj;
                    Log.d(LogTag, "企业数据下载完成");
                    // If ImageListActivity.bIsMark is -1 or 1, success is reported at once; any
                    // other value first uploads every entry of ImageListActivity.AllarrList.
                    if(ImageListActivity.bIsMark == -1 ||  ImageListActivity.bIsMark == 1){
                        if(progressDialog != null)
                            progressDialog.dismiss();
                        Toast.makeText(TaskSelectCompanyList.this, "任务添加成功", Toast.LENGTH_LONG).show();
                        Intent myIntent=new Intent();
                        myIntent.setAction(SELECT_COMPANY_LIST_FINISH);
                        sendBroadcast(myIntent);  // 发送广播
                        finish();
                    }else{

                        // Uploads run on a worker thread, one per list entry: "filename" is
                        // resolved to a File, "title" is the remark and strCurrTaskId the task.
                        // Message 2 then closes the dialog and the screen.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for(int j = 0;j < ImageListActivity.AllarrList.size();j ++){
                                    HashMap<String, String> hashmapdata = ImageListActivity.AllarrList.get(j);
                                    File imagefile = Tools.getImageByPathFileName(hashmapdata.get("filename"));
                                    boolean bSubRet = SendItemInfo(
                                            Const.RW_FuJian_URL,
                                            strCurrTaskId,
                                            hashmapdata.get("title"),
                                            "",
                                            null,
                                            imagefile);
                                    if(!bSubRet){
                                        Message submsg = addtaskHandler.obtainMessage();
                                        submsg.what = 2;
                                        submsg.sendToTarget();
                                        return;
                                    }
                                }
                                Message submsg = addtaskHandler.obtainMessage();
                                submsg.what = 2;
                                submsg.sendToTarget();
                            }
                        }).start();
                    }
                }
                break;
                case 1:
                    // On failure the only button, 确定, closes the screen; setCancelable(false)
                    // keeps the dialog up until it is pressed.
                    if(progressDialog != null)
                        progressDialog.dismiss();
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(TaskSelectCompanyList.this);
                    builder1.setMessage("任务添加失败，请尝试重新登记任务").setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            });
                    builder1.create().show();
                    break;
                // Same finish as the immediate success path, reached after the uploads.
                case 2: //文件上传结束
                    if(progressDialog != null)
                        progressDialog.dismiss();
                    Toast.makeText(TaskSelectCompanyList.this, "任务添加成功", Toast.LENGTH_LONG).show();
                    Intent myIntent=new Intent();
                    myIntent.setAction(SELECT_COMPANY_LIST_FINISH);
                    sendBroadcast(myIntent);  // 发送广播
                    finish();
                    break;
            }
        }
    }

    /**
     * 获取被检查对象信息
     */
    @SuppressLint("HandlerLeak")
    public class getUnitsByTaskHandler extends Handler {
        /**
         * Dismisses any progress dialog for every message. what 0 is the default list, 1 a
         * failure, 3 a hand-added unit, 4 exact results and 5 random or indicator results.
         */
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            if(progressDialog != null)
                progressDialog.dismiss();
            // This local shadows the field of the same name, which is why case 3 writes
            // TaskSelectCompanyList.this.tmpTaskUnits.
            ArrayList<singleUnitsByTask> tmpTaskUnits;
            ArrayList<singleUnitsByTask> tmpExactResultTaskUnits;
            ArrayList<singleUnitsByTask> tmpRandomResultTaskUnits;
            switch (msg.what) {
                case 0: {
                    Log.d(LogTag, "企业数据下载完成");
                    // The page's rows are appended, or replace the list on refresh, and
                    // dataComplate receives the number of rows in this page.
                    tmpTaskUnits = (ArrayList<singleUnitsByTask>) msg.obj;
                    SetAppTitle("添加被检查对象");
                    if (isRefresh) {
                        arrTaskClass.clear();
                    }
                    arrTaskClass.addAll(tmpTaskUnits);
                    lv_taskclass.dataComplate(tmpTaskUnits.size(), 0);
                    TaskSelectUnitsAdapter.notifyDataSetChanged();
                }
                break;
                case 1:
                    Tools.ShowToast(TaskSelectCompanyList.this, "任务信息下载失败...");
                    break;
                // With isRefresh set, the list is cleared first. The new unit is then inserted at
                // index 0 through the scratch list, and dataComplate receives the whole list size
                // rather than a page size.
                case 3:
                    SetAppTitle("添加单位");
                    if (isRefresh) {
                        arrTaskClass.clear();
                    }
                    TaskSelectCompanyList.this.tmpTaskUnits.clear();
                    TaskSelectCompanyList.this.tmpTaskUnits.add(str_AddCheckUnits);
                    arrTaskClass.addAll(0, TaskSelectCompanyList.this.tmpTaskUnits);
                    lv_taskclass.dataComplate(arrTaskClass.size(), 0);
                    TaskSelectUnitsAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // The title shows count_sum of the first row, for example 共37, or 该条件无数据 when
                    // the page is empty.
                    tmpExactResultTaskUnits = (ArrayList<singleUnitsByTask>) msg.obj;
                    if (tmpExactResultTaskUnits.size() == 0) {
                        SetAppTitle("该条件无数据");
                    } else {
                        SetAppTitle("共" + tmpExactResultTaskUnits.get(0).count_sum);
                    }
                    if (isRefresh) {
                        arrTaskClass.clear();
                    }
                    arrTaskClass.addAll(tmpExactResultTaskUnits);
                    lv_taskclass.dataComplate(tmpExactResultTaskUnits.size(), 0);
                    TaskSelectUnitsAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    // Also receives postdata's indicator results, so they get the same title and
                    // append-or-replace handling.
                    tmpRandomResultTaskUnits = (ArrayList<singleUnitsByTask>) msg.obj;
                    if (tmpRandomResultTaskUnits.size() == 0) {
                        SetAppTitle("该条件无数据");
                    } else {
                        SetAppTitle("共" + tmpRandomResultTaskUnits.get(0).count_sum);
                    }
                    if (isRefresh) {
                        arrTaskClass.clear();
                    }
                    arrTaskClass.addAll(tmpRandomResultTaskUnits);
                    lv_taskclass.dataComplate(tmpRandomResultTaskUnits.size(), 0);
                    TaskSelectUnitsAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 进度条显示
     */

    private void showProgressDialog() {
        // The dialog is stored in the progressDialog field that the handlers dismiss, and back can
        // cancel it.
        progressDialog = Tools.createLoadingDialog(this, "....");
        progressDialog.setTitle("加载");
        progressDialog.setCancelable(true);
        progressDialog.show();

    }



    /**
     * 点击精确查找
     */
    public class ExactSearchButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Sets exact mode and page 1 and empties the list before the search screen opens; its
            // criteria return under result code 2.
            type = "2";
            strCurrentPage = "1";
            arrTaskClass.clear();
            TaskSelectUnitsAdapter.notifyDataSetChanged();
            Intent intent = new Intent(TaskSelectCompanyList.this, ExactSearchMain.class);
            intent.putExtra("cntitle", "查找");
            startActivityForResult(intent, 0);
        }
    }

    /**
     * 点击随机查找
     */
    public class RandomSearchButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(TaskSelectCompanyList.this, RandomSearchMain.class);
            // Sets random mode and page 1 and empties the list; the random search screen returns
            // its criteria under result code 3.
            type = "1";
            strCurrentPage = "1";
            arrTaskClass.clear();
            TaskSelectUnitsAdapter.notifyDataSetChanged();
            intent.putExtra("cntitle", "随机查找");
            startActivityForResult(intent, 0);

        }

    }

    /**
     * 点击添加被检查对象
     */
    public class SubmitButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the add-unit screen, whose result -1 carries the unit that message 3 then
            // shows at the top of the list.
            Intent intent = new Intent(TaskSelectCompanyList.this, AddCheckedUnits.class);
            intent.putExtra("cntitle", "添加被检查对象");
            intent.putExtra("activity_mark", 0);
            startActivityForResult(intent, 0);
        }
    }




    /**
     * 初始化购物车图标和数量气泡
     */

    private void initView() {
        shopCart = (ImageView) findViewById(R.id.shopping_img_cart);
        // The badge is attached to the cart icon with white text on red at size 12;
        // setBadgePosition(2) is applied each time it is shown.
        buyNumView = new BadgeView(mContext, shopCart);
        buyNumView.setTextColor(Color.WHITE);
        buyNumView.setBackgroundColor(Color.RED);
        buyNumView.setTextSize(12);
    }

    /**
     * 创建动画层
     *
     * @return 动画层
     */
    private ViewGroup createAnimLayout() {
        // Each call adds a new full-screen transparent LinearLayout to the window's decor view, so
        // the ball can travel above the list and toolbars in window coordinates.
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }


    /**
     * 设置view在动画层中的起始位置
     *
     * @param vg
     * @param view
     * @param location
     * @return 设置好位置的view
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        // The x and y of location become left and top margins, placing the view at that window
        // position inside the layer.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 选中时小球飞向购物车的动画
     *
     * @param v
     * @param startLocation
     */
    private void setAnim(final View v, int[] startLocation) {
        // Ticked-row flight from the checkbox to the cart icon on a fresh animation layer.
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, startLocation);
        int[] endLocation = new int[2];// 存储动画结束位置的X、Y坐标
        shopCart.getLocationInWindow(endLocation);// shopCart是那个购物车

        // 计算位移
        int endX = endLocation[0] - startLocation[0] + 40;// 动画位移的X坐标
        int endY = endLocation[1] - startLocation[1];// 动画位移的y坐标
        TranslateAnimation translateAnimationX = new TranslateAnimation(0,
                endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0,
                endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        // AnimationSet(false) keeps each child's interpolator: X moves linearly while Y
        // accelerates, so the ball curves down like a thrown object. Both children take the set's
        // 800 ms duration.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // The ball is hidden when it lands; only then does the badge count go up.
                v.setVisibility(View.GONE);
                buyNum += 1;
                buyNumView.setText(buyNum + "");
                buyNumView.setBadgePosition(2);
                buyNumView.show();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 取消选中时小球从购物车飞回的动画
     *
     * @param v
     * @param startLocation
     */
    private void setAnim2(final View v, int[] startLocation) {
        // Unticked-row flight in the other direction: the ball starts at the cart's offset and
        // returns to the checkbox.
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, startLocation);
        int[] endLocation = new int[2];// 存储动画结束位置的X、Y坐标
        shopCart.getLocationInWindow(endLocation);// shopCart是那个购物车

        // 计算位移
        int endX = endLocation[0] - startLocation[0] + 40;// 动画位移的X坐标
        int endY = endLocation[1] - startLocation[1];// 动画位移的y坐标

        // Translations run from (endX, endY) back to 0, and Y decelerates, mirroring setAnim's
        // path. With the numbers above the ball starts 520 px left of and 800 px below the
        // checkbox.
        TranslateAnimation translateAnimationX = new TranslateAnimation(endX, 0, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, endY, 0);
        translateAnimationY.setInterpolator(new DecelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
                // buyNum drops only when the flight ends, matching the increment in setAnim.
                buyNum -= 1;
                buyNumView.setText(buyNum + "");
                buyNumView.setBadgePosition(2);
                buyNumView.show();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Fetches units for indicator zb_id with status "0" on a worker thread. It posts what=5, so
     * the rows go through the same branch as random search, or 1 on failure.
     */
    public void postdata() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                get_renwuzhibiaoqiyedata getSelectChargeDetail = new get_renwuzhibiaoqiyedata();

                getSelectChargeDetail.gerenzbid = zb_id;
                getSelectChargeDetail.status = "0";
                boolean bRet = getSelectChargeDetail.RunJsonData();

                Message msg = getUnitsByTaskHandler.obtainMessage();
                if (bRet) {
                    msg.what = 5;
                    msg.obj = getSelectChargeDetail.retRows;
                } else {
                    msg.what = 1;
                }
                msg.sendToTarget();
            }
        }).start();
    }


}
