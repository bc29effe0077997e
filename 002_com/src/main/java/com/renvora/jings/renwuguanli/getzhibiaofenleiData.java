/*
 * Requests indicator categories (getzhibiaofenlei) from the main JSON interface and converts the
 * reply into a Bundle for the caller. PacketData copies the five filter fields into optData.
 * ParsReturnData expects result to be an object holding a basezbdata array and a leibie value, and
 * tags every parsed item with that leibie.
 */
package com.renvora.jings.renwuguanli;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getzhibiaofenleiData extends JngsJsonBase {

    public getzhibiaofenleiData() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
    }

    public static String optString = "getzhibiaofenlei";

    public String gettype = "0";//0:指标管理，1:指标绩效评分
    public String guolv = "1";//0:所有，1:未选择的
    public String jgsid = "";
    public String jidu = "";//季度
    public String chushiid = "";//1:初始化

    /**
     * Appended to on each parse and never cleared, so reusing one instance accumulates items from
     * earlier replies.
     */
    public ArrayList<singlezhibiaoqiyexuanzedata> basezbdata = new ArrayList<singlezhibiaoqiyexuanzedata>();


    @Override
    public boolean ParsReturnData() {
        dataMessage = new Message();
        JSONObject json;
        if (outJsonObject == null)
            return false;
        try {
            // optJSONObject yields null when result is missing or not an object; the next line
            // then throws, and control falls to the failure branch.
            JSONObject optjson = outJsonObject.optJSONObject("result");
            JSONArray jsonArray_basezbdata = optjson.getJSONArray("basezbdata");
            String leibie = optjson.get("leibie").toString();
            for (int j = 0; j < jsonArray_basezbdata.length(); j++) {
                json = jsonArray_basezbdata.getJSONObject(j);
                singlezhibiaoqiyexuanzedata snInfo = new singlezhibiaoqiyexuanzedata();
                // Each item takes the single leibie read from the enclosing result object, so all
                // items in one reply share it.
                snInfo.leibie = leibie;
                snInfo.fromJson(json);
                basezbdata.add(snInfo);
            }

            Bundle nBundle = new Bundle();
            nBundle.putSerializable("basezbdata", basezbdata);
            nBundle.putSerializable("leibie", leibie);

            dataMessage.arg1 = 0;
            dataMessage.obj = nBundle;
        } catch (Exception e) {
            dataMessage.arg1 = 1;
            // On failure the raw reply text goes back instead of a Bundle, and false is returned,
            // unlike the success path which returns true.
            dataMessage.obj = recvString;
            Log.e(LogTAG, e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    public void PacketData() {
        strUserId = Const.curUserInfo.UserId;
        try {
            optData.put("gettype", gettype);
            optData.put("guolv", guolv);
            optData.put("jgsid", jgsid);
            optData.put("chushiid", chushiid);
            optData.put("jidu", jidu);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
}
