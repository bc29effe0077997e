/*
 * Lets the user pick extra check items from a catalogue split into four business groups, and hands
 * the picks back through the static OtherarrAllItemContent when the confirm button is pressed. On
 * create it reads four exclusion lists from the intent extras and starts an async category fetch.
 * When dataHandler gets the list, it sorts each category into a group by group_name, drops any
 * whose sub_name is already in that group's exclusion list, and selects the first group that is
 * not empty. MiddlePartClass copies the chosen group into arrLeftmenu and binds up to eight
 * category buttons; picking a category fills the right-hand list from its cached arrCheckList, or
 * fetches the list on a worker thread. Row clicks arrive as broadcasts from
 * OtherRightContentAdapter and update arrAllItemContent; choosing a law clause fetches clause
 * details, opens SubUnLawActionActivity and records its result on the item.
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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.adapters.OtherRightContentAdapter;
import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.mjson.getCheckItemsList;
import com.renvora.mjson.getSubUnLawItemList;
import com.renvora.mjson.singleUnLawDetails;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyGetTaskClass;
import com.renvora.xml.singleTaskClass;
import com.slide.SlidingLayout;

import java.util.ArrayList;

/**
 * All list and selection state lives in instance fields shared by the click listeners, both
 * Handlers, the broadcast receivers and the worker threads; only the two static lists outlive the
 * activity.
 */
public class CheckOthreItemActivity extends Activity {

    /**
     * Back button; finishing through it leaves OtherarrAllItemContent as it was, so picks made on
     * this visit are not handed back.
     */
    private Button menuButton;
    private ListView lvListViewmenu;  // 左边的
    private GridView gvMiddleClassGrid;
    private ListView lvListRightContent;

    /**
     * Built over arrrightContent itself, so the right-hand list only refreshes if that same list
     * object is refilled in place and notifyDataSetChanged is then called.
     */
    private OtherRightContentAdapter rightcontentadapter;
    /**
     * Confirm button; copies arrAllItemContent into OtherarrAllItemContent before finishing.
     */
    private Button rightButton;
    private SlidingLayout slidingLayout;
    private TextView tvSelectMenuTitle;
    /**
     * At most one loading dialog at a time: the fetch methods create it only when this is null,
     * and unitlistHandler dismisses it and sets it back to null in cases 2, 3 and 5.
     */
    private ProgressDialog progressdialog;


    /**
     * Group buttons for group ids 1 to 4, in this order; each is hidden when its filtered group
     * list is empty.
     */
    private Button gsButton;
    private Button syButton;
    private Button zjButton;
    private Button wjButton;

    /**
     * First row of category buttons, for indexes 0 to 3 of arrLeftmenu.
     */
    private Button btmiddle1;
    private Button btmiddle2;
    private Button btmiddle3;
    private Button btmiddle4;

    /**
     * Second row, for indexes 4 to 7; its container MiddleView2 is shown only when the group has
     * more than four categories.
     */
    private Button btmiddle5;
    private Button btmiddle6;
    private Button btmiddle7;
    private Button btmiddle8;

    /**
     * Containers for the two rows of category buttons; MiddleView1 is hidden when the current
     * group has no categories.
     */
    View MiddleView1;
    View MiddleView2;

    /**
     * Static result list, refilled from arrAllItemContent on confirm and left untouched on back,
     * so it keeps the last confirmed selection after this activity finishes.
     */
    public  static  ArrayList<singleCheckItemJson > OtherarrAllItemContent = new  ArrayList<singleCheckItemJson >();
    /**
     * Categories of the current group, in the same order and as the same objects as that group's
     * filtered list, so index i here matches button i and index nClassIndex there. MiddlePartClass
     * clears and refills it, so it has to hold a list before that runs.
     */
    public  static  ArrayList<singleTaskClass> arrLeftmenu;

    /**
     * The eight category buttons in order; MiddlePartClass relies on it holding exactly eight.
     */
    private ArrayList<Button> arrMiddleButton = new ArrayList<Button>();


    /**
     * Rows of the right-hand list for the selected category, refilled by AddContentList; broadcast
     * positions and nSelectCheckIndex index into it.
     */
    private ArrayList<singleCheckItemJson > arrrightContent = new ArrayList<singleCheckItemJson>();  // 右边每一行内容

    /**
     * Items the user has marked, at most one per itemName. Entries are the same objects as the
     * rows in the right-hand list, so later edits to a row show here too.
     */
    private ArrayList<singleCheckItemJson> arrAllItemContent = new ArrayList<singleCheckItemJson>();

    /**
     * Filtered category lists per group (group 1 here, then 2, 3 and 4 below); the buttons show
     * these lists and nClassIndex indexes into them.
     */
    private ArrayList<singleTaskClass>arrgsClassContent = new ArrayList<singleTaskClass>();  // 工商大类的所有信息
    private ArrayList<singleTaskClass>arrsyClassContent = new ArrayList<singleTaskClass>();
    private ArrayList<singleTaskClass>arrzjClassContent = new ArrayList<singleTaskClass>();
    private ArrayList<singleTaskClass>arrwjClassContent = new ArrayList<singleTaskClass>();

    /**
     * Every received category of each group, before the exclusion filter runs.
     */
    private ArrayList<singleTaskClass>temparrgsClassContent = new ArrayList<singleTaskClass>();
    private ArrayList<singleTaskClass>temparrsyClassContent = new ArrayList<singleTaskClass>();
    private ArrayList<singleTaskClass>temparrzjClassContent = new ArrayList<singleTaskClass>();
    private ArrayList<singleTaskClass>temparrwjClassContent = new ArrayList<singleTaskClass>();

    /**
     * Exclusion lists from the extras group1 to group4; a received category whose sub_name matches
     * one in its group's list is left out.
     */
    private ArrayList<singleTaskClass>temparrgsClassContent1 = new ArrayList<singleTaskClass>();
    private ArrayList<singleTaskClass>temparrsyClassContent1 = new ArrayList<singleTaskClass>();
    private ArrayList<singleTaskClass>temparrzjClassContent1 = new ArrayList<singleTaskClass>();
    private ArrayList<singleTaskClass>temparrwjClassContent1 = new ArrayList<singleTaskClass>();


    /**
     * Page number passed to the category fetch.
     */
    public String strCurrentPage = "1";  // 类表的起始页
    private int nLastGroupId = 1;  // 左侧切换的工菜单命令
    /**
     * Selected group, 1 to 4; every path that sets it uses only these values, and
     * getCheckItemsList and case 2 depend on that to find a list.
     */
    private int nCurrGroupId = 1;

    /**
     * Set to the id of the first category whenever a group is auto-selected after loading.
     */
    private String strCurrSelClassId = "1"; // 选中的分类的ID，默认选为第一个
    /**
     * Selected category position, 0 to 7, within the current group's filtered list.
     */
    private int nClassIndex = 0;   // 选中的单个分类的下标

    /**
     * Position in arrrightContent of the row last clicked. getUnLawItemList, case 3 and
     * onActivityResult all read it, so a new click between a request and its reply changes which
     * row gets the reply.
     */
    private int nSelectCheckIndex = 0; // 被选中的检查项
    /**
     * First holds the checkitemid from the last broadcast, then is replaced by that row's
     * arrCheckLawListId lookup before it is sent as descib.
     */
    private String strSelDecrib = "0";  // 得的检查项的描述-默认第一个


    /**
     * Receives the category list on the main thread, so it may touch views directly.
     */
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 == 0 is the only case handled; any other message is ignored.
            if (msg.arg1 == 0) {
                ArrayList<singleTaskClass> tmpArrayList = (ArrayList<singleTaskClass>) msg.obj;
                if (tmpArrayList != null) {
                    // Sorts each category into a group by its group_name and overwrites its
                    // group_id with "1" to "4" to match; a category whose group_name is none of
                    // the four fixed names is dropped. The lists are appended to, not cleared, so
                    // a second result would add its entries again.
                    for (int i = 0; i < tmpArrayList.size(); i++) {
                        singleTaskClass tempData = tmpArrayList.get(i);
                        if (tempData.group_name.equals("工商业务")) {
                            tempData.group_id = "1";
                            temparrgsClassContent.add(tempData);
                        } else if (tempData.group_name.equals("食药业务")) {
                            tempData.group_id = "2";
                            temparrsyClassContent.add(tempData);
                        } else if (tempData.group_name.equals("质监业务")) {
                            tempData.group_id = "3";
                            temparrzjClassContent.add(tempData);
                        } else if (tempData.group_name.equals("物价业务")) {
                            tempData.group_id = "4";
                            temparrwjClassContent.add(tempData);
                        }
                    }

                    /**
                     *  再从这4个组中找是否在中的key是不一样的
                     */

                    boolean bflag = false;

                    // Keeps a category only if no entry in the matching exclusion list has the
                    // same sub_name. Example: received names A, B, C with exclusions [B] leave A
                    // and C. The test uses sub_name only, each group is checked only against its
                    // own list, and the extras read in onCreate must be present because their size
                    // is read here.
                    for (int i = 0; i < temparrsyClassContent.size(); i++) {
                        singleTaskClass parentone = temparrsyClassContent.get(i);
                        bflag = false;
                        for (int m = 0; m < temparrsyClassContent1.size(); m++) {
                            singleTaskClass childone = temparrsyClassContent1.get(m);
                            if (parentone.sub_name.equals(childone.sub_name)) {
                                bflag = true;
                                break;
                            }
                        }
                        if (bflag == false) {
                            arrsyClassContent.add(parentone);
                        }
                    }

                    // Same filter for group 3, against the group3 extra.
                    for (int i = 0; i < temparrzjClassContent.size(); i++) {
                        singleTaskClass parentone = temparrzjClassContent.get(i);
                        bflag = false;
                        for (int m = 0; m < temparrzjClassContent1.size(); m++) {
                            singleTaskClass childone = temparrzjClassContent1.get(m);
                            if (parentone.sub_name.equals(childone.sub_name)) {
                                bflag = true;
                                break;
                            }
                        }
                        if (bflag == false) {
                            arrzjClassContent.add(parentone);
                        }
                    }
                    // Same filter for group 1, against the group1 extra.
                    for (int i = 0; i < temparrgsClassContent.size(); i++) {
                        singleTaskClass parentone = temparrgsClassContent.get(i);
                        bflag = false;
                        for (int m = 0; m < temparrgsClassContent1.size(); m++) {
                            singleTaskClass childone = temparrgsClassContent1.get(m);
                            if (parentone.sub_name.equals(childone.sub_name)) {
                                bflag = true;
                                break;
                            }
                        }
                        if (bflag == false) {
                            arrgsClassContent.add(parentone);
                        }
                    }
                    // Same filter for group 4, against the group4 extra.
                    for (int i = 0; i < temparrwjClassContent.size(); i++) {
                        singleTaskClass parentone = temparrwjClassContent.get(i);
                        bflag = false;
                        for (int m = 0; m < temparrwjClassContent1.size(); m++) {
                            singleTaskClass childone = temparrwjClassContent1.get(m);
                            if (parentone.sub_name.equals(childone.sub_name)) {
                                bflag = true;
                                break;
                            }
                        }
                        if (bflag == false) {
                            arrwjClassContent.add(parentone);
                        }
                    }

                    // Each group button appears only if that group kept at least one category
                    // after filtering.
                    if (arrgsClassContent.size() > 0) {
                        gsButton.setVisibility(View.VISIBLE);
                    } else {
                        gsButton.setVisibility(View.GONE);
                    }

                    if (arrsyClassContent.size() > 0) {
                        syButton.setVisibility(View.VISIBLE);
                    } else {
                        syButton.setVisibility(View.GONE);
                    }

                    if (arrzjClassContent.size() > 0) {
                        zjButton.setVisibility(View.VISIBLE);
                    } else {
                        zjButton.setVisibility(View.GONE);
                    }

                    if (arrwjClassContent.size() > 0) {
                        wjButton.setVisibility(View.VISIBLE);
                    } else {
                        wjButton.setVisibility(View.GONE);
                    }

                    // Auto-selects the first non-empty group in the order 1, 2, 3, 4, and its
                    // first category. Example: if group 1 is empty and group 2 has two categories,
                    // group 2 and index 0 are chosen. If all four are empty, nothing is selected
                    // and the middle area stays as laid out.
                    if (arrgsClassContent.size() > 0) {
                        singleTaskClass singleData = arrgsClassContent.get(0);
                        strCurrSelClassId = singleData.id;
                        nClassIndex = 0;
                        nCurrGroupId = 1;
                        // nCurrGroupId is set on the line above because MiddlePartClass reads that
                        // field, not its argument.
                        MiddlePartClass(nCurrGroupId);

                    } else if (arrsyClassContent.size() > 0) {
                        singleTaskClass singleData = arrsyClassContent.get(0);
                        strCurrSelClassId = singleData.id;
                        nClassIndex = 0;
                        nCurrGroupId = 2;
                        MiddlePartClass(nCurrGroupId);

                    } else if (arrzjClassContent.size() > 0) {
                        singleTaskClass singleData = arrzjClassContent.get(0);
                        strCurrSelClassId = singleData.id;
                        nClassIndex = 0;
                        nCurrGroupId = 3;
                        MiddlePartClass(nCurrGroupId);

                    } else if (arrwjClassContent.size() > 0) {
                        singleTaskClass singleData = arrwjClassContent.get(0);
                        strCurrSelClassId = singleData.id;
                        nClassIndex = 0;
                        nCurrGroupId = 4;
                        MiddlePartClass(nCurrGroupId);
                    }


                }
            }
        }
    };

    /**
     * Highlights the button for nCurrGroupId and dims the other three; the argument is not read. A
     * value outside 1 to 4 leaves every background unchanged.
     */
    public void topButtonsChange(int nChangeButtonId) {
        if (nCurrGroupId == 1) {
            // The highlight drawable comes from this app's R, while the dimmed one comes from
            // com.renvora.yxplatform.R.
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

    /**
     * Highlights the category button at nClassIndex and dims the other seven; an index outside 0
     * to 7 changes nothing. Callers set nClassIndex before calling.
     */
    public void MiddleButtonsChange() {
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

    /**
     * Refills arrrightContent in place instead of replacing it, because the adapter holds that
     * exact list; the caller must still call notifyDataSetChanged. Rows keep the order of the
     * input list.
     */
    public void AddContentList(ArrayList<singleCheckItemJson>  arrrightSubIn) {
        arrrightContent.clear();

        for (int i = 0; i < arrrightSubIn.size(); i++) {
            singleCheckItemJson one = arrrightSubIn.get(i);
            arrrightContent.add(one);

        }
    }

    /**
     * Order matters here: the extras are read before the fetch starts, so the filter has its
     * exclusion lists, and ControlsDef runs before getTaskClassList, so the buttons exist when
     * results arrive.
     */
    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);

        setContentView(R.layout.mactivity_other_check);

        menuButton = (Button) findViewById(R.id.quxiaobutton);
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));

        rightButton = (Button) findViewById(R.id.editbutton);
        rightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.queding));
        // Confirm label on the right-hand title button.
        rightButton.setText("确定");
        rightButton.setVisibility(View.VISIBLE);


        Intent inPutIntent = getIntent();
        // The four exclusion lists, one per group id, read by the filter in dataHandler.
        temparrgsClassContent1 = (ArrayList<singleTaskClass>) inPutIntent.getSerializableExtra("group1");
        temparrsyClassContent1 = (ArrayList<singleTaskClass>) inPutIntent.getSerializableExtra("group2");
        temparrzjClassContent1 = (ArrayList<singleTaskClass>) inPutIntent.getSerializableExtra("group3");
        temparrwjClassContent1 = (ArrayList<singleTaskClass>) inPutIntent.getSerializableExtra("group4");

        menuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears before copying, so the static list holds exactly this visit's picks and
                // not a merge with earlier ones.
                OtherarrAllItemContent.clear();
                OtherarrAllItemContent.addAll(arrAllItemContent);
                finish();
            }
        });

        ControlsDef();
        // Registers the row-action receiver; onDestroy undoes it.
        regReceiver();
        // The fetch starts last; its reply goes to dataHandler.
        getTaskClassList();

    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver registered in onCreate does not leak.
        UnRegisterRev();
        super.onDestroy();
    }


    /**
     * Binds views and listeners. MiddleButtonControls must run here because MiddlePartClass
     * expects arrMiddleButton to hold its eight buttons.
     */
    private void ControlsDef() {
        TextView textView = (TextView)findViewById(R.id.apptitle);
        textView.setText("其它检查项");

        lvListRightContent = (ListView) findViewById(R.id.othercheck_contentList_new);

        /**
         * 查看当前页面里当前选择的是哪一款
         */
       rightcontentadapter = new OtherRightContentAdapter(this, arrrightContent);  //  arrrightContent - > 需要随着gs的数据变化而变化 - 并且需要传递给adapter的参数
        // The adapter wraps arrrightContent, which stays empty until a category is loaded.
        lvListRightContent.setAdapter(rightcontentadapter);

        MiddleButtonControls();
        gsButton = (Button) findViewById(R.id.othercheck_gongshang);
        syButton = (Button) findViewById(R.id.othercheck_shiyao);
        zjButton = (Button) findViewById(R.id.othercheck_zhijian);
        wjButton = (Button) findViewById(R.id.othercheck_wujia);

        MiddleView1 = findViewById(R.id.othercheck_main_middlepart1);
        MiddleView2 = findViewById(R.id.othercheck_main_middlepart2);

        // Each group button sets nCurrGroupId before calling MiddlePartClass, which reads that
        // field, rebuilds the category buttons and selects the first one.
        gsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nCurrGroupId = 1;
                MiddlePartClass(nCurrGroupId);
            }
        });

        syButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nCurrGroupId = 2;
                MiddlePartClass(nCurrGroupId);
            }
        });

        zjButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nCurrGroupId = 3;
                MiddlePartClass(nCurrGroupId);

            }
        });

        wjButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nCurrGroupId = 4;
                MiddlePartClass(nCurrGroupId);
            }
        });

    }

    public void MiddleButtonControls() {
        // Cleared first, so calling this again does not push a second set of buttons after the
        // first eight.
        arrMiddleButton.clear();

        btmiddle1 = (Button) findViewById(R.id.othermain_middlepart_button1);
        btmiddle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Button i always reads arrLeftmenu.get(i); MiddlePartClass hides buttons past the
                // list size, so they can't be pressed. A category with no cached arrCheckList is
                // fetched, otherwise its cache is shown with no network call. nClassIndex is set
                // first because the worker thread reads it.
                singleTaskClass singleData = arrLeftmenu.get(0);
                nClassIndex = 0;
                MiddleButtonsChange();
                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle1);

        btmiddle2 = (Button) findViewById(R.id.othermain_middlepart_button2);
        btmiddle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the first button, for index 1; the next six follow the same pattern.
                singleTaskClass singleData = arrLeftmenu.get(1);
                nClassIndex = 1;
                MiddleButtonsChange();
                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle2);

        btmiddle3 = (Button) findViewById(R.id.othermain_middlepart_button3);
        btmiddle3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleTaskClass singleData = arrLeftmenu.get(2);
                nClassIndex = 2;
                MiddleButtonsChange();
                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle3);

        btmiddle4 = (Button) findViewById(R.id.othermain_middlepart_button4);
        btmiddle4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleTaskClass singleData = arrLeftmenu.get(3);
                nClassIndex = 3;
                MiddleButtonsChange();
                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle4);

        btmiddle5 = (Button) findViewById(R.id.othermain_middlepart_button5);
        btmiddle5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleTaskClass singleData = arrLeftmenu.get(4);
                nClassIndex = 4;
                MiddleButtonsChange();
                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle5);

        btmiddle6 = (Button) findViewById(R.id.othermain_middlepart_button6);
        btmiddle6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleTaskClass singleData = arrLeftmenu.get(5);
                nClassIndex = 5;
                MiddleButtonsChange();
                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle6);

        btmiddle7 = (Button) findViewById(R.id.othermain_middlepart_button7);
        btmiddle7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleTaskClass singleData = arrLeftmenu.get(6);
                nClassIndex = 6;
                MiddleButtonsChange();
                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle7);

        btmiddle8 = (Button) findViewById(R.id.othermain_middlepart_button8);
        btmiddle8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Last button, index 7; arrLeftmenu entries beyond the eighth never get a button.
                singleTaskClass singleData = arrLeftmenu.get(7);
                nClassIndex = 7;
                MiddleButtonsChange();
                if (singleData.arrCheckList == null) {
                    getCheckItemsList();
                } else {
                    DisplayMainCheck_ItemList(singleData);
                }
            }
        });
        arrMiddleButton.add(btmiddle8);
    }

    /**
     * Rebuilds the middle area for nCurrGroupId and then auto-selects its first category; the
     * nGroupId argument is not read.
     */
    public void MiddlePartClass(int nGroupId) {

        // Refilled from the group list rather than replaced, so arrLeftmenu holds the same
        // category objects, and an arrCheckList cached through either list is seen by both.
        arrLeftmenu.clear();
        topButtonsChange(nCurrGroupId);
        if (nCurrGroupId == 1) {
            arrLeftmenu.addAll(arrgsClassContent);
        } else if (nCurrGroupId == 2) {
            arrLeftmenu.addAll(arrsyClassContent);
        } else if (nCurrGroupId == 3) {
            arrLeftmenu.addAll(arrzjClassContent);
        } else if (nCurrGroupId == 4) {
            arrLeftmenu.addAll(arrwjClassContent);
        }

        if (arrLeftmenu.size() == 0) {
            MiddleView1.setVisibility(View.GONE);
        } else {
            MiddleView1.setVisibility(View.VISIBLE);
        }
        // All eight are hidden first so that buttons left over from a larger group do not stay
        // visible.
        for (int i = 0; i < 8; i++) {
            Button but = arrMiddleButton.get(i);
            but.setVisibility(View.GONE);
        }
        // Bounded by both sizes, so only the first eight categories get a button and the rest
        // cannot be chosen here.
        for (int i = 0; i < arrLeftmenu.size() && i < arrMiddleButton.size(); i++) {// 默认为0
            singleTaskClass subData = arrLeftmenu.get(i);
            Button but = arrMiddleButton.get(i);
            but.setText(subData.sub_name);
            but.setVisibility(View.VISIBLE);
        }
        // Example: five categories show buttons 1 to 5, and the second row is visible with only
        // its first button; four or fewer categories hide that row.
        if (arrLeftmenu.size() > 4) {

            MiddleView2.setVisibility(View.VISIBLE);
        } else {
            MiddleView2.setVisibility(View.GONE);
        }
        // Selecting index 0 here means that switching groups always lands on the group's first
        // category and loads or shows its items.
        if (arrLeftmenu.size() > 0) {
            singleTaskClass singleData = arrLeftmenu.get(0);
            nClassIndex = 0;
            MiddleButtonsChange();
            if (singleData.arrCheckList == null) {
                getCheckItemsList();
            } else {
                DisplayMainCheck_ItemList(singleData);
            }

        }
    }


    /**
     * Shows a category whose items are already cached: copies them into arrrightContent and
     * refreshes the list.
     */
    public void DisplayMainCheck_ItemList(singleTaskClass singleTask) {
        AddContentList(singleTask.arrCheckList);
        rightcontentadapter.notifyDataSetChanged();
    }

    /**
     * Receives worker-thread results on the main thread: what 2 is a check-item list, 3 is clause
     * details, 5 is a failed request and 6 closes the screen. Built with no Looper argument in a
     * field initializer, so it binds to the main thread, where activities are constructed.
     */
    public Handler unitlistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 左侧分类树获取成功
                    // Unlike dataHandler, this case trusts the group_id already set on each
                    // category and applies no sub_name exclusion.
                    ArrayList<singleTaskClass> tmpArrayList = (ArrayList<singleTaskClass>) msg.obj;
                    if (tmpArrayList != null) {
                        for (int i = 0; i < tmpArrayList.size(); i++) {
                            singleTaskClass tempData = tmpArrayList.get(i);
                            if (tempData.group_id.equals("1")) {
                                arrgsClassContent.add(tempData);
                            } else if (tempData.group_id.equals("2")) {
                                arrsyClassContent.add(tempData);
                            } else if (tempData.group_id.equals("3")) {
                                arrzjClassContent.add(tempData);
                            } else if (tempData.group_id.equals("4")) {
                                arrwjClassContent.add(tempData);
                            }
                        }

                        if (arrgsClassContent.size() > 0) {
                            gsButton.setVisibility(View.VISIBLE);
                        } else {
                            gsButton.setVisibility(View.GONE);
                        }

                        if (arrsyClassContent.size() > 0) {
                            syButton.setVisibility(View.VISIBLE);
                        } else {
                            syButton.setVisibility(View.GONE);
                        }

                        if (arrzjClassContent.size() > 0) {
                            zjButton.setVisibility(View.VISIBLE);
                        } else {
                            zjButton.setVisibility(View.GONE);
                        }

                        if (arrgsClassContent.size() > 0) {
                            singleTaskClass singleData = arrgsClassContent.get(0);
                            strCurrSelClassId = singleData.id;
                            nClassIndex = 0;
                            nCurrGroupId = 1;
                            MiddlePartClass(nCurrGroupId);

                        } else if (arrsyClassContent.size() > 0) {
                            singleTaskClass singleData = arrsyClassContent.get(0);
                            strCurrSelClassId = singleData.id;
                            nClassIndex = 0;
                            nCurrGroupId = 2;
                            MiddlePartClass(nCurrGroupId);

                        } else if (arrzjClassContent.size() > 0) {
                            singleTaskClass singleData = arrzjClassContent.get(0);
                            strCurrSelClassId = singleData.id;
                            nClassIndex = 0;
                            nCurrGroupId = 3;
                            MiddlePartClass(nCurrGroupId);


                        } else if (arrwjClassContent.size() > 0) {
                            singleTaskClass singleData = arrwjClassContent.get(0);
                            strCurrSelClassId = singleData.id;
                            nClassIndex = 0;
                            nCurrGroupId = 4;
                            MiddlePartClass(nCurrGroupId);
                        }

                    }
                    break;

                case 2:
                    // Dismissed first so the dialog closes even when the list is null.
                    if (progressdialog != null) {
                        progressdialog.dismiss();
                        progressdialog = null;
                    }

                    ArrayList<singleCheckItemJson> tmpCheckArrayList = (ArrayList<singleCheckItemJson>) msg.obj;

                    if (tmpCheckArrayList != null) {

                        // The list is cached on the category found by nCurrGroupId and nClassIndex
                        // as they stand when the reply arrives. That is the same object
                        // arrLeftmenu holds, so later presses on its button skip the fetch.
                        if (nCurrGroupId == 1) {

                            singleTaskClass singleData = arrgsClassContent.get(nClassIndex);
                            // A fresh list is stored, so the cache is its own list object,
                            // separate from retRows.
                            singleData.arrCheckList = new ArrayList<singleCheckItemJson>();
                            singleData.arrCheckList.addAll(tmpCheckArrayList);

                            AddContentList(singleData.arrCheckList);

                            rightcontentadapter.notifyDataSetChanged();

                        } else if (nCurrGroupId == 2) {
                            singleTaskClass singleData = arrsyClassContent.get(nClassIndex);
                            singleData.arrCheckList = new ArrayList<singleCheckItemJson>();
                            singleData.arrCheckList.addAll(tmpCheckArrayList);

                            AddContentList(singleData.arrCheckList);

                            rightcontentadapter.notifyDataSetChanged();
                        } else if (nCurrGroupId == 3) {
                            singleTaskClass singleData = arrzjClassContent.get(nClassIndex);
                            singleData.arrCheckList = new ArrayList<singleCheckItemJson>();
                            singleData.arrCheckList.addAll(tmpCheckArrayList);
                            AddContentList(singleData.arrCheckList);
                            rightcontentadapter.notifyDataSetChanged();
                        } else if (nCurrGroupId == 4) {
                            singleTaskClass singleData = arrwjClassContent.get(nClassIndex);
                            singleData.arrCheckList = new ArrayList<singleCheckItemJson>();
                            singleData.arrCheckList.addAll(tmpCheckArrayList);
                            AddContentList(singleData.arrCheckList);
                            rightcontentadapter.notifyDataSetChanged();
                        }


                    }
                    break;
                case 3:
                    if (progressdialog != null) {
                        progressdialog.dismiss();
                        progressdialog = null;
                    }
                    // Clause details for the row at nSelectCheckIndex; they are stored as its
                    // sublaws, which onActivityResult later matches against.
                    ArrayList<singleUnLawDetails> tempItem = (ArrayList<singleUnLawDetails>) msg.obj;
                    Intent myIntent = new Intent(CheckOthreItemActivity.this, SubUnLawActionActivity.class);
                    singleCheckItemJson singleInfo = arrrightContent.get(nSelectCheckIndex);
                    singleInfo.sublaws = tempItem;
                    // The whole item, including its sublaws, goes to SubUnLawActionActivity with
                    // request code 0; the reply is handled in onActivityResult.
                    myIntent.putExtra("checkitem", singleInfo); // 某一个Item的详情,里面保存了很多信息.比如这是一个超标项,还是一个不全项
                    startActivityForResult(myIntent, 0);
                    break;
                case 5:
                    if (progressdialog != null) {
                        progressdialog.dismiss();
                        progressdialog = null;
                    }
                    // Every failed fetch ends here, and the current selection and list stay as
                    // they were.
                    Toast.makeText(CheckOthreItemActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    finish();
                    break;

            }
        }
    };

    /**
     * 获取左侧的分类树
     */
    private void getTaskClassList() {
        // Results come back through dataHandler, whose arg1 check marks success.
        sgyGetTaskClass sgc = new sgyGetTaskClass();
        sgc.dataHandler = dataHandler;
        sgc.currentPage = strCurrentPage;
        sgc.RunDataAsync();
    }

    /**
     * Handles a category list delivered by broadcast, using the same sorting, filtering and
     * auto-selection as dataHandler. Status 0 means success; a missing status reads as 1, and the
     * broadcast is then ignored.
     */
    private BroadcastReceiver GetDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int iRet = intent.getIntExtra("EXTDTA_GLOBAL_RETURN_STATUS", 1);
            if (iRet == 0) {
                ArrayList<singleTaskClass> tmpArrayList = (ArrayList<singleTaskClass>) intent.getSerializableExtra("EXTDTA_SERIALIZABLE");
                intent.getStringExtra("EXTDTA_PAGE_INFO");
                if (tmpArrayList != null) {
                    for (int i = 0; i < tmpArrayList.size(); i++) {
                        singleTaskClass tempData = tmpArrayList.get(i);
                        // Same sorting by group_name as in dataHandler; categories outside the
                        // four names are dropped.
                        if (tempData.group_name.equals("工商业务")) {
                            tempData.group_id = "1";
                            temparrgsClassContent.add(tempData);
                        } else if (tempData.group_name.equals("食药业务")) {
                            tempData.group_id = "2";
                            temparrsyClassContent.add(tempData);
                        } else if (tempData.group_name.equals("质监业务")) {
                            tempData.group_id = "3";
                            temparrzjClassContent.add(tempData);
                        } else if (tempData.group_name.equals("物价业务")) {
                            tempData.group_id = "4";
                            temparrwjClassContent.add(tempData);
                        }
                    }

                    boolean bflag = false;

                    // Same per-group sub_name exclusion as in dataHandler, each group checked
                    // against its own extra.
                    for (int i = 0; i < temparrsyClassContent.size(); i++) {
                        singleTaskClass parentone = temparrsyClassContent.get(i);
                        bflag = false;
                        for (int m = 0; m < temparrsyClassContent1.size(); m++) {
                            singleTaskClass childone = temparrsyClassContent1.get(m);
                            if (parentone.sub_name.equals(childone.sub_name)) {
                                bflag = true;
                                break;
                            }
                        }
                        if (bflag == false) {
                            arrsyClassContent.add(parentone);
                        }
                    }

                    for (int i = 0; i < temparrzjClassContent.size(); i++) {
                        singleTaskClass parentone = temparrzjClassContent.get(i);
                        bflag = false;
                        for (int m = 0; m < temparrzjClassContent1.size(); m++) {
                            singleTaskClass childone = temparrzjClassContent1.get(m);
                            if (parentone.sub_name.equals(childone.sub_name)) {
                                bflag = true;
                                break;
                            }
                        }
                        if (bflag == false) {
                            arrzjClassContent.add(parentone);
                        }

                    }
                    for (int i = 0; i < temparrgsClassContent.size(); i++) {
                        singleTaskClass parentone = temparrgsClassContent.get(i);
                        bflag = false;
                        for (int m = 0; m < temparrgsClassContent1.size(); m++) {
                            singleTaskClass childone = temparrgsClassContent1.get(m);
                            if (parentone.sub_name.equals(childone.sub_name)) {
                                bflag = true;
                                break;
                            }
                        }
                        if (bflag == false) {
                            arrgsClassContent.add(parentone);
                        }

                    }

                    for (int i = 0; i < temparrwjClassContent.size(); i++) {
                        singleTaskClass parentone = temparrwjClassContent.get(i);
                        bflag = false;
                        for (int m = 0; m < temparrwjClassContent1.size(); m++) {
                            singleTaskClass childone = temparrwjClassContent1.get(m);
                            if (parentone.sub_name.equals(childone.sub_name)) {
                                bflag = true;
                                break;
                            }
                        }
                        if (bflag == false) {
                            arrwjClassContent.add(parentone);
                        }
                    }


                    // A group button is shown only when that group kept categories after
                    // filtering.
                    if (arrgsClassContent.size() > 0) {
                        gsButton.setVisibility(View.VISIBLE);
                    } else {
                        gsButton.setVisibility(View.GONE);
                    }

                    if (arrsyClassContent.size() > 0) {
                        syButton.setVisibility(View.VISIBLE);
                    } else {
                        syButton.setVisibility(View.GONE);
                    }

                    if (arrzjClassContent.size() > 0) {
                        zjButton.setVisibility(View.VISIBLE);
                    } else {
                        zjButton.setVisibility(View.GONE);
                    }

                    if (arrwjClassContent.size() > 0) {
                        wjButton.setVisibility(View.VISIBLE);
                    } else {
                        wjButton.setVisibility(View.GONE);
                    }

                    // Same auto-selection order, 1 to 4, picking the first category of the first
                    // non-empty group.
                    if (arrgsClassContent.size() > 0) {
                        singleTaskClass singleData = arrgsClassContent.get(0);
                        strCurrSelClassId = singleData.id;
                        nClassIndex = 0;
                        nCurrGroupId = 1;
                        MiddlePartClass(nCurrGroupId);
                    } else if (arrsyClassContent.size() > 0) {
                        singleTaskClass singleData = arrsyClassContent.get(0);
                        strCurrSelClassId = singleData.id;
                        nClassIndex = 0;
                        nCurrGroupId = 2;
                        MiddlePartClass(nCurrGroupId);
                    } else if (arrzjClassContent.size() > 0) {
                        singleTaskClass singleData = arrzjClassContent.get(0);
                        strCurrSelClassId = singleData.id;
                        nClassIndex = 0;
                        nCurrGroupId = 3;
                        MiddlePartClass(nCurrGroupId);
                    } else if (arrwjClassContent.size() > 0) {
                        singleTaskClass singleData = arrwjClassContent.get(0);
                        strCurrSelClassId = singleData.id;
                        nClassIndex = 0;
                        nCurrGroupId = 4;
                        MiddlePartClass(nCurrGroupId);
                    }


                }
            }
        }
    };

    /**
     * 检查项列表的回调函数
     */
    private BroadcastReceiver UnLawItemTTClickBroadCast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle myBundle = intent.getExtras();
            if (myBundle == null) {
                return;
            }
            String strCheck = myBundle.getString("type");// 传过来的是哪一种类型
            String strPos = myBundle.getString("position");
            // Example: "2" with five rows selects the third row, while "abc", null, or "7" with
            // five rows makes the receiver return.
            int nPos = parsePosition(strPos);
            if (strCheck == null || nPos < 0 || nPos >= arrrightContent.size()) {
                return;
            }
            nSelectCheckIndex = nPos;// 被选中的是哪一个
            // Stored before the branches; only the last branch uses it, mapping it through the
            // row's arrCheckLawListId.
            strSelDecrib = myBundle.getString("checkitemid");
            singleCheckItemJson sdInfo= arrrightContent.get(nSelectCheckIndex);
            // Removes only the first pick with the same itemName, then clears the row's clause id
            // and law list and unticks it.
            if (strCheck.equals("uncheck")) { //  uncheck 是表示对勾的那一项,点击那一项
                //  从所有的检测单里移除掉相应的那一项
                for (int i = 0; i < arrAllItemContent.size(); i++) {
                    singleCheckItemJson subsdInfo = arrAllItemContent.get(i);
                    if (subsdInfo.itemName.equals(sdInfo.itemName)) {
                        arrAllItemContent.remove(i);
                        break;
                    }
                }
                // "-1" marks that no sub-clause is chosen.
                sdInfo.haveSubCheckId = "-1";
                sdInfo.haslawitems = new ArrayList<singleUnLawDetails>();
                sdInfo.bChecked = false;

            } else if (strCheck.equals("notdo")) {  //是否不检查
                // Marks the row as picked with no clause, adding it only if no pick already has
                // its itemName.
                boolean bFlag = false;
                sdInfo.haveSubCheckId = "-1";
                sdInfo.haslawitems = new ArrayList<singleUnLawDetails>();
                for (int i = 0; i < arrAllItemContent.size(); i++) {
                    singleCheckItemJson subsdInfo = arrAllItemContent.get(i);
                    if (subsdInfo.itemName.equals(sdInfo.itemName)) {
                        bFlag = true;
                        break;
                    }
                }
                if (bFlag == false) {
                    arrAllItemContent.add(sdInfo);
                }
            } else {
                // Replaces the received checkitemid with the value it maps to for this row;
                // getUnLawItemList sends that value.
                strSelDecrib = sdInfo.arrCheckLawListId.get(strSelDecrib);
                boolean bFlag = false;
                for (int i = 0; i < arrAllItemContent.size(); i++) {
                    singleCheckItemJson subsdInfo = arrAllItemContent.get(i);
                    if (subsdInfo.itemName.equals(sdInfo.itemName)) {
                        bFlag = true;
                        break;
                    }
                }
                if (bFlag == false) {
                    arrAllItemContent.add(sdInfo);
                }
                // Runs after the row is added, so the row stays in the picks even if the fetch
                // fails.
                getUnLawItemList();
            }
        }
    };

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * both become -1, which the caller rejects.
     */
    private static int parsePosition(String strPos) {
        try {
            return Integer.parseInt(strPos);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Fetches the clause list for the clicked row on a new thread. Success posts what 3 with
     * retRows and failure posts what 5, both to unitlistHandler.
     */
    public void getUnLawItemList() { // 从这查哪些违法条款
        if (progressdialog == null) {
            progressdialog = ProgressDialog.show(this, "提示", "正在处理数据，请稍等.....");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                getSubUnLawItemList getClassList = new getSubUnLawItemList();
                // Read on the worker thread, so it uses whatever nSelectCheckIndex holds when the
                // thread runs.
                singleCheckItemJson singleInfo = arrrightContent.get(nSelectCheckIndex); // 获取选中的那条数据 index->选中的那条数据是哪一条
                getClassList.descib = strSelDecrib;
                // The row's itemId and the mapped strSelDecrib together select which clauses come
                // back.
                getClassList.itemid = singleInfo.itemId;
                boolean bRet = getClassList.RunData();
                if (bRet) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = getClassList.retRows;
                    unitlistHandler.sendMessage(msg);
                } else {// 请求失败
                    Message msg = new Message();
                    msg.what = 5;
                    unitlistHandler.sendMessage(msg);
                }
            }
        }).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked. The sole request started here is code 0, from case 3, so any
        // RESULT_OK reply applies to the row at nSelectCheckIndex.
        switch (resultCode) {       // 点击确定之后 将选中的项传过来
            case RESULT_OK:/**
             * 进入了其它检查里面的违法条款里面,里面肯定是要给前一个界面
             * 传递子条款的id
             * 以此判断这个检查单的实现
             */
                data.getExtras().getInt("index");
                // The single chosen sub-clause id, stored as haveSubCheckId.
                String strTgid = data.getExtras().getString("tgid");  // 获取传过来的子条款的id(只能选一条)
                ArrayList<String> selectUnlaws= data.getExtras().getStringArrayList("tgids");  // 获取传过来的条款列表,(可以选多条)
                singleCheckItemJson singleData = arrrightContent.get(nSelectCheckIndex); //获取被选中的项
                singleData.haveSubCheckId = strTgid; // 填充选中的子条款的id
                // Rebuilds haslawitems: for each id in tgids, in order, adds every sublaws entry
                // whose check_action_id equals it. Example: tgids [x, y] with sublaws holding y
                // and x gives [x, y]. An id listed twice adds its entry twice, and an id with no
                // match adds nothing.
                singleData.haslawitems = new ArrayList<singleUnLawDetails>();
                for(int i1=0;i1<selectUnlaws.size();i1++)// 选中条款的id是这个
                {
                    for (int j = 0; j < singleData.sublaws.size(); j++) {
                        singleUnLawDetails subitem = singleData.sublaws.get(j);
                        if(subitem.check_action_id.equals(selectUnlaws.get(i1)))
                        {
                            singleData.haslawitems.add(subitem);
                        }
                    }
                }

                // The row object is shared with arrrightContent, and with arrAllItemContent once
                // picked, so refreshing the adapter is enough to show the change.
                rightcontentadapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the check items of the selected category on a new thread: finds it in the group list
     * chosen by nCurrGroupId at nClassIndex, sends its id, and posts what 2 or 5 to
     * unitlistHandler.
     */
    private void getCheckItemsList() {

        if (progressdialog == null) {
            progressdialog = ProgressDialog.show(this, "提示", "正在处理数据，请稍等.....");
        }
        new Thread(new Runnable() {
            @Override
            public void run() { // 根据选中的前面的哪个分类

                getCheckItemsList getClassList = new getCheckItemsList();

                // nCurrGroupId only ever takes the values 1 to 4, so one branch always sets
                // singleData.
                singleTaskClass singleData = null;
                if (nCurrGroupId == 1) {
                    singleData = arrgsClassContent.get(nClassIndex);
                } else if (nCurrGroupId == 2) {
                    singleData = arrsyClassContent.get(nClassIndex);
                } else if (nCurrGroupId == 3) {
                    singleData = arrzjClassContent.get(nClassIndex);
                } else if (nCurrGroupId == 4) {
                    singleData = arrwjClassContent.get(nClassIndex);
                }
                getClassList.classid = singleData.id;
                boolean bRet = getClassList.RunData();
                if (bRet) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = getClassList.retRows;
                    unitlistHandler.sendMessage(msg);
                } else {// 请求失败
                    Message msg = new Message();
                    msg.what = 5;
                    unitlistHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Listens for the adapter's row-action broadcast; paired with UnRegisterRev in onDestroy.
     */
    private void regReceiver() {
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(OtherRightContentAdapter.SEND_ITEMUNLAW_SELECT_OTHER);
        registerReceiver(UnLawItemTTClickBroadCast, filter1);
    }

    private void UnRegisterRev() {
        // The field is set at construction and never cleared, so this always unregisters.
        if (UnLawItemTTClickBroadCast != null) {
            unregisterReceiver(UnLawItemTTClickBroadCast);
        }
    }

}
