/*
 * Shows a grid of office tools and opens the chosen one, only for a logged-in user. Grid entries
 * are maps held in ToolsItems, which the adapter shares directly, so prepareToolsDatas fills the
 * list and then notifies the adapter. A click reads the entry's "itemindex" to choose the screen
 * to start. A broadcast receiver, registered in onCreate and unregistered in onDestroy, asks the
 * adapter to redraw whenever it receives a broadcast.
 */
package com.renvora.bigcompany;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renvora.jngs.tongzhi.LocalNotifyListActivity;
import com.renvora.plat.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class OfficeActivity extends AbstractCwdtActivity {

    private String LogTag = "OfficeActivity";

    private GridView gridView;                                            //创建一个Gridview对象
    /**
     * Each map holds "itemImage" (drawable id), "itemText" (label) and "itemindex" (string key for
     * the click switch).
     */
    private ArrayList<HashMap<String, Object>> ToolsItems;
    private OfficeGridViewAdapter saItem;                                    //定义一个适配器对象
    private dataChangeReceiver tcapChangeReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_office);
        this.PrepareComponents();
        if (baseBundle.containsKey("cntitle")) {
            this.SetAppTitle(baseBundle.getString("cntitle"));
        }
        btn_TopRightButton.setVisibility(View.GONE);

        gridView = (GridView) this.findViewById(R.id.officetools);
        ToolsItems = new ArrayList<HashMap<String, Object>>();

        // The key array and id array pair up by index: "itemImage" fills Tools_Item_Image and
        // "itemText" fills Tools_Item_Text.
        saItem = new OfficeGridViewAdapter(this,
                ToolsItems,
                R.layout.office_item,
                new String[]{"itemImage", "itemText"},
                new int[]{R.id.Tools_Item_Image, R.id.Tools_Item_Text}
        );
        gridView.setAdapter(saItem);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (Const.strUserID.equals("0")) {
                    Tools.ShowToast(OfficeActivity.this, "您尚未登录，请登录后使用本功能");
                } else {
                    // The index is stored as a string, so it is parsed here; entry "1" becomes 1
                    // and opens the group chat screen.
                    Integer id = Integer.valueOf(ToolsItems.get(arg2).get("itemindex").toString());
                    Intent yblsqIntent1 = new Intent(OfficeActivity.this,
                            LocalNotifyListActivity.class);
                    switch (id) {
                        case 1: {
                            //企业群聊。
                            yblsqIntent1.putExtra("cntitle", "企业群聊");
                            startActivity(yblsqIntent1);
                        }
                        break;
                        // Indexes with no case do nothing when clicked.
                        default:
                            break;
                    }
                }

            }

        });

        // Must run after saItem is created, since it calls notifyDataSetChanged on it.
        prepareToolsDatas();
        RegisterRev();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with RegisterRev; the null check covers a receiver that was never created.
        UnRegisterRev();
    }

    private void RegisterRev() {
        tcapChangeReceiver = new dataChangeReceiver();
        IntentFilter filter = new IntentFilter();
        registerReceiver(tcapChangeReceiver, filter);
    }

    private void UnRegisterRev() {
        if (tcapChangeReceiver != null)
            unregisterReceiver(tcapChangeReceiver);
    }

    public void prepareToolsDatas() {
        HashMap<String, Object> mapItem1 = new HashMap<String, Object>();
        mapItem1.put("itemImage", R.drawable.daqiye);
        mapItem1.put("itemText", "企业群聊");
        mapItem1.put("itemindex", "1");
        ToolsItems.add(mapItem1);

        // Needed because the list was changed after it was handed to the adapter.
        saItem.notifyDataSetChanged();
    }

    public class dataChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            saItem.notifyDataSetChanged();
        }

    }

}
