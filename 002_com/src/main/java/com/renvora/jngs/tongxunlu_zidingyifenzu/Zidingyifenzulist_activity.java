/*
 * Shows a pull-to-refresh list of custom groups loaded from the server, and opens a group's member
 * list when a row is tapped. onCreate reads optional selection maps and a source tag from the
 * launching Intent, binds the ListView to an adapter that shares the userlist field, and posts a
 * runnable that starts the first load. getzidingyifenzuData runs getzidingyifenzulistData
 * asynchronously. Its reply arrives in getzidingyifenzuHandler, which refills userlist in place,
 * toggles the empty-state panel and stops the refresh spinner.
 */
package com.renvora.jngs.tongxunlu_zidingyifenzu;

import android.content.Intent;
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

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Zidingyifenzulist_activity extends AbstractCwdtActivity {


    private SwipeRefreshLayout swipeRefreshLayout_shijulist;

    private LinearLayout zanwu_linear;
    private LinearLayout yixuan_linear;
    private LinearLayout jieshouren_l;
    private RelativeLayout queding_relative;
    private ListView shiju_list;
    private zidingyifenzu_listAdapter zidingyifenzulistAdapter;
    /**
     * The adapter holds this same list instance, so the handler clears and refills it instead of
     * replacing it; notifyDataSetChanged then shows the new rows.
     */
    private ArrayList<singleoffice_Data> userlist=new ArrayList<singleoffice_Data>();
    /**
     * These three maps keep their empty defaults when the matching extra is absent, so they are
     * never null after onCreate.
     */
    public HashMap<String, String> yixuanren_xuanze=new HashMap<String, String>();
    public HashMap<String,ArrayList<String>> group_xuanzhong_xuanze=new HashMap<String, ArrayList<String>>();
    public HashMap<String,ArrayList<String>> group_zhankai_xuanze=new HashMap<String, ArrayList<String>>();
    /**
     * Only the value "xieyoujian" makes the confirm bar visible; any other value, including this
     * default, hides it.
     */
    private String from="tongxunlu";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zidingyilist_main);
        PrepareComponents();
        SetAppTitle("自定义分组");
        try {
            // All three casts run before any field is assigned. If one extra has another type, the
            // ClassCastException is swallowed below and every field, including from, keeps its
            // default.
            HashMap<String, String> yixuanren = (HashMap<String, String>) getIntent().getSerializableExtra("yixuanren");
            HashMap<String,ArrayList<String>> xuanzhonggroup = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra("xuanzhong_group");
            HashMap<String,ArrayList<String>> zhankai = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra("zhankai");
            if(getIntent().getStringExtra("from")!=null){
                from=getIntent().getStringExtra("from");
            }
            if(yixuanren!=null){
                yixuanren_xuanze=yixuanren;
            }
            if(xuanzhonggroup!=null){
                group_xuanzhong_xuanze=xuanzhonggroup;
            }
            if(zhankai!=null){
                group_zhankai_xuanze=zhankai;
            }
        }catch (Exception e){

        }

        zanwu_linear= (LinearLayout) findViewById(R.id.zanwu_linear);
        yixuan_linear= (LinearLayout) findViewById(R.id.yixuan_linear);
        queding_relative= (RelativeLayout) findViewById(R.id.queding_relative);
        // This runs after the Intent block so that from already holds any passed value.
        if(from.equals("xieyoujian")){
            queding_relative.setVisibility(View.VISIBLE);
        }else{
            queding_relative.setVisibility(View.GONE);
        }
        shiju_list= (ListView) findViewById(R.id.shiju_list);
        zidingyifenzulistAdapter=new zidingyifenzu_listAdapter(Zidingyifenzulist_activity.this,userlist);
        shiju_list.setAdapter(zidingyifenzulistAdapter);

        queding_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });



        shiju_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                singleoffice_Data sui = new singleoffice_Data();
                // The row object comes from the view tag that the adapter's getView sets, not from
                // position. The freshly created instance above is simply overwritten.
                sui = (singleoffice_Data) view.getTag();
                Intent intent=new Intent(Zidingyifenzulist_activity.this,Zidingyifenzulist_person_activity.class);
                intent.putExtra("id",sui.id);
                intent.putExtra("title",sui.name);
                // The child screen receives the group's id and uses the name as its title. It is
                // started with request code 12.
                startActivityForResult(intent, 12 );
            }
        });

        swipeRefreshLayout_shijulist = (SwipeRefreshLayout) findViewById(R.id.SwipeRefreshLayout_shijulist);
        swipeRefreshLayout_shijulist.setColorSchemeResources(R.color.blueStatus);
        swipeRefreshLayout_shijulist
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getzidingyifenzuData();
                    }
                });
        // Deferring with post lets setRefreshing(true) take effect once the layout is attached, so
        // the spinner is visible during the first load.
        swipeRefreshLayout_shijulist.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout_shijulist.setRefreshing(true);
                getzidingyifenzuData();
            }
        });

    }


    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread and
     * may touch views.
     */
    private Handler getzidingyifenzuHandler = new Handler() {

        public void handleMessage(Message msg) {
            // The list is cleared before the status is checked. On failure the list is left empty
            // with a toast, and the empty-state panel keeps its previous visibility.
            userlist.clear();
            if (msg.arg1 == 0) {

                ArrayList<singleoffice_Data> userlist_result=new ArrayList<singleoffice_Data>();
                // When arg1 is 0 the request object has put its retRows ArrayList in obj, so this
                // cast matches.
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
            // Both branches end here, so the adapter is refreshed and the spinner is stopped
            // whether the load succeeded or failed.
            zidingyifenzulistAdapter.notifyDataSetChanged();
            swipeRefreshLayout_shijulist.setRefreshing(false);
        }
    };



    private void getzidingyifenzuData() {
        // A new request object is made on every load because its retRows only grows. Reusing one
        // would append a second copy of every row.
        getzidingyifenzulistData getquyudata=new getzidingyifenzulistData();
        getquyudata.dataHandler=getzidingyifenzuHandler;
        getquyudata.RunDataAsync();
    }


}
