/*
 * Shows a paged, pull-to-refresh list of complaints flagged as due-date warnings for the user's
 * department, and opens a complaint's detail screen when a row is tapped. onCreate builds the list
 * and then starts the first request. The refresh and next-page callbacks set strCurrentPage and
 * isRefresh before calling getTcapApplications. dataHandlers then merges each reply into
 * arrayAppList, the same list instance the adapter renders.
 */
package com.renvora.tousuchuli_xiaji;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Toast;

import com.renvora.data2.Const;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.List;

public class Jinggao extends AbstractCwdtActivity {

    private PullToRefreshListView lv_task;
    private TousuJinggaoAdapter tmpAdapter;
    public ArrayList<ItemTousus> arrayAppList = new ArrayList<ItemTousus>();
    /**
     * Set before each request and read when the reply arrives: true makes the reply replace the
     * rows, false appends it.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jinggaoactivity);
        PrepareComponents();

        // Removes any posted notification with id 2 once this screen opens.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(2);

        SetAppTitle("到期警告");
        initlistview();
        getTcapApplications();
    }

    private void initlistview() {
        lv_task = (PullToRefreshListView) findViewById(R.id.lv_tasks);
        // The list is replaced before the adapter is built, so the adapter and the reply handler
        // share this one instance.
        arrayAppList = new ArrayList<ItemTousus>();

        //刷新事件
        lv_task.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // A refresh always restarts at page 1, so its reply replaces every loaded row.
                strCurrentPage = "1";
                getTcapApplications();
            }
        });

        //下一页回调事件
        lv_task.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                String pg = String.valueOf(nextPage);
                // For example, nextPage 3 sets strCurrentPage to "3", and that reply is appended
                // after the rows already shown.
                strCurrentPage = pg;
                getTcapApplications();
                return false;
            }
        });

        lv_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the pull header or the loading footer are ignored.
                if (!((PullToRefreshListView) parent).isHeaderOrFooter(view)) {
                    ItemTousus tousuItem = (ItemTousus) ((Adapter) parent.getAdapter()).getItem(position);
                    Intent intent = new Intent(Jinggao.this, XiajiWodeTousuActivity.class);
                    intent.putExtra("renwuid", tousuItem.ID);
                    intent.putExtra("retremark", tousuItem.app_retremark);
                    // Complaints at workstep 6, 7 or 8 also pass app_workstep to the detail
                    // screen; all others pass only the id and retremark.
                    if (tousuItem.app_workstep.equals("7") || tousuItem.app_workstep.equals("8") || tousuItem.app_workstep.equals("6")) {
                        intent = new Intent(Jinggao.this, XiajiWodeTousuActivity.class);
                        intent.putExtra("renwuid", tousuItem.ID);
                        intent.putExtra("app_workstep", tousuItem.app_workstep);
                        intent.putExtra("retremark", tousuItem.app_retremark);
                    }
                    Jinggao.this.startActivity(intent);
                }
            }
        });

        tmpAdapter = new TousuJinggaoAdapter(this, arrayAppList);
        lv_task.setAdapter(tmpAdapter);
    }

    //获取到期警告的投诉列表
    protected void getTcapApplications() {
        // The department id is reread from shared data on every request, so each page uses the
        // current value.
        Const.department_id = (String) GlobalData.getSharedData(this, "department_id");
        GetShangjiTousuJinggao gwa = new GetShangjiTousuJinggao();
        // show_warning "1" selects the warning list, and the department goes in
        // app_worktargetgroup.
        gwa.show_warning = "1";
        gwa.app_worktargetgroup = Const.department_id;
        gwa.currentPage = strCurrentPage;
        gwa.dataHandler = dataHandlers;
        gwa.RunDataAsync();
    }

    private Handler dataHandlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {//表示请求的网络数据成功
                List<ItemTousus> volunteerInfos = new ArrayList<ItemTousus>();
                volunteerInfos = (ArrayList<ItemTousus>) (msg.obj);
                if (isRefresh == true) {//如果是刷新，就把之前的数据清空
                    arrayAppList.clear();
                }
                // A null reply counts as an empty page: no rows are added and dataComplate gets 0.
                if (volunteerInfos == null) {
                    volunteerInfos = new ArrayList<ItemTousus>();
                }
                arrayAppList.addAll(volunteerInfos);
                // Tells the list view how many rows this page returned, before the adapter
                // redraws.
                lv_task.dataComplate(volunteerInfos.size(), 0);
                tmpAdapter.notifyDataSetChanged();//刷新展示数据的adapter
            } else {
                // On failure the list view is told that no rows arrived and a toast is shown; rows
                // already loaded stay.
                lv_task.dataComplate(0, 0);
                Toast.makeText(Jinggao.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
