/*
 * Requests a list of remote records through the JsonBase flow. PacketData adds optional group and
 * company filters plus appid to optData, prepareCustomData sets strUserId from the shared userid,
 * and ParsReturnData turns the result array into singleRemoteJichaData rows. The outcome is
 * reported through dataMessage: arg1 is 0 on success and 1 on failure, and obj is set to retRows
 * in both cases.
 */
package com.renvora.dzdangdata;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取远程数据列表
 */
public class getCjRemoteData extends JsonBase {
    public static String optString = "";
    public getCjRemoteData()
    {
        // The static optString is read here at construction, so a value assigned to it beforehand
        // applies to this instance and to later ones.
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
    }
    public ArrayList<singleRemoteJichaData> retRows = new ArrayList<singleRemoteJichaData>();
    /**
     * groid and comid default to empty strings, which are not "0", so both are sent unless a
     * caller sets them to "0".
     */
    public String groid="",comid="",applastuser="",appid="0";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (null != outJsonObject) {
            try {
                // optJSONArray returns null when result is missing or not an array, so the length
                // call below throws and the catch sets arg1 to 1.
                JSONArray jaArray = outJsonObject.optJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject subjs = jaArray.getJSONObject(i);
                    singleRemoteJichaData scjg= new singleRemoteJichaData();
                    scjg.fromJson(subjs);
                    retRows.add(scjg);
                }
                dataMessage.arg1 = 0; // 获取列表信息
                dataMessage.obj = retRows;
                return true;
            } catch (Exception e) {
                dataMessage.arg1 = 1; // 获取列表信息失败
                dataMessage.obj = retRows;
                Log.e(LogTAG, e.getMessage());
            }
        } else {
            dataMessage.arg1 = 1; // 获取列表信息失败
            dataMessage.obj = retRows;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // "0" 表示不按该条件筛选
            if(!groid.equals("0")){
                optData.put("groid", groid);
            }

            if(!comid.equals("0")){
                optData.put("comid", comid);
            }
            // appid is sent in every request, including its default "0".
            optData.put("appid", appid);
        } catch (JSONException e) {
            Log.e(LogTAG,e.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        strUserId = GlobalData.getSharedData("userid").toString();
    }
}
