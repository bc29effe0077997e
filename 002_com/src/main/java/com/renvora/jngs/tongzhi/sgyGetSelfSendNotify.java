/*
 * Fetches notices under operation "sgygetownnotify" for the current user and parses each "result"
 * element with singleLocalNotifyInfo.fromJson into retRows. The constructor calls the base
 * prepareCustomData explicitly. The class also overrides prepareCustomData with an empty body, so
 * any later call on this instance does nothing.
 */
package com.renvora.jngs.tongzhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgyGetSelfSendNotify extends JngsJsonBase {
    public static String optString = "sgygetownnotify";
    public ArrayList<singleLocalNotifyInfo> retRows;
    public String retDatasString = "";

    public sgyGetSelfSendNotify() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<singleLocalNotifyInfo>();
        super.prepareCustomData();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;

        dataMessage = new Message();
        JSONObject json = outJsonObject;
        if (json !=null){
            try {
                JSONArray jaArray = json.getJSONArray("result");
                for (int i=0; i<jaArray.length();i++){
                    JSONObject js = jaArray.getJSONObject(i);
                    singleLocalNotifyInfo snInfo = new singleLocalNotifyInfo();
                    snInfo.fromJson(js);
                    retRows.add(snInfo);
                }
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj=retRows;
            }catch (Exception e){
                Log.e(LogTAG,e.getMessage());
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
            }

        }else {
            // A null outJsonObject is also reported as arg1 1 with recvString, so the caller gets
            // the raw reply instead of an empty default. bRet stays false in both error paths.
            dataMessage.arg1 =1 ;
            dataMessage.obj = recvString;
        }
        return bRet;
    }


    @Override
    public void PacketData() {
        // Only the user id is set, and no operation fields are added to optData.
        strUserId = Const.curUserInfo.UserId;
    }

    @Override
    public void prepareCustomData() {
    }
}
