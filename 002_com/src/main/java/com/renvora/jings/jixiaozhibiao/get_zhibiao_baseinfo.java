/*
 * Requests the base information for one indicator, identified by zbtype and kpiid, under the
 * operation name "get_zhibiao_baseinfo". ParsReturnData turns each element of the reply's result
 * array into a singlezhibiaobaseinfodata and posts the whole list through dataMessage.
 */
package com.renvora.jings.jixiaozhibiao;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//获取指标基本信息
public class get_zhibiao_baseinfo extends JngsJsonBase {
    static public String optString = "get_zhibiao_baseinfo";
    public  get_zhibiao_baseinfo()
    {
        super(optString);
        interfaceUrl= "http://" + Const.host("203.0.113.30") + ":9000/Interface/jsoninterface.ashx";
        // Created once per instance and only appended to, so parsing twice with the same instance
        // would add the rows again.
        retRows=new ArrayList<singlezhibiaobaseinfodata>();
    }

    public String zbtype ="";
    public String kpiid ="";
    public ArrayList<singlezhibiaobaseinfodata> retRows;

    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        dataMessage =new Message();
        JSONArray jaArray;
        if(outJsonObject!=null) {
            try {
                dataMessage = new Message();
                jaArray = outJsonObject.getJSONArray("result");
                // Rows keep the server's order. A JSON error on any element jumps to the catch,
                // which replaces obj with the raw reply even if some rows were already added.
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singlezhibiaobaseinfodata snInfo = new singlezhibiaobaseinfodata();
                    snInfo.fromJson(js);
                    retRows.add(snInfo);
                }
                // Reached only after every element has parsed; this is the only path that returns
                // true.
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            } catch (Exception e) {
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        strUserId= Const.curUserInfo.UserId;
        try {
            // Both values are sent as given, including the empty defaults.
            optData.put("zbtype",zbtype);
            optData.put("kpiid",kpiid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
