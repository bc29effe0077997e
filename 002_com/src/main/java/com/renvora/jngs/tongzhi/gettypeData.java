/*
 * Loads the list of notification categories for a picker. PacketData sends no extra fields.
 * ParsReturnData puts a placeholder row first, then adds one singletypedata per element of the
 * "result" array, filled by fromJson, and publishes the list in dataMessage.
 */
package com.renvora.jngs.tongzhi;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class gettypeData extends JngsJsonBase {
    public static String optString = "get_notify_fenlei";

    public gettypeData() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<singletypedata>();

    }

    @Override
    public void PacketData() {
    }

    public ArrayList<singletypedata> retRows;

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;

        dataMessage = new Message();
        JSONObject json = outJsonObject;
        try {
            if (json != null) {
                dataMessage = new Message();
                // The placeholder has id "0" and the prompt text, and it sits at index 0, so the
                // categories from the response start at index 1.
                singletypedata data = new singletypedata();
                data.id="0";
                data.fenlei_name="请选择通知类型";
                retRows.add(data);

                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    data = new singletypedata();
                    data.fromJson(js);
                    retRows.add(data);
                }
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            }
        } catch (Exception exp) {
            // Unlike the reply parsers, failure leaves bRet false and puts arg1 1 and the raw
            // recvString in dataMessage. The placeholder row may already be in retRows by then.
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, exp.getMessage());
        }
        return bRet;
    }

}
