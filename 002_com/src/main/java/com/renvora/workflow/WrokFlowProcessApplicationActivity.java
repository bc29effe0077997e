/*
 * Shows one workflow task record passed in the launch bundle and lets the user act on it,
 * depending on the "wodefaqi" extra and the task's app_workstep. onCreate reads the record and
 * hides controls, then calls initOptBtns and initWorkFlowForm, which fill the text views and wire
 * the buttons. Each action edits tcap_application's app_workstep and app_worktarget, and
 * updateWorkFlowTask then posts them asynchronously; UpdateTaskToFiveHandler gets the result on
 * the main thread. Reassigning (request 12 or 10) posts a forward task, after which
 * postTaskHandler starts uploading attachments at xuChuanIndex. uploadHandler then chains
 * UploadThread runs index by index until the list is exhausted.
 */
package com.renvora.workflow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvora.customClock.DeskClockMainActivity;
import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu_xuanze.Tongxunlu_main_zuzhijigou_xuanze;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.plat.util.StreamTool;
import com.renvora.plat.util.Tools;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.plat.workflowbase.forward_workflow_task;
import com.renvora.plat.workflowbase.update_workflow_task;
import com.renvora.plat.workflowdata.singleComponyInfo;
import com.renvora.plat.workflowdata.singleRemoteAttacheData;
import com.renvora.plat.workflowdata.singleTaskItemDataInfo;
import com.renvora.plat.workflowdata.singleTaskItemInfo;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class WrokFlowProcessApplicationActivity extends WorkFlowFormActivity
{
  /**
   * Comma-separated receiver ids built in onActivityResult and sent as the forward task's
   * app_worktarget; a forward is posted only when it is non-empty.
   */
  private String jieshourenid = "";
  public TextView txt_app_title, txt_app_content, txt_xiafaren, txt_xiafashijian, txt_renwuleixing, txt_zhuanbanshijian, txt_banjieshijian;
  public Button btn_workflow_done, btn_workflow_reject, btn_workflow_reassigned;
  public Button bt_fujianchakan, bt_zancun, naozhongtixingButton;
  public EditText et_gongzuoxiaojie;
  public TextView zhuizong;
  public LinearLayout lay_base;


  /**
   * Replaced by the "receivers" extra returned for request 10.
   */
  private NotifyReceivers notifyReceivers = new NotifyReceivers();
  private singleTaskItemInfo taskItemInfo = new singleTaskItemInfo();
  /**
   * Attachments of the current task item, passed to the attachment manager and read by
   * UploadThread by index. Request 101 may rebind it to the list stored in hmAttacheDatas, after
   * which both refer to the same list.
   */
  private ArrayList<singleRemoteAttacheData> cAttacheDatas = new ArrayList<singleRemoteAttacheData>();
  public ArrayList<HashMap<String, String>> fujianarrList = null;
  /**
   * Read from the intent extra of the same name, defaulting to 0. Values 1 and 2 give a read-only
   * view, and so does 0 when the task's step is "3"; 0 with any other step keeps the editable
   * controls.
   */
  public int wodefaqi = 0;
  /**
   * Set before updateWorkFlowTask when the task is completed or reviewed; UpdateTaskHandler reads
   * it to call SubmitWorkFlowData once and then resets it.
   */
  protected boolean isNeedUpdateItemsData = false;
  private String jieshouren ;
  /**
   * Copied from tcap_application.ID in onCreate and sent as the appid field of every upload
   * header.
   */
  private String taskid = "0";
  /**
   * Position in cAttacheDatas where uploading starts after a successful forward; set from the
   * request 101 result, otherwise 0 so all attachments are sent.
   */
  private int xuChuanIndex = 0;

  /**
   * These three maps are handed to the selector started with request 12 and replaced by what it
   * returns, so reopening it shows the earlier choice.
   */
  public HashMap<String, String> yixuanren_xuanze = new HashMap<String, String>();
  public HashMap<String, ArrayList<String>> group_xuanzhong_xuanze = new HashMap<String, ArrayList<String>>();
  public HashMap<String, ArrayList<String>> group_zhankai_xuanze = new HashMap<String, ArrayList<String>>();
  /**
   * Ids and names collected across every selection; the contains checks keep each value once.
   */
  private ArrayList<String> touser_ids_list = new ArrayList<String>();
  private ArrayList<String> touser_names_list = new ArrayList<String>();
  /**
   * Receiver names from request 10, split into one entry per line.
   */
  private String[] jieshou;
  /**
   * Taken from the bundle under EXT_CURRENT_APPLICATION; the rest of the screen reads and edits
   * this one object.
   */
  protected single_tcap_application tcap_application;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_work_flow_process_application);
    PrepareComponents();

    // Fetched here so the read-only branch below can hide the bottom bar before the form is built.
    LinearLayout laybottomLayout = (LinearLayout) findViewById(R.id.lay_buttom);
    prepareBaseInfo();

    app_title = "工作任务";

    SetAppTitle(app_title);
    // May be null; that case is handled further down, after the read-only setup.
    tcap_application_id = baseBundle.getString(EXT_APPID);
    try
    {
      // Any exception from the lookup or cast is ignored and the field keeps its prior value.
      tcap_application = (single_tcap_application) baseBundle.get(EXT_CURRENT_APPLICATION);
    } catch (Exception ex)
    {
    }
    taskid = tcap_application.ID;
    wodefaqi = getIntent().getIntExtra("wodefaqi", 0);

    // For example, wodefaqi 0 with step "5" skips this block, while wodefaqi 0 with step "3" hides
    // the action bar and locks the summary field and save button.
    if (wodefaqi == 2 || wodefaqi == 1 || (wodefaqi == 0 && tcap_application.app_workstep.equals("3")))
    {
      laybottomLayout.setVisibility(View.GONE);
      et_gongzuoxiaojie = (EditText) getView(R.id.txt_gongzuoxiaojie);
      bt_zancun = (Button) getView(R.id.txt_zancun);

      et_gongzuoxiaojie.setEnabled(false);
      et_gongzuoxiaojie.setFocusable(false);
      bt_zancun.setVisibility(View.GONE);
      bt_zancun.setEnabled(false);
    }

    naozhongtixingButton = (Button) findViewById(R.id.caidan);
    // For wodefaqi 0 the button is hidden; its listener would open DeskClockMainActivity with the
    // task title and tcap_name.
    if (wodefaqi == 0)
    {
      naozhongtixingButton.setVisibility(View.GONE);
      naozhongtixingButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          Intent myIntent = new Intent(WrokFlowProcessApplicationActivity.this, DeskClockMainActivity.class);
          myIntent.putExtra("app_title", tcap_application.app_title);
          myIntent.putExtra("tcap_name", tcap_application.tcap_name);
          startActivity(myIntent);
        }
      });
    } else if (wodefaqi == 2 && (tcap_application.app_workstep.equals("4") || tcap_application.app_workstep.equals("5")))
    {
      naozhongtixingButton.setVisibility(View.VISIBLE);
      naozhongtixingButton.setText("催办");
      naozhongtixingButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          // The request object is kept in pwc while it runs; postcuibanTaskHandler closes the
          // screen on success.
          pwc = new Post_workflow_cuibaninfo();
          pwc.app_id = tcap_application.ID;
          pwc.app_tcapid = tcap_application.app_tcapid;
          pwc.dataHandler = postcuibanTaskHandler;
          pwc.RunDataAsync();
        }
      });
    }
    naozhongtixingButton.setTextSize(18);
    // This check runs after tcap_application has already been used; finish() does not stop
    // onCreate, so it returns here before the rest.
    if (tcap_application_id == null)
    {
      Tools.ShowToast("请指定待处理任务");
      this.finish();
      return;
    }
    // 初始化选项按钮
    initOptBtns();
    initWorkFlowForm();

    // The review section appears for wodefaqi 1, or for wodefaqi 2 once the task is at step "0".
    if ((tcap_application.app_workstep.equals("0") && wodefaqi == 2) || wodefaqi == 1)// 已完成任务显示点评信息
    {
      LinearLayout linearLayout_dianping = (LinearLayout) findViewById(R.id.linear_gongzuodianping);
      linearLayout_dianping.setVisibility(View.VISIBLE);
      // In the read-only view the stored review is labelled with the sender's name; the editable
      // view keeps the plain value set in initWorkFlowForm.
      if (wodefaqi == 1 && !"".equals(tcap_application.app_retremark1))
      {
        dianpingEditText.setText(tcap_application.app_retremark1 + " \n- 来自 " + tcap_application.appusername);
      }

      // Submitting a review resends the task at step "0" with the flag set. Because the step is
      // "0", UpdateTaskToFiveHandler closes the screen on success.
      dianpingButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          tcap_application.app_workstep = "0";
          isNeedUpdateItemsData = true;
          updateWorkFlowTask();
        }
      });
      // For wodefaqi 1 the review is display-only: the submit button is hidden and the text
      // locked.
      if (wodefaqi == 1)
      {
        dianpingButton.setVisibility(View.GONE);
        dianpingEditText.setEnabled(false);
        dianpingEditText.setFocusable(false);
        dianpingEditText.setTextColor(Color.BLACK);
      }
    }

  }

  /**
   * 初始化各种操作任务的按钮
   */
  protected void initOptBtns()
  {
    // Hides the inherited top-right button and makes the tracking label open a web page for this
    // task.
    btn_TopRightButton.setVisibility(View.GONE);
    zhuizong = (TextView) findViewById(R.id.zhuizong);
    zhuizong.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View arg0)
      {
        Intent subIntent = new Intent(WrokFlowProcessApplicationActivity.this, Web_public_Activity.class);
        // The application ID is appended as the appid query value; the page opens in
        // Web_public_Activity with the given title.
        subIntent.putExtra("URL", Const.BASE_URL + "/reporthtml/workflowliucheng.aspx?appid=" + tcap_application.ID);
        subIntent.putExtra("TITLE", "任务追踪");
        startActivity(subIntent);
      }
    });

  }

  private Button dianpingButton;
  private EditText dianpingEditText;

  /**
   * Binds the form views, fills them from tcap_application and wires the step-specific buttons. It
   * needs tcap_application set, and for a wodefaqi 0 task at step 4 it posts the move to step 5 as
   * soon as the form opens.
   */
  @Override
  protected void initWorkFlowForm()
  {
    dianpingEditText = (EditText) findViewById(R.id.txt_gongzuodianping);
    dianpingButton = (Button) findViewById(R.id.gongzuodianping);

    btn_workflow_done = (Button) getView(R.id.btn_workflow_done);
    btn_workflow_reject = (Button) getView(R.id.btn_workflow_reject);
    btn_workflow_reassigned = (Button) getView(R.id.btn_workflow_reassigned);

    txt_app_title = (TextView) getView(R.id.txt_app_title);
    txt_app_content = (TextView) getView(R.id.txt_app_content);
    txt_xiafaren = (TextView) getView(R.id.txt_xiafaren);
    txt_xiafashijian = (TextView) getView(R.id.txt_xiafashijian);
    txt_renwuleixing = (TextView) getView(R.id.txt_renwuleixing);
    txt_zhuanbanshijian = (TextView) getView(R.id.txt_zhuanbanshijian);
    txt_banjieshijian = (TextView) getView(R.id.txt_banjieshijian);

    bt_fujianchakan = (Button) getView(R.id.txt_fujianchakan);

    et_gongzuoxiaojie = (EditText) getView(R.id.txt_gongzuoxiaojie);

    bt_zancun = (Button) getView(R.id.txt_zancun);
    // The scroll area is hidden for every step.
    lay_scroll = (ScrollView) getView(R.id.lay_scroll);
    lay_scroll.setVisibility(View.GONE);
    LinearLayout lay_buttom = (LinearLayout) getView(R.id.lay_buttom);

    // The bottom bar is hidden unless the task targets the current user and app_status is not "1";
    // the switch below can only hide it further, never show it again.
    if (!tcap_application.app_worktarget.equals(Const.curUserInfo.UserId))
    {
      lay_buttom.setVisibility(View.GONE);
    }
    if (tcap_application.app_status.equals("1"))
    {
      lay_buttom.setVisibility(View.GONE);
    }

    txt_app_content.setText(tcap_application.app_content);
    txt_xiafaren.setText(tcap_application.appusername);
    txt_xiafashijian.setText(tcap_application.app_date);
    txt_renwuleixing.setText(tcap_application.tcap_name);
    txt_app_title.setText(tcap_application.app_title);
    txt_banjieshijian.setText(tcap_application.app_order_date);
    // When the order date equals this literal, the whole deadline row is hidden rather than
    // showing the value.
    if (tcap_application.app_order_date.equals("1900/1/1 0:00:00"))
    {
      LinearLayout banjieLayout = (LinearLayout) findViewById(R.id.banjie);
      banjieLayout.setVisibility(View.GONE);
    }

    // Builds a task item from the application's ID, title and app_tcapid plus an empty company
    // record, and passes the current attachment list. The result comes back as request 101.
    bt_fujianchakan.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View arg0)
      {

        String s = Const.BASE_URL + "/interface/postnotifyfile.aspx?taskid="
            + tcap_application.ID;
        singleTaskItemInfo st = new singleTaskItemInfo();
        st.ID = tcap_application.ID;
        st.item_name = tcap_application.app_title;
        st.parent = tcap_application.app_tcapid;
        singleComponyInfo sc = new singleComponyInfo();
        Intent myIntent = new Intent(WrokFlowProcessApplicationActivity.this, WorkFlowAttachesManagerActivity.class);
        myIntent.putExtra("EXT_CURRENT_TASKTYPE", st);
        myIntent.putExtra("EXT_CURRENT_COMINFO", sc);
        myIntent.putExtra("EXT_CURRENT_ATTACHES", cAttacheDatas);
        myIntent.putExtra("app_workstep", "0");
        myIntent.putExtra("tcap_application", tcap_application);
        startActivityForResult(myIntent, 101);
      }
    });
    // Saving a draft resends the task at step "5" with the current user as target; the screen
    // stays open after success.
    bt_zancun.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View arg0)
      {
        tcap_application.app_workstep = "5";
        tcap_application.app_worktarget = Const.curUserInfo.UserId;
        updateWorkFlowTask();
      }
    });
    et_gongzuoxiaojie.setText(tcap_application.app_retremark);
    dianpingEditText.setText(tcap_application.app_retremark1);
    // Parsed once here; a non-numeric step throws NumberFormatException.
    int iWorkstep = Integer.valueOf(tcap_application.app_workstep);
    // Opening an assigned task (step 4) as its handler immediately posts step 5 with the current
    // user as target. The switch still uses the local value 4, which is wired the same as 5.
    if (iWorkstep == 4 && wodefaqi == 0)
    {
      tcap_application.app_workstep = "5";
      tcap_application.app_worktarget = Const.curUserInfo.UserId;
      updateWorkFlowTask();
    }

    // Step 0 hides the action bar and step 3 hides both areas. Steps 4 and 5 wire complete, reject
    // and reassign; other values leave the layout unchanged.
    switch (iWorkstep)
    {
      case 0:
        lay_buttom.setVisibility(View.GONE);
        break;
      case 3:
        lay_scroll.setVisibility(View.GONE);
        lay_buttom.setVisibility(View.GONE);
        break;
      case 4:
      case 5:
        btn_workflow_done.setText("完成");
        btn_workflow_done.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View arg0)
          {
            // Completing moves the task to step "0" and sets the flag that UpdateTaskHandler
            // checks before submitting form data.
            tcap_application.app_workstep = "0";
            tcap_application.app_worktarget = Const.curUserInfo.UserId;
            isNeedUpdateItemsData = true;
            updateWorkFlowTask();
          }
        });

        btn_workflow_reject.setText("驳回");
        btn_workflow_reject.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View arg0)
          {
            // Rejecting moves the task to step "3", which UpdateTaskToFiveHandler treats as final
            // and closes the screen on success.
            tcap_application.app_workstep = "3";
            tcap_application.app_worktarget = Const.curUserInfo.UserId;
            updateWorkFlowTask();
          }
        });

        btn_workflow_reassigned.setVisibility(View.VISIBLE);
        btn_workflow_reassigned.setText("转派");
        btn_workflow_reassigned.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View arg0)
          {
            // Opens the selector with the office id and the previous selection; the chosen people
            // come back as request 12.
            Intent intent = new Intent(WrokFlowProcessApplicationActivity.this, Tongxunlu_main_zuzhijigou_xuanze.class);
            intent.putExtra("officeid", Const.curUserInfo.OrganizationId);
            intent.putExtra("title", "选择联系人");
            intent.putExtra("yixuanren", yixuanren_xuanze);
            intent.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
            intent.putExtra("zhankai", group_zhankai_xuanze);
            startActivityForResult(intent, 12);
          }
        });
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (data != null)
    {
      switch (requestCode)
      {
        case 10:
        {
          // Request 10 expects a "receivers" object, ids in "data1" separated by "|" and names in
          // "data2"; for example "a|b" becomes "a,b" for the forward task.
          notifyReceivers = (NotifyReceivers) data.getExtras().getSerializable("receivers");
          jieshourenid = (String) data.getExtras().get("data1");
          jieshouren = (String) data.getExtras().get("data2");
          jieshourenid = jieshourenid.replace("|", ",");
          // The regex produced by this literal matches a newline, so each line of the names
          // becomes one entry.
          jieshou = jieshouren.split("\\\n");
          if (!jieshourenid.equals(""))
          {
            // Forwards the task to the chosen ids at step "4" with target group "0";
            // postTaskHandler handles the reply.
            forward_workflow_task nwft = new forward_workflow_task();
            nwft.app_id = tcap_application.ID;
            nwft.app_tcapid = tcap_application.app_tcapid;
            nwft.app_title = tcap_application.app_title;
            nwft.app_content = tcap_application.app_content;
            nwft.app_worktarget = jieshourenid;
            nwft.app_workstep = "4";
            nwft.app_worktargetgroup = "0";
            nwft.dataHandler = postTaskHandler;
            nwft.RunDataAsync();
          }
          break;
        }
        case 101:
        {
          Bundle bundle2 = data.getExtras();
          taskItemInfo = (singleTaskItemInfo) bundle2.get(WorkFlowAttachesManagerActivity.EXT_CURRENT_TASKTYPE);
          // Looks up the list already stored for the returned item ID. If there is none, a new one
          // is created and stored, so the clear and addAll below also update the map entry.
          cAttacheDatas = hmAttacheDatas.get(taskItemInfo.ID);
          xuChuanIndex = bundle2.getInt("xuChuanIndex");
          // ---更新附件集合的同时，也需要更新文本输入框集合
          if (hmtaskItemDataInfos == null)
          {
            hmtaskItemDataInfos = new HashMap<String, ArrayList<singleTaskItemDataInfo>>();
          }
          // The matching per-item data list is fetched the same way, and created on demand further
          // down.
          ArrayList<singleTaskItemDataInfo> cTaskItemDataInfos = hmtaskItemDataInfos.get(taskItemInfo.ID);
          if (cAttacheDatas == null)
          {
            cAttacheDatas = new ArrayList<singleRemoteAttacheData>();
            hmAttacheDatas.put(taskItemInfo.ID, cAttacheDatas);
          }

          // The old contents are dropped first; if no list came back, the attachment list stays
          // empty.
          cAttacheDatas.clear();
          ArrayList<singleRemoteAttacheData> tmpAttacheDatas = (ArrayList<singleRemoteAttacheData>) bundle2.get(WorkFlowAttachesManagerActivity.EXT_CURRENT_ATTACHES);
          if (tmpAttacheDatas != null)
          {
            cAttacheDatas.addAll(tmpAttacheDatas);
            // -----处理cTaskItemDataInfos----------------
            if (cTaskItemDataInfos == null)
            {
              cTaskItemDataInfos = new ArrayList<singleTaskItemDataInfo>();
              hmtaskItemDataInfos.put(taskItemInfo.ID, cTaskItemDataInfos);
            }

            // New attachments (id "0") are always queued, and others only when their uploaded size
            // differs from the file size. For example, filesize "2048" with hasfilesize "1024" is
            // queued to continue. Entries are appended to whatever the data list already holds.
            for (singleRemoteAttacheData attacheData : cAttacheDatas)
            {
              if (attacheData.id.equals("0"))
              {
                // 如果新添加了附件，则附上附件名称和备注，上传
                singleTaskItemDataInfo dItem = new singleTaskItemDataInfo();
                dItem.app_itemid = taskItemInfo.ID;
                dItem.item_id = taskItemInfo.ID;
                dItem.app_attachfilename = attacheData.attachfilename;
                dItem.app_content = attacheData.customname;
                dItem.item_type = taskItemInfo.item_type;
                dItem.app_parent = tcap_application_id;
                cTaskItemDataInfos.add(dItem);
              } else
              {
                if (!attacheData.hasfilesize.equals(attacheData.filesize))
                {
                  // 如果以前传过部分，现在没有全部传完，需要加到上传列表，继续上传
                  singleTaskItemDataInfo dItem = new singleTaskItemDataInfo();
                  dItem.app_itemid = taskItemInfo.ID;
                  dItem.item_id = taskItemInfo.ID;
                  dItem.app_attachfilename = attacheData.attachfilename;
                  dItem.app_content = attacheData.customname;
                  dItem.item_type = taskItemInfo.item_type;
                  dItem.app_parent = tcap_application_id;
                  cTaskItemDataInfos.add(dItem);
                }
              }
            }
          }
          break;
        }

        case 12:
          if (data != null)
          {
            HashMap<String, String> yixuanren = (HashMap<String, String>) data.getSerializableExtra("yixuanren");
            HashMap<String, ArrayList<String>> xuanzhonggroup = (HashMap<String, ArrayList<String>>) data.getSerializableExtra("xuanzhong_group");
            HashMap<String, ArrayList<String>> zhankai = (HashMap<String, ArrayList<String>>) data.getSerializableExtra("zhankai");
            yixuanren_xuanze = yixuanren;
            group_xuanzhong_xuanze = xuanzhonggroup;
            group_zhankai_xuanze = zhankai;

            // An empty selection only shows a toast, and nothing is posted.
            if (yixuanren_xuanze.size() == 0)
            {
              Tools.ShowToast("未选择接收人员");
            } else
            {
              // Merges the new selection into the accumulated lists, skipping ids and names
              // already present.
              Iterator<String> ite = yixuanren.keySet().iterator();
              while (ite.hasNext())
              {
                String key = ite.next();
                if (!touser_ids_list.contains(key))
                {
                  touser_ids_list.add(key);
                }
                if (!touser_names_list.contains(yixuanren.get(key)))
                {
                  touser_names_list.add(yixuanren.get(key));
                }
              }
              jieshouren = "";
              jieshourenid = "";
              // Each value is prepended, so the order is reversed and a trailing comma remains:
              // names A then B give "B,A,", and ids likewise.
              for (int i = 0; i < touser_names_list.size(); i++)
              {
                jieshouren = touser_names_list.get(i) + "," + jieshouren;
              }
              for (int i = 0; i < touser_ids_list.size(); i++)
              {
                jieshourenid = touser_ids_list.get(i) + "," + jieshourenid;
              }
              if (!jieshourenid.equals(""))
              {
                // The dialog shown here is closed by postTaskHandler when the forward reply
                // arrives.
                showProgressDialog("数据上传", "请稍后，请不要退出本窗口");
                forward_workflow_task nwft = new forward_workflow_task();
                nwft.app_id = tcap_application.ID;
                nwft.app_tcapid = tcap_application.app_tcapid;
                nwft.app_title = tcap_application.app_title;
                nwft.app_content = tcap_application.app_content;
                nwft.app_worktarget = jieshourenid;
                nwft.app_workstep = "4";
                nwft.app_worktargetgroup = "0";
                nwft.dataHandler = postTaskHandler;
                nwft.RunDataAsync();
              }
            }

          }
          break;
      }
    }
  }

  @Override
  protected void updateWorkFlowTask()
  {
    // Sends the current step and target together with the summary and review texts. Both edit
    // fields must already be bound, so this only works after initWorkFlowForm has run. The same
    // target is used for receiver ids and work target.
    showProgressDialog("数据上传", "请稍后，请不要退出本窗口");

    update_workflow_task newTask = new update_workflow_task();
    newTask.dataHandler = this.UpdateTaskToFiveHandler;
    newTask.app_id = tcap_application.ID;
    newTask.app_tcapid = tcap_application.app_tcapid;
    newTask.app_collectgid = "0";
    newTask.app_order_date = "";
    newTask.app_workstep = tcap_application.app_workstep;

    newTask.comids = "0";
    newTask.app_remark = et_gongzuoxiaojie.getText().toString();
    newTask.app_remark1 = dianpingEditText.getText().toString();
    newTask.app_content = tcap_application.app_content;
    newTask.app_title = tcap_application.app_title;
    newTask.app_receiverids = tcap_application.app_worktarget;
    newTask.app_worktarget = tcap_application.app_worktarget;
    newTask.RunDataAsync();
  }

  /**
   * Success needs both arg1 0 and a reply of "1". The screen closes only for steps "0" and "3", so
   * a step 5 save keeps it open. Any exception here is logged.
   */
  public Handler UpdateTaskToFiveHandler = new Handler()
  {
    @Override
    public void handleMessage(Message msg)
    {
      try
      {
      	closeProgressDialog();
        if (msg.arg1 == 0)
        {
          if (msg.obj.toString().equals("1"))
          {
            Tools.ShowToast("信息提交成功");

            if (tcap_application.app_workstep.equals("0")
                || tcap_application.app_workstep.equals("3"))
            {
              finish();
            }
          } else
          {
            Tools.ShowToast("任务信息更新失败，请检查网络连接是否正常!");
          }
        } else
        {
          Tools.ShowToast("任务信息更新失败，请检查网络连接是否正常!");
        }

      } catch (Exception ex)
      {
        Log.e(LogTag, ex.getMessage());
      }
    }
  };
  private Post_workflow_cuibaninfo pwc;
  /**
   * arg1 0 counts as a successful urge and closes the screen; no progress dialog is involved.
   */
  private Handler postcuibanTaskHandler = new Handler()
  {
    @Override
    public void handleMessage(Message msg)
    {
      if (msg.arg1 == 0)
      {
        Tools.ShowToast("任务催办成功");
        WrokFlowProcessApplicationActivity.this.finish();
      } else
      {
        Tools.ShowToast("任务催办失败，请重试！");
      }
    }
  };
  /**
   * After a successful forward, uploads continue from xuChuanIndex. With index 0 and two
   * attachments, uploadFile(0) starts the chain; with index 2 and two attachments, the screen
   * closes at once. The dialog is closed before any upload starts.
   */
  private Handler postTaskHandler = new Handler()
  {
    @Override
    public void handleMessage(Message msg)
    {
      closeProgressDialog();
      if (msg.arg1 == 0)
      {
        if (xuChuanIndex < cAttacheDatas.size())
        {
          uploadFile(xuChuanIndex);
        } else
        {
          Tools.ShowToast("任务转派成功!");
          WrokFlowProcessApplicationActivity.this.finish();
        }
      } else
      {
        Tools.ShowToast("任务转派失败，请重试！");
      }
    }
  };
  /**
   * On a "1" reply this either submits the form data and clears the flag, or closes the screen
   * when no form data is pending.
   */
  public Handler UpdateTaskHandler = new Handler()
  {
    @Override
    public void handleMessage(Message msg)
    {
      try
      {
      	closeProgressDialog();
        if (msg.arg1 == 0)
        {
          if (msg.obj.toString().equals("1"))
          {
            if (isNeedUpdateItemsData)// 通过传递过来的参数，确定是否需要提交表单数据
            {
              SubmitWorkFlowData();

              isNeedUpdateItemsData = false;
            } else
            {
              Tools.ShowToast("信息更新完成");
              WrokFlowProcessApplicationActivity.this.finish();
            }
          } else
          {
            Tools.ShowToast("任务信息更新失败，请检查网络连接是否正常!");
          }
        } else
        {
          Tools.ShowToast("任务信息更新失败，请检查网络连接是否正常!");
        }

      } catch (Exception ex)
      {
        Log.e(LogTag, ex.getMessage());
      }
    }
  };
  private Handler uploadHandler = new Handler()
  {
    @Override
    public void handleMessage(Message msg)
    {
      // The value read here is discarded; only the index is used.
      msg.getData().getInt("hasfilesize");
      // For example, with three attachments a what=1 for index 1 starts index 2, and a what=1 for
      // index 2 ends the chain.
      int index = msg.getData().getInt("index");
      switch (msg.what)
      {
        case 1:
          // what=1 means attachment "index" is done. The next one starts while one remains;
          // otherwise the chain ends. what=0 progress messages fall through unhandled.
          if (index + 1 < cAttacheDatas.size())
          {
            uploadFile(index + 1);
          } else
          {
            try
            {
            	closeProgressDialog();
              Tools.ShowToast("转派完成");
              WrokFlowProcessApplicationActivity.this.finish();
            } catch (Exception ex)
            {
              Log.e(LogTag, ex.getMessage());
            }
          }
          break;
        // what=2 reports a failed upload, closes the dialog and leaves the screen.
        case 2:
          closeProgressDialog();
          Tools.ShowToast("附件上传失败，请重试！");
          WrokFlowProcessApplicationActivity.this.finish();
          break;
      }
    };
  };

  @Override
  protected void uploadFile(int index)
  {
    // A Thread can be started only once, so each index gets a new UploadThread. Any previous
    // thread is only flagged to stop, and it notices the flag between chunks.
    if (uploadThread == null)
    {
      uploadThread = new UploadThread();
    } else
    {
      try
      {
        uploadThread.stopUpload();
        uploadThread = null;
        uploadThread = new UploadThread();
      } catch (Exception ex)
      {
        Log.e(LogTag, ex.getMessage());
      }
    }
    uploadThread.index = index;
    uploadThread.start();
  }

  /**
   * Uploads cAttacheDatas at index over a plain socket with resume. It sends one header line,
   * reads a reply giving the record id and the byte offset, then streams the file from that
   * offset. Results reach uploadHandler as what 0 (progress), 1 (done) or 2 (failed).
   */
  private class UploadThread extends Thread
  {
    public int index;
    /**
     * Checked once per chunk in the copy loop.
     */
    private boolean isStop = false;

    @Override
    public void run()
    {
      Socket socket = null;
      RandomAccessFile fileOutStream = null;
      try
      {
        singleRemoteAttacheData sljd = cAttacheDatas.get(index);
        // An attachment already fully sent is reported done at once, without opening a connection.
        if (sljd.hasfilesize.equals(sljd.filesize))
        {
          Message msg = new Message();
          msg.getData().putInt("hasfilesize", Integer.valueOf(sljd.hasfilesize));
          msg.getData().putInt("index", index);
          msg.what = 1;
          uploadHandler.sendMessage(msg);
        } else
        {
          File tempfile = new File(sljd.fullStringPath);
          // The stored size is refreshed from the file on disk before deciding whether anything
          // remains to send.
          sljd.filesize = String.valueOf(tempfile.length());
          if (tempfile == null)
          {
            Message msg = new Message();
            msg.getData().putInt("hasfilesize", Integer.valueOf(sljd.hasfilesize));
            msg.getData().putInt("index", index);
            msg.what = 1;
            uploadHandler.sendMessage(msg);
          } else if (sljd.hasfilesize.equals(sljd.filesize))
          {
            Message msg = new Message();
            msg.getData().putInt("hasfilesize", Integer.valueOf(sljd.hasfilesize));
            msg.getData().putInt("index", index);
            msg.what = 1;
            uploadHandler.sendMessage(msg);
          } else
          {
            if (tempfile.exists())
            {
              // Semicolon-separated key=value fields ending in CRLF. The file name is the user id
              // followed by the GBK URL-encoded attachment name; rid carries the current id, which
              // is "0" for a new attachment.
              String head = "Content-Length=" + sljd.filesize + ";" + "filename=" + Const.curUserInfo.UserId
                  + URLEncoder.encode(sljd.attachfilename, "GBK") + ";groid=0;comid=0;uid=" + sljd.uid +
                  ";customname="
                  + URLEncoder.encode(sljd.customname, "GBK") + ";remark=0;appid=" + taskid + ";rid=" + sljd.id
                  + ";app_itemid=0" + "\r\n";
              Log.e(LogTag, head);
              socket = new Socket(Const.UPLOAD_SERVER_IP, Const.UPLOAD_SERVER_PORT);
              OutputStream outStream = socket.getOutputStream();
              outStream.write(head.getBytes("GBK"));
              PushbackInputStream inStream = new PushbackInputStream(socket.getInputStream());
              // A reply such as x=57;y=1024 sets the attachment id to "57" and makes the file read
              // resume at byte 1024; fewer than two fields throws into the failure branch.
              String response = StreamTool.readLine(inStream);
              String[] items = response.split(";");
              sljd.id = items[0].substring(items[0].indexOf("=") + 1);
              String position = items[1].substring(items[1].indexOf("=") + 1);
              if (sljd.id.equals("0"))
              {
              }
              // Opened read-only; it is only the source of the bytes written to the socket.
              fileOutStream = new RandomAccessFile(tempfile, "r");
              fileOutStream.seek(Integer.valueOf(position));
              byte[] buffer = new byte[Const.iSocketBufferSize];
              int len = -1;
              int length = Integer.valueOf(position);
              // Each chunk is written and then reported as what=0 with the running total.
              // hasfilesize is updated too, so a later resume knows how far the file got.
              while (isFileUploadf && (len = fileOutStream.read(buffer)) != -1)
              {
                // A stop request closes everything and returns without sending a message, so the
                // chain started by uploadHandler ends here.
                if (isStop)
                {
                  try
                  {
                    fileOutStream.close();
                    outStream.close();
                    inStream.close();
                    socket.close();
                  } catch (Exception ex)
                  {
                    Log.e(LogTag, ex.getMessage());
                  }
                  return;
                }
                outStream.write(buffer, 0, len);
                length += len;
                Message msg = new Message();
                msg.what = 0;
                msg.getData().putInt("hasfilesize", length);
                sljd.hasfilesize = String.valueOf(length);
                msg.getData().putInt("index", index);
                uploadHandler.sendMessage(msg);
              }
              fileOutStream.close();
              outStream.close();
              inStream.close();
              socket.close();
              // Done is reported only when the byte count reaches the file length. If the loop
              // ended because isFileUploadf became false first, no message is sent.
              if (length == tempfile.length())
              {
                Message msg = new Message();
                msg.getData().putInt("hasfilesize", length);
                sljd.hasfilesize = String.valueOf(length);
                msg.getData().putInt("index", index);
                msg.what = 1;
                uploadHandler.sendMessage(msg);
              }
            } else
            {
              // A file that no longer exists is reported as done, so the chain moves on to the
              // next attachment.
              Message msg = new Message();
              msg.getData().putInt("hasfilesize", Integer.valueOf(sljd.hasfilesize));
              msg.getData().putInt("index", index);
              msg.what = 1;
              uploadHandler.sendMessage(msg);
            }
          }
        }
      } catch (Exception ex)
      {
        // Any exception closes the file and socket if they were opened, then sends what=2, which
        // makes uploadHandler close the screen.
        try
        {
          if (fileOutStream != null)
            fileOutStream.close();
        } catch (Exception ex2)
        {
          Log.e(LogTag, "" + ex2.getMessage());
        }
        try
        {
          if (socket != null)
            socket.close();
        } catch (Exception ex2)
        {
          Log.e(LogTag, "" + ex2.getMessage());
        }
        Message msg = new Message();
        msg.getData().putInt("hasfilesize", 0);
        msg.getData().putInt("index", index);
        msg.what = 2;
        uploadHandler.sendMessage(msg);
      }
    }

    /**
     * Called from uploadFile on the main thread; it takes effect at the next chunk boundary.
     */
    public void stopUpload()
    {
      isStop = true;
    }
  }

  /**
   * Holds the thread for the current index; uploadFile replaces it for each new index.
   */
  private UploadThread uploadThread;
}
