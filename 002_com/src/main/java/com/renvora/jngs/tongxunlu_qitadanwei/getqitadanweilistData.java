/*
 * Requests the other-offices list using operation "mail_query_office" against
 * Const.JSON_DATA_INTERFACE_URL, sending no extra parameters. ParsReturnData turns the response's
 * "result" array into singleoffice_Data rows, marks each type "1", and puts them in dataMessage
 * for the caller's handler.
 */
package com.renvora.jngs.tongxunlu_qitadanwei;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.jngs.tongxunlu_zidingyifenzu.singleoffice_Data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//其他单位列表
public class getqitadanweilistData extends JngsJsonBase {
    public static String optString = "mail_query_office";
    public ArrayList<singleoffice_Data> retRows;
    public getqitadanweilistData() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        retRows = new ArrayList<>();
    }

    @Override
    public void PacketData() {

    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject js, outJsonObject = this.outJsonObject;
        try {
            // With no response object nothing is filled in and false is returned.
            if (outJsonObject != null) {
                dataMessage = new Message();
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    js = jaArray.getJSONObject(i);
                    singleoffice_Data snInfo = new singleoffice_Data();
                    snInfo.fromJson(js);
                    // Every row from this request is marked type "1".
                    snInfo.type = "1";
                    retRows.add(snInfo);
                }
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            }
        } catch (Exception e) {
            // On a parse error arg1 becomes 1 and obj carries the raw response text instead of the
            // rows.
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }
}
