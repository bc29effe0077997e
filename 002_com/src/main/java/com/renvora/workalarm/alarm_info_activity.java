/*
 * Lists pending alarms from the shared Const.alarmAppList and acts on taps. A rejected-check item
 * asks for confirmation, then marks the item read on the server through
 * update_rejected_readstatus. On success, updateHandler removes the item from the shared list and
 * refreshes the adapter, which holds that same list. Delayed and overdue complaint items ignore
 * taps; any other item starts the activity named by its modelclass and closes this screen. A
 * button stores today's date under a shared key and shows a toast saying the window won't pop up
 * again today.
 */
package com.renvora.workalarm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvora.jngs.activity.MyDialog;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.jngs.qingjia.QingjiaMainListActivity;
import com.renvora.jngs.util.JngsApplication;
import com.renvora.plat.dataopt.single_app_info;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

public class alarm_info_activity extends Activity
{
    private LinearLayout guanbi;
    private ListView lv_alarmlist;
    private alarmListAdapter listadapter;
    private TextView txt_isee;

    private String LogTag = "Alarm_info_Activity";

    /**
     * Holds the modelgroup of the last tapped rejected item, which is sent to the server as cid
     * when the confirm button is pressed.
     */
    private String str_isee_id ="";//要已读的id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, since Android throws if
        // it is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉窗口标题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_info);
        initList();


    }

    protected void initList() {

        lv_alarmlist = (ListView) this.findViewById(R.id.lv_alarmlist);
        // The adapter is given the shared list itself, so removing an entry from
        // Const.alarmAppList in updateHandler is enough for its row to disappear after
        // notifyDataSetChanged.
        listadapter = new alarmListAdapter(this, Const.alarmAppList);
        txt_isee = (TextView)this.findViewById(R.id.txt_isee);

        lv_alarmlist.setAdapter(listadapter);
        guanbi = (LinearLayout) findViewById(R.id.guanbi);
        guanbi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alarm_info_activity.this.finish();
                alarm_info_activity.this.overridePendingTransition(
                        R.anim.chu, R.anim.chu);
            }
        });
        lv_alarmlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's tag holds its single_app_info, set in alarmListAdapter.getView.
                single_app_info sai = (single_app_info)view.getTag();
                if (sai.modelclass.equals("rejectedcheck")) {
                    //驳回信息由本人确认后已读
                    str_isee_id = sai.modelgroup;
                    show_isee_dialog("您确认不再查看该条信息吗？","确定","取消");

                }else if(sai.modelclass.equals("delaycomplaints")) {
                    //延期投诉：点击不做处理
                } else if(sai.modelclass.equals("timesovercomplaints")) {
                    //超期投诉：点击不做处理
                } else{
                    // Only items outside the three special kinds leave the screen when tapped.
                    startAppByAppInfo(sai);
                    alarm_info_activity.this.finish();
                }
            }
        });

        txt_isee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores today's date string under the alarm_info_isee_date key in shared data
                // before closing.
                GlobalData.SetSharedData(alarm_info_activity.this,"alarm_info_isee_date",Tools.getDateStr());
                Tools.ShowToast("本通知窗口今天将不再主动出现");
                alarm_info_activity.this.finish();
            }
        });
    }

    protected void startAppByAppInfo(single_app_info sai) {
        Intent intent = null;

            // Items whose modelclass equals this fixed label are handled by a TONGZHITONGGAO
            // broadcast instead of an activity.
            if (sai.modelclass.equals("\u901a\u77e5\u901a\u544a")) {
                Tools.SendBroadCast(JngsApplication.getInstance(),
                        "TONGZHITONGGAO");
            } else {

                // When the target is the leave list activity, QINGJIAFENYE is set to 2 before that
                // activity starts.
                if (sai.modelclass.equals(QingjiaMainListActivity.class
                        .getName())) {
                    // 判断为已审核已请假信息
                    Const.QINGJIAFENYE = 2;
                }

                // modelclass is taken as a fully qualified activity class name. If that class
                // cannot be loaded, a toast is shown and intent stays null.
                try {
                    intent = new Intent(alarm_info_activity.this,
                            Class.forName(sai.modelclass));
                } catch (Exception ex) {
                    Log.e(LogTag, ex.getMessage());
                    Tools.ShowToast(alarm_info_activity.this, "该功能暂不可用");
                }
                // 类名无法加载时不启动
                if (intent == null) {
                    return;
                }
                // cntitle carries the item's title to the started screen.
                intent.putExtra("cntitle", sai.modeltitle);
                startActivity(intent);
            }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, not auto-repeats, closes the screen with the chu
        // animation.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            this.finish();
            this.overridePendingTransition(R.anim.chu, R.anim.chu);
        }
        return false;
    }

    private void show_isee_dialog(String title,String queding,String quxiao) {
        new MyDialog(this, R.style.MyDialog, title, queding,quxiao,
                new MyDialog.DialogClickListener() {
                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        update_readstatus(); //点击确认后已读,提取id更新
                        dialog.dismiss();
                    }
                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onguanbiBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }


                }).show();
    }

    private void update_readstatus(){
        update_rejected_readstatus uReadstatus = new update_rejected_readstatus();
        uReadstatus.strCid = str_isee_id;
        uReadstatus.dataHandler = updateHandler;
        // The request runs asynchronously and reports through updateHandler, so the list changes
        // only when the reply arrives.
        uReadstatus.RunDataAsync();
    }

    private Handler updateHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    String strCid = msg.obj.toString();
                    // Walks from the end and removes the first match found, i.e. the last rejected
                    // item whose modelgroup equals the returned cid, then stops.
                    for (int i = Const.alarmAppList.size()-1;i>=0;i--) {
                        single_app_info sInfo = Const.alarmAppList.get(i);
                        if (sInfo.modelclass.equals("rejectedcheck") && sInfo.modelgroup.equals(strCid)) {
                            Const.alarmAppList.remove(i);
                            break;
                        }
                    }
                    listadapter.notifyDataSetChanged();
                    break;
                case 1:
                    // A failure may carry the server's msg or the raw reply text; when obj is
                    // null, no toast is shown.
                    if (msg.obj != null) {
                        Tools.ShowToast(msg.obj.toString());
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
