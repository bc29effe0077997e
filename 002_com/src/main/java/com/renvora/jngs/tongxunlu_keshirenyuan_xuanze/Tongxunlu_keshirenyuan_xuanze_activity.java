/*
 * Shows the members of the current user's department as a checkable list and returns the people
 * the user picked to the calling screen. The picks live in one HashMap keyed by UserId. The
 * adapter holds a reference to that same map, so row taps, the select-all toggle and the confirm
 * button all read and write it directly. Any earlier picks arrive in the "yixuanren" intent extra,
 * and the result goes back as "yixuanren_keshi". The list is loaded asynchronously when the screen
 * opens and on each swipe. The reply handler fills the adapter's backing list, leaves out the
 * logged-in user, and sets the select-all label from how many loaded people are already picked.
 */
package com.renvora.jngs.tongxunlu_keshirenyuan_xuanze;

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
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Tongxunlu_keshirenyuan_xuanze_activity extends AbstractCwdtActivity {
    private SwipeRefreshLayout swipeRefreshLayout_shijulist;
    private LinearLayout yixuan_linear;
    private RelativeLayout queding_relative;
    private RelativeLayout quanxuan_relative;
    private ImageView quanxuan_img;
    private LinearLayout jieshouren_l;
    private TextView quxnxuan_text;
    private LinearLayout zanwu_linear;
    private ListView grouppersonlist;
    private tongxunlu_keshirenyuan_xuanze_listAdapter zidingyifenzulistAdapter;
    /**
     * Backing list for the adapter, handed over by reference at construction. The handler clears
     * and refills it in place and then calls notifyDataSetChanged.
     */
    private ArrayList<singlekeshirenyuan_Data> userlist = new ArrayList<singlekeshirenyuan_Data>();
    public HashMap<String, singlekeshirenyuan_Data> yixuanren_xuanze = new HashMap<String, singlekeshirenyuan_Data>();//已选人列表
    /**
     * Set when the "person" extra equals "one". It is checked only when the user confirms, so more
     * than one row can still be ticked before that.
     */
    public boolean isone = false;

    /**
     * Read once when the activity object is constructed and sent as the departmentId request
     * parameter on every load.
     */
    private String departmentId = Const.curUserold.department_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.keshi_person_main);
        PrepareComponents();
        // Any exception while reading the extras, such as a failed cast, is swallowed. The screen
        // then keeps its defaults: an empty selection, the default title and multi-select.
        try {
            //已选人列表
            HashMap<String, singlekeshirenyuan_Data> yixuanren = new HashMap<String, singlekeshirenyuan_Data>();
            if (getIntent().getSerializableExtra("yixuanren") != null) {
                yixuanren = (HashMap<String, singlekeshirenyuan_Data>) getIntent().getSerializableExtra("yixuanren");
            }
            if (getIntent().getStringExtra("title") != null) {
                SetAppTitle(getIntent().getStringExtra("title"));
            } else {
                SetAppTitle("自定义分组");
            }
            String person = getIntent().getStringExtra("person");
            if (person != null && person.equals("one")) {
                isone = true;
            }
            if (yixuanren != null) {
                yixuanren_xuanze = yixuanren;
            }
        } catch (Exception e) {

        }

        zanwu_linear = findViewById(R.id.zanwu_linear);
        yixuan_linear = findViewById(R.id.yixuan_linear);
        queding_relative = findViewById(R.id.queding_relative);
        queding_relative.setVisibility(View.VISIBLE);

        grouppersonlist = findViewById(R.id.grouppersonlist);
        zidingyifenzulistAdapter = new tongxunlu_keshirenyuan_xuanze_listAdapter(this, userlist);
        zidingyifenzulistAdapter.yixuanren_xuanze = yixuanren_xuanze;//已选人列表
        grouppersonlist.setAdapter(zidingyifenzulistAdapter);

        //确定按钮的点击事件
        queding_relative.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // In single mode two or more picks block the result with a toast. Zero picks still
                // finish the screen and return an empty map.
                if (isone && yixuanren_xuanze.size() > 1) {
                    Tools.ShowToast("只可选择一人");
                } else {
                    Intent intent = new Intent();
                    // The whole map is returned, including picks carried in from the intent for
                    // people who are not in the loaded list.
                    intent.putExtra("yixuanren_keshi", yixuanren_xuanze);
                    setResult(RESULT_OK, intent);
                    finish();

                }

            }
        });

        //Listview子item的点击事件
        grouppersonlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                singlekeshirenyuan_Data sui = new singlekeshirenyuan_Data();
                // The tag is the row's data item set by the adapter in getView, so the object
                // created on the line above is discarded.
                sui = (singlekeshirenyuan_Data) view.getTag();
                // Toggles the person in or out of the shared map, and the adapter then redraws
                // every checkbox from the map.
                if (yixuanren_xuanze.containsKey(sui.UserId)) {
                    yixuanren_xuanze.remove(sui.UserId);
                } else {
                    yixuanren_xuanze.put(sui.UserId, sui);
                }
                zidingyifenzulistAdapter.notifyDataSetChanged();
            }
        });
        quanxuan_relative = findViewById(R.id.quanxuan_relative);
        quanxuan_img = (ImageView) findViewById(R.id.quanxuan_img);
        quxnxuan_text = (TextView) findViewById(R.id.quanxuan_text);
        quanxuan_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The label text doubles as the select-all state. With 3 people loaded, "全选"
                    // adds all 3 UserIds. "取消全选" removes only those 3 and keeps any picks from
                    // outside the list.
                    if (quxnxuan_text.getText().toString().equals("全选")) {
                        quxnxuan_text.setText("取消全选");
                        quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);

                        for (int i = 0; i < userlist.size(); i++) {
                            yixuanren_xuanze.put(userlist.get(i).UserId, userlist.get(i));
                        }

                    } else if (quxnxuan_text.getText().toString().equals("取消全选")) {
                        quxnxuan_text.setText("全选");
                        quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);


                        for (int i = 0; i < userlist.size(); i++) {
                            yixuanren_xuanze.remove(userlist.get(i).UserId);
                        }
                    }
                    zidingyifenzulistAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
        });


        swipeRefreshLayout_shijulist = (SwipeRefreshLayout) findViewById(R.id.SwipeRefreshLayout_shijulist);

        swipeRefreshLayout_shijulist.setColorSchemeResources(R.color.blueStatus);

        swipeRefreshLayout_shijulist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getpersondata();
            }
        });
        // Posting waits until the layout is attached, so the refresh spinner can be shown before
        // the first load starts.
        swipeRefreshLayout_shijulist.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout_shijulist.setRefreshing(true);
                getpersondata();
            }
        });
    }

    /**
     * Builds a 14sp, #666666 label with the selected person's name on the shape_jieshouren_hui
     * background and appends it to jieshouren_l. The key must already be in the map, because the
     * name is read from the entry it finds.
     */
    private void showpersion(String key) {
        singlekeshirenyuan_Data data = yixuanren_xuanze.get(key);
        String name = data.UserName;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(4//左边距
                , 0//上边距
                , 0//右边距
                , 0);//下边距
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

    //获取人员数据
    private void getpersondata() {
        getKeshirenyuanData getperson = new getKeshirenyuanData();
        // The handler receives arg1 0 with the row list in obj on success. Any other arg1 value is
        // treated as a failure.
        getperson.dataHandler = shijulistHandler;
        getperson.departmentId = departmentId;
        getperson.RunDataAsync();
    }

    //获取人员数据返回接收
    private Handler shijulistHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The list is cleared before the result is checked, so a failed load leaves the list
            // empty while the empty-state view keeps its last visibility.
            userlist.clear();
            if (msg.arg1 == 0) {
                ArrayList<singlekeshirenyuan_Data> userlist_result = new ArrayList<singlekeshirenyuan_Data>();

                userlist_result = (ArrayList<singlekeshirenyuan_Data>) msg.obj;

                if (userlist_result.size() != 0) {
                    for (int i = 0; i < userlist_result.size(); i++) {
                        // Drops the logged-in user's own entry, matched by UserId, before the rows
                        // are shown.
                        if (userlist_result.get(i).UserId.equals(Const.curUserInfo.UserId)) {
                            userlist_result.remove(i);
                        }
                    }
                    userlist.addAll(userlist_result);
                    zanwu_linear.setVisibility(View.GONE);
                } else {
                    zanwu_linear.setVisibility(View.VISIBLE);
                }
            } else {
                Tools.ShowToast("列表获取失败，请返回重试");
            }
            zidingyifenzulistAdapter.notifyDataSetChanged();
            swipeRefreshLayout_shijulist.setRefreshing(false);

            // Counts the picked UserIds that match a loaded person. ArrayList.contains calls
            // singlekeshirenyuan_Data.equals, which compares UserId only, so a stub holding just
            // the id is enough. Example: 4 people loaded and 5 picks, 4 of them in the list, gives
            // all = 4, which equals the list size, so the label becomes "取消全选".
            int all = 0;
            Iterator ite = yixuanren_xuanze.keySet().iterator();
            int sizeA = yixuanren_xuanze.size();
            while (ite.hasNext()) {
                int x = 0;
                String key = String.valueOf(ite.next());
                singlekeshirenyuan_Data sData = new singlekeshirenyuan_Data();
                sData.UserId = String.valueOf(key);
                if (userlist.contains(sData)) {
                    ++x;
                }
                all = all + x;
            }

            try {
                int sizeB = all;
                // Shows "cancel select all" only when every loaded person is selected. With an
                // empty list both counts are 0, and the sizeB check keeps the label at
                // "select all".
                if (userlist.size() == sizeB && sizeB != 0) {
                    quxnxuan_text.setText("取消全选");
                    quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
                } else {
                    quxnxuan_text.setText("全选");
                    quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
                }
            } catch (Exception e) {

            }


        }

    };
}
