/*
 * Shows a history list loaded on a worker thread by getDzDangHisList, with each entry's name,
 * review status and last update time. downLoadDzdHis starts the load and posts 1 on success or 0
 * on failure to myHandler, which closes the progress dialog and calls LoadListView; message 2
 * restarts the load. When no rows are available, the list shows a single reload row whose click
 * posts message 2. Tapping a real entry opens another dzdHisActivity with that entry's ids, step
 * and remark.
 */
package com.renvora.dzdang;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.renvora.dzdangdata.getDzDangHisList;
import com.renvora.dzdangdata.singleDzDangHisItem;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class dzdHisActivity extends Activity {

    private ListView myListView; // 需要绑定显示数据的ListView控件对象
    private SimpleAdapter myAdapter; // 需要定义数组适配器对象，用于绑定数据
    private ArrayList<HashMap<String, Object>> arrList;
    private getDzDangHisList getdzdanghislist;
    private Handler myHandler;
    private ProgressDialog progressDialog;

    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.yubanhisactivity);
        getIntent();
        // Message 0 still builds the list when strNetError is null or "error"; "error" first
        // clears retRows so the reload row shows. Any other error text only closes the dialog and
        // leaves the list unchanged.
        myHandler = new Handler() {
            public void handleMessage(Message msg) {
                int nId = msg.what;
                switch (nId) {
                    case 0:
                        progressDialog.dismiss();
                        if (getdzdanghislist == null)
                            LoadListView();
                        else {
                            if (getdzdanghislist.strNetError == null) LoadListView();
                            else {
                                if (getdzdanghislist.strNetError.equals("error")) {
                                    getdzdanghislist.retRows = null;
                                    LoadListView();
                                }
                            }
                        }
                        break;
                    case 1:
                        progressDialog.dismiss();
                        LoadListView();

                        break;
                    case 2:
                        downLoadDzdHis();
                        break;
                }

            }
        };

        downLoadDzdHis();

    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * A result code of 20 finishes this screen before the normal result handling runs.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 判断结果码
        if (20 == resultCode) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds the rows and the adapter from scratch on each call. A missing loader or null
     * retRows gives the single reload row instead of entries.
     */
    public void LoadListView() {
        myListView = (ListView) findViewById(R.id.yubanhislist);
        arrList = new ArrayList<HashMap<String, Object>>();
        if (getdzdanghislist == null) {

            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("yubanlihisimghead", R.drawable.btn_ask_hold);
            item.put("hasyubanlicaption", "加载失败，重新加载");
            item.put("yubanlistatus", "");
            item.put("yubanlidatetime", "");
            arrList.add(item);
        } else {

            if (getdzdanghislist.retRows == null) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("yubanlihisimghead", R.drawable.btn_ask_hold);
                item.put("hasyubanlicaption", "加载失败，重新加载");
                item.put("yubanlistatus", "");
                item.put("yubanlidatetime", "");
                arrList.add(item);
            } else {

                // Each entry adds exactly one row, so row positions match retRows indices, which
                // the click handler relies on.
                for (int i = 0; i < getdzdanghislist.retRows.size(); i++) {
                    singleDzDangHisItem yubanliinfo = getdzdanghislist.retRows.get(i);
                    boolean bAddFlag = true;
                    HashMap<String, Object> item = new HashMap<String, Object>();
                    item.put("yubanlihisimghead", R.drawable.btn_ask_hold);
                    item.put("hasyubanlicaption", yubanliinfo.strAppName);

                    // app_workstep "2", "1" and "0" map to rejected, not yet reviewed and
                    // approved. Any other value leaves the status key absent, and SimpleAdapter
                    // then binds empty text for it.
                    if (yubanliinfo.app_workstep.equals("2")) {
                        item.put("yubanlistatus", "驳回");
                    }
                    if (yubanliinfo.app_workstep.equals("1")) {
                        item.put("yubanlistatus", "未审核");
                    }

                    if (yubanliinfo.app_workstep.equals("0")) {
                        item.put("yubanlistatus", "审核通过");
                    }
                    item.put("yubanlidatetime", yubanliinfo.app_lastupdate);


                    if (bAddFlag)
                        arrList.add(item);
                }
            }
        }

        myAdapter = new SimpleAdapter(this, // 上下文，通常为当前的Activity对象
                arrList, // 数据来源的数组
                R.layout.yubanhisitem, // 需要绑定的界面布局文件
                new String[]{"yubanlihisimghead", "hasyubanlicaption", "yubanlistatus",
                        "yubanlidatetime"}, // 数组中的属性名，即map的关键字
                new int[]{R.id.yubanlihisimghead, R.id.hasyubanlicaption,
                        R.id.yubanlistatus, R.id.yubanlidatetime} // 界面布局中的组件名，由前面的数组指定
        );

        myListView.setAdapter(myAdapter); // 为ListView绑定适配器对象
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // The reload row is recognised by its caption and restarts the load through
                // message 2 instead of opening an entry.
                String strTemp = (String) arrList.get(arg2).get("hasyubanlicaption");
                if ("加载失败，重新加载".equals(strTemp)) {
                    myHandler.sendEmptyMessage(2);
                    return;
                }
                if (getdzdanghislist == null) {
                    return;
                } else {

                    if (getdzdanghislist.retRows == null) return;
                    else {
                        // arg2 is the tapped position, used directly as the retRows index.
                        singleDzDangHisItem yubanliinfo = getdzdanghislist.retRows.get(arg2);
                        //查看填报

                        Intent myIntent = new Intent(dzdHisActivity.this,
                                dzdHisActivity.class);
                        myIntent.putExtra("Has_Appid", yubanliinfo.app_hasappid);
                        myIntent.putExtra("type", "info");
                        myIntent.putExtra("CATEGORY_ID", yubanliinfo.app_tcapid);
                        myIntent.putExtra("work_step", yubanliinfo.app_workstep);
                        myIntent.putExtra("app_retremark", yubanliinfo.app_retremark);
                        startActivity(myIntent);
                    }
                }

            }
        });
    }

    public void downLoadDzdHis() {

        // The modal dialog shown here is closed by handler messages 0 and 1.
        progressDialog = ProgressDialog.show(this, "提示", "正在获取数据，请稍等.....");

        new Thread() {
            public void run() {
                // 联网获取
                getdzdanghislist = new getDzDangHisList();
                boolean bRet = getdzdanghislist.RunData();
                if (bRet) {
                    myHandler.sendEmptyMessage(1);
                } else {
                    myHandler.sendEmptyMessage(0);
                }
            }
        }.start();
    }


}
