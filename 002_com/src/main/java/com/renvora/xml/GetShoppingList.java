/*
 * Requests a page of shopping items for powerid and parses each reply element into a
 * singleShopping row in retRows. Unlike the unit record queries, it treats an empty result array
 * as success.
 */
package com.renvora.xml;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 取默认菜品
 */
public class GetShoppingList extends JsonBase {
    public static String optString = "getshoppinglist";

    public GetShoppingList() {
        super(optString);
        // The field initializer below runs before this constructor body, so retRows ends up as
        // this new list, not null.
        retRows = new ArrayList<singleShopping>();
    }

    /**
     * 用户序号
     */
    public String powerid = "";

    public String strCurrentPage;//page number

    public ArrayList<singleShopping> retRows = null;

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        {
            JSONObject jo = outJsonObject;
            try {
                if (jo != null) {

                    // No empty-array check here; zero elements simply add no rows.
                    JSONArray jaArray = outJsonObject.getJSONArray("result");
                    for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singleShopping snInfo = new singleShopping();
                        snInfo.id = js.getString("id");
                        snInfo.shopping_number = js.getString("number");
                        snInfo.shopping_name = js.getString("name");
                        snInfo.shopping_per = js.getString("per");
                        snInfo.shopping_count = js.getString("scount");
                        snInfo.shopping_class = js.getString("class");
                        snInfo.shopping_remark = js.getString("remark");


                        this.retRows.add(snInfo);
                        bRet = true;
                    }

                }
            } catch (Exception e) {
                // An exception returns false before the final assignment below can run.
                Log.e(LogTAG, e.getMessage());
                return false;
            }
            // 有返回数据且解析无误时视为成功
            bRet = jo != null;
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("powerid", powerid);
            // strCurrentPage has no initializer, so it stays null unless a caller sets it first.
            optData.put("currentpage1", strCurrentPage);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
