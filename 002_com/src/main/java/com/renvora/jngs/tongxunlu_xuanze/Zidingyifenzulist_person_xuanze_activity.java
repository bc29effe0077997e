/*
 * Shows the members of one custom group in a pull-to-refresh list and lets the user tick them one
 * by one or all at once. Selections passed in the intent seed yixuanren_xuanze, a map from person
 * id to name. The adapter reads that same map object to draw each check mark, so row taps and the
 * select-all button only change the map and then call notifyDataSetChanged. Loading runs from
 * getpersondata through the async loader to shijulistHandler. The handler refills userlist in
 * place and resets the select-all label from how many loaded rows are already selected. A load
 * starts once when the screen opens and again on each pull.
 */
package com.renvora.jngs.tongxunlu_xuanze;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.tongxunlu_zidingyifenzu.getzidingyifenzu_personlistData;
import com.renvora.jngs.tongxunlu_zidingyifenzu.singleoffice_Data;
import com.renvora.plat.util.ResourceUtils;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 分组人
 */
public class Zidingyifenzulist_person_xuanze_activity extends AbstractCwdtActivity{

    private ListView grouppersonlist;

    /**
     * Backing list handed to the adapter by reference. It is only cleared and refilled, never
     * replaced, so the adapter keeps seeing whatever was last loaded.
     */
    private ArrayList<singleoffice_Data> userlist =new ArrayList<>();

    private zidingyifenzu_person_xuanze_listAdapter zidingyifenzulistAdapter;

    /**
     * Selected people keyed by id, with the display name as value. It may hold ids that are not in
     * the loaded list, such as ones passed in through the intent.
     */
    public HashMap<String,String> yixuanren_xuanze = new HashMap<String ,String>();
    /**
     * Replaced by the intent's xuanzhong_group extra when that extra is present.
     */
    public HashMap<String,ArrayList<String>> group_xuanzhong_xuanze = new HashMap<String ,ArrayList<String>>();
    /**
     * Replaced by the intent's zhankai extra when that extra is present.
     */
    public HashMap<String,ArrayList<String>> group_zhankai_xuanze = new HashMap<String ,ArrayList<String>>();

    private LinearLayout yixuan_linear;
    private RelativeLayout quanxuan_relative;//全选
    private ImageView quanxuan_img;
    private TextView quxnxuan_text;

    private RelativeLayout queding_relative;//确认

    private String from = "tongxunlu";//代表从哪出进来的
    /**
     * Group whose members are loaded. It stays null when the intent has no id extra and is passed
     * to the loader as is.
     */
    private String groupid;

    private SwipeRefreshLayout swipeRefreshLayout_shijulist;

    private LinearLayout zanwu_linear;
    private LinearLayout jieshouren_l;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zidingyilist_person_main);

        // Runs before the intent is read, so a title extra read below overrides any title
        // PrepareComponents took from baseBundle.
        this.PrepareComponents();
        try {
            // Each extra replaces its matching field only when present, so a missing extra leaves
            // the empty map or the default value in place.
            HashMap<String,String> yixuanren = (HashMap<String,String>) getIntent().getSerializableExtra( "yixuanren");
            HashMap<String,ArrayList<String>> xuanzhonggroup = (HashMap<String,ArrayList<String>>) getIntent().getSerializableExtra( "xuanzhong_group");
            HashMap<String,ArrayList<String>> zhankai = (HashMap<String,ArrayList<String>>) getIntent().getSerializableExtra( "zhankai");
            if(getIntent().getStringExtra("from")!=null){
                from  =  getIntent().getStringExtra("from");
            }
            if(getIntent().getStringExtra("id")!=null){
                groupid  =  getIntent().getStringExtra("id");
            }
            if(getIntent().getStringExtra("title")!=null){
                this.SetAppTitle(getIntent().getStringExtra("title"));
            }else{
                this.SetAppTitle("自定义分组");
            }
            if(yixuanren!=null){
                yixuanren_xuanze = yixuanren;
            }
            if(xuanzhonggroup!=null){
                group_xuanzhong_xuanze = xuanzhonggroup;
            }
            if(zhankai!=null){
                group_zhankai_xuanze=zhankai;
            }
        }catch (Exception ex){

        }

        zanwu_linear = (LinearLayout) findViewById(R.id.zanwu_linear);
        yixuan_linear = (LinearLayout) findViewById(R.id.yixuan_linear);
        queding_relative = (RelativeLayout) findViewById(R.id.queding_relative);
        queding_relative.setVisibility(View.VISIBLE);

        grouppersonlist = (ListView) findViewById(R.id.grouppersonlist);
        zidingyifenzulistAdapter = new zidingyifenzu_person_xuanze_listAdapter(this,userlist);
        // Shares the map object instead of copying it, so this must come after the intent maps are
        // swapped in above. Reassigning yixuanren_xuanze later would leave the adapter drawing a
        // different map from the one the taps change.
        zidingyifenzulistAdapter.yixuanren_xuanze = this.yixuanren_xuanze;
        grouppersonlist.setAdapter(zidingyifenzulistAdapter);

        queding_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        grouppersonlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                singleoffice_Data sui =  new singleoffice_Data();
                // The tag is the row's singleoffice_Data, set by the adapter in getView. Each tap
                // toggles that id in or out of the selection.
                sui = (singleoffice_Data)view.getTag();
                if (yixuanren_xuanze.containsKey(sui.id)) {
                    yixuanren_xuanze.remove(sui.id);
                }
                else {
                    yixuanren_xuanze.put(sui.id, sui.name);
                }

                zidingyifenzulistAdapter.notifyDataSetChanged();
            }
        });

        //全选
        quanxuan_relative= (RelativeLayout) findViewById(R.id.quanxuan_relative);
        quanxuan_img= (ImageView) findViewById(R.id.quanxuan_img);
        quxnxuan_text = (TextView) findViewById(R.id.quanxuan_text);

        quanxuan_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The label text doubles as the toggle state. Select-all adds every loaded
                    // row, and cancel-all removes only the loaded rows, so selections made
                    // elsewhere survive. For example, with rows a, b, c and a map holding {x},
                    // select-all gives {a,b,c,x} and cancel-all returns the map to {x}.
                    if(quxnxuan_text.getText().toString().equals("全选")){
                        quxnxuan_text.setText("取消全选");
                        quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
                        for (int i =0;i<userlist.size();i++){

                            (yixuanren_xuanze).put(userlist.get((i)).id,userlist.get(i).name);
                        }
                    }else if(quxnxuan_text.getText().toString().equals("取消全选")){
                        quxnxuan_text.setText("全选");
                        quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
                        for (int i =0;i<userlist.size();i++){
                            (yixuanren_xuanze).remove(userlist.get((i)).id);
                        }
                    }
                    zidingyifenzulistAdapter.notifyDataSetChanged();
                }catch (Exception e){

                }



            }
        });
        //人员列表下拉刷新
        swipeRefreshLayout_shijulist = (SwipeRefreshLayout) findViewById(R.id.SwipeRefreshLayout_shijulist);
        swipeRefreshLayout_shijulist.setColorSchemeResources(R.color.blueStatus);
        swipeRefreshLayout_shijulist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getpersondata();
            }
        });
        // Queued on the view so the spinner is switched on after setup, and the first load starts
        // then. Later loads come from pulls through onRefresh.
        swipeRefreshLayout_shijulist.post(new Runnable() {

            @Override
            public void run() {

                swipeRefreshLayout_shijulist.setRefreshing(true);

                getpersondata();

            }

        });


    }

    /**
     * 添加、更新选中的人
     * @param key
     */
    private void showpersion(String key){
        String name = yixuanren_xuanze.get(key);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(4,0,0,0);
        TextView textView = new TextView(this);
        textView.setLayoutParams(lp);
        textView.setText(name);
        textView.setTextSize(14);
        textView.setGravity( Gravity.CENTER );
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setBackgroundResource(R.drawable.shape_jieshouren_hui );
        jieshouren_l.addView(textView);
    }

    //handler 刷新
    private Handler shijulistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cleared before the result is checked, so a failed load leaves the list empty while
            // the failure toast shows.
            userlist.clear();
            if (msg.arg1 == 0) {//成功
                ArrayList<singleoffice_Data> userlist_result = new ArrayList<>();
                userlist_result = (ArrayList<singleoffice_Data>)msg.obj;
                if(userlist_result.size() != 0){
                    userlist.addAll(userlist_result);
                    zanwu_linear.setVisibility(View.GONE);
                }else {
                    zanwu_linear.setVisibility(View.VISIBLE);
                }
            } else {
                Tools.ShowToast("列表获取失败，请返回重试");
            }
            zidingyifenzulistAdapter.notifyDataSetChanged();

            swipeRefreshLayout_shijulist.setRefreshing(false);

            //如果userlist 的项已选 则将全选改成取消全选
            Iterator<String> ite = yixuanren_xuanze.keySet().iterator();

            int i = yixuanren_xuanze.size();
            int y=0;
            while (ite.hasNext()) {
                String key = ite.next();
                singleoffice_Data sData = new singleoffice_Data();
                sData.id= String.valueOf(key);
                if( userlist.contains(sData)){
                    y=y+1;
                }
            }
            try {
                // Shows cancel-all only when every loaded row is selected and something in this
                // list is selected. With 3 rows and selections {a,b,c,x} where x is elsewhere, y is
                // 3, so cancel-all shows; an empty list gives y of 0, so select-all shows.
                if( userlist.size() == y &&  y!=0 ){
                    quxnxuan_text.setText("取消全选");
                    quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
                }else{
                    quxnxuan_text.setText("全选");
                    quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
                }
            }catch (Exception e){

            }

        }
    };

    /**
     * 监听Back键按下事件:
     * 按下时关闭页面并返回true,不再继续传播.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen, as its top-left button does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Wires the top-left button to close the screen and applies any APP_TITLE found in baseBundle.
     * btn_TopRightButton is only looked up here.
     */
    @Override
    public  void  PrepareComponents(){
        btn_TopLeftButton  = (Button) this.findViewById(ResourceUtils.getId(this, "quxiaobutton"));
        btn_TopLeftButton.setVisibility(View.VISIBLE);
        Resources resources = getResources();
        btn_TopLeftButton.setBackgroundDrawable(resources.getDrawable(ResourceUtils.getDrawableId(this, "top_left_btn_drawable")));
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_TopRightButton = (Button) this.findViewById(R.id.editbutton);
        if (baseBundle.containsKey(APP_TITLE)) {
            this.SetAppTitle(baseBundle.getString(APP_TITLE));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 刷新
     */
    private  void getpersondata(){
        // Creates a new loader on every call. Its result reaches shijulistHandler, which also
        // stops the refresh spinner.
        getzidingyifenzu_personlistData getperson = new getzidingyifenzu_personlistData();
        getperson. dataHandler =shijulistHandler;
        getperson.groupid=groupid;
        getperson.RunDataAsync();
    }
}
