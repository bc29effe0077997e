/*
 * Lists the members of one custom group, named by the "id" extra, with pull-to-refresh, and shows
 * a two-button dialog naming the member that was tapped. The flow mirrors the group screen. A
 * posted runnable starts the first load, getpersondata sends groupid through
 * getzidingyifenzu_personlistData, and shijulistHandler refills the shared userlist on the UI
 * thread, toggles the empty-state panel and ends the spinner. The title comes from the "title"
 * extra and falls back to a fixed text.
 */
package com.renvora.jngs.tongxunlu_zidingyifenzu;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Zidingyifenzulist_person_activity extends AbstractCwdtActivity {


    private SwipeRefreshLayout swipeRefreshLayout_shijulist;

    private LinearLayout zanwu_linear;
    private LinearLayout quanxuan_linear;
    private RelativeLayout queding_relative;
    private ListView grouppersonlist;
    private zidingyifenzu_person_listAdapter zidingyifenzulistAdapter;
    private ArrayList<singleoffice_Data> userlist=new ArrayList<singleoffice_Data>();
    public HashMap<String, String> yixuanren_xuanze=new HashMap<String, String>();
    public HashMap<String,ArrayList<String>> group_xuanzhong_xuanze=new HashMap<String, ArrayList<String>>();
    public HashMap<String,ArrayList<String>> group_zhankai_xuanze=new HashMap<String, ArrayList<String>>();
    private String from="tongxunlu";
    /**
     * This stays null when the "id" extra is missing, and it is then sent as-is in the request.
     */
    private String groupid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zidingyilist_person_main);
        PrepareComponents();
        try {
            if(getIntent().getStringExtra("id")!=null){
                groupid=getIntent().getStringExtra("id");
            }
            // With no "title" extra the fixed default title is used instead.
            if(getIntent().getStringExtra("title")!=null){
                SetAppTitle(getIntent().getStringExtra("title"));
            }else{
                SetAppTitle("自定义分组");
            }
        }catch (Exception e){

        }
        quanxuan_linear= (LinearLayout) findViewById(R.id.quanxuan_linear);
        // The select-all panel is always hidden on this screen.
        quanxuan_linear.setVisibility(View.GONE);
        zanwu_linear= (LinearLayout) findViewById(R.id.zanwu_linear);
        queding_relative= (RelativeLayout) findViewById(R.id.queding_relative);
        // from is not read from the Intent in this class. It therefore keeps its default, this
        // takes the else branch and the confirm bar is hidden.
        if(from.equals("xieyoujian")){
            queding_relative.setVisibility(View.VISIBLE);
        }else{
            queding_relative.setVisibility(View.GONE);
        }
        grouppersonlist= (ListView) findViewById(R.id.grouppersonlist);
        zidingyifenzulistAdapter=new zidingyifenzu_person_listAdapter(Zidingyifenzulist_person_activity.this,userlist);
        grouppersonlist.setAdapter(zidingyifenzulistAdapter);

        queding_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });



        grouppersonlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                singleoffice_Data sui = new singleoffice_Data();
                // The adapter stores each row's singleoffice_Data as the view tag, so the tapped
                // member is read from the view rather than by position.
                sui = (singleoffice_Data) view.getTag();
                // The dialog text is a prefix plus the member's name; the two labels are for the
                // right and left buttons.
                Mydialog_xiexin("当前选择："+sui.name,"写邮件","取消",sui);

            }
        });

        swipeRefreshLayout_shijulist = (SwipeRefreshLayout) findViewById(R.id.SwipeRefreshLayout_shijulist);
        swipeRefreshLayout_shijulist.setColorSchemeResources(R.color.blueStatus);
        swipeRefreshLayout_shijulist
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getpersondata();
                    }
                });
        swipeRefreshLayout_shijulist.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout_shijulist.setRefreshing(true);
                getpersondata();
            }
        });

    }

    /**
     * Builds a MyDialog with the given text and button labels and shows it at once. The left,
     * right and close callbacks each only dismiss the dialog.
     */
    private void Mydialog_xiexin(final String content, final String queding, final String quxiao, final singleoffice_Data singleoffice_data){


        MyDialog.DialogClickListener dialogClickListener
                = new MyDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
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
        };
        // The dialog uses the MyDialog style resource, and the activity is its context.
        MyDialog myDialog=new MyDialog(Zidingyifenzulist_person_activity.this,R.style.MyDialog,content,queding,quxiao,dialogClickListener);
        myDialog.show();
    }


    /**
     * Created on the main thread, so message handling runs on the UI thread.
     */
    private Handler shijulistHandler = new Handler() {

        public void handleMessage(Message msg) {
            // Clearing first means a failed load leaves an empty list while the toast is shown.
            userlist.clear();
            if (msg.arg1 == 0) {

                ArrayList<singleoffice_Data> userlist_result=new ArrayList<singleoffice_Data>();
                // On success the request object sets obj to its retRows list.
                userlist_result=(ArrayList<singleoffice_Data>) msg.obj;
                if(userlist_result.size()!=0){
                    userlist.addAll(userlist_result);
                    zanwu_linear.setVisibility(View.GONE);
                }else{
                    zanwu_linear.setVisibility(View.VISIBLE);
                }

            } else {

                Tools.ShowToast( "列表获取失败，请返回重试");

            }
            // Both paths refresh the adapter and stop the spinner.
            zidingyifenzulistAdapter.notifyDataSetChanged();
            swipeRefreshLayout_shijulist.setRefreshing(false);
        }
    };



    /**
     * A fresh request object is used on every load because retRows accumulates. groupid must be
     * set before RunDataAsync, since PacketData copies it into the request.
     */
    private void getpersondata() {
        getzidingyifenzu_personlistData getperson=new getzidingyifenzu_personlistData();
        getperson.dataHandler=shijulistHandler;
        getperson.groupid=groupid;
        getperson.RunDataAsync();
    }


}
