/*
 * Request object for the get_tdqy_yetai operation, sent to Const.JSON_INTERFACE_URL through
 * JngsJsonBase. ParsReturnData reads outJsonObject and turns each entry of its result array,
 * together with that entry's nested wenshu array, into a singzidingyigridviewdata row. The rows
 * are then packed into dataMessage for the caller.
 */
package com.renvora.jings.richangjianguan;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getZidingyigridview extends JngsJsonBase {

    public static String optString = "get_tdqy_yetai";
    public String aid = "";



    /**
     * Rows are appended and never cleared, so parsing twice with the same object adds the rows
     * again.
     */
    public ArrayList<singzidingyigridviewdata> retRows = new ArrayList<singzidingyigridviewdata>();


    public void PacketData() {
    }

    public getZidingyigridview() {
        super(optString);
        this.interfaceUrl = Const.JSON_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        // arg1 set to 0 means success, with obj holding the row list; 1 means a parse failure,
        // with obj holding the raw reply. A null outJsonObject returns false, with arg1 left at 0
        // and obj null.
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (outJsonObject != null) {

                dataMessage = new Message();
                // A missing result or wenshu key throws. Rows added before the failure stay in
                // retRows, yet the method still reports failure.
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singzidingyigridviewdata snInfo = new singzidingyigridviewdata();
                    snInfo.fromJson(js);
                    JSONArray a = js.getJSONArray("wenshu");
                    for (int y = 0; y < a.length(); y++) {
                        JSONObject jsData = a.getJSONObject(y);
                        singzidingwenshudata wenshu = new singzidingwenshudata();
                        wenshu.fromJson(jsData);
                        snInfo.wenshudata.add(wenshu);
                    }

                    retRows.add(snInfo);
                }

                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;

            }
        } catch (Exception e) {
            dataMessage.arg1 = 1;
            dataMessage.obj = this.recvString;
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }
}
