/*
 * Lists the people of the current user's department in a pull-to-refresh list, showing each
 * person's work duration and annotation state, and opens a calendar screen for the person tapped.
 * onCreate reads an optional preselected map, a title and a single-person flag from the intent. It
 * then gives the adapter the same userlist, hashgzl and selection map objects, so later changes to
 * them appear after notifyDataSetChanged. A refresh first loads people asynchronously into
 * userlist; that handler then starts the duration load, whose handler fills hashgzl keyed by
 * UserId.
 */
package com.renvora.jngs.gongzuorizhi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.getKeshirenyuanData;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class rizhi_keshirenyuan_xuanze_activity extends AbstractCwdtActivity {
    private SwipeRefreshLayout swipeRefreshLayout_shijulist;
    private ListView grouppersonlist;
    private LinearLayout jieshouren_l;
    private RelativeLayout queding_relative,
            quanxuan_relative;
    /**
     * True when the intent extra "person" equals "one"; the confirm handler then refuses a
     * selection of more than one person.
     */
    public boolean isone=false;
    private LinearLayout quanxuan_linear;
    private ImageView quanxuan_img;
    private TextView queding,
            quxnxuan_text;
    private rizhi_keshirenyuan_xuanze_listAdapter zidingyifenzulistAdapter;
    private LinearLayout  yixuan_linear,zanwu_linear;

    private ArrayList<singlekeshirenyuan_Data> userlist = new ArrayList<singlekeshirenyuan_Data>();
    /**
     * Selected people keyed by UserId; after onCreate this same map object is held by the adapter,
     * so edits here change the row checkboxes.
     */
    public HashMap<String, singlekeshirenyuan_Data> yixuanren_xuanze = new HashMap<String, singlekeshirenyuan_Data>();
    /**
     * Read when the activity object is constructed, before onCreate runs, from the current user
     * held in Const.
     */
    private String departmentId =Const.curUserold.department_id;
    /**
     * Duration and annotation data keyed by UserId, shared with the adapter and refilled by
     * gzlHandler.
     */
    private HashMap<String,singlerenyuangongzuoliangdata> hashgzl=new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.keshi_person_main);
        PrepareComponents();
        // Any exception here is caught and ignored, so a bad extra leaves whatever defaults were
        // already set, possibly including the title.
        try{
            HashMap<String , singlekeshirenyuan_Data> yixuanren=new HashMap<>();
            if (getIntent().getSerializableExtra("yixuanren") != null) {
                yixuanren = (HashMap<String, singlekeshirenyuan_Data>) getIntent().getSerializableExtra("yixuanren");
            }
            if (getIntent().getStringExtra("title") != null) {
                SetAppTitle(getIntent().getStringExtra("title"));
            } else {
                SetAppTitle("自定义分组");
            }
            String person=getIntent().getStringExtra("person");
            if(person!=null&&person.equals("one")){
                isone=true;
            }
            if(yixuanren!=null){
                yixuanren_xuanze=yixuanren;
            }
        }catch(Exception e){};

        queding = (TextView) findViewById(R.id.queding);
        queding.setText("查看");
        zanwu_linear=(LinearLayout)findViewById(R.id.zanwu_linear) ;
        yixuan_linear=(LinearLayout)findViewById(R.id.yixuan_linear);
        queding_relative = (RelativeLayout) findViewById(R.id.queding_relative);
        // The confirm bar starts hidden, so its click handler below can fire only if the bar is
        // made visible later.
        queding_relative.setVisibility(View.GONE);

        grouppersonlist = (ListView) findViewById(R.id.grouppersonlist);
        zidingyifenzulistAdapter = new rizhi_keshirenyuan_xuanze_listAdapter(this, userlist,hashgzl);
        zidingyifenzulistAdapter.yixuanren_xuanze = yixuanren_xuanze;
        grouppersonlist.setAdapter(zidingyifenzulistAdapter);
        queding_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single-person mode more than one selection only shows a toast; exactly one
                // selection is pulled out of the map and opened in the calendar; zero selections
                // do nothing.
                if(isone&&yixuanren_xuanze.size()>1){
                    Tools.ShowToast("只可选择一人");
                }else{
                    singlekeshirenyuan_Data jieshourendata = new singlekeshirenyuan_Data();
                    if (yixuanren_xuanze.size() == 1) {
                        Iterator iter = yixuanren_xuanze.keySet().iterator();
                        while (iter.hasNext()) {
                            String key = (String) iter.next();
                            jieshourendata = yixuanren_xuanze.get(key);
                        }
                        Intent intent=new Intent(rizhi_keshirenyuan_xuanze_activity.this, Rili_qitarenrizhiMainActivity.class);
                        intent.putExtra("renyuan",jieshourendata);
                        startActivity(intent);
                    }
                }

            }
        });
        grouppersonlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {//点击列表中的数据就可以进入日历
                singlekeshirenyuan_Data sui = new singlekeshirenyuan_Data();
                // The adapter tags each row with its person, so the tag here is the person in the
                // tapped row and the placeholder object above is replaced.
                sui = (singlekeshirenyuan_Data) view.getTag();
                Intent intent=new Intent(rizhi_keshirenyuan_xuanze_activity.this, Rili_qitarenrizhiMainActivity.class);
                intent.putExtra("renyuan",sui);
                startActivity(intent);
            }
        });
        quanxuan_linear=(LinearLayout)findViewById(R.id.quanxuan_linear) ;
        // Select-all is hidden here, though its handler and label are still kept up to date.
        quanxuan_linear.setVisibility(View.GONE);
        quanxuan_relative=(RelativeLayout)findViewById(R.id.quanxuan_relative);
        quanxuan_img=(ImageView)findViewById(R.id.quanxuan_img);
        quxnxuan_text=(TextView)findViewById(R.id.quanxuan_text);
        quanxuan_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The label text also serves as the state flag: "全选" means the next tap
                    // selects everyone, "取消全选" means it clears them.
                    if(quxnxuan_text.getText().toString().equals("全选")){
                        quxnxuan_text.setText("取消全选");
                        quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
                        // Each listed person is put under their UserId, so people already selected
                        // are just overwritten rather than added twice.
                        for(int i=0;i<userlist.size();i++){
                            yixuanren_xuanze.put(userlist.get(i).UserId,userlist.get(i));
                        }
                    }else if(quxnxuan_text.getText().toString().equals("取消全选")){
                        quxnxuan_text.setText("全选");
                        quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
                        // Only listed people are removed, so preselected people who are not in the
                        // current list stay selected.
                        for(int i=0;i<userlist.size();i++){
                            yixuanren_xuanze.remove(userlist.get(i).UserId);
                        }
                    }
                    zidingyifenzulistAdapter.notifyDataSetChanged();
                }catch(Exception e){};
            }
        });
        swipeRefreshLayout_shijulist=(SwipeRefreshLayout)findViewById(R.id.SwipeRefreshLayout_shijulist);
        swipeRefreshLayout_shijulist.setColorSchemeResources(R.color.blueStatus);
        swipeRefreshLayout_shijulist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getpersondata();
            }
        });
        // Posting defers the first load and the spinner until the layout has attached, and this is
        // the only load that shows the spinner before the fetch starts.
        swipeRefreshLayout_shijulist.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout_shijulist.setRefreshing(true);
                getpersondata();
            }
        });
    }
    /**
     * Appends a grey chip with the selected person's name to jieshouren_l; key must be present in
     * yixuanren_xuanze, since its value is read without a check.
     */
    private void showpersion(String key){
        singlekeshirenyuan_Data data = yixuanren_xuanze.get(key);
        String name = data.UserName;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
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
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Each refresh creates a new fetcher; results come back through shijulistHandler with arg1 as
     * the status and obj as the person list.
     */
    private void getpersondata(){
        getKeshirenyuanData getperson=new getKeshirenyuanData();
        getperson.dataHandler = shijulistHandler;
        getperson.departmentId = departmentId;
        getperson.RunDataAsync();

    }

    private Handler shijulistHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The list is cleared first, so a failed load leaves it empty while keeping the
            // placeholder's previous visibility.
            userlist.clear();
            if (msg.arg1 == 0) {
                ArrayList<singlekeshirenyuan_Data> userlist_result = new ArrayList<singlekeshirenyuan_Data>();
                userlist_result = (ArrayList<singlekeshirenyuan_Data>) msg.obj;
                if (userlist_result.size() != 0) {
                    userlist.addAll(userlist_result);
                    zanwu_linear.setVisibility(View.GONE);
                }else{
                    zanwu_linear.setVisibility(View.VISIBLE);
                }
            } else {
                Tools.ShowToast("列表获取失败，请返回重试");
            }
            zidingyifenzulistAdapter.notifyDataSetChanged();
            // The duration load starts whether or not the person load succeeded, so the counts are
            // refreshed on every pull.
            getpgongzuoliangdata();
            swipeRefreshLayout_shijulist.setRefreshing(false);
            // Counts selected keys that match a listed person; the probe object carries only
            // UserId, so a match depends on how singlekeshirenyuan_Data defines equality.
            Iterator iter = yixuanren_xuanze.keySet().iterator();
           int i=yixuanren_xuanze.size();
            int y=0;
            while (iter.hasNext()) {
                String key = (String) iter.next();
                singlekeshirenyuan_Data sData=new singlekeshirenyuan_Data();
                sData.UserId=String.valueOf(key);
                if(userlist.contains(sData)){
                    y=y+1;
                }
            }
            try{
                // "Select all" shows as active only when every listed person is selected and the
                // selection in the list is non-empty. For example, 3 listed and 3 matched gives
                // "取消全选"; an empty list gives y == 0, so "全选" shows.
                if(userlist.size()==y && y!=0){
                    quxnxuan_text.setText("取消全选");
                    quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
                }else {
                    quxnxuan_text.setText("全选");
                    quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
                }
            }catch(Exception e){};
        }
    };
    private void getpgongzuoliangdata(){
        get_gongzuoliangdata getgongzuoliang=new get_gongzuoliangdata();
        getgongzuoliang.dataHandler = gzlHandler;
        // The duration request is made for the date string that Tools.getCurrDateStr returns.
        getgongzuoliang.time=Tools.getCurrDateStr();
        getgongzuoliang.RunDataAsync();

    }
    private Handler gzlHandler = new Handler() {
        public void handleMessage(Message msg) {
            ArrayList<singlerenyuangongzuoliangdata> fanhuidata= new ArrayList<>();
            // The map is cleared before refilling, so on failure all rows fall back to the
            // adapter's defaults of "时长:0" and "未批注".
            hashgzl.clear();
            if (msg.arg1 == 0) {
                fanhuidata = (ArrayList<singlerenyuangongzuoliangdata>) msg.obj;
                if(fanhuidata.size()>0){
                    for(int i=0;i<fanhuidata.size();i++){
                        // Keyed by UserId; if two entries share an id, the later one replaces the
                        // earlier one.
                        hashgzl.put(fanhuidata.get(i).UserId,fanhuidata.get(i));
                    }
                }

            } else {
                Tools.ShowToast("数据获取出错，请检查网络后重试！");
            }
            zidingyifenzulistAdapter.notifyDataSetChanged();
            // The spinner is also stopped here, because this handler runs after the person handler
            // has already stopped it.
            swipeRefreshLayout_shijulist.setRefreshing(false);
        }
    };
}
