/*
 * Runs one chat dialog. Messages loaded by getzixunItems fill localdatas in reversed order.
 * Non-empty text the user sends is added at once as a pending item and posted through
 * setmassageItems. Each own message is tagged with the counter i as noticeid, and the reply
 * handler and the resend broadcast use that id to change its sendOK and lose flags. Two receivers
 * registered in onCreate and released in onDestroy handle BROADCAST_LOCALNOTIFY_NOTICE from
 * ProcesserZixun by reloading the list and BROADCAST_AGAIN by resending one message.
 */
package com.renvora.jngs.zixunhudongnsr;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.Collections;

public class Zixun_main_activity extends AbstractCwdtActivity {
     private String BROADCAST_LOCALNOTIFY_NOTICE = "BROADCAST_LOCALNOTIFY_NOTICE";
     private String BROADCAST_AGAIN = "BROADCAST_AGAIN";
     private boolean isRefresh = false;
    private ListView lv_attach_history;
    private EditText fasong;
    private TextView jilu;
    private String notice;
    /**
     * Counter for ids of messages sent from this screen; it starts at 0 for each new activity, so
     * the first message sent gets noticeid 1.
     */
    private int i = 0;
    private TextView fasong_btn;
    private ArrayList<singlezixunItem> localdatas;
    private ArrayList<singlezixunItem> localdatas2;
    private zixunAdatpter noticeAdatpter;
    public static boolean isFileUploadf = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zixun_main);
        PrepareComponents();
        SetAppTitle("咨询互动");
        getlistData();
        InitListView();
        registerBoradcastReceiver();
        againBoradcastReceiver();
        fasong = (EditText) findViewById(R.id.fasong);
        jilu = (TextView) findViewById(R.id.jilu);
        fasong_btn = (TextView) findViewById(R.id.fasong_btn);
        fasong_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notice = fasong.getText().toString();
                if(!notice.equals("") && !notice.equals(null)) {
                           singlezixunItem zixunitem = new singlezixunItem();
                    zixunitem.name = "我";
                    zixunitem.notice = notice;
                    // i is advanced before both the item and setmessage read it, so the request
                    // carries the same id as the row shown; e.g. the third message sent gets id 3
                    // in both.
                    i++;
                    zixunitem.noticeid = i;
                    zixunitem.uid = Const.curUserInfo.UserId;
                    zixunitem.sendOK = 0;
                    localdatas.add(zixunitem);
                    noticeAdatpter.notifyDataSetChanged();
                    lv_attach_history.setSelection(lv_attach_history.getBottom());
                    fasong.setText("");
                    // setmessage reads the notice and i fields, so they must already hold this
                    // message's text and id.
                    setmessage();
                }    else {
                    Tools.ShowToast("内容不能为空！");
                }
            }
        });

        jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Zixun_main_activity.this,history_activity.class);
                startActivity(intent);
            }
        });
    }

    private Handler setmessageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Success is recognised by msg.obj being a singlezixunItem, whose noticeid marks
                // that message sent.
                singlezixunItem abcArrayList = (singlezixunItem) msg.obj;
                ChangeState_gone(abcArrayList.noticeid);
            } catch (Exception e) {
                // The failure path reads the id from msg.obj's text, e.g. "3" marks message 3 as
                // failed with sendOK 1 and lose 1.
                ChangeState_lose(Integer.parseInt(msg.obj.toString()));
                Toast.makeText(Zixun_main_activity.this, "数据发送失败！", Toast.LENGTH_SHORT).show();
            }
        }
    };
        private BroadcastReceiver zixunhudongReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BROADCAST_LOCALNOTIFY_NOTICE")) {
                isRefresh = true;
                getlistData();
            }
        }
    };
    private BroadcastReceiver againReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BROADCAST_AGAIN")) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                String noticeid = bundle.getString("noticeid");
               singlezixunItem zixunitem = findOwnItem(noticeid);
                if (zixunitem == null) {
                    return;
                }
                // i is swapped to the old message's id only for the setmessage call and then
                // restored, so new messages keep counting: with i at 5, resending message 2 sends
                // id 2 and leaves i at 5 again.
                int nextId = i;
                i = zixunitem.noticeid;
                // ChangeState_again followed by ChangeState_visible leaves the item at sendOK 0
                // and lose 0, the same pending state as a fresh message, until the reply arrives.
                ChangeState_again(i);
                ChangeState_visible(i);
                // setmessage sends the notice field, so it is overwritten with the old text; the
                // next send replaces it again.
                Zixun_main_activity.this.notice = zixunitem.notice;
                setmessage();
                i = nextId;
                Tools.ShowToast("重新发送");
            }
        }
    };
    private singlezixunItem findOwnItem(String noticeid) {
        if (noticeid == null || localdatas == null) {
            return null;
        }
        String userId = String.valueOf(Const.curUserInfo.UserId);
        for (singlezixunItem ssd : localdatas) {
            // Only items whose uid matches the current user qualify, which are the ones the send
            // button adds; ids are compared as strings after trimming the extra, e.g. " 2" matches
            // noticeid 2.
            if (String.valueOf(ssd.noticeid).equals(noticeid.trim())
                    && userId.equals(String.valueOf(ssd.uid))) {
                return ssd;
            }
        }
        return null;
    }
    /**
     * Marks every item with this id as sent; the other ChangeState methods differ only in the
     * sendOK and lose values they write.
     */
    private  void ChangeState_gone(int i){
        for(singlezixunItem ssd:localdatas){
            if(ssd.noticeid == i){
                ssd.sendOK = 1;
                noticeAdatpter.notifyDataSetChanged();
            }
        }
    }
    private  void ChangeState_visible(int i){
        for(singlezixunItem ssd:localdatas){
            if(ssd.noticeid == i){
                ssd.sendOK = 0;
                noticeAdatpter.notifyDataSetChanged();
            }
        }
    }
    private  void ChangeState_lose(int i){
        for(singlezixunItem ssd:localdatas){
            if(ssd.noticeid == i){
                ssd.sendOK = 1;
                ssd.lose = 1;
                noticeAdatpter.notifyDataSetChanged();
            }
        }
    }
    private  void ChangeState_again(int i){
        for(singlezixunItem ssd:localdatas){
            if(ssd.noticeid == i){
                ssd.sendOK = 1;
                ssd.lose = 0;
                noticeAdatpter.notifyDataSetChanged();
            }
        }
    }


    private void InitListView() {
        localdatas = new ArrayList<singlezixunItem>();
        lv_attach_history = (ListView) findViewById(R.id.listView1);
        noticeAdatpter = new zixunAdatpter(this, localdatas);
        lv_attach_history.setAdapter(noticeAdatpter);
        lv_attach_history.setSelection(lv_attach_history.getBottom());

    }

       public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BROADCAST_LOCALNOTIFY_NOTICE);
        //注册广播
        registerReceiver(zixunhudongReceiver, myIntentFilter);
    }

    public void againBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BROADCAST_AGAIN);
        //注册广播
        registerReceiver(againReceiver, myIntentFilter);
    }

       @Override
    protected void onDestroy() {
        //取消注册的事件
        unregisterReceiver(zixunhudongReceiver);
        unregisterReceiver(againReceiver);
        // ProcesserZixun compares incoming recids with this value, so clearing it makes messages
        // for this dialog raise notifications again once the screen is gone.
        com.renvora.jngs.data.Const.strCurrentdialogId = "";
        super.onDestroy();
    }
    protected void getlistData() {
        getzixunItems gwifin = new getzixunItems();
        gwifin.currentPage = strCurrentPage;
        gwifin.dataHandler = dataReceiveHandler;
        gwifin.RunDataAsync();
    }

    protected void setmessage() {
        setmassageItems gwifin = new setmassageItems();
        gwifin.currentPage = strCurrentPage;
        // notice is a static field of setmassageItems, shared by all its instances, while noticeid
        // belongs to this request.
        setmassageItems.notice = notice;
        gwifin.noticeid = i;
        gwifin.dataHandler = setmessageHandler;
        gwifin.RunDataAsync();
    }

    @SuppressLint("HandlerLeak")
    private Handler dataReceiveHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            try {
                ArrayList<singlezixunItem> tmpArrayList = (ArrayList<singlezixunItem>) msg.obj;
                if (isRefresh) {
                    localdatas.clear();
                }
                localdatas.addAll(tmpArrayList);
                // reverse runs over the whole list after the add; e.g. a refresh receiving [c, b,
                // a] shows [a, b, c]. A refresh also replaces items added by the send button with
                // the server's list.
                Collections.reverse(localdatas);
                noticeAdatpter.notifyDataSetChanged();
            } catch (Exception e) {
                Toast.makeText(Zixun_main_activity.this, "数据获取出错！", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
