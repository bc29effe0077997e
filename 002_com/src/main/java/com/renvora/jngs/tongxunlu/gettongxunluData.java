/*
 * Loads the contact list from the server operation "query_users" for one organization and parses
 * the "result" array into singlelianxirenData rows with names, departments and three phone fields.
 * The organization id starts as the logged-in user's and, being a public field, can be changed
 * before the request is packed. It is both sent as "userarea" and written into each row. Unlike
 * the similar query classes, the row id is read from "UserNo".
 */
package com.renvora.jngs.tongxunlu;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class gettongxunluData  extends JngsJsonBase{
    public static  String optString = "query_users";
    /**
     * Read once when the object is built; later changes to the logged-in user do not affect it.
     */
    public String officeid = Const.curUserInfo.OrganizationId;

    public gettongxunluData(){
        super(optString);
        this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        this.retRows = new ArrayList<singlelianxirenData>();
        this.strUserId = Const.curUserold.id;

    }

    /**
     * Starts empty in the constructor and keeps growing with each parse.
     */
    public ArrayList<singlelianxirenData> retRows ;

    @Override
    public void PacketData() {
        try {
            this.optData.put("userarea", officeid);

        } catch (Exception ex) { ex.printStackTrace() ; }

    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        dataMessage = new Message();
        // Returns false without touching retRows when there is no reply object.
        if (this.outJsonObject == null)
            return bRet;
        try {
            JSONArray jaArray;
            JSONObject jo, js;
            dataMessage = new Message();

            jaArray = null;
            jo = this.outJsonObject;
            jaArray = jo.getJSONArray("result");
            // A missing key in any result object throws from getString and jumps to the catch,
            // leaving the earlier rows in retRows.
            for (int i = 0; i < jaArray.length(); i++) {
                js = jaArray.getJSONObject(i);
                singlelianxirenData snInfo = new singlelianxirenData();
                snInfo.id=js.getString("UserNo");
                snInfo.keshiname=js.getString("departname");
                snInfo.phone1 =js.getString("phone1");
                snInfo.phone2=js.getString("phone2");
                snInfo.phone3=js.getString("phone3");
                snInfo.keshi_id=js.getString("department_id");
                snInfo.name=js.getString("UserName");
                snInfo.office_id= officeid;

                retRows.add(snInfo);
            }
            bRet = true;
            dataMessage.arg1 = 0;
            dataMessage.obj = retRows;

        } catch (Exception ex) {
            // arg1 1 marks failure, and obj then holds the raw reply text instead of the row list.
            dataMessage.arg1 = 1;
            dataMessage.obj = this.recvString;
            Log.e(LogTAG, ex.getMessage());
        }

    return bRet;
    }
}
