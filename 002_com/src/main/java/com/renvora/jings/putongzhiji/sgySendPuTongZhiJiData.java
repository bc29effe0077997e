/*
 * Builds an inspection record request and extracts the document link from the reply. Callers set
 * the unit, time and device fields. PacketData copies these into optData and turns the two
 * comma-separated device strings into a JSON array of name/code pairs. ParsReturnData stores
 * result.urldoc in the urldoc field and returns whether it is non-empty. Unlike
 * setputongzhiji_data, it keeps the link as returned, with no base URL prefix.
 */
package com.renvora.jings.putongzhiji;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendPuTongZhiJiData extends JsonBase {

    public static String optString = "printScore_9";
    public String unit_name; //单位名称
    public String unit_corperator; //单位法人或负责人
    public String unit_address; // 单位地址
    public String unit_phone_num; //联系电话
    public String submitid = "";  //提交ID
    /**
     * Sent under the key "tableindex", not "itemid".
     */
    public String itemid = ""; //单位ID
    public String time = ""; //日期
    public String jianduyijian = ""; //监督意见
    public String illegalAction = "";
    public String urldoc = ""; //日常监督文书连接
    public String docname = "普通制剂生产日常监督检记录"; //文书名称
    public String lianxiren = "";
    public String checktype = ""; //日志类型
    public String starttime = ""; //开始时间
    public String endtime = ""; //结束时间
    public String zhiwu = ""; //监督员职务
    public String unittype = ""; //企业类型
    /**
     * After splitting on commas, devicelistname and devicelistnum are paired by position.
     */
    public String devicelistname = ""; //关键设备名字零集
    public String devicelistnum = ""; //关键设备编号零集
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();//风险评估因素零集

    public sgySendPuTongZhiJiData() {
        super(optString);
    }

    /**
     * 解析数据
     */
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                // getJSONObject and getString throw when result or urldoc is missing; the catch
                // logs it, the method returns false, and urldoc keeps its previous value.
                urldoc = outJsonObject.getJSONObject("result").getString("urldoc");
                if (!urldoc.equals(""))
                    bRet = true;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }

        return bRet;
    }

    /**
     * 组装数据
     */
    @Override
    public void PacketData() {
        try {
            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num); //联系电话
            optData.put("tableindex", itemid);
            optData.put("time", time);
            optData.put("submitid", submitid);
            optData.put("jianduyijian", jianduyijian);
            optData.put("docname", docname);
            optData.put("checktype", checktype);
            optData.put("starttime", starttime); //开始时间
            optData.put("endtime", endtime);
            optData.put("zhiwu", zhiwu);
            optData.put("unittype", unittype);
            optData.put("lianxiren", lianxiren);
            optData.put("illegalAction", illegalAction);

            // String.split drops trailing empty parts but keeps one element for an empty string,
            // so "" yields one entry with devicename "" and "a,b," yields two entries.
            String[] ArrValues = devicelistname.split(",");
            if (ArrValues == null)
                return;
            // devicelistnum needs at least as many parts as devicelistname; a shorter list makes
            // ArrNumbers[i] throw, the catch logs it, and "devicelist" is never added.
            String[] ArrNumbers = devicelistnum.split(",");

            JSONArray jARRAY = new JSONArray();
            for (int i = 0; i < ArrValues.length; i++) {
                // arrrightContent may hold fewer items than there are device names; sci is null
                // then.
                singleCheckItemJson sci = i < arrrightContent.size() ? arrrightContent.get(i) : null;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("devicename", ArrValues[i]);
                jsonObject.put("devicecode", ArrNumbers[i]);
                jARRAY.put(i, jsonObject);
            }
            // The array is sent as its JSON text, not as a nested array.
            optData.put("devicelist", jARRAY.toString());
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
