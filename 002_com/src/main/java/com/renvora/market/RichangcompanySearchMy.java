/*
 * Runs a search form for daily-inspection records. The user picks an inspection type, an optional
 * letter grade or star rating, an inspector, a supervised-object text, and a start and end date.
 * The spinner and picker listeners store these choices in shared fields: TaskClassIdS, grade,
 * starttime, endtime and jiancharenid. The submit handlers read those fields, check them, and pack
 * them into a Bundle. The visible query button hands the Bundle back to the calling screen as a
 * result. The hidden top-right button starts Richangcompanylist with it instead. onActivityResult
 * replaces the chosen inspector when a picker screen returns.
 */
package com.renvora.market;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.jianguanshujuchaxun.ContactsActivityNew;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.ContactsDao;
import com.renvora.xml.singleTaskpaifa;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class RichangcompanySearchMy extends AbstractCwdtActivity
{

    private static String LogTag = "regulationSearch";

    private static final int SHOW_DATAPICK = 0;
    private static final int SHOW_DATAPICK1 = 4;

    /**
     * Set only by request code 2 in onActivityResult and shown as the text of Button12.
     */
    private String TaskClassName;
    private String docurl;
    private sgypost_Richangjianchachaxun jianchaPost;
    private getTaskpaifaHandler getTaskpaifaHandler;
    /**
     * Searched by SpinnerpaifaListener, which compares each entry's task_paifa text with the
     * selected taskjianchadata label.
     */
    private ArrayList<singleTaskpaifa> tmpArraypaifaList;
    private Spinner leixingSpinner;
    private Spinner gradeSpinner;

    private ArrayAdapter<String> spinnergradedapter;
    private ArrayAdapter<String> spinnerclassadapter;
    private Button jianchaButton;
    /**
     * Copied from the supervised-object EditText only at submit time, so edits made after a query
     * are picked up by the next query.
     */
    private String jianchaduixiang;
    private NotifyReceivers notifyReceivers = new NotifyReceivers();
    private ContactsDao contactsDao = new ContactsDao();
    /**
     * Receives the id of the entry SpinnerpaifaListener matches.
     */
    private String taskjianchaid = "0";
    /**
     * The type spinner position as a string, e.g. "14". Request code 2 can also overwrite it in
     * onActivityResult.
     */
    public String TaskClassId = "0";
    /**
     * The class code sent as "taskclass". "0" means no type chosen, and both submit handlers
     * refuse to continue while it holds "0".
     */
    private String TaskClassIdS = "0";
    /**
     * Filled with Const.strUserID only when Const.strStyle is "5".
     */
    public String keyuan_id = "0";
    /**
     * The grade filter. "" means no filter. Otherwise it holds a letter from taskgrade or a digit
     * from taskstar, depending on starbiaoji, or "A" when type positions 4 or 5 force it.
     */
    public String grade = "";
    /**
     * starttime and endtime are written by updateDateDisplay as year-month-day without zero
     * padding, with a one-based month. For example, month index 2 and day 5 become "-3-5".
     */
    public String starttime = "";
    public String endtime = "";
    /**
     * "1" while the grade spinner shows the star list and "0" while it shows letter grades. The
     * grade listener reads it to decide which array the position indexes.
     */
    public String starbiaoji = "";
    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

    private String jiancharen = "";
    /**
     * The inspector id sent as "jiancharenid". It starts as Const.curUserold.id, and pickers
     * replace it. A value of "" or "0" blocks submission.
     */
    private String jiancharenid = "";
    private ArrayList<String> RevFieldNameArrList = new ArrayList<String>();
    /**
     * Index 0 of each array is the prompt, so spinner positions line up with array indexes.
     */
    public String[] taskgrade = new String[]{"请选择等级", "A", "B", "C", "D",};
    /**
     * taskstar runs parallel to taskstarword. The spinner shows taskstarword, but grade takes
     * taskstar at the same index, so position 3 shows "★★" and sends "2".
     */
    public String[] taskstar = new String[]{"请选择星级", "0", "1", "2", "3", "4", "5"};
    public String[] taskstarword = new String[]{"请选择星级", "0", "★", "★★", "★★★", "★★★★", "★★★★★"};
    public String[] taskjianchadata = new String[]{"请选择检查人"};
    public String[] taskclassdata = new String[]{
            "请选择类型"
            , "小食品店"
            , "中等以上商超"
            , "小餐饮"
            , "中等以上餐馆"
            , "学校食堂"
            , "药品批发"
            , "药品零售"
            , "医疗器械经营"
            , "电梯使用单位"
            , "校外托管场所"
            , "医疗器械经营质量"
    };
    //新的分类数据
    public String[] taskclassdatas = new String[]{
            "请选择类型"
            , "校外托管"
            , "药品批发"
            , "药品零售"
            , "医疗器械经营质量"
            , "医疗器械经营"
            , "电梯使用单位"
            , "特种设备生产单位"
            , "压力容器"
            , "压力管道"
            , "气瓶"
            , "起重机械"
            , "锅炉"
            , "专用机动车辆"
            , "食品销售"
            , "餐饮服务"
            , "食品生产"
            , "普通制剂"
            , "中药饮片"
            , "医疗机构日常监督"
            , "医疗机构生产企业"
            , "备案企业标准监督"
            , "检验检测机构监督"
            , "工业产品检查"
            , "强检计量器具检查"
    };


    public HashMap<String, String> yixuanren_xuanze = new HashMap<String, String>();
    public HashMap<String, ArrayList<String>> group_xuanzhong_xuanze = new HashMap<String, ArrayList<String>>();
    public HashMap<String, ArrayList<String>> group_zhankai_xuanze = new HashMap<String, ArrayList<String>>();

    private Handler myHandler = new Handler() {};

    private Button jieshuButton;
    private Button kaishiButton;

    /**
     * The start date: mMonth is zero-based as in Calendar, so January is 0. The fields ending in 2
     * hold the end date the same way.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mYear2;
    private int mMonth2;
    private int mDay2;

    /**
     * Passed to showDialog by the date buttons and matched in onCreateDialog and onPrepareDialog.
     */
    private static final int DATE_DIALOG_ID = 1;
    private static final int DATE_DIALOG_ID1 = 5;

    private static final int SHOW_TIMEPICK = 2;
    private static final int SHOW_TIMEPICK1 = 6;

    /**
     * The start date with a one-based month, copied in setDateTime.
     */
    int myear, mmonth, mday;
    int myear2, mmonth2, mday2;
    private static final int TIME_DIALOG_ID = 3;
    private static final int TIME_DIALOG_ID1 = 7;


    /**
     * Stores the start date picked in the dialog and rebuilds both button labels and both query
     * strings.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
    {

        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth)
        {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDateDisplay();
        }
    };
    /**
     * Stores the end date picked in the dialog. It then refreshes the same displays as the start
     * listener.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener2 = new DatePickerDialog.OnDateSetListener()
    {

        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth)
        {
            mYear2 = year;
            mMonth2 = monthOfYear;
            mDay2 = dayOfMonth;
            updateDateDisplay();
        }
    };


    @Override
    public void onCreate(Bundle myBundle)
    {
        // The type spinner, date buttons and submit handlers are all wired here. setDateTime runs
        // after both date buttons are looked up, because updateDateDisplay writes to them.
        super.onCreate(myBundle);

        // Must come before setContentView. Android rejects window features requested after content
        // is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.richangjianchaactivity_my);

        ((TextView) findViewById(R.id.apptitle)).setText("日常检查查询");

        // Declared final so both submit listeners can read its text at click time.
        final EditText beijianduixingEditText = (EditText) findViewById(com.renvora.yxplatform.R.id.editText1);

        getTaskpaifaHandler = new getTaskpaifaHandler();

        PrepareComponents();


        // Defaults the inspector to the current user, both as the shown name and as jiancharenid.
        jianchaButton = (Button) findViewById(R.id.spinner1);
        jianchaButton.setText(Const.curUserold.name);
        jiancharenid = Const.curUserold.id;

        // For style "5" the inspector is fixed to the current user: the button is disabled, three
        // views are hidden, and keyuan_id takes the user id.
        if (Const.strStyle.equals("5"))
        {
            jianchaButton.setEnabled(false);
            jianchaButton.setTextColor(Color.BLACK);
            jianchaButton.setText(Const.curUserold.name);

            TextView tv1 = (TextView) findViewById(R.id.textView1);
            tv1.setVisibility(View.GONE);
            Button buttonbanli = (Button) findViewById(R.id.Button01);
            buttonbanli.setVisibility(View.GONE);
            TextView tv2 = (TextView) findViewById(R.id.TextView01);
            tv2.setVisibility(View.GONE);
            keyuan_id = Const.strUserID;
        } else if (Const.strStyle.equals("3") || Const.strStyle.equals("4"))
        {
            jianchaButton.setEnabled(true);
            jianchaButton.setText(Const.curUserold.name);

        }
        // Style "2" gets the same enabled inspector button as styles "3" and "4".
        if (Const.strStyle.equals("2"))
        {
            jianchaButton.setEnabled(true);
            jianchaButton.setText(Const.curUserold.name);
        }
        jieshuButton = (Button) findViewById(R.id.jiezhishijian);
        kaishiButton = (Button) findViewById(R.id.kaishishijian);
        // The end button opens DATE_DIALOG_ID1 and the start button opens DATE_DIALOG_ID.
        // onPrepareDialog loads the matching stored date before each opens.
        jieshuButton.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showDialog(DATE_DIALOG_ID1);
            }

        });
        kaishiButton.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showDialog(DATE_DIALOG_ID);
            }

        });
        // Hidden, yet fully wired. Unlike the visible query button, it opens Richangcompanylist
        // directly with the same six extras.
        btn_TopRightButton = (Button) findViewById(R.id.editbutton);
        btn_TopRightButton.setVisibility(View.GONE);
        btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.chaxun));
        btn_TopRightButton.setText("查询");
        btn_TopRightButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if (TaskClassIdS.equals("0"))
                {
                    Tools.ShowToast(getApplicationContext(), "请选择检查类型");
                } else
                {

                    Bundle bundle11 = new Bundle();
                    // While the button still shows the current user's name, the id sent is
                    // Const.curUserInfo.UserNo, not the Const.curUserold.id set earlier.
                    if (Const.curUserold.name.equals(jianchaButton.getText().toString()))
                    {
                        jiancharenid = Const.curUserInfo.UserNo;
                    }
                    //防止参数为空
                    if (jiancharenid.equals("") || jiancharenid.equals("0"))
                    {
                        Tools.ShowToast(getApplicationContext(), "请选择检查人员");
                    } else
                    {
                        jianchaduixiang = beijianduixingEditText.getText().toString();
                        bundle11.putString("jiancharenid", jiancharenid);
                        bundle11.putString("taskclass", TaskClassIdS);
                        bundle11.putString("jianchaduixiang", jianchaduixiang);
                        bundle11.putString("starttime", starttime);
                        bundle11.putString("endtime", endtime);
                        bundle11.putString("grade", grade);
                        Intent intent11 = new Intent(RichangcompanySearchMy.this, Richangcompanylist.class);
                        intent11.putExtras(bundle11);
                        startActivity(intent11);
                    }

                }
            }
        });

        // Its body is empty in this class, so it loads nothing.
        getTaskpaifa();

        Button chaxunButton = (Button) findViewById(R.id.chaxun);

        leixingSpinner = (Spinner) findViewById(R.id.getclass);
        gradeSpinner = (Spinner) findViewById(R.id.grade);
        // Binds the type list before the listeners are attached. gettaskgrade then starts the
        // grade spinner on letter grades with starbiaoji "0".
        gettaskclass();

        gettaskgrade();

        //时间选择器
        setDateTime();
        // Besides the class code, each branch chooses the grade spinner's contents and whether it
        // is enabled. Position 1 gives the star list, enabled. Positions 6–13 give the star list,
        // disabled. Positions 4 and 5 force grade "A" and disable the spinner without swapping its
        // list. Positions 2, 3 and 14–24 give letter grades, enabled.
        leixingSpinner.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3)
            {

                // The spinner position becomes TaskClassId, and the branches below translate it
                // into TaskClassIdS, the class code sent with the query. For example, position 7
                // ("特种设备生产单位") maps to "16", and position 14 ("食品销售") maps to "12". Position 0
                // matches no branch, so TaskClassIdS stays reset to "0".
                TaskClassId = String.valueOf(arg2);  //选中后的分类ID
                // Reset first so that a position no branch matches does not keep the previous
                // type's code.
                TaskClassIdS = "0";
                if ("1".equals(TaskClassId))
                {
                    TaskClassIdS = "10";
                    gettaskstar();
                    gradeSpinner.setEnabled(true);
                } else if ("6".equals(TaskClassId) || "7".equals(TaskClassId)
                        || "8".equals(TaskClassId) || "9".equals(TaskClassId)
                        || "10".equals(TaskClassId) || "11".equals(TaskClassId)
                        || "12".equals(TaskClassId) || "13".equals(TaskClassId))
                {
                    // parseInt cannot fail here, because the guard admits only the strings "6"
                    // through "13".
                    int task = Integer.parseInt(TaskClassId);
                    switch (task)
                    {
                        case 6:
                            TaskClassIdS = "9";
                            break;
                        case 7:
                            TaskClassIdS = "16";
                            break;
                        case 8:
                            TaskClassIdS = "17";
                            break;
                        case 9:
                            TaskClassIdS = "18";
                            break;
                        case 10:
                            TaskClassIdS = "19";
                            break;
                        case 11:
                            TaskClassIdS = "20";
                            break;
                        case 12:
                            TaskClassIdS = "21";
                            break;
                        case 13:
                            TaskClassIdS = "22";
                            break;
                    }
                    gettaskstar();
                    gradeSpinner.setEnabled(false);

                } else if ("4".equals(TaskClassId))
                {
                    TaskClassIdS = "11";
                    // The grade spinner keeps whatever list it last had, so a later grade
                    // selection could still overwrite this "A".
                    grade = "A";
                    gradeSpinner.setEnabled(false);
                } else if ("5".equals(TaskClassId))
                {
                    TaskClassIdS = "8";
                    grade = "A";
                    gradeSpinner.setEnabled(false);
                } else if ("2".equals(TaskClassId) || "3".equals(TaskClassId)
                        || "14".equals(TaskClassId) || "15".equals(TaskClassId)
                        || "16".equals(TaskClassId) || "17".equals(TaskClassId)
                        || "18".equals(TaskClassId) || "19".equals(TaskClassId)
                        || "20".equals(TaskClassId) || "21".equals(TaskClassId)
                        || "22".equals(TaskClassId) || "23".equals(TaskClassId)
                        || "24".equals(TaskClassId))
                {
                    if ("2".equals(TaskClassId))
                    {
                        TaskClassIdS = "6";      //药品批发
                    } else if ("3".equals(TaskClassId))
                    {
                        TaskClassIdS = "7";     //药品零售
                    } else if ("14".equals(TaskClassId))
                    {
                        TaskClassIdS = "12";
                    } else if ("15".equals(TaskClassId))
                    {
                        TaskClassIdS = "13";
                    } else if ("16".equals(TaskClassId))
                    {
                        TaskClassIdS = "14";
                    } else if ("17".equals(TaskClassId))
                    {
                        TaskClassIdS = "23";
                    } else if ("18".equals(TaskClassId))
                    {
                        TaskClassIdS = "24";
                    } else if ("19".equals(TaskClassId))
                    {
                        TaskClassIdS = "25";
                    } else if ("20".equals(TaskClassId))
                    {
                        TaskClassIdS = "26";
                    } else if ("21".equals(TaskClassId))
                    {
                        TaskClassIdS = "27";
                    } else if ("22".equals(TaskClassId))
                    {
                        TaskClassIdS = "28";
                    } else if ("23".equals(TaskClassId))
                    {
                        TaskClassIdS = "29";

                    } else if ("24".equals(TaskClassId))
                    {
                        TaskClassIdS = "30";
                    }
                    // Resetting the adapter also sets starbiaoji to "0", so later grade picks
                    // index taskgrade.
                    gettaskgrade();
                    gradeSpinner.setEnabled(true);
                }
                // Keeps the type spinner shown after each selection.
                arg0.setVisibility(View.VISIBLE);
            }


            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {

            }

        });

        // Turns the grade position into a value. For example, position 2 gives "1" while stars are
        // shown and "B" while letters are shown. Position 0, or no selection, clears the filter.
        gradeSpinner.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3)
            {
                if (arg2 != 0)
                {
                    if (starbiaoji.equals("1"))
                    {
                        grade = taskstar[arg2];
                    } else
                    {
                        grade = taskgrade[arg2];
                    }
                } else
                {
                    grade = "";
                }
                arg0.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {
                grade = "";
            }
        });

        // Runs the same type and inspector checks as the top-right button. It then returns the
        // extras to the caller with RESULT_OK and closes, so the caller runs the search.
        chaxunButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (TaskClassIdS.equals("0"))
                {
                    Tools.ShowToast(getApplicationContext(), "请选择检查类型");
                } else
                {

                    Bundle bundle11 = new Bundle();
                    // The same UserNo substitution as the top-right handler: it applies only while
                    // the button text equals the current user's name.
                    if (Const.curUserold.name.equals(jianchaButton.getText().toString()))
                    {
                        jiancharenid = Const.curUserInfo.UserNo;
                    }
                    //防止参数为空
                    if (jiancharenid.equals("") || jiancharenid.equals("0"))
                    {
                        Tools.ShowToast(getApplicationContext(), "请选择检查人员");
                    } else
                    {
                        jianchaduixiang = beijianduixingEditText.getText().toString();
                        bundle11.putString("jiancharenid", jiancharenid);
                        bundle11.putString("taskclass", TaskClassIdS);
                        bundle11.putString("jianchaduixiang", jianchaduixiang);
                        bundle11.putString("grade", grade);
                        bundle11.putString("starttime", starttime);
                        bundle11.putString("endtime", endtime);
                        Intent intent11 = new Intent();
                        intent11.putExtras(bundle11);
                        setResult(Activity.RESULT_OK, intent11);
                        finish();
                    }

                }
            }
        });
    }

    /**
     * Scans the whole list without stopping, so if several entries share a task_paifa text, the
     * last one's id wins.
     */
    class SpinnerpaifaListener implements OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                   long arg3)
        {
            for (int i = 0; i < tmpArraypaifaList.size(); i++)
            {
                if (taskjianchadata[arg2].equals(tmpArraypaifaList.get(i).task_paifa.toString()))
                {
                    taskjianchaid = tmpArraypaifaList.get(i).id;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0)
        {

        }

    }

    /**
     * Binds taskclassdatas, the newer list, so the type listener's position numbers refer to its
     * order.
     */
    private void gettaskclass()
    {
        spinnerclassadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, taskclassdatas);

        spinnerclassadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        leixingSpinner.setAdapter(spinnerclassadapter);
        {
            leixingSpinner.setPrompt("请选择类型");
        }
    }


    /**
     * Opens TaskClassActivity1 with request code 0.
     */
    public class ChoiceButtonListener implements OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            Intent choiceintent = new Intent(RichangcompanySearchMy.this, TaskClassActivity1.class);
            startActivityForResult(choiceintent, 0);
        }

    }

    /**
     * Shows letter grades and sets starbiaoji to "0", keeping the grade listener's array choice in
     * step with the list shown.
     */
    private void gettaskgrade()
    {
        spinnergradedapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, taskgrade);
        starbiaoji = "0";
        spinnergradedapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gradeSpinner.setAdapter(spinnergradedapter);
        gradeSpinner.setPrompt("请选择等级");
    }

    /**
     * Shows star symbols and sets starbiaoji to "1", so the grade listener reads the numeric
     * taskstar at the same index.
     */
    private void gettaskstar()
    {
        spinnergradedapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, taskstarword);
        starbiaoji = "1";
        spinnergradedapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gradeSpinner.setAdapter(spinnergradedapter);
        gradeSpinner.setPrompt("请选择星级");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Branches on requestCode, one code per picker screen.
        switch (requestCode)
        {
            case 2:
                Bundle bundle = data.getExtras();
                // TaskClassId changes only when the extra is present. Otherwise the check below
                // sees the earlier value.
                if ((String) data.getSerializableExtra("TaskClassId") != null)
                {
                    TaskClassId = (String) data.getSerializableExtra("TaskClassId");
                    TaskClassName = (String) data.getSerializableExtra("TaskClassName");
                }
                if (!"0".equals(TaskClassId))
                {
                    Button buttonbanli = (Button) findViewById(R.id.Button12);
                    buttonbanli.setText(TaskClassName);
                } else
                {
                    Toast.makeText(getApplicationContext(), "未选择类型", Toast.LENGTH_SHORT).show();
                }

                break;
            case 100:
                // ContactsActivityNew hands back its choice through static fields. These are
                // nulled after use so a later return cannot reuse a stale pick. With no break,
                // execution then continues into the request 12 handling.
                if (ContactsActivityNew.keyuanid == null)
                {
                    jianchaButton.setText("获取办理人员");
                    jiancharenid = "0";
                    Toast.makeText(this, "未选择办理人员", Toast.LENGTH_LONG).show();
                } else
                {
                    jiancharenid = ContactsActivityNew.keyuanid;
                    jianchaButton.setText(ContactsActivityNew.keyuanname);

                    ContactsActivityNew.keyuanid = null;
                    ContactsActivityNew.keyuanname = null;
                }
                //继续处理人员选择结果
            case 12:
                // Only a single selected person is applied. Zero selections show a toast, and two
                // or more change nothing.
                if (data != null)
                {
                    HashMap<String, String> yixuanren = (HashMap<String, String>) data.getSerializableExtra("yixuanren");
                    HashMap<String, ArrayList<String>> xuanzhongGroup = (HashMap<String, ArrayList<String>>) data.getSerializableExtra("xuanzhong_group");
                    HashMap<String, ArrayList<String>> zhankai = (HashMap<String, ArrayList<String>>) data.getSerializableExtra("zhankai");
                    String jieshourenid = "";
                    String jieshouren = "";

                    if (yixuanren.size() == 0)
                    {
                        Tools.ShowToast(this, "未选择人员");
                    } else if (yixuanren.size() == 1)
                    {
                        for (Iterator<String> ite = yixuanren.keySet().iterator(); ite.hasNext(); )
                        {
                            String key = ite.next();
                            jieshourenid = key;
                            jieshouren = yixuanren.get(key);
                        }
                        // Picking the current user by UserId is refused, and the previous
                        // inspector is kept.
                        if (jieshourenid.equals(Const.curUserInfo.UserId))
                        {
                            Tools.ShowToast(this, "当前人员已被选择，不可重复选择！");
                        } else
                        {
                            jiancharenid = jieshourenid;
                            jianchaButton.setText(jieshouren);
                            ContactsActivityNew.keyuanid = null;
                            ContactsActivityNew.keyuanname = null;
                        }
                    }
                }
                break;
            // Request codes 1 and -1 are handled the same way: "data1" becomes the inspector id
            // and "data2" the name shown on the button.
            case 1:
                if(data!=null){
                    jiancharenid=(String) data.getExtras().get("data1");
                    jiancharen=(String) data.getExtras().get("data2");
                    jianchaButton.setText(jiancharen);

                }
                break;
            case -1:
                if(data!=null){
                    jiancharenid=(String) data.getExtras().get("data1");
                    jiancharen=(String) data.getExtras().get("data2");
                    jianchaButton.setText(jiancharen);
                }
                break;

            default:
                break;
        }

        // Calls the base class only after the local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getTaskpaifa()
    {

    }


    @SuppressLint("HandlerLeak")
    public class getTaskpaifaHandler extends Handler
    {

    }

    /**
     * Both the start and end dates default to today, so an untouched form queries a single day.
     */
    private void setDateTime()
    {
        final Calendar c = Calendar.getInstance();
        final Calendar c2 = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        myear = mYear;
        mmonth = mMonth + 1;
        mday = mDay;

        mYear2 = c2.get(Calendar.YEAR);
        mMonth2 = c2.get(Calendar.MONTH);
        mDay2 = c2.get(Calendar.DAY_OF_MONTH);

        updateDateDisplay();
    }

    /**
     * The buttons show zero-padded month and day, e.g. "03-05". The query strings built alongside
     * them are unpadded, e.g. "3-5". Both dates are refreshed on every call, whichever picker
     * changed.
     */
    private void updateDateDisplay()
    {
        kaishiButton.setText(new StringBuilder().append(mYear).append("-")
                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                .append((mDay < 10) ? "0" + mDay : mDay));

        starttime = mYear + "-" + (mMonth + 1) + "-" + mDay;
        jieshuButton.setText(new StringBuilder().append(mYear2).append("-")
                .append((mMonth2 + 1) < 10 ? "0" + (mMonth2 + 1) : (mMonth2 + 1)).append("-")
                .append((mDay2 < 10) ? "0" + mDay2 : mDay2));
        endtime = mYear2 + "-" + (mMonth2 + 1) + "-" + mDay2;
    }

    /**
     * Each dialog is built once per id and reused. The end-date dialog starts with the start date,
     * but onPrepareDialog replaces it with the end date before it is shown.
     */
    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog = null;
        switch (id)
        {
            case DATE_DIALOG_ID:
                dialog = new DatePickerDialog(this,
                        mDateSetListener, mYear, mMonth, mDay);
                break;
            case DATE_DIALOG_ID1:
                dialog = new DatePickerDialog(this,
                        mDateSetListener2, mYear, mMonth, mDay);
                break;

            default:
                break;
        }
        return dialog;
    }

    /**
     * Runs before every show of a cached dialog, syncing the picker with the stored start or end
     * date.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        switch (id)
        {
            case DATE_DIALOG_ID:
                ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
                break;
            case DATE_DIALOG_ID1:
                ((DatePickerDialog) dialog).updateDate(mYear2, mMonth2, mDay2);
                break;

        }
    }

}
