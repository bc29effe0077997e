/*
 * Shows a grid menu of query entries and starts a different screen for each tapped tile. onCreate
 * sets the layout and applies an optional cntitle extra as the title. It then calls
 * prepareGridView before prepareToolsDatas, and that order matters: prepareGridView creates
 * ToolsItems and saItem, which prepareToolsDatas fills and then notifies. Each tile is a map:
 * itemImage and itemText feed the adapter, and itemindex picks the branch in the click switch.
 */
package com.renvora.jings.jianguanshujuchaxun;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.renvora.adapters.HomePageGridViewAdapter;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.market.RichangcompanySearch;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.registerDataBaseSearch;

import java.util.ArrayList;
import java.util.HashMap;

public class jianguanshujuchaxun extends AbstractCwdtActivity {

    private GridView myGridView;
    private HomePageGridViewAdapter saItem;
    private ArrayList<HashMap<String, Object>> ToolsItems;

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.jianguanshujuchaxun2);
        PrepareComponents();

        TextView AppTitle = (TextView) findViewById(R.id.apptitle);
        Intent cmpIntent = getIntent();
        // The title changes only when the launching intent carries a cntitle extra; without it the
        // title is left as it is.
        if (cmpIntent.getStringExtra("cntitle") != null) {
            SetAppTitle(cmpIntent.getStringExtra("cntitle"));
        }
        prepareGridView();
        prepareToolsDatas();

    }

    public void prepareToolsDatas() {
        // Each tile is one map. itemindex is stored as a String and parsed back to an int in the
        // click listener, so it must stay a numeric string.
        HashMap<String, Object> zxdj_map = new HashMap<String, Object>();
        zxdj_map.put("itemImage", R.drawable.gongdan1);
        zxdj_map.put("itemText", "全国企业信用信息查询");
        zxdj_map.put("itemindex", "1");

        HashMap<String, Object> tljd_map = new HashMap<String, Object>();
        tljd_map.put("itemImage", R.drawable.gongdan2);
        tljd_map.put("itemText", "执法数据查询");
        tljd_map.put("itemindex", "2");

        HashMap<String, Object> yflw_map = new HashMap<String, Object>();
        yflw_map.put("itemImage", R.drawable.gongdan3);
        yflw_map.put("itemText", "登记库查询");
        yflw_map.put("itemindex", "3");


        HashMap<String, Object> jkdt_map = new HashMap<String, Object>();
        jkdt_map.put("itemImage", R.drawable.zonghe);
        jkdt_map.put("itemText", "综合查询");
        jkdt_map.put("itemindex", "4");


        HashMap<String, Object> hgzx_map = new HashMap<String, Object>();
        hgzx_map.put("itemImage", R.drawable.richangjiancha1);
        hgzx_map.put("itemText", "日常检查查询");
        hgzx_map.put("itemindex", "5");


        // Only these four maps are appended, so the grid shows tiles with itemindex 1, 2, 3 and 5
        // in that order. A tile's grid position therefore differs from its index; for example,
        // position 3 holds index 5.
        ToolsItems.add(zxdj_map);
        ToolsItems.add(tljd_map);
        ToolsItems.add(yflw_map);
        ToolsItems.add(hgzx_map);
        // Tells the adapter that the list behind it changed, so the grid redraws with the new
        // tiles.
        saItem.notifyDataSetChanged();
    }

    private void prepareGridView() {
        myGridView = (GridView) findViewById(R.id.gridView_taskmoni);
        // ToolsItems is created here, before the adapter that receives it is built;
        // prepareToolsDatas relies on this having run first.
        ToolsItems = new ArrayList<HashMap<String, Object>>();
        // The from and to arrays pair keys with view ids by position: itemImage goes to
        // Tools_Item_Image and itemText goes to Tools_Item_Text. itemindex is not bound to any
        // view.
        saItem = new HomePageGridViewAdapter(this,
                ToolsItems,// 数据源
                R.layout.homepage_grid_item1,
                new String[]{"itemImage", "itemText"}, new int[]{
                R.id.Tools_Item_Image, R.id.Tools_Item_Text});
        myGridView.setAdapter(saItem);
        myGridView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {// 响应gridview的item点击事件，那个跳转在里面写
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {


                        // arg2 is the tapped position. The listener reads and parses that tile's
                        // own itemindex, so the action follows the tile rather than where it sits
                        // in the grid.
                        int idex = Integer.valueOf(ToolsItems.get(arg2).get("itemindex").toString());
                        // An index with no matching case, such as 4, falls through the switch and
                        // does nothing.
                        switch (idex) {

                            case 1:
                                // Case 1 sends a fixed web address to whichever activity handles
                                // ACTION_VIEW for it. startActivity throws
                                // ActivityNotFoundException if no activity can handle it.
                                String strUrl = "http://gsxt.saic.gov.cn/";
                                Uri uri = Uri.parse(strUrl);
                                Intent intents4 = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intents4);

                                break;

                            case 2:
                                // Case 2 opens companylist with each filter extra set to "0" and
                                // comname set to an empty string.
                                Intent yblsqIntent = new Intent(jianguanshujuchaxun.this,
                                        companylist.class);
                                yblsqIntent.putExtra("paifaperson", "0");
                                yblsqIntent.putExtra("banliperson", "0");
                                yblsqIntent.putExtra("taskclass", "0");
                                yblsqIntent.putExtra("taskspecial", "0");
                                yblsqIntent.putExtra("comname", "");

                                startActivity(yblsqIntent);


                                break;


                            case 3:
                                // Case 3 passes the tile's own caption as cntitle, together with a
                                // settasktype extra.
                                Intent yblsqIntent2 = new Intent(jianguanshujuchaxun.this,
                                        registerDataBaseSearch.class);
                                yblsqIntent2.putExtra("cntitle", "登记库查询");
                                yblsqIntent2.putExtra("settasktype", "taskdistribute");
                                startActivity(yblsqIntent2);
                                break;


                            case 5:
                                // Case 5 passes only cntitle, again using the tile's caption.
                                Intent yblsqIntent1 = new Intent(jianguanshujuchaxun.this,
                                        RichangcompanySearch.class);
                                yblsqIntent1.putExtra("cntitle", "日常检查查询");
                                startActivity(yblsqIntent1);

                                break;
                        }

                    }

                });
    }


}
