/*
 * Fetches one level of the electronic archive category tree. PacketData sends page 1 with the tree
 * node, parent node, category id and type set by the caller. ParsReturnData reads result.type and
 * sorts every entry of result.data into one of two lists: archive entries go to retRows0 when type
 * is "0", and child categories go to retRows1 otherwise. Rows are appended to lists created in the
 * constructor, and a missing field aborts parsing with false while rows already added stay in
 * place.
 */
package com.renvora.dzdangdata;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getDzDangClass extends JsonBase {
    public static String optString = "nsr_get_ed_class";

    public getDzDangClass() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORNSR;
        retRows0 = new ArrayList<singleDzDangSubItems>();
        retRows1 = new ArrayList<singleDzDangClass>();
    }

    public ArrayList<singleDzDangClass> retRows1 = null;
    public ArrayList<singleDzDangSubItems> retRows0 = null;
    /**
     * These four public strings are copied into the request by PacketData and have no default; put
     * with a null value removes the key, so an unset field is left out of the request.
     */
    public String TREE_NODE;
    public String PARENT_TREE_NODE;
    public String CATEGORY_ID;
    public String CATEGORY_TYPE;
    public String strDataType = "0";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (null != outJsonObject) {
                JSONObject js = this.outJsonObject.getJSONObject("result");
                // getString throws when type is missing, so the whole parse fails instead of
                // falling into either branch.
                String strType = js.getString("type");
                JSONArray jaArray = js.getJSONArray("data");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject subjs = jaArray.getJSONObject(i);
                    // type 为 "0" 时返回档案条目，否则返回子分类
                    if(strType.equals("0")){
                        singleDzDangSubItems snInfo = new singleDzDangSubItems();
                        snInfo.ARCHIVE_ID = subjs.getString("ARCHIVE_ID");
                        snInfo.ARCHIVE_NAME = subjs.getString("ARCHIVE_NAME");
                        snInfo.ARCHIVE_TYPE = subjs.getString("ARCHIVE_TYPE");
                        // The entry's CATEGORY_ID is kept as parentid, tying each archive entry to
                        // the category it came from.
                        snInfo.parentid = subjs.getString("CATEGORY_ID");
                        this.retRows0.add(snInfo);
                    }
                    else {
                        singleDzDangClass snInfo = new singleDzDangClass();
                        snInfo.CATEGORY_ID = subjs.getString("CATEGORY_ID");
                        snInfo.CATEGORY_NAME = subjs.getString("CATEGORY_NAME");
                        snInfo.PARENT_TREE_NODE = subjs.getString("PARENT_TREE_NODE");
                        snInfo.CATEGORY_TYPE = subjs.getString("CATEGORY_TYPE");
                        snInfo.TREE_NODE = subjs.getString("TREE_NODE");
                        this.retRows1.add(snInfo);
                    }
                }
                // Returns true even when data is empty, in which case both lists are left
                // untouched.
                return true;
            }
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("currentpage", "1");
            optData.put("TREE_NODE",TREE_NODE);
            optData.put("PARENT_TREE_NODE",PARENT_TREE_NODE);
            optData.put("CATEGORY_ID",CATEGORY_ID);
            optData.put("CATEGORY_TYPE",CATEGORY_TYPE);

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        strUserId = GlobalData.getSharedData("userid").toString();
    }
}
