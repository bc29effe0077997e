/*
 * Requests summary rows from the interface at Const.JSON_INTERFACE_URL_FORSGY and parses each
 * element of the reply's "result" array into a singleRemoteJichaData held in retRows. PacketData
 * builds the request from the public fields. ParsReturnData always puts retRows in
 * dataMessage.obj, with arg1 set to 0 on success and 1 otherwise.
 */
package com.renvora.gongwenqianpi;

import android.os.Message;
import android.util.Log;

import com.renvora.dzdangdata.singleRemoteJichaData;
import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.Const;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//汇总信息获取
public class sgy_get_collect_info extends JngsJsonBase {
    public static String optString = "sgy_get_collect_info";


    public sgy_get_collect_info() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
    }

    public String groid = "";
    public ArrayList<singleRemoteJichaData> retRows = new ArrayList<singleRemoteJichaData>();
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {
                JSONArray jaArray = outJsonObject.optJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject subjs = jaArray.getJSONObject(i);
                    singleRemoteJichaData scjg = new singleRemoteJichaData();
                    scjg.fromJson(subjs);
                    retRows.add(scjg);

                }
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
                bRet = true;
            } catch (Exception ex) {
                dataMessage.arg1 = 1;
                // On failure obj is still retRows, which may hold rows parsed before the failing
                // element, so receivers must check arg1 before using it.
                dataMessage.obj = retRows;
                Log.e(LogTAG, ex.getMessage());
            }
        } else
            // 发生了网络错误,网络获取失败,请检查网络状态
        {
            dataMessage.arg1 = 1;
            dataMessage.obj = retRows;
        }

        return bRet;
    }


    public String comid = "";
    public String applastuser = "";
    public String sgyid = "";
    public String appid = "0";

    @Override
    public void PacketData() {
        try {
            // groid and comid are left out when they equal "0"; their default "" is not "0", so it
            // is sent. For example, groid "0" with comid "12" sends appid, comid "12" and sgyid,
            // with no groid.
            if (!groid.equals("0")) {
                optData.put("groid", groid);
            }
            if (!comid.equals("0")) {
                optData.put("comid", comid);
            }
            optData.put("appid", appid);

            optData.put("sgyid", sgyid);
        } catch (JSONException e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
