/*
 * Shows a pull-to-refresh list of offices and lets the user open one. Each refresh starts a
 * getqitadanweilistData request whose result Message reaches shijulistHandler, which refills
 * userlist, the same list the adapter reads. Tapping a row reads the singleoffice_Data the adapter
 * stored as the row's tag. From there it opens either a contact list or, for any other "from"
 * value, a selection screen that is handed the three selection maps and returns them under request
 * code 12. The handler uses the adapter and refresh layout, so onCreate must create them before
 * the first load, which is posted to run after layout.
 */
package com.renvora.jngs.tongxunlu_qitadanwei;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.tongxunlu.Tongxunlu_main_zuzhijigou;
import com.renvora.jngs.tongxunlu_xuanze.Tongxunlu_main_zuzhijigou_xuanze;
import com.renvora.jngs.tongxunlu_zidingyifenzu.singleoffice_Data;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Qitadanwei_activity extends AbstractCwdtActivity{
    /**
     * Receives each load result; arg1 0 means obj holds the parsed rows, any other value shows a
     * failure toast.
     */
    private Handler     shijulistHandler;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private ArrayList<singleoffice_Data> userlist ;
    private qitadanwei_listAdapter    shijulistAdapter;
    private SwipeRefreshLayout swipeRefreshLayout_shijulist;
    private ListView    shiju_list;
    /**
     * Selected people, key to display name; showpersion looks names up by key, and the map is sent
     * to and replaced by the selection screen.
     */
    public HashMap<String, String> yixuanren_xuanze = new HashMap<>();
    /**
     * Forwarded to the selection screen and replaced from its result, never read otherwise here.
     */
    public HashMap<String,ArrayList<String>> group_xuanzhong_xuanze = new HashMap<>();
    public HashMap<String,ArrayList<String>> group_zhankai_xuanze = new HashMap<>();
    private RelativeLayout queding_relative;
    /**
     * Overridden by the "from" extra; decides whether the confirm bar shows and which screen a row
     * tap opens.
     */
    private String from = "tongxunlu";
    private LinearLayout jieshouren_l,yixuan_linear;
    public Qitadanwei_activity(){
        userlist = new ArrayList<>();

        // A no-argument Handler binds to the looper of the thread running this constructor, which
        // is where handleMessage runs.
        shijulistHandler = new Handler(){
            @Override
            public void handleMessage(Message msg)
            {
                // Cleared before checking the outcome, so a failed refresh empties the list; five
                // shown rows become zero plus the toast.
                userlist.clear();
                if(msg.arg1 == 0)
                {
                    ArrayList<singleoffice_Data> userlist_result = new ArrayList<>();
                    userlist_result = (ArrayList<singleoffice_Data>)msg.obj;
                    if(userlist_result.size()!=0 )
                    {
                        userlist.addAll(userlist_result);
                    }
                }
                else
                {
                    Tools.ShowToast("列表获取失败，请返回重试");
                }
                // Runs on success and failure alike, so the list redraws and the spinner always
                // stops.
                shijulistAdapter.notifyDataSetChanged();
                swipeRefreshLayout_shijulist.setRefreshing(false);
            }
        };
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.shijulist_main);
        this.PrepareComponents();
        this.SetAppTitle("单位列表");

        // Any exception while reading extras is swallowed and the defaults above stay in place.
        try {
            HashMap<String, String> yixuanren = (HashMap<String, String>) getIntent().getSerializableExtra("yixuanren");
            HashMap<String,ArrayList<String>> xuanzhonggroup = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra("xuanzhong_group");
            HashMap<String,ArrayList<String>> zhankai = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra("zhankai");
            if(getIntent().getStringExtra("from")!=null){
                from = getIntent().getStringExtra("from");
            }
            if(yixuanren!=null){
                yixuanren_xuanze = yixuanren;
            }
            if(xuanzhonggroup!=null){
                group_xuanzhong_xuanze = xuanzhonggroup;
            }
            if(zhankai!=null){
                group_zhankai_xuanze = zhankai;
            }
        }catch (Exception e){

        }
        yixuan_linear = (LinearLayout)findViewById(R.id.yixuan_linear);
        queding_relative = (RelativeLayout)findViewById(R.id.queding_relative);
        // The confirm bar is visible only when "from" is "xieyoujian".
        if(from.equals("xieyoujian")){
            queding_relative.setVisibility(View.VISIBLE);
        }
        else {
            queding_relative.setVisibility(View.GONE);
        }

        shiju_list = (ListView) findViewById(R.id.shiju_list);
        shijulistAdapter = new qitadanwei_listAdapter(this,userlist);
        shiju_list.setAdapter(shijulistAdapter);
        queding_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        shiju_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                singleoffice_Data sui = new singleoffice_Data();
                // Uses the row view's tag, set in the adapter's getView, rather than the position
                // to find the tapped office.
                sui = (singleoffice_Data)view.getTag();
                if(from.equals("tongxunlu")){
                    //跳转联系人列表
                    Intent intent = new Intent(Qitadanwei_activity.this,Tongxunlu_main_zuzhijigou.class);
                    intent.putExtra("officeid",sui.id);
                    intent.putExtra("title",sui.name);
                    startActivity(intent);
                }else {
                    //跳转联系人列表
                    Intent intent = new Intent(Qitadanwei_activity.this, Tongxunlu_main_zuzhijigou_xuanze.class);
                    intent.putExtra("officeid", sui.id);
                    intent.putExtra("title", sui.name);
                    intent.putExtra("yixuanren", yixuanren_xuanze);
                    intent.putExtra("xuanzhong_group",group_xuanzhong_xuanze);
                    intent.putExtra("zhankai",group_zhankai_xuanze);
                    // Request code 12 is the only case onActivityResult handles.
                    startActivityForResult(intent, 12);
                }
            }
        });
        swipeRefreshLayout_shijulist = (SwipeRefreshLayout)findViewById(R.id.SwipeRefreshLayout_shijulist);
        swipeRefreshLayout_shijulist.setColorSchemeResources(R.color.blueStatus);
        swipeRefreshLayout_shijulist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getshijuData();
            }
        });
        // Posting defers the first spinner and load until the layout has been attached.
        swipeRefreshLayout_shijulist.post(new Runnable() {

            @Override
            public void run() {
                swipeRefreshLayout_shijulist.setRefreshing(true);
                getshijuData();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode){
            case 12:
                // A null result leaves the current selection unchanged.
                if(data!=null) {
                    HashMap<String, String> yixuanren = (HashMap<String, String>) data.getSerializableExtra("yixuanren");
                    HashMap<String,ArrayList<String>> xuanzhonggroup = (HashMap<String, ArrayList<String>>) data.getSerializableExtra("xuanzhong_group");
                    HashMap<String,ArrayList<String>> zhankai = (HashMap<String, ArrayList<String>>) data.getSerializableExtra("zhankai");
                    // All three maps are replaced wholesale by what the selection screen returned.
                    yixuanren_xuanze = yixuanren;
                    group_xuanzhong_xuanze = xuanzhonggroup;
                    group_zhankai_xuanze = zhankai;
                    if(yixuanren_xuanze.size()==0){
                        yixuan_linear.setVisibility(View.GONE);
                    }else {
                        yixuan_linear.setVisibility(View.VISIBLE);;
                        Iterator ite = yixuanren.keySet().iterator();
                        jieshouren_l = (LinearLayout)findViewById(R.id.jieshouren);
                        // Existing chips are removed first so each returned key yields exactly one
                        // chip.
                        jieshouren_l.removeAllViews();
                        while (ite.hasNext()){
                            String key = (String)ite.next();
                            showpersion(key);
                        }
                    }
                }
                break;
        }
    }
    /**
     * Appends one gray name chip to jieshouren_l, which onActivityResult must look up before
     * calling; margin is 4 pixels on the left and text size 14 sp.
     */
    private void showpersion(String key){
        String name = yixuanren_xuanze.get(key);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(4, 0, 0, 0);
        TextView textView = new TextView(this);
        textView.setLayoutParams(lp);
        textView.setText(name);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setBackgroundResource(R.drawable.shape_jieshouren_hui);
        jieshouren_l.addView(textView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without setting a result, so the opener receives no data from this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void PrepareComponents()
    {
        // The left button is found by resource name instead of a generated id and simply closes
        // the screen.
        btn_TopLeftButton = (Button)this.findViewById(com.renvora.plat.util.ResourceUtils.getId(this,"quxiaobutton"));
        btn_TopLeftButton.setVisibility(View.VISIBLE);
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.plat.util.ResourceUtils.getDrawableId(this, "top_left_btn_drawable")));
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_TopRightButton = (Button)this.findViewById(R.id.editbutton);
        // onCreate calls SetAppTitle right after this method, so its fixed title replaces any
        // title taken from baseBundle here.
        if( baseBundle.containsKey(APP_TITLE) )
        {
            this.SetAppTitle(baseBundle.getString(AbstractCwdtActivity.APP_TITLE));
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    //获取单位列表
    private void getshijuData(){
        // A fresh request object is built for each refresh, and its result goes to
        // shijulistHandler.
        getqitadanweilistData getquyudata = new getqitadanweilistData();
        getquyudata.dataHandler = shijulistHandler;
        getquyudata.RunDataAsync();
    }
}
