/*
 * Packs a document request for an inspection record and reads back the document address in the
 * reply. Callers set the public fields, PacketData copies them into optData and pairs the
 * comma-separated device names with the device numbers, and ParsReturnData stores the returned
 * urldoc on the instance. docname starts with a fixed title, the four unit fields start null, and
 * every other string field starts empty.
 */
package com.renvora.jings.zhongyaoyinpian;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendZhongYaoYinPianData extends JsonBase {
    public static String optString = "printScore_9";

    /**
     * These four fields have no initializer. Android's JSONObject.put removes a key whose value is
     * null, so an unset field is left out of the request rather than sent empty.
     */
    public String unit_name;// 单位名称
    public String unit_corperator;// 法定代表人
    public String unit_address;// 地址
    public String unit_phone_num;// 电话
    public String submitid = "";
    public String itemid = "";

    public String time = "";
    public String jianduyijian = "";
    public String illegalAction = "";
    public String urldoc = "";

    public String docname = "中药饮片生产日常监督检记录";
    public String lianxiren = "";
    public String checktype = "";
    public String starttime = "";
    public String endtime = "";
    public String zhiwu = "";
    public String unittype = "";

    public String devicelistname = "";
    public String devicelistnum = "";

    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

    public sgySendZhongYaoYinPianData() {
        super(optString);
    }

    @Override
    //解析json数据
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {
                // getJSONObject and getString throw when result or urldoc is absent, which leaves
                // bRet false and urldoc at its earlier value. An empty urldoc is stored but still
                // yields false.
                urldoc = outJsonObject.getJSONObject("result").getString("urldoc");
                if (!urldoc.equals("")) bRet = true;
            }catch (Exception ex) {
                Log.e(LogTAG, ex.getMessage());
            }

        }

        return bRet;
    }

    @Override
    //打包数据。
    public void PacketData() {
        try {

            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);
            optData.put("docname", docname);

            // itemid is sent under the key tableindex.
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

            // 设备名称与编号按逗号拆分后逐项配对
            String devicelistname_array[] = devicelistname.split(",");
            if (null != devicelistname_array) {
                // Each name needs a number at the same position; if the numbers fall short, an
                // index exception skips the rest of the block and devicelist is not sent.
                // arrrightContent may hold fewer entries than there are names; sci is null then.
                String[] devicelistnum_array = devicelistnum.split(",");

                JSONArray jARRAY = new JSONArray();
                for (int i = 0; i < devicelistname_array.length; i++) {
                    singleCheckItemJson sci = i < arrrightContent.size() ? arrrightContent.get(i) : null;

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("devicename", devicelistname_array[i]);
                    jsonObject.put("devicecode", devicelistnum_array[i]);

                    jARRAY.put(i, jsonObject);

                }

                // The list is sent as its JSON text, a string value, not as a nested array.
                optData.put("devicelist",jARRAY.toString());
            }

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
