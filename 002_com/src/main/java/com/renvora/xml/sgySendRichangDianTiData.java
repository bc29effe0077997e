/*
 * Requests a generated inspection document ("printScore_9") from a daily supervision record that
 * includes a device list. Callers set the unit details, docname, itemid and inspection fields,
 * plus devicelistname and devicelistnum as comma-separated lists. PacketData pairs the two lists
 * into a "devicelist" array. ParsReturnData stores the returned "urldoc" and succeeds only when it
 * is non-empty.
 */
package com.renvora.xml;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 日常监管打印表格（含设备列表）
 */
public class sgySendRichangDianTiData extends JsonBase{
    public static String optString = "printScore_9";

    public String submitid = "";
    public String itemid = "";
    public String time = "";
    public String jianduyijian = "";
    public String jiluyijian = "";
    public String illegalAction = "";
    public String urldoc = "";
    public String lianxiren = "";

    public String checktype = "";
    public String starttime = "";
    public String endtime = "";
    public String zhiwu = "";
    public String unittype = "";
    public String docname;

    public String unit_name;
    public String unit_corperator;
    public String unit_address;
    public String unit_phone_num;
    public String devicelistname = "";
    public String devicelistnum = "";
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

    public sgySendRichangDianTiData() {
        super(optString);
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null)
        {
            try {
                JSONObject retjsonObject =  outJsonObject.getJSONObject("result");
                // urldoc is overwritten with the reply's value. If the key is missing, getString
                // throws and urldoc keeps its earlier value.
                urldoc = retjsonObject.getString("urldoc");
                if (!urldoc.equals("")){
                    bRet = true;
                }
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);
            optData.put("docname", docname);
            // itemid is sent under the key "tableindex".
            optData.put("tableindex", itemid);
            optData.put("time", time);
            optData.put("submitid", submitid);
            optData.put("jianduyijian", jianduyijian);
            optData.put("checktype", checktype);
            optData.put("starttime", starttime);
            optData.put("endtime", endtime);
            optData.put("zhiwu", zhiwu);
            optData.put("unittype", unittype);
            optData.put("lianxiren", lianxiren);
            optData.put("illegalAction", illegalAction);
            optData.put("jiluyijian", jiluyijian);
            // 设备名称与编号均为逗号分隔，按位置配对
            String[] ArrValues =  devicelistname.split(",");
            if (ArrValues != null){
                String[] ArrNumbers = devicelistnum.split(",");
                JSONArray jARRAY=new JSONArray();
                for(int i = 0;i < ArrValues.length;i++){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("devicename", ArrValues[i]);
                    jsonObject.put("devicecode", i < ArrNumbers.length ? ArrNumbers[i] : "");
                    // i runs in order from 0, so put(i, ...) fills the array in sequence.
                    jARRAY.put(i,jsonObject);
                }
                optData.put("devicelist", jARRAY);
            }
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
