/*
 * Shows policy-regulation categories in a grid and opens a reading list for the tapped one.
 * onCreate reads the request parameters from the launching intent, builds the grid around
 * datalist, then starts one asynchronous fetch of page 1 whose reply is expected at
 * getlistHandler. The handler adds the returned singleFaGui rows to datalist, which is the same
 * list the adapter holds, so notifyDataSetChanged is enough to show them.
 */
package com.renvora.jngs.zhengcefagui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.renvora.jngs.activity.FaGuiSecondReadListActivity;
import com.renvora.jngs.dataopt.fm_getZcfgType_list;
import com.renvora.jngs.dataopt.singleFaGui;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FaGuiGridviewActivity extends AbstractCwdtActivity {

    private zcfgGridView gridView;
    private zcfggridviewAdapter flaAdapter;
    private ImageView sousuo;
    private ArrayList<singleFaGui> datalist;
    private String strCurrentPage = "1";
    private boolean isRefresh;

    public String strCommandUrl = "";

    private ArrayList<String> RevFieldNameArrList;
    private HashMap<String, String> sendArrList;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhengcefagui_gridview);

        PrepareComponents();

        SetAppTitle(this.baseBundle.getString(APP_TITLE));

        Intent mySubIntent = getIntent();
        // getExtras() is used without a null check, so the launcher must put the "commandstr",
        // "senddata" and "revdatakeys" extras, and the casts assume a String, a HashMap and an
        // ArrayList.
        strCommandUrl = (String) mySubIntent.getExtras().get("commandstr");
        sendArrList = (HashMap<String, String>) mySubIntent.getExtras()
                .get("senddata");
        RevFieldNameArrList = (ArrayList<String>) mySubIntent.getExtras().get(
                "revdatakeys");
        // The grid, datalist and flaAdapter must exist before the fetch starts, because the
        // handler writes into datalist and notifies flaAdapter.
        prepareListView();
        getFarmNewsList();
    }

    private void prepareListView() {
        gridView = (zcfgGridView) findViewById(R.id.zhengcefagui_gridview);
        datalist = new ArrayList<singleFaGui>();

        flaAdapter = new zcfggridviewAdapter(this, datalist);
        gridView.setAdapter(flaAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // arg2 is the tapped position and indexes datalist directly, because the adapter
                // shows that list whole rather than a page of it.
                singleFaGui item = datalist.get(arg2);
                Intent myIntent = new Intent(FaGuiGridviewActivity.this,
                        FaGuiSecondReadListActivity.class);
                // The next screen gets the category id as "zcfg_type", its name as "title" and the
                // fixed class "zcfg".
                myIntent.putExtra("zcfg_type", item.id);
                myIntent.putExtra("title", item.name);
                myIntent.putExtra("class", "zcfg");
                startActivity(myIntent);
            }
        });

    }

    private void getFarmNewsList() {
        fm_getZcfgType_list shuifaitem = new fm_getZcfgType_list();
        shuifaitem.currentPage = strCurrentPage;
        shuifaitem.dataHandler = getlistHandler;
        shuifaitem.sendArrList = sendArrList;
        shuifaitem.RunDataAsync();
    }

    private Handler getlistHandler = new Handler() {

        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            ArrayList<singleFaGui> tmpdata = new ArrayList<singleFaGui>();
            // arg1 0 marks success with the row list in obj; any other value shows a network toast
            // and leaves datalist unchanged.
            if (msg.arg1 == 0) {

                // When isRefresh is false the new rows are appended after the rows already shown.
                if (isRefresh) {
                    datalist.clear();
                }
                tmpdata = (ArrayList<singleFaGui>) (msg.obj);
                datalist.addAll(tmpdata);

            } else {
                Tools.ShowToast(FaGuiGridviewActivity.this,
                        "数据获取不成功，请确认网络是否已经连接");
            }
            // Runs on both paths, so the grid redraws after a failure too.
            flaAdapter.notifyDataSetChanged();
        }
    };

}
