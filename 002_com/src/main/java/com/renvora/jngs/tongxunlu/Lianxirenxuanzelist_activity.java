/*
 * Lets the user pick contacts by drilling into custom groups and organisation units, and carries
 * the selection in three maps that pass into and back from every child screen. onCreate restores
 * the maps from the launch intent, shows the chosen names as chips and starts a two-step load. The
 * handler for the custom groups starts the fetch of the other units, so the list always reads
 * groups, own unit, then other units. Tapping a group or unit opens a child picker with request
 * code 12, and onActivityResult replaces the maps with what it returns. Back, the top-left button
 * and the confirm bar each return RESULT_OK with the current maps.
 */
package com.renvora.jngs.tongxunlu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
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

import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu_qitadanwei.getqitadanweilistData;
import com.renvora.jngs.tongxunlu_xuanze.Tongxunlu_main_zuzhijigou_xuanze;
import com.renvora.jngs.tongxunlu_xuanze.Zidingyifenzulist_person_xuanze_activity;
import com.renvora.jngs.tongxunlu_zidingyifenzu.getzidingyifenzulistData;
import com.renvora.jngs.tongxunlu_zidingyifenzu.singleoffice_Data;
import com.renvora.plat.util.ResourceUtils;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Lianxirenxuanzelist_activity extends AbstractCwdtActivity {

    private SwipeRefreshLayout swipeRefreshLayout_shijulist;
    private lianxirenxuanze_listAdapter shijulistAdapter;
    private ListView shiju_list;//适距人员列表容器
    /**
     * The flat list the adapter shows: type "2" rows are section headers, "1" rows are units and
     * "0" rows are custom groups; it is rebuilt on each refresh.
     */
    private ArrayList<singleoffice_Data> userlist = new ArrayList<>();//单位及联系人安单位。加类型地展示
    /**
     * Selected people, keyed to display names; the name is the chip text and the size is the count
     * shown in the title.
     */
    public HashMap<String, String> yixuanren_xuanze = new HashMap<>();
    /**
     * This map and the next hold group selection and expansion state; this screen never reads them
     * and only passes them to child pickers and back to its caller.
     */
    public HashMap<String, ArrayList<String>> group_xuanzhong_xuanze = new HashMap<>();
    public HashMap<String, ArrayList<String>> group_zhankai_xuanze = new HashMap<>();
    private RelativeLayout queding_relative;
    /**
     * Tag of the caller; only "xieyoujian" changes behaviour here, by showing the confirm bar.
     */
    private String from = "tongxunlu";
    private LinearLayout yixuan_linear,jieshouren_l;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.shijulist_main);
        PrepareComponents();
        SetAppTitle("选择联系人");
        // Each map is kept only when the caller supplied it, so a first launch starts empty; an
        // exception from a bad cast is swallowed and the defaults stay.
        try{
            HashMap<String, String> yixuanren = (HashMap<String, String>) getIntent().getSerializableExtra("yixuanren");
            HashMap<String, ArrayList<String>> xuanzhonggroup = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra("xuanzhong_group");
            HashMap<String, ArrayList<String>> zhankai = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra("zhankai");
            if(getIntent().getStringExtra("from") != null)
            {
                from = getIntent().getStringExtra("from");
            }
            if(yixuanren != null)
            {
                yixuanren_xuanze = yixuanren;
            }
            if(xuanzhonggroup != null)
            {
                group_xuanzhong_xuanze = xuanzhonggroup;
            }
            if(zhankai != null)
            {
                group_zhankai_xuanze = zhankai;
            }
        }catch(Exception e){
        }
        yixuan_linear = (LinearLayout)findViewById(R.id.yixuan_linear);
        try{
            // With a selection, the chip row is cleared and rebuilt, e.g. three entries give three
            // chips and the title "已选择3人".
            if(yixuanren_xuanze.size() != 0)
            {
                yixuan_linear.setVisibility(View.VISIBLE);
                Iterator<String> ite = yixuanren_xuanze.keySet().iterator();
                jieshouren_l = (LinearLayout)findViewById(R.id.jieshouren);
                jieshouren_l.removeAllViews();
                while(ite.hasNext())
                {
                    String key = ite.next();
                    showpersion(key);
                }
                SetAppTitle("已选择"+yixuanren_xuanze.size()+"人");
                tv_apptitle.setGravity(Gravity.LEFT);
                tv_apptitle.setGravity(Gravity.CENTER_VERTICAL);
            }else
            {
                SetAppTitle("选择联系人");
                tv_apptitle.setGravity(Gravity.CENTER);
                yixuan_linear.setVisibility(View.GONE);
            }
        }catch (Exception e)
        {

        }
        queding_relative = (RelativeLayout)findViewById(R.id.queding_relative);
        // For any other caller the bar stays hidden and the selection goes back only through the
        // back key or the top-left button.
        if(from.equals("xieyoujian")) {
            queding_relative.setVisibility(View.VISIBLE);
        }else
        {
            queding_relative.setVisibility(View.GONE);
        }
        shiju_list = (ListView)findViewById(R.id.shiju_list);
        shijulistAdapter = new lianxirenxuanze_listAdapter(this,userlist);
        shiju_list.setAdapter(shijulistAdapter);
        queding_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the maps exactly as they stand, with no check that anyone is selected.
                Intent intent = new Intent();
                intent.setClass(Lianxirenxuanzelist_activity.this, LianxirenxiangqingActivity.class);
                intent.putExtra("yixuanren",yixuanren_xuanze);
                intent.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
                intent.putExtra("zhankai", group_zhankai_xuanze);
                Lianxirenxuanzelist_activity.this.setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        shiju_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                singleoffice_Data sui = new singleoffice_Data();
                // Each row view's tag supplies its singleoffice_Data; the instance built on the
                // line above is discarded.
                sui = (singleoffice_Data)view.getTag();
                // The type string picks the child picker: "0" opens the custom-group member picker
                // by group id, "1" opens the unit picker by office id, and headers ("2") do
                // nothing.
                if(sui.type.equals("0"))
                {
                    //当前对象为自定义分组
                    Intent intent = new Intent(Lianxirenxuanzelist_activity.this,Zidingyifenzulist_person_xuanze_activity.class);
                    intent.putExtra("id", sui.id);
                    intent.putExtra("title", sui.name);
                    intent.putExtra("yixuanren",yixuanren_xuanze);
                    intent.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
                    intent.putExtra("zhankai", group_zhankai_xuanze);
                    // Both child pickers use request code 12, so onActivityResult handles their
                    // results the same way.
                    startActivityForResult(intent, 12);
                }else if(sui.type.equals("1"))
                {
                    //当前对象是指定单位
                    Intent intent = new Intent(Lianxirenxuanzelist_activity.this,Tongxunlu_main_zuzhijigou_xuanze.class);
                    intent.putExtra("officeid", sui.id);
                    intent.putExtra("title", sui.name);
                    intent.putExtra("yixuanren",yixuanren_xuanze);
                    intent.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
                    intent.putExtra("zhankai", group_zhankai_xuanze);
                    startActivityForResult(intent, 12);
                }else if(sui.type.equals("2"))
                {
                    //不操作
                }else
                {
                    //当前对象为人员

                }
            }
        });
        //刷新控件
        swipeRefreshLayout_shijulist = (SwipeRefreshLayout)this.findViewById(R.id.SwipeRefreshLayout_shijulist);
        swipeRefreshLayout_shijulist.setColorSchemeResources(R.color.blueStatus);
        // A pull reruns the whole two-step chain, and the first handler clears the list, so
        // nothing is duplicated.
        swipeRefreshLayout_shijulist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getzidingyifenzuData();
            }
        });
        // Posting waits until the layout is attached, so the spinner is visible while the first
        // load runs.
        swipeRefreshLayout_shijulist.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout_shijulist.setRefreshing(true);
                //获取自定义分组列表
                getzidingyifenzuData();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12:
                // Any result code is accepted as long as data is present, and the returned maps
                // replace the local ones instead of being merged.
                if(data!=null)
                {
                    HashMap<String, String> yixuanren = (HashMap<String, String>) data.getSerializableExtra("yixuanren");
                    HashMap<String, ArrayList<String>> xuanzhonggroup = (HashMap<String, ArrayList<String>>) data.getSerializableExtra("xuanzhong_group");
                    HashMap<String, ArrayList<String>> zhankai = (HashMap<String, ArrayList<String>>) data.getSerializableExtra("zhankai");
                    yixuanren_xuanze = yixuanren;
                    group_xuanzhong_xuanze = xuanzhonggroup;
                    group_zhankai_xuanze = zhankai;
                    // Same display rules as in onCreate, so the chips and title track the latest
                    // selection after each child returns.
                    if(yixuanren_xuanze.size() == 0)
                    {
                        SetAppTitle("选择联系人");
                        tv_apptitle.setGravity(Gravity.CENTER);
                        yixuan_linear.setVisibility(View.GONE);
                    }else
                    {
                        yixuan_linear.setVisibility(View.VISIBLE);
                        Iterator<String> ite = yixuanren.keySet().iterator();
                        jieshouren_l = (LinearLayout)findViewById(R.id.jieshouren);
                        jieshouren_l.removeAllViews();
                        while(ite.hasNext())
                        {
                            String key = ite.next();
                            showpersion(key);
                        }
                        SetAppTitle("已选择"+yixuanren_xuanze.size()+"人");
                        tv_apptitle.setGravity(Gravity.LEFT);
                        tv_apptitle.setGravity(Gravity.CENTER_VERTICAL);
                    }
                }
                break;

            default:
                break;
        }
    }
    /**
     * Adds one grey chip for the person under key, with a 4-pixel left margin separating it from
     * the previous chip.
     */
    private void showpersion(String key) {
        String name = yixuanren_xuanze.get(key);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default finish does not run; the activity
        // finishes here with the selection as its result.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            Intent intent = new Intent();
            intent.setClass(Lianxirenxuanzelist_activity.this, LianxirenxiangqingActivity.class);
            intent.putExtra("yixuanren",yixuanren_xuanze);
            intent.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
            intent.putExtra("zhankai", group_zhankai_xuanze);
            Lianxirenxuanzelist_activity.this.setResult(Activity.RESULT_OK,intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void PrepareComponents() {
        // Finds the title-bar views by resource name through ResourceUtils and gives the left
        // button the same return-with-selection behaviour as the back key.
        btn_TopLeftButton = (Button) findViewById(ResourceUtils.getId(this, "quxiaobutton"));
        btn_TopLeftButton.setVisibility(View.VISIBLE);
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(
                ResourceUtils.getDrawableId(this, "top_left_btn_drawable")));
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(Lianxirenxuanzelist_activity.this, LianxirenxiangqingActivity.class);
                intent.putExtra("yixuanren",yixuanren_xuanze);
                intent.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
                intent.putExtra("zhankai", group_zhankai_xuanze);
                Lianxirenxuanzelist_activity.this.setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        btn_TopRightButton = (Button) findViewById(R.id.editbutton);
        // Uses a title stored under APP_TITLE in the base class bundle when present; onCreate then
        // sets its own title after this runs.
        if (baseBundle.containsKey(APP_TITLE))
            SetAppTitle(baseBundle.getString(APP_TITLE));
    }
    @Override
    public void SetAppTitle(String title) {
        try {
            // Looks up the title view again on each call and logs a failure instead of throwing,
            // so tv_apptitle is set before the gravity calls that follow.
            tv_apptitle = (TextView) findViewById(ResourceUtils.getId(this, "apptitle"));
            tv_apptitle.setText(title);
        } catch (Exception e) {
            Log.e(LogTag, e.getMessage());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private Handler getzidingyifenzuHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Clearing first makes a refresh rebuild the list instead of appending to it. Both
            // success branches add the own-unit section and then start getshijuData, so the
            // spinner keeps running until the second handler.
            userlist.clear();
            if(msg.arg1==0){
                ArrayList<singleoffice_Data> userlist_result = new ArrayList<singleoffice_Data>();
                userlist_result=(ArrayList<singleoffice_Data>)msg.obj;
                if(userlist_result.size()!=0)
                {
                    // A non-empty result is preceded by a type "2" header row, which the click
                    // handler ignores.
                    singleoffice_Data zData = new singleoffice_Data();
                    zData.type = "2";
                    zData.name = "自定义分组";
                    userlist.add(zData);
                    userlist.addAll(userlist_result);
                    ArrayList<singleoffice_Data> wodedanwei = new ArrayList<>();
                    singleoffice_Data wodeju = new singleoffice_Data();
                    // The own-unit row carries only the user's organisation id and type "1", so
                    // tapping it opens the unit picker for that organisation.
                    wodeju.id = Const.curUserInfo.OrganizationId;
                    wodeju.type = "1";
                    wodedanwei.add(wodeju);
                    singleoffice_Data zwode = new singleoffice_Data();
                    zwode.type = "2";
                    zwode.name = "我的单位";
                    userlist.add(zwode);
                    userlist.addAll(wodedanwei);
                    shijulistAdapter.notifyDataSetChanged();
                    getshijuData();
                }else
                {
                    //如果我的自定义分组没有数据，直接获取其他单位的列表
                    ArrayList<singleoffice_Data> wodedanwei = new ArrayList<>();
                    singleoffice_Data wodeju = new singleoffice_Data();
                    wodeju.id = Const.curUserInfo.OrganizationId;
                    wodeju.type = "1";
                    wodedanwei.add(wodeju);
                    singleoffice_Data zwode = new singleoffice_Data();
                    zwode.type = "2";
                    zwode.name = "我的单位";
                    userlist.add(zwode);
                    userlist.addAll(wodedanwei);
                    shijulistAdapter.notifyDataSetChanged();
                    getshijuData();
                }
            }else {
                // On failure the chain stops here, the list stays empty and the spinner stops.
                Tools.ShowToast("列表获取失败，请返回重试");
                shijulistAdapter.notifyDataSetChanged();
                swipeRefreshLayout_shijulist.setRefreshing(false);
            }
        }
    };
    private Handler shijulistHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Appends to the list the first handler built, without clearing it, so other units
            // always come last.
            if(msg.arg1==0){
                ArrayList<singleoffice_Data> userlist_result = new ArrayList<singleoffice_Data>();
                userlist_result=(ArrayList<singleoffice_Data>)msg.obj;
                // This probe row has only its id set; contains and remove depend on how
                // singleoffice_Data defines equality to drop the user's own unit from this
                // section.
                singleoffice_Data myData = new singleoffice_Data();
                myData.id = Const.curUserInfo.OrganizationId;
                if(userlist_result.contains(myData))
                {
                    userlist_result.remove(myData);
                }
                // The "其他单位" header is added only when at least one unit remains after that
                // removal.
                if(userlist_result.size()!=0)
                {
                    singleoffice_Data zData = new singleoffice_Data();
                    zData.type = "2";
                    zData.name = "其他单位";
                    userlist.add(zData);
                    userlist.addAll(userlist_result);
                }
            }else {
                Tools.ShowToast("列表获取失败，请返回重试");
            }
            // Runs after success or failure, so the spinner always stops at the end of the chain.
            shijulistAdapter.notifyDataSetChanged();
            swipeRefreshLayout_shijulist.setRefreshing(false);
        }
    };

    /**
     * The handler is set before RunDataAsync starts, so the result is delivered to
     * shijulistHandler, which was created with the activity.
     */
    private void getshijuData(){
        getqitadanweilistData getquyudata = new getqitadanweilistData();
        getquyudata.dataHandler = shijulistHandler;
        getquyudata.RunDataAsync();
    }
    /**
     * First step of the load; its handler builds the head of the list and then calls getshijuData.
     */
    private void getzidingyifenzuData(){
        getzidingyifenzulistData getquyudata = new getzidingyifenzulistData();
        getquyudata.dataHandler = getzidingyifenzuHandler;
        getquyudata.RunDataAsync();
    }
}
