/*
 * Requests a list from the Const.HUOQUXINXI interface with an empty operation name and the
 * parameter class = "fwzx". It parses each element of the reply's "result" array into a
 * singledongguanmaindata via fromJson. On success the Message has arg1 0 and the list in obj; on a
 * parse error it has arg1 1 and the raw reply text in obj.
 */
package com.renvora.jngs.quanbugongneng;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.shichangjianguan_new.singledongguanmaindata;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getquanbugongnengData extends JngsJsonBase {
    public ArrayList<singledongguanmaindata> retRows;
    public static String optString = "";

    public getquanbugongnengData() {
        super(optString);
        interfaceUrl = Const.HUOQUXINXI;
        retRows = new ArrayList<singledongguanmaindata>();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            // With no reply object nothing is set, so the Message keeps its default arg1 of 0 with
            // a null obj, and bRet stays false.
            if (outJsonObject != null) {
                dataMessage = new Message();
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singledongguanmaindata snInfo = new singledongguanmaindata();
                    snInfo.fromJson(js);
                    // If a later element fails, rows added before it stay in retRows even though
                    // obj then holds the reply text.
                    retRows.add(snInfo);
                }
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            }
        } catch (Exception ex) {
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, ex.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("class", "fwzx");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
