/*
 * Fetches collection records from the SGY interface. The constructor points interfaceUrl at
 * Const.JSON_INTERFACE_URL_FORSGY, PacketData sends the filter ids, and ParsReturnData turns the
 * "result" array into singleRemoteJichaData rows in retRows. In every outcome dataMessage.obj is
 * retRows, so callers get a list even when arg1 reports failure.
 */
package com.renvora.workflow;

import android.os.Message;
import android.util.Log;

import com.renvora.dzdangdata.singleRemoteJichaData;
import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.Const;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class sgy_get_collect_info extends JngsJsonBase {

    public static String optString = "sgy_get_collect_info";
    public ArrayList<singleRemoteJichaData> retRows=new ArrayList<singleRemoteJichaData>();
    public sgy_get_collect_info() {
        super(optString);
        this.interfaceUrl= Const.JSON_INTERFACE_URL_FORSGY;
    }

    public String groid="";
    public String comid="";
    public String applastuser="";
    public String sgyid="";
    public String appid="0";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (null != outJsonObject) {
            try {

                // A missing "result" yields null and an exception here. A failure partway through
                // the loop leaves the rows already added in retRows.
                JSONArray jaArray = outJsonObject.optJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject subjs = jaArray.getJSONObject(i);
                    singleRemoteJichaData scjg = new singleRemoteJichaData();
                    scjg.fromJson(subjs);
                    retRows.add(scjg);
                }
                bRet = true;
                dataMessage.arg1 = 0;  //0 成功，1 失败
                dataMessage.obj = retRows;

            } catch (Exception ex) { //解析错误
                dataMessage.arg1 = 1;  //0 成功，1 失败
                dataMessage.obj = retRows;
                Log.e(LogTAG, ex.getMessage());
            }
        } else {
            dataMessage.arg1 = 1;  //0 成功，1 失败
            dataMessage.obj = retRows;
        }

        return bRet;
    } // end of ParsReturnData()

    @Override
    public void PacketData() {
        try {

            // The value "0" means no filter, so the key is left out. The empty default is not "0",
            // so it is sent as an empty string.
            if(!groid.equals("0")){
                optData.put("groid", this.groid);
            }
            if(!comid.equals("0")){
                optData.put("comid", this.comid);
            }
            optData.put("appid", this.appid);
            optData.put("sgyid", this.sgyid);

        } catch (JSONException e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
