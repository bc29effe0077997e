/*
 * Runs an inspection screen where the user picks a group, then a class of checks within it, then
 * marks individual check items before moving on to the result screen. Class lists for up to four
 * groups are fetched once on a worker thread, kept in static lists and reused by later instances.
 * The four top buttons choose a group, up to eight middle buttons choose a class in it, and the
 * ListView on the right shows that class's check items, which are fetched the first time the class
 * is opened. Worker threads report back only through unitlistHandler, using message codes 0, 2, 3,
 * 5 and 6, and that handler makes all list and view changes. Row actions arrive as broadcasts that
 * update the shared arrAllItemContent list, and picking a sub-option opens SubUnLawActionActivity,
 * whose result onActivityResult writes back into the row.
 */
package com.renvora.market;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.adapters.RightContentAdpater;
import com.renvora.jings.richangjianguan.CheckDocsManage;
import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.mjson.getCheckItemsList;
import com.renvora.mjson.getHasTaskClass;
import com.renvora.mjson.getSubUnLawItemList;
import com.renvora.mjson.singleUnLawDetails;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleTaskClass;
import com.slide.SlidingLayout;

import java.util.ArrayList;

/**
 * The selection is held as two numbers: nCurrGroupId (1 to 4, which static list is active) and
 * nClassIndex (0 to 7, which entry in that list and which middle button). The worker in
 * getCheckItemsList and the handler's code 2 both turn this pair back into a class object, so both
 * fields must be set before either of them runs.
 */
public class CheckNewMainActivity extends Activity {

    private SlidingLayout slidingLayout;
    private Button menuButton;
    private Button rightButton;

    /**
     * MiddlePartClass fills this from the active group's static list. It holds the same class
     * objects as that list, so a check list stored on one entry is seen through the other, and
     * index i here belongs to middle button i+1.
     */
    public ArrayList<singleTaskClass> arrLeftmenu = new ArrayList<singleTaskClass>();
    /**
     * The eight middle buttons in on-screen order, filled by MiddleButtonControls. MiddlePartClass
     * reads indexes 0 to 7 from it.
     */
    private ArrayList<Button> arrMiddleButton = new ArrayList<Button>();
    /**
     * Backing list of the right-hand adapter. It is refilled in place rather than replaced, so the
     * adapter keeps pointing at it. Broadcast positions and nSelectCheckIndex index into it.
     */
    private ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();
    /**
     * Items the user has acted on across all classes, matched by itemName. The receiver's paths
     * add a name only when no entry with that name exists, and the list goes to the result screen
     * as the "checkitems" extra. It is static, so it outlives this activity.
     */
    public static ArrayList<singleCheckItemJson> arrAllItemContent; // 全局静态数据
    /**
     * These four lists are static, so fetched classes survive closing and reopening the screen in
     * the same process. onCreate fetches only when all four are empty, and the handler's code 0
     * appends to them without clearing.
     */
    public static ArrayList<singleTaskClass> arrgsClassContent = new ArrayList<singleTaskClass>(); // 全部工商类目数据
    public static ArrayList<singleTaskClass> arrsyClassContent = new ArrayList<singleTaskClass>(); // 全部食药类目数据
    public static ArrayList<singleTaskClass> arrzjClassContent = new ArrayList<singleTaskClass>(); // 全部质监类目数据
    public static ArrayList<singleTaskClass> arrwjClassContent = new ArrayList<singleTaskClass>(); // 全部物价类目数据

    /**
     * Shared by the three fetch methods. Each one creates the dialog only when this field is null,
     * and the handler dismisses it and sets it back to null, so a chained fetch reuses one open
     * dialog.
     */
    private ProgressDialog progressdialog;
    public String strCurrentPage = "1"; // 当前页数

    private TextView tvSelectMenuTitle;
    private ListView lvListRightContent;
    private Button btNewAddButton; // 其他登记按钮

    private Button gsButton; // 工商登记
    private Button syButton; // 食药登记
    private Button zjButton; // 质监登记
    private Button wjButton;
    private int nLastGroupId = 1; // 上次组
    private int nCurrGroupId = 1; // 当前组
    private String strCurrSelClassId = "1"; // 当前选中类目

    /**
     * Index of the selected class in arrLeftmenu and of the highlighted middle button; 0 means
     * button 1.
     */
    private int nClassIndex = 0;

    private Button btmiddle1; // 中间按钮
    private Button btmiddle2; // 中间按钮
    private Button btmiddle3; // 中间按钮
    private Button btmiddle4;
    private Button btmiddle5;
    private Button btmiddle6;
    private Button btmiddle7;
    private Button btmiddle8;

    /**
     * MiddleView1 holds the middle buttons and is hidden when the group has no classes.
     * MiddleView2 is shown only when the group has more than four classes.
     */
    View MiddleView1;
    View MiddleView2;

    /**
     * Row in arrrightContent of the item last clicked. The broadcast receiver sets it, and
     * getUnLawItemList, the handler's code 3 and onActivityResult read it later to find the same
     * row again.
     */
    private int nSelectCheckIndex = 0;
    /**
     * First holds the "checkitemid" extra from the broadcast. The receiver then replaces it with
     * the value that key maps to in the item's arrCheckLawListId, and getUnLawItemList sends that
     * value as descib.
     */
    private String strSelDecrib = "0"; // 选中的描述ID
    private RightContentAdpater rightcontentadapter;//右边检查项新增

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. ControlsDef must find the views and build the adapter before group
        // buttons are hidden or DisplayOldData fills the middle row. The receivers are registered
        // before any list row can broadcast.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mactivity_check_newmain);
        menuButton = (Button) findViewById(R.id.quxiaobutton);
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        rightButton = (Button) findViewById(R.id.editbutton);
        rightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xiayibu));
        rightButton.setText("下一步");
        rightButton.setVisibility(View.VISIBLE);
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the result screen. It carries the title extra "cntitle" and the shared list of
        // acted-on items as it stands at click time.
        rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //加入页面跳转

                Intent myIntent = new Intent(CheckNewMainActivity.this,
                        CheckNewResultActivity.class);
                myIntent.putExtra("cntitle", "检查结果");
                myIntent.putExtra("checkitems",
                        CheckNewMainActivity.arrAllItemContent);

                startActivity(myIntent);

            }
        });

        // Views, listeners and the adapter are set up before the data branch below, which uses
        // gsButton, the middle buttons and rightcontentadapter.
        ControlsDef();
        regReceiver();

        // All four lists empty means no earlier instance has fetched yet. In that case the class
        // list is requested, and the handler's code 0 sets button visibility and the first
        // selection. Otherwise the cached lists are reused with no network call.
        if (CheckNewMainActivity.arrgsClassContent.size() <= 0
                && CheckNewMainActivity.arrsyClassContent.size() <= 0
                && CheckNewMainActivity.arrzjClassContent.size() <= 0
                && CheckNewMainActivity.arrwjClassContent.size() <= 0) {
            getCheckedTaskClassList();
        } else {
            // Groups with no classes lose their top button, so only groups that can be opened are
            // offered. This matches what code 0 does after a fresh fetch.
            if (arrgsClassContent.size() == 0) {
                gsButton.setVisibility(View.GONE);
            }
            if (arrsyClassContent.size() == 0) {
                syButton.setVisibility(View.GONE);
            }
            if (arrzjClassContent.size() == 0) {
                zjButton.setVisibility(View.GONE);
            }
            if (arrwjClassContent.size() == 0) {
                wjButton.setVisibility(View.GONE);
            }
            DisplayOldData();
        }

    }

    @Override
    protected void onDestroy() {
        // Removes both receivers registered in onCreate before the activity is torn down.
        UnRegisterRev();
        super.onDestroy();
    }

    private void ControlsDef() {

        TextView apptitle = (TextView) findViewById(R.id.apptitle);
        apptitle.setText("实施检查");

        // 顶部按钮添加
        btNewAddButton = (Button) findViewById(R.id.newbuttonadd);
        // Hands all four static class lists to CheckOthreItemActivity under the extras "group1" to
        // "group4", in group order.
        btNewAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(CheckNewMainActivity.this,
                        CheckOthreItemActivity.class);
                myIntent.putExtra("group1", arrgsClassContent);
                myIntent.putExtra("group2", arrsyClassContent);
                myIntent.putExtra("group3", arrzjClassContent);
                myIntent.putExtra("group4", arrwjClassContent);
                startActivity(myIntent);
            }
        });

        // 右侧内容控件
        lvListRightContent = (ListView) findViewById(R.id.check_contentList_new);
        // The adapter keeps a reference to arrrightContent itself. That is why AddContentList
        // clears and refills that same list, and why every change is followed by
        // notifyDataSetChanged.
        rightcontentadapter = new RightContentAdpater(this,
                arrrightContent);
        lvListRightContent.setAdapter(rightcontentadapter);

        // 中间按钮
        MiddleButtonControls();

        // 顶部分类按钮
        gsButton = (Button) findViewById(R.id.check_gongshang);
        syButton = (Button) findViewById(R.id.check_shiyao);
        zjButton = (Button) findViewById(R.id.check_zhijian);
        wjButton = (Button) findViewById(R.id.check_wujia);

        MiddleView1 = findViewById(R.id.check_main_middlepart1);
        MiddleView2 = findViewById(R.id.check_main_middlepart2);

        // Each group button sets nCurrGroupId first, because MiddlePartClass and any fetch it
        // starts read the field, not the argument. For example, tapping the third button sets 3,
        // fills arrLeftmenu from arrzjClassContent and selects that group's first class.
        gsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                nCurrGroupId = 1;
                MiddlePartClass(nCurrGroupId);
            }
        });
        syButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                nCurrGroupId = 2;
                MiddlePartClass(nCurrGroupId);
            }
        });
        zjButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                nCurrGroupId = 3;
                MiddlePartClass(nCurrGroupId);
            }
        });
        wjButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                nCurrGroupId = 4;
                MiddlePartClass(nCurrGroupId);
            }
        });
    }

    // 更换当前顶部按钮的背景，显示按钮选中状态
    public void topButtonsChange(int nChangeButtonId) {
        // The argument is not read. The button for nCurrGroupId gets the selected background and
        // the other three get the normal one; a value outside 1 to 4 leaves all four unchanged.
        if (nCurrGroupId == 1) {
            gsButton.setBackgroundResource(R.drawable.online_file_recv);
            syButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            zjButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            wjButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
        } else if (nCurrGroupId == 2) {
            gsButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            syButton.setBackgroundResource(R.drawable.online_file_recv);
            zjButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            wjButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
        } else if (nCurrGroupId == 3) {
            gsButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            syButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            zjButton.setBackgroundResource(R.drawable.online_file_recv);
            wjButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
        } else if (nCurrGroupId == 4) {
            gsButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            syButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            zjButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            wjButton.setBackgroundResource(R.drawable.online_file_recv);
        }
    }

    // 中间按钮背景设置
    public void MiddleButtonsChange() {

        // Highlights button nClassIndex+1 and resets the other seven; for example, nClassIndex 5
        // marks btmiddle6. Values outside 0 to 7 change nothing. Hidden buttons are restyled too,
        // which has no visible effect.
        if (nClassIndex == 0) {
            btmiddle1.setBackgroundResource(R.drawable.online_file_recv);
            btmiddle2.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle3.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle4.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle5.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle6.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle7.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle8.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
        } else if (nClassIndex == 1) {
            btmiddle1.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle2.setBackgroundResource(R.drawable.online_file_recv);
            btmiddle3.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle4.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle5.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle6.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle7.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle8.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
        } else if (nClassIndex == 2) {
            btmiddle1.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle2.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle3.setBackgroundResource(R.drawable.online_file_recv);
            btmiddle4.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle5.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle6.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle7.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle8.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
        } else if (nClassIndex == 3) {
            btmiddle1.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle2.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle3.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle4.setBackgroundResource(R.drawable.online_file_recv);
            btmiddle5.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle6.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle7.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle8.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
        } else if (nClassIndex == 4) {
            btmiddle1.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle2.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle3.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle4.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle5.setBackgroundResource(R.drawable.online_file_recv);
            btmiddle6.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle7.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle8.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
        } else if (nClassIndex == 5) {
            btmiddle1.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle2.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle3.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle4.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle5.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle6.setBackgroundResource(R.drawable.online_file_recv);
            btmiddle7.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle8.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
        } else if (nClassIndex == 6) {
            btmiddle1.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle2.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle3.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle4.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle5.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle6.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle7.setBackgroundResource(R.drawable.online_file_recv);
            btmiddle8.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
        } else if (nClassIndex == 7) {
            btmiddle1.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle2.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle3.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle4.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle5.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle6.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle7.setBackgroundResource(com.renvora.yxplatform.R.drawable.online_file_ignore);
            btmiddle8.setBackgroundResource(R.drawable.online_file_recv);
        }
    }

    public void MiddleButtonControls() {
        // Clearing first keeps arrMiddleButton at exactly eight entries in button order, even if
        // this method runs again. MiddlePartClass depends on that, since it reads indexes 0 to 7.
        arrMiddleButton.clear();

        // 中间按钮1
        btmiddle1 = (Button) findViewById(R.id.main_middlepart_button1);
        btmiddle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Button 1 reads arrLeftmenu index 0. MiddlePartClass shows button i+1 only when
                // arrLeftmenu has an entry at index i.
                singleTaskClass singleData = arrLeftmenu.get(0);

                // nClassIndex is set before any fetch starts, because the worker in
                // getCheckItemsList and the handler's code 2 use it to decide which class to load
                // and where to store the result.
                nClassIndex = 0;

                MiddleButtonsChange();

                // A null arrCheckList means this class has not been loaded yet. Once code 2 has
                // stored a list, later taps redraw from that cache without a request, even if the
                // list is empty.
                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } // 再次请求检查项目列表
                else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle1);

        // 中间按钮2
        btmiddle2 = (Button) findViewById(R.id.main_middlepart_button2);
        btmiddle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The other seven buttons repeat button 1's steps with their own index: button n
                // reads arrLeftmenu entry n-1 and sets nClassIndex to n-1.
                singleTaskClass singleData = arrLeftmenu.get(1);

                nClassIndex = 1;

                MiddleButtonsChange();

                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } // 再次请求检查项目列表
                else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle2);

        // 中间按钮3
        btmiddle3 = (Button) findViewById(R.id.main_middlepart_button3);
        btmiddle3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                singleTaskClass singleData = arrLeftmenu.get(2);

                nClassIndex = 2;

                MiddleButtonsChange();

                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } // 再次请求检查项目列表
                else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle3);

        // 中间按钮4
        btmiddle4 = (Button) findViewById(R.id.main_middlepart_button4);
        btmiddle4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                singleTaskClass singleData = arrLeftmenu.get(3);

                nClassIndex = 3;

                MiddleButtonsChange();

                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } // 再次请求检查项目列表
                else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle4);

        // 中间按钮5
        btmiddle5 = (Button) findViewById(R.id.main_middlepart_button5);
        btmiddle5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                singleTaskClass singleData = arrLeftmenu.get(4);

                nClassIndex = 4;

                MiddleButtonsChange();

                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } // 再次请求检查项目列表
                else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle5);

        // 中间按钮6
        btmiddle6 = (Button) findViewById(R.id.main_middlepart_button6);
        btmiddle6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                singleTaskClass singleData = arrLeftmenu.get(5);

                nClassIndex = 5;
                MiddleButtonsChange();

                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } // 再次请求检查项目列表
                else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle6);

        // 中间按钮7
        btmiddle7 = (Button) findViewById(R.id.main_middlepart_button7);
        btmiddle7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                singleTaskClass singleData = arrLeftmenu.get(6);

                nClassIndex = 6;
                MiddleButtonsChange();

                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } // 再次请求检查项目列表
                else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle7);

        // 中间按钮8
        btmiddle8 = (Button) findViewById(R.id.main_middlepart_button8);
        btmiddle8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                singleTaskClass singleData = arrLeftmenu.get(7);

                nClassIndex = 7;
                MiddleButtonsChange();

                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } // 再次请求检查项目列表
                else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle8);
    }

    // 将数据添加到菜单
    public void MiddlePartClass(int nGroupId) {

        // Rebuilds the middle row for the selected group. arrLeftmenu is cleared first so classes
        // from the previously shown group do not remain.
        arrLeftmenu.clear();
        topButtonsChange(nCurrGroupId);
        // The branch reads nCurrGroupId; every caller passes that same field as nGroupId, so the
        // two agree. Any other id leaves arrLeftmenu empty.
        if (nCurrGroupId == 1) {
            arrLeftmenu.addAll(arrgsClassContent);
        } else if (nCurrGroupId == 2) {
            arrLeftmenu.addAll(arrsyClassContent);
        } else if (nCurrGroupId == 3) {
            arrLeftmenu.addAll(arrzjClassContent);
        } else if (nCurrGroupId == 4) {
            arrLeftmenu.addAll(arrwjClassContent);
        }

        // A group with no classes hides the whole middle block, leaving only the top buttons and
        // the previous right-hand rows.
        if (arrLeftmenu.size() == 0) {
            MiddleView1.setVisibility(View.GONE);
        } else {
            MiddleView1.setVisibility(View.VISIBLE);
        }
        int i;
        // All eight buttons are hidden first so that buttons left over from a larger group
        // disappear. For example, switching from a group of 7 classes to one of 3 leaves buttons 1
        // to 3 visible and 4 to 7 hidden.
        for (i = 0; i < 8; i++) {
            Button but = arrMiddleButton.get(i);
            but.setVisibility(View.GONE);
        }

        // Only the first min(size, 8) classes get a button, each labelled with its sub_name.
        // Classes past the eighth have no button.
        for (i = 0; i < arrLeftmenu.size() && i < arrMiddleButton.size(); i++) {
            singleTaskClass subData = arrLeftmenu.get(i);
            Button but = arrMiddleButton.get(i);
            but.setText(subData.sub_name);
            but.setVisibility(View.VISIBLE);
        }

        // With 6 classes MiddleView2 is shown; with 4 or fewer it is hidden.
        if (arrLeftmenu.size() > 4) {
            MiddleView2.setVisibility(View.VISIBLE);
        } else {
            MiddleView2.setVisibility(View.GONE);
        }

        // 设置第一个按钮数据
        if (arrLeftmenu.size() > 0) {
            // Opening a group selects its first class, so the right-hand list switches to that
            // class, either from cache or through a fetch. If the group is empty, nothing here
            // runs.
            singleTaskClass singleData = arrLeftmenu.get(0);

            // 更新按钮选择状态，第一类选择
            nClassIndex = 0;
            MiddleButtonsChange();

            if (singleData.arrCheckList == null) {
                getCheckItemsList();
            } // 请求检查项目列表
            else {
                DisplayMainCheck_ItemList(singleData);
            }
        }
    }

    /*
     * 检查各类目下是否已有选中的检查项目，没有则提示
     */
    public boolean checkHasCheckItemd() {
        // 1.检查当前数据是否已经填写完成
        boolean bHasChecked = false;
        // Checks group 1 first. For each class it looks for at least one item with bChecked set,
        // and a class whose items were never loaded (arrCheckList null) counts as having none. For
        // example, a class with three items and only the second checked passes, while a class with
        // none checked stops the method.
        for (int i = 0; i < arrgsClassContent.size(); i++) {
            bHasChecked = false;
            singleTaskClass singleData = arrgsClassContent
                    .get(i);
            if (singleData.arrCheckList != null) {
                for (int j = 0; j < singleData.arrCheckList.size(); j++) {
                    singleCheckItemJson singleItemJson = singleData.arrCheckList
                            .get(j);
                    if (singleItemJson.bChecked) {
                        bHasChecked = true;
                        break;
                    }
                }
            }
            // Reports the first failing class by its sub_name and returns false at once, so later
            // classes and groups are not examined.
            if (!bHasChecked && singleData != null) {
                Toast.makeText(this, singleData.sub_name + ":有未检查项！",
                        Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // 食药
        singleTaskClass singleData = null;
        // Applies the same test to group 2, then groups 3 and 4 below. An empty group adds no
        // condition.
        for (int i = 0; i < arrsyClassContent.size(); i++) {
            bHasChecked = false;
            singleData = arrsyClassContent.get(i);
            if (singleData.arrCheckList != null) {
                for (int j = 0; j < singleData.arrCheckList.size(); j++) {
                    singleCheckItemJson singleItemJson = singleData.arrCheckList
                            .get(j);
                    if (singleItemJson.bChecked) {
                        bHasChecked = true;
                        break;
                    }
                }
            }
            if (!bHasChecked) {
                if (singleData != null) {
                    Toast.makeText(this, singleData.sub_name + ":有未检查项！",
                            Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        for (int i = 0; i < arrzjClassContent.size(); i++) {
            bHasChecked = false;
            singleTaskClass singleData1 = arrzjClassContent.get(i);
            if (singleData1.arrCheckList != null) {
                for (int j = 0; j < singleData1.arrCheckList.size(); j++) {
                    singleCheckItemJson singleItemJson = singleData1.arrCheckList
                            .get(j);
                    if (singleItemJson.bChecked) {
                        bHasChecked = true;
                        break;
                    }
                }
            }
            if (!bHasChecked) {
                Toast.makeText(this, singleData1.sub_name + ":有未检查项！",
                        Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // 物价
        for (int i = 0; i < arrwjClassContent.size(); i++) {
            bHasChecked = false;
            singleTaskClass singleData2 = arrwjClassContent.get(i);
            if (singleData2.arrCheckList != null) {
                for (int j = 0; j < singleData2.arrCheckList.size(); j++) {
                    singleCheckItemJson singleItemJson = singleData2.arrCheckList
                            .get(j);
                    if (singleItemJson.bChecked) {
                        bHasChecked = true;
                        break;
                    }
                }
            }
            if (!bHasChecked) {
                Toast.makeText(this, singleData2.sub_name + ":有未检查项！",
                        Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // Reached only when every class in all four static lists has at least one checked item,
        // which includes the case where all four lists are empty.
        return true;
    }

    /*
     * 显示数据
     */
    public void AddContentList(ArrayList<singleCheckItemJson> arrrightSubIn) {
        // Copies the item references into the adapter's own list rather than swapping the list, so
        // the adapter sees the new rows once notifyDataSetChanged is called.
        arrrightContent.clear();
        arrrightContent.addAll(arrrightSubIn);
    }

    public void DisplayMainCheck_ItemList(singleTaskClass singleTask) {
        // Every caller checks that arrCheckList is not null before calling this.
        AddContentList(singleTask.arrCheckList);
        rightcontentadapter.notifyDataSetChanged();
    }

    /*
     * 显示已有的类目数据
     */
    public void DisplayOldData() {
        // Picks the first non-empty group in the order 1, 2, 3, 4 and opens its first class; the
        // handler's code 0 uses the same order after a fresh fetch. strCurrSelClassId records that
        // class's id.
        if (CheckNewMainActivity.arrgsClassContent.size() > 0) {
            singleTaskClass singleData = CheckNewMainActivity.arrgsClassContent
                    .get(0);
            strCurrSelClassId = singleData.id;
            nClassIndex = 0;
            nCurrGroupId = 1;
            MiddlePartClass(nCurrGroupId);
        } else if (CheckNewMainActivity.arrsyClassContent.size() > 0) {
            singleTaskClass singleData = CheckNewMainActivity.arrsyClassContent
                    .get(0);
            strCurrSelClassId = singleData.id;
            nClassIndex = 0;
            nCurrGroupId = 2;
            MiddlePartClass(nCurrGroupId);
        } else if (CheckNewMainActivity.arrzjClassContent.size() > 0) {
            singleTaskClass singleData = CheckNewMainActivity.arrzjClassContent
                    .get(0);
            strCurrSelClassId = singleData.id;
            nClassIndex = 0;
            nCurrGroupId = 3;
            MiddlePartClass(nCurrGroupId);
        } else if (CheckNewMainActivity.arrwjClassContent.size() > 0) {
            singleTaskClass singleData = CheckNewMainActivity.arrwjClassContent
                    .get(0);
            strCurrSelClassId = singleData.id;
            nClassIndex = 0;
            nCurrGroupId = 4;
            MiddlePartClass(nCurrGroupId);
        }
    }

    /**
     * Receives the row actions the list adapter broadcasts under
     * RightContentAdpater.SEND_ITEMUNLAW_SELECT_SS. The "type" extra picks the action, "position"
     * is the row in arrrightContent, and "checkitemid" names the chosen option.
     */
    private BroadcastReceiver UnLawItemTTClickBroadCast = new BroadcastReceiver() { // 非法行为检查项事件单击事件
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle myBundle = intent.getExtras();
            if (myBundle == null) {
                return;
            }
            String strCheck = myBundle.getString("type"); // 检查可能等于"notdo"
            String strPos = myBundle.getString("position");
            int nPos;
            // A missing or non-numeric position ends handling quietly instead of throwing inside
            // the receiver.
            try {
                nPos = Integer.parseInt(strPos);
            } catch (NumberFormatException e) {
                return;
            }
            // A null type or an out-of-range position is dropped. For example, position 5 is
            // rejected when the list holds 5 rows.
            if (strCheck == null || nPos < 0 || nPos >= arrrightContent.size()) {
                return;
            }
            // Both values are kept in fields because getUnLawItemList, the handler's code 3 and
            // onActivityResult run later and need the same row and option.
            nSelectCheckIndex = nPos;
            strSelDecrib = myBundle.getString("checkitemid");

            singleCheckItemJson sdInfo = arrrightContent
                    .get(nSelectCheckIndex);

            // "uncheck" removes the first entry in arrAllItemContent with the same itemName, then
            // resets the row: haveSubCheckId goes back to "-1", the chosen sub-items are emptied
            // and bChecked becomes false.
            if (strCheck.equals("uncheck")) {
                for (int i = 0; i < CheckNewMainActivity.arrAllItemContent
                        .size(); i++) {
                    singleCheckItemJson subsdInfo = CheckNewMainActivity.arrAllItemContent
                            .get(i);
                    if (subsdInfo.itemName.equals(sdInfo.itemName)) {
                        CheckNewMainActivity.arrAllItemContent.remove(i);
                        break;
                    }
                }

                sdInfo.haveSubCheckId = "-1";
                sdInfo.haslawitems = new ArrayList<singleUnLawDetails>();
                sdInfo.bChecked = false;

                rightcontentadapter.notifyDataSetChanged();

            } else if (strCheck.equals("notdo")) {
                // Clears any earlier sub-item choice but, unlike "uncheck", leaves bChecked as it
                // is. The item is added to arrAllItemContent only if no entry with the same
                // itemName is already there, so repeated taps record it once.
                boolean bFlag = false;
                sdInfo.haveSubCheckId = "-1";
                sdInfo.haslawitems = new ArrayList<singleUnLawDetails>();
                for (int i = 0; i < CheckNewMainActivity.arrAllItemContent
                        .size(); i++) {
                    singleCheckItemJson subsdInfo = CheckNewMainActivity.arrAllItemContent
                            .get(i);
                    if (subsdInfo.itemName.equals(sdInfo.itemName)) {
                        bFlag = true;
                        break;
                    }
                }
                if (!bFlag) {
                    CheckNewMainActivity.arrAllItemContent.add(sdInfo);
                }

                rightcontentadapter.notifyDataSetChanged();

            } else {
                // 转向到另一个界面执行获取数据
                strSelDecrib = sdInfo.arrCheckLawListId.get(strSelDecrib);
                // Any other type means a specific option was picked. strSelDecrib has just been
                // replaced by the value arrCheckLawListId holds for the "checkitemid" key, and the
                // item is recorded once by itemName before the sub-item list is requested.
                boolean bFlag = false;
                for (int i = 0; i < CheckNewMainActivity.arrAllItemContent
                        .size(); i++) {
                    singleCheckItemJson subsdInfo = CheckNewMainActivity.arrAllItemContent
                            .get(i);
                    if (subsdInfo.itemName.equals(sdInfo.itemName)) {
                        bFlag = true;
                        break;
                    }
                }
                if (!bFlag) {
                    CheckNewMainActivity.arrAllItemContent.add(sdInfo);
                }

                // The fetch reads nSelectCheckIndex and strSelDecrib as set above. Its result
                // arrives as code 3, which opens the sub-item screen.
                getUnLawItemList(); // 转到到下个页面
            }
        }
    };

    /**
     * This handler is created as a field, so it is bound to the thread that constructs the
     * activity, the main thread. All worker results come here, which keeps list and view changes
     * on that thread. The codes are 0 for the class list, 2 for check items, 3 for sub-items, 5
     * for a failure and 6 to close the screen.
     */
    public Handler unitlistHandler = new Handler() { // 检查项目列表获取
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A null payload skips the whole update. Each class is routed by its group_id,
                    // "1" to "4", into the matching static list; any other group_id is dropped.
                    ArrayList<singleTaskClass> tmpArrayList = (ArrayList<singleTaskClass>) msg.obj;
                    if (tmpArrayList != null) {
                        for (int i = 0; i < tmpArrayList.size(); i++) {
                            singleTaskClass tempData = tmpArrayList.get(i);
                            if (tempData.group_id.equals("1")) {
                                CheckNewMainActivity.arrgsClassContent
                                        .add(tempData);
                            } else if (tempData.group_id.equals("2")) {
                                CheckNewMainActivity.arrsyClassContent
                                        .add(tempData);
                            } else if (tempData.group_id.equals("3")) {
                                CheckNewMainActivity.arrzjClassContent
                                        .add(tempData);
                            } else if (tempData.group_id.equals("4")) {
                                CheckNewMainActivity.arrwjClassContent
                                        .add(tempData);
                            }
                        }

                        // bFlag ends true when at least one group has classes, and only when all
                        // four are empty is the dialog closed here. Otherwise the selection below
                        // may start a check-item fetch that reuses the open dialog, and code 2
                        // closes it.
                        boolean bFlag = false;
                        if (CheckNewMainActivity.arrgsClassContent.size() > 0) {
                            gsButton.setVisibility(View.VISIBLE);
                            bFlag = true;
                        } else {
                            gsButton.setVisibility(View.GONE);
                        }
                        if (CheckNewMainActivity.arrsyClassContent.size() > 0) {
                            syButton.setVisibility(View.VISIBLE);
                            bFlag = true;
                        } else {
                            syButton.setVisibility(View.GONE);
                        }
                        if (CheckNewMainActivity.arrzjClassContent.size() > 0) {
                            zjButton.setVisibility(View.VISIBLE);
                            bFlag = true;
                        } else {
                            zjButton.setVisibility(View.GONE);
                        }
                        if (CheckNewMainActivity.arrwjClassContent.size() > 0) {
                            wjButton.setVisibility(View.VISIBLE);
                            bFlag = true;
                        } else {
                            wjButton.setVisibility(View.GONE);
                        }

                        if (bFlag == false) {
                            if (progressdialog != null) {
                                progressdialog.dismiss();
                                progressdialog = null;
                            }
                        }

                        // Applies the same selection rule as DisplayOldData: the first group with
                        // classes, in order 1 to 4, and its first class.
                        if (CheckNewMainActivity.arrgsClassContent.size() > 0) {
                            singleTaskClass singleData = CheckNewMainActivity.arrgsClassContent
                                    .get(0);
                            strCurrSelClassId = singleData.id;
                            nClassIndex = 0;
                            nCurrGroupId = 1;
                            MiddlePartClass(nCurrGroupId);
                        } else if (CheckNewMainActivity.arrsyClassContent.size() > 0) {
                            singleTaskClass singleData = CheckNewMainActivity.arrsyClassContent
                                    .get(0);
                            strCurrSelClassId = singleData.id;
                            nClassIndex = 0;
                            nCurrGroupId = 2;
                            MiddlePartClass(nCurrGroupId);
                        } else if (CheckNewMainActivity.arrzjClassContent.size() > 0) {
                            singleTaskClass singleData = CheckNewMainActivity.arrzjClassContent
                                    .get(0);
                            strCurrSelClassId = singleData.id;
                            nClassIndex = 0;
                            nCurrGroupId = 3;
                            MiddlePartClass(nCurrGroupId);
                        } else if (CheckNewMainActivity.arrwjClassContent.size() > 0) {
                            singleTaskClass singleData = CheckNewMainActivity.arrwjClassContent
                                    .get(0);
                            strCurrSelClassId = singleData.id;
                            nClassIndex = 0;
                            nCurrGroupId = 4;
                            MiddlePartClass(nCurrGroupId);
                        }
                    }
                    break;
                case 2: // 检查项目列表获取
                    // The dialog is dismissed before the payload is examined, so a null result
                    // still closes it.
                    if (progressdialog != null) {
                        progressdialog.dismiss();
                        progressdialog = null;
                    }

                    ArrayList<singleCheckItemJson> tmpCheckArrayList = (ArrayList<singleCheckItemJson>) msg.obj;
                    if (tmpCheckArrayList != null) {
                        // The list is stored on the class chosen by nCurrGroupId and nClassIndex
                        // as they stand when this message is handled. A fresh ArrayList is made,
                        // so the class holds its own list rather than the fetcher's retRows.
                        if (nCurrGroupId == 1) {
                            singleTaskClass singleData = CheckNewMainActivity.arrgsClassContent
                                    .get(nClassIndex);
                            singleData.arrCheckList = new ArrayList<singleCheckItemJson>();
                            singleData.arrCheckList.addAll(tmpCheckArrayList);

                            // The rows shown are the stored list's own elements, so changes the
                            // receiver makes to a row (bChecked, haslawitems, haveSubCheckId) also
                            // appear in the cached list when the class is reopened.
                            AddContentList(singleData.arrCheckList);
                            rightcontentadapter.notifyDataSetChanged();
                        } else if (nCurrGroupId == 2) {
                            singleTaskClass singleData = CheckNewMainActivity.arrsyClassContent
                                    .get(nClassIndex);
                            singleData.arrCheckList = new ArrayList<singleCheckItemJson>();
                            singleData.arrCheckList.addAll(tmpCheckArrayList);

                            AddContentList(singleData.arrCheckList);
                            rightcontentadapter.notifyDataSetChanged();
                        } else if (nCurrGroupId == 3) {
                            singleTaskClass singleData = CheckNewMainActivity.arrzjClassContent
                                    .get(nClassIndex);
                            singleData.arrCheckList = new ArrayList<singleCheckItemJson>();
                            singleData.arrCheckList.addAll(tmpCheckArrayList);

                            AddContentList(singleData.arrCheckList);
                            rightcontentadapter.notifyDataSetChanged();
                        } else if (nCurrGroupId == 4) {
                            singleTaskClass singleData = CheckNewMainActivity.arrwjClassContent
                                    .get(nClassIndex);
                            singleData.arrCheckList = new ArrayList<singleCheckItemJson>();
                            singleData.arrCheckList.addAll(tmpCheckArrayList);

                            AddContentList(singleData.arrCheckList);
                            rightcontentadapter.notifyDataSetChanged();
                        }
                    }
                    break;

                case 3: {
                    if (progressdialog != null) {
                        progressdialog.dismiss();
                        progressdialog = null;
                    }

                    // The sub-item list from getUnLawItemList is attached to the clicked row as
                    // sublaws, which onActivityResult later filters. The whole item goes to
                    // SubUnLawActionActivity as the "checkitem" extra with request code 0.
                    ArrayList<singleUnLawDetails> tempItem = (ArrayList<singleUnLawDetails>) msg.obj;
                    Intent myIntent = new Intent(CheckNewMainActivity.this,
                            SubUnLawActionActivity.class);
                    singleCheckItemJson singleInfo = arrrightContent
                            .get(nSelectCheckIndex);
                    singleInfo.sublaws = tempItem;
                    myIntent.putExtra("checkitem", singleInfo);

                    startActivityForResult(myIntent, 0);
                }
                break;
                // Any failed fetch ends here: the dialog closes and a short toast appears, and
                // nothing else changes. After a failed check-item fetch arrCheckList stays null,
                // so tapping the same button again retries.
                case 5:
                    if (progressdialog != null) {
                        progressdialog.dismiss();
                        progressdialog = null;
                    }
                    Toast.makeText(CheckNewMainActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    break;
                // Sent by the CompleteActivity receiver; routing it through the handler closes the
                // screen on the main thread.
                case 6:
                    finish();
                    break;
            }

        }
    };

    /**
     * Both receivers are registered here and removed in UnRegisterRev, which onDestroy calls, so
     * each registration lasts exactly as long as the activity.
     */
    private void regReceiver() {
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(RightContentAdpater.SEND_ITEMUNLAW_SELECT_SS);
        registerReceiver(UnLawItemTTClickBroadCast, filter1);
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
        registerReceiver(CompleteActivity, filter2);
    }

    private void UnRegisterRev() {
        if (UnLawItemTTClickBroadCast != null) {
            unregisterReceiver(UnLawItemTTClickBroadCast);
        }
        if (CompleteActivity != null) {
            unregisterReceiver(CompleteActivity);
        }
    }

    // 见完成执行检查界面关闭
    private BroadcastReceiver CompleteActivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the arrival of the broadcast matters; its extras are not read.
            Message msg = new Message();
            msg.what = 6;
            unitlistHandler.sendMessage(msg);
        }
    };

    private void getCheckedTaskClassList() {
        // Shows one blocking dialog unless one is already open.
        if (progressdialog == null)
            progressdialog = ProgressDialog.show(CheckNewMainActivity.this,
                    "提示", "正在处理数据，请稍等.....");

        new Thread(new Runnable() {
            public void run() {

                // The task id is read from the static UnitsListActivity.gAll_Task_id at the moment
                // the thread runs.
                getHasTaskClass getGroupList = new getHasTaskClass();
                getGroupList.taskid = UnitsListActivity.gAll_Task_id;

                // The network work runs on this thread, and only a Message leaves it. A true
                // result carries retRows as code 0; false becomes code 5 with no payload.
                boolean bRet = getGroupList.RunJsonData();
                if (bRet) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = getGroupList.retRows;
                    unitlistHandler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 5;
                    unitlistHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    private void getCheckItemsList() {
        if (progressdialog == null)
            progressdialog = ProgressDialog.show(CheckNewMainActivity.this,
                    "提示", "正在处理数据，请稍等.....");

        new Thread(new Runnable() {
            public void run() {

                getCheckItemsList getClassList = new getCheckItemsList();
                singleTaskClass singleData = null;

                // Resolves the class from nCurrGroupId and nClassIndex when the thread runs. For
                // example, group 2 and index 1 read arrsyClassContent entry 1.
                if (nCurrGroupId == 1) {
                    singleData = CheckNewMainActivity.arrgsClassContent
                            .get(nClassIndex);
                } else if (nCurrGroupId == 2) {
                    singleData = CheckNewMainActivity.arrsyClassContent
                            .get(nClassIndex);
                } else if (nCurrGroupId == 3) {
                    singleData = CheckNewMainActivity.arrzjClassContent
                            .get(nClassIndex);
                } else if (nCurrGroupId == 4) {
                    singleData = CheckNewMainActivity.arrwjClassContent
                            .get(nClassIndex);
                }

                // The request is keyed by the class id and also sends its sub_name as
                // strSecondName.
                getClassList.classid = singleData.id;
                getClassList.strSecondName = singleData.sub_name;

                // Success posts retRows as code 2, which stores the list on the class; failure
                // posts code 5.
                boolean bRet = getClassList.RunData();
                if (bRet) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = getClassList.retRows;
                    unitlistHandler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 5;
                    unitlistHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK changes anything; any other result leaves the row as it was.
        switch (resultCode) {
            case RESULT_OK: {
                data.getExtras().getInt("index");
                // "tgid" becomes the row's haveSubCheckId, and "tgids" lists the chosen sub-item
                // ids. The row at nSelectCheckIndex is the one clicked before the sub-item screen
                // opened.
                String strTgid = data.getExtras().getString("tgid");
                ArrayList<String> selectUnlaws = data.getExtras()
                        .getStringArrayList("tgids");
                singleCheckItemJson singleData = arrrightContent
                        .get(nSelectCheckIndex);
                singleData.haveSubCheckId = strTgid;
                singleData.haslawitems = new ArrayList<singleUnLawDetails>();

                // Rebuilds haslawitems from scratch in the order of "tgids", keeping each sublaws
                // entry whose check_action_id matches. For example, tgids ["b","a"] against
                // sublaws with ids a, b, c gives [b, a]; an id with no match adds nothing.
                for (int i1 = 0; i1 < selectUnlaws.size(); i1++) {
                    for (int j = 0; j < singleData.sublaws.size(); j++) {
                        singleUnLawDetails subitem = singleData.sublaws
                                .get(j);
                        if (subitem.check_action_id.equals(selectUnlaws.get(i1))) {
                            singleData.haslawitems.add(subitem);
                        }
                    }

                }

                // Redraws the list so the row shows its new sub-item choice.
                rightcontentadapter.notifyDataSetChanged();
            }
            break;
            default:
                break;
        }
    }

    public void getUnLawItemList() {
        // Like the other fetches, reuses an open dialog rather than opening a second one.
        if (progressdialog == null)
            progressdialog = ProgressDialog.show(CheckNewMainActivity.this,
                    "提示", "正在处理数据，请稍等.....");

        new Thread(new Runnable() {
            public void run() {

                getSubUnLawItemList getClassList = new getSubUnLawItemList();
                // Reads the row and option the receiver chose. The row's itemId and the mapped
                // strSelDecrib make up the request, and the result comes back as code 3 on success
                // or code 5 on failure.
                singleCheckItemJson singleInfo = arrrightContent
                        .get(nSelectCheckIndex);
                getClassList.descib = strSelDecrib;
                getClassList.itemid = singleInfo.itemId;

                boolean bRet = getClassList.RunData();
                if (bRet) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = getClassList.retRows;
                    unitlistHandler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 5;
                    unitlistHandler.sendMessage(msg);
                }
            }
        }).start();
    }
}
