/*
 * Loads the stored items of one electronic archive record. PacketData sends page 1, the record id
 * from Has_Appid as ed_doc_index_id, and CATEGORY_ID. ParsReturnData reads two arrays from result:
 * datas yields pairs of archive id and attachment url in retRows1, and layout yields pairs of
 * archive id and name in retRows0. Both lists carry ARCHIVE_ID, so a layout entry can be matched
 * with its attachment.
 */
package com.renvora.dzdangdata;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 电子档案历史信息
 */
public class getDzDangHisItemList  extends JsonBase {
    public static String optString = "nsr_get_eddoc_data";

    public getDzDangHisItemList() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORNSR;
        retRows0 = new ArrayList<singleDzDangSubItems>();
        retRows1 = new ArrayList<singleDzDangHisItemList>();
    }

    public ArrayList<singleDzDangSubItems> retRows0 = null;
    public ArrayList<singleDzDangHisItemList> retRows1 = null;
    public String Has_Appid = "";
    public String CATEGORY_ID = "";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (null != outJsonObject) {
                JSONObject ajs = this.outJsonObject.getJSONObject("result");
                // Both arrays are fetched before either loop runs, so a missing layout fails the
                // parse before any row from datas is added.
                JSONArray dataarr = ajs.getJSONArray("datas");
                JSONArray layoutarr = ajs.getJSONArray("layout");
                for (int i = 0; i < dataarr.length(); i++) {
                    JSONObject js = dataarr.getJSONObject(i);
                    singleDzDangHisItemList snInfo = new singleDzDangHisItemList();
                    snInfo.ARCHIVE_ID = js.getString("ARCHIVE_ID");
                    // The server's attachurl value is stored under the attachfile name.
                    snInfo.attachfile = js.getString("attachurl");
                    this.retRows1.add(snInfo);
                }
                for (int i = 0; i < layoutarr.length(); i++) {
                    JSONObject js = layoutarr.getJSONObject(i);
                    singleDzDangSubItems snInfo = new singleDzDangSubItems();
                    snInfo.ARCHIVE_ID = js.getString("ARCHIVE_ID");
                    snInfo.ARCHIVE_NAME = js.getString("ARCHIVE_NAME");
                    this.retRows0.add(snInfo);
                }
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
            // Has_Appid supplies the record id under the ed_doc_index_id key; its default empty
            // string is sent as is.
            optData.put("ed_doc_index_id", Has_Appid);
            optData.put("CATEGORY_ID", CATEGORY_ID);


        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        strUserId = GlobalData.getSharedData("userid").toString();
    }
}
