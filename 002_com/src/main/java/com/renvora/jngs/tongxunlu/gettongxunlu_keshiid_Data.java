/*
 * Queries the server operation "query_users" for the logged-in user's organization and converts
 * each entry of the reply's "result" array into a singlekeshirenyuan_Data through its own
 * fromJson. The request carries the organization id as "userarea". The result goes to dataMessage:
 * arg1 0 with the row list, or arg1 1 with the raw reply text.
 */
package com.renvora.jngs.tongxunlu;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class gettongxunlu_keshiid_Data extends JngsJsonBase{
    public static  String optString = "query_users";
    public String officeid;

    public gettongxunlu_keshiid_Data(){
        super(optString);
        this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        this.retRows = new ArrayList<singlekeshirenyuan_Data>();
        this.strUserId = Const.curUserold.id;

    }

    /**
     * Filled by ParsReturnData and never cleared, so repeated parses accumulate rows.
     */
    public ArrayList<singlekeshirenyuan_Data> retRows ;

    @Override
    public void PacketData() {
        try {
            this.optData.put("userarea", Const.curUserInfo.OrganizationId);

        } catch (Exception ex) { ex.printStackTrace() ; }

    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        // The only case in which ParsReturnData returns false is when no reply object exists.
        if (this.outJsonObject == null)
            return bRet;
        try {
            JSONArray jaArray;
            JSONObject jo, js;
            dataMessage = new Message();

            jaArray = null;
            jo = this.outJsonObject;
            jaArray = jo.getJSONArray("result");
            for (int i = 0; i < jaArray.length(); i++) {
                js = jaArray.getJSONObject(i);
                singlekeshirenyuan_Data fanhuidata = new singlekeshirenyuan_Data();
                // Field mapping for each row is left entirely to singlekeshirenyuan_Data.fromJson.
                fanhuidata.fromJson(js);
                retRows.add(fanhuidata);

            }
            dataMessage.arg1 = 0;
            dataMessage.obj = retRows;

        } catch (Exception ex) {
            // Rows parsed before the failure stay in retRows, but obj carries the raw reply text.
            dataMessage.arg1 = 1;
            dataMessage.obj = this.recvString;
            Log.e(LogTAG, ex.getMessage());
        }

        // 解析出错时也返回true，错误由dataMessage.arg1标明
        return true;
    }
}
